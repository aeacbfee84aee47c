/*
 * Fills the referrerManager field of an InstallationIntentReceiver from a javax.inject.Provider.
 * The create factory wraps a provider; injectMembers pulls one value from it per call and passes
 * it to the static setter, which writes straight to the package-private field.
 */
package com.ixritec.news.receivers;

import com.ixritec.news.managers.ReferrerManager;

import dagger.MembersInjector;

public final class InstallationIntentReceiver_MembersInjector
    implements MembersInjector<InstallationIntentReceiver> {
  /**
   * Asked for a value once per injectMembers call; whether repeated calls yield the same instance
   * depends on the provider.
   */
  private final javax.inject.Provider<ReferrerManager> referrerManagerProvider;

  public InstallationIntentReceiver_MembersInjector(
      javax.inject.Provider<ReferrerManager> referrerManagerProvider) {
    this.referrerManagerProvider = referrerManagerProvider;
  }

  public static MembersInjector<InstallationIntentReceiver> create(
      javax.inject.Provider<ReferrerManager> referrerManagerProvider) {
    return new InstallationIntentReceiver_MembersInjector(referrerManagerProvider);
  }

  /**
   * Usable without an injector instance; works only because the target field is package-private
   * and this class shares its package.
   */
  public static void injectReferrerManager(
      InstallationIntentReceiver instance, ReferrerManager referrerManager) {
    instance.referrerManager = referrerManager;
  }

  @Override
  public void injectMembers(InstallationIntentReceiver instance) {
    injectReferrerManager(instance, referrerManagerProvider.get());
  }
}
