/*
 * Fills the four manager fields of MyInstanceIDListenerService from javax.inject Providers, as a
 * Dagger MembersInjector. The providers are captured once at construction. Each injectMembers call
 * asks every provider for an instance and assigns it directly, in the order cloud data, device
 * config, topics, sources. The static inject methods write the package-private fields and can also
 * set a single field on its own.
 */
package com.ixritec.news.push;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.SourcesManager;

import dagger.MembersInjector;

public final class MyInstanceIDListenerService_MembersInjector implements MembersInjector<MyInstanceIDListenerService> {
  /**
   * Providers are held for the injector's lifetime, and none is resolved until injectMembers runs.
   */
  private final javax.inject.Provider<CloudDataManager> cloudDataManagerProvider;
  private final javax.inject.Provider<DeviceConfigManager> deviceConfigManagerProvider;
  private final javax.inject.Provider<TopicsManager> topicsManagerProvider;
  private final javax.inject.Provider<SourcesManager> sourcesManagerProvider;

  public MyInstanceIDListenerService_MembersInjector(
      javax.inject.Provider<CloudDataManager> cloudDataManagerProvider,
      javax.inject.Provider<DeviceConfigManager> deviceConfigManagerProvider,
      javax.inject.Provider<TopicsManager> topicsManagerProvider,
      javax.inject.Provider<SourcesManager> sourcesManagerProvider) {
    this.cloudDataManagerProvider = cloudDataManagerProvider;
    this.deviceConfigManagerProvider = deviceConfigManagerProvider;
    this.topicsManagerProvider = topicsManagerProvider;
    this.sourcesManagerProvider = sourcesManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<MyInstanceIDListenerService> create(
      javax.inject.Provider<CloudDataManager> cloudDataManagerProvider,
      javax.inject.Provider<DeviceConfigManager> deviceConfigManagerProvider,
      javax.inject.Provider<TopicsManager> topicsManagerProvider,
      javax.inject.Provider<SourcesManager> sourcesManagerProvider) {
    return new MyInstanceIDListenerService_MembersInjector(
        cloudDataManagerProvider,
        deviceConfigManagerProvider,
        topicsManagerProvider,
        sourcesManagerProvider);
  }

  /**
   * Calls get on each provider for every injection, so whether the service receives shared or
   * fresh instances depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MyInstanceIDListenerService instance) {
    injectCloudDataManager(instance, cloudDataManagerProvider.get());
    injectDeviceConfigManager(instance, deviceConfigManagerProvider.get());
    injectTopicsManager(instance, topicsManagerProvider.get());
    injectSourcesManager(instance, sourcesManagerProvider.get());
  }

  public static void injectCloudDataManager(
      MyInstanceIDListenerService instance, CloudDataManager cloudDataManager) {
    // Assigns the field directly, which works only because the service's fields are
    // package-private and this class is in the same package.
    instance.cloudDataManager = cloudDataManager;
  }

  public static void injectDeviceConfigManager(
      MyInstanceIDListenerService instance,
      DeviceConfigManager deviceConfigManager) {
    instance.deviceConfigManager = deviceConfigManager;
  }

  public static void injectTopicsManager(
      MyInstanceIDListenerService instance, TopicsManager topicsManager) {
    instance.topicsManager = topicsManager;
  }

  public static void injectSourcesManager(
      MyInstanceIDListenerService instance, SourcesManager sourcesManager) {
    instance.sourcesManager = sourcesManager;
  }
}
