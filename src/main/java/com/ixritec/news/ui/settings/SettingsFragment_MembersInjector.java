/*
 * Dagger members injector for SettingsFragment: create wraps three providers, and injectMembers
 * takes one instance from each and writes it straight into the fragment's package-private fields.
 * The fragment triggers this through the settings component in onCreate, before setupPreference
 * uses the factory. The static inject methods each set a single field, so a field can be filled
 * without the others.
 */
package com.ixritec.news.ui.settings;

import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.settings.views.NewsPreferencesFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<NewsPreferencesFactory> newsPreferencesFactoryProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<NewsPreferencesFactory> newsPreferencesFactoryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.newsPreferencesFactoryProvider = newsPreferencesFactoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<NewsPreferencesFactory> newsPreferencesFactoryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new SettingsFragment_MembersInjector(
        newsPreferencesFactoryProvider, trackingManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get() call asks the provider again, so whether the fragment receives a shared or a
    // fresh instance depends on how that binding is scoped.
    injectNewsPreferencesFactory(instance, newsPreferencesFactoryProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectNewsPreferencesFactory(
      SettingsFragment instance, NewsPreferencesFactory newsPreferencesFactory) {
    // Plain field assignment with no null check; a null provided here leaves setupPreference to
    // fail when it calls the factory.
    instance.newsPreferencesFactory = newsPreferencesFactory;
  }

  public static void injectTrackingManager(
      SettingsFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectConfigManager(
      SettingsFragment instance, ConfigurationManager configManager) {
    instance.configManager = configManager;
  }
}
