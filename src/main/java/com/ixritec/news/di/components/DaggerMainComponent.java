/*
 * Builds and holds the app's object graph for Dagger injection: a root component makes app-wide
 * objects from MainModule and TrackingModule, a child ApiComponentImpl adds network and data
 * managers, and per-screen child components build presenters and fill the fields of activities,
 * fragments, services and receivers. Control starts at builder(), which needs a MainModule before
 * build() runs initialize. Child components are reached through the plus(...) methods and read
 * their parents' providers through enclosing-instance references. Most providers are wrapped in
 * DoubleCheck, so each keeps one instance for the life of the component that owns it. Objects
 * built by direct module calls inside inject methods come from a new call every time.
 */
package com.ixritec.news.di.components;

import android.content.Context;

import com.ixritec.android.client.TokenProvider;
import com.ixritec.android.client.api.Configuration;
import com.ixritec.android.client.api.News;
import com.ixritec.android.client.api.Search;
import com.ixritec.android.client.api.Sources;
import com.ixritec.android.client.api.Token;
import com.ixritec.android.client.utils.Securifier;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.di.modules.ApiModule;
import com.ixritec.news.di.modules.ApiModule_ProvidesApiConfigFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesCloudDataManagerFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesFavoritesManagerFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesImageManagerFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesLinksCreatorFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesNewsApiFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesNewsManagerFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesOkHttpClientFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesRetrofitFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSearchApiFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSecManagerFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSecurifierFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSourcesApiFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSourcesInteractorFactory;
import com.ixritec.news.di.modules.ApiModule_ProvidesSourcesManagerFactory;
import com.ixritec.news.di.modules.ApiModule_TokenApiClientFactory;
import com.ixritec.news.di.modules.ApiModule_UserManagerFactory;
import com.ixritec.news.di.modules.ArticleDetailsModule;
import com.ixritec.news.di.modules.ArticleDetailsModule_ProvidesArticleDetailsPresenterFactory;
import com.ixritec.news.di.modules.GalleryModule;
import com.ixritec.news.di.modules.LoginModule;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.MainModule_ContextFactory;
import com.ixritec.news.di.modules.MainModule_DeepLinkManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesAdItemFactoryFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesAdManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesApiConfigurationManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesCacheFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesConfigurationApiClientFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesConfigurationManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesCrashReportingInterfaceFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesDateTimeManagerInterfaceFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesDbNewsManagerInterfaceFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesDeviceConfigManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesLocalStorageFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesMailManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesNewsAppFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesRemoteConfigFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesRemoteFeatureConfigProcessorFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesSerializerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesShareManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesTextManagerFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesTokenProviderFactory;
import com.ixritec.news.di.modules.MainModule_ProvidesTopicsManagerFactory;
import com.ixritec.news.di.modules.MainScreenModule;
import com.ixritec.news.di.modules.MainScreenModule_ProvidesMigrationManagerFactory;
import com.ixritec.news.di.modules.NewsListModule;
import com.ixritec.news.di.modules.NewsListModule_ProvidesNewsListPresenterFactory;
import com.ixritec.news.di.modules.NotificationsModule;
import com.ixritec.news.di.modules.PushServiceReceiverModule;
import com.ixritec.news.di.modules.SearchModule;
import com.ixritec.news.di.modules.SettingsModule;
import com.ixritec.news.di.modules.SourceModule;
import com.ixritec.news.di.modules.SourcesSelectorModule;
import com.ixritec.news.di.modules.SplashScreenModules;
import com.ixritec.news.di.modules.SplashScreenModules_ProvidesMigrationManagerFactory;
import com.ixritec.news.di.modules.SplashScreenModules_ProvidesSplashScreenPresenterFactory;
import com.ixritec.news.di.modules.TermsScreenModule;
import com.ixritec.news.di.modules.TermsScreenModule_ProvidesTermsPresenterFactory;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.di.modules.TrackingModule_ProvidesTrackingManagerFactory;
import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.MailManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.push.MyInstanceIDListenerService;
import com.ixritec.news.push.MyInstanceIDListenerService_MembersInjector;
import com.ixritec.news.push.NewsPushListenerService;
import com.ixritec.news.push.NewsPushListenerService_MembersInjector;
import com.ixritec.news.push.NotificationActionsReceiver;
import com.ixritec.news.push.NotificationActionsReceiver_MembersInjector;
import com.ixritec.news.push.NotificationsManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.receivers.InstallationIntentReceiver;
import com.ixritec.news.receivers.InstallationIntentReceiver_MembersInjector;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.article.ArticleDetailsActivity_MembersInjector;
import com.ixritec.news.ui.article.ArticleDetailsFragment;
import com.ixritec.news.ui.article.ArticleDetailsFragment_MembersInjector;
import com.ixritec.news.ui.article.ArticleDetailsPresenter;
import com.ixritec.news.ui.gallery.GalleryActivity;
import com.ixritec.news.ui.gallery.GalleryActivity_MembersInjector;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.home.HomeActivity_MembersInjector;
import com.ixritec.news.ui.home.NewsListFragment;
import com.ixritec.news.ui.home.NewsListFragment_MembersInjector;
import com.ixritec.news.ui.home.NewsListPresenter;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.news.ui.login.LoginActivity;
import com.ixritec.news.ui.login.LoginActivity_MembersInjector;
import com.ixritec.news.ui.search.SearchActivity;
import com.ixritec.news.ui.search.SearchActivity_MembersInjector;
import com.ixritec.news.ui.settings.CategoriesSelectionFragmentBase;
import com.ixritec.news.ui.settings.CategoriesSelectionFragmentBase_MembersInjector;
import com.ixritec.news.ui.settings.SettingsActivity;
import com.ixritec.news.ui.settings.SettingsActivity_MembersInjector;
import com.ixritec.news.ui.settings.SettingsFragment;
import com.ixritec.news.ui.settings.SettingsFragment_MembersInjector;
import com.ixritec.news.ui.settings.SourcesSelectionFragmentBase;
import com.ixritec.news.ui.settings.SourcesSelectionFragmentBase_MembersInjector;
import com.ixritec.news.ui.share.ActionBroadcastReceiver;
import com.ixritec.news.ui.share.ActionBroadcastReceiver_MembersInjector;
import com.ixritec.news.ui.source.SourceActivity;
import com.ixritec.news.ui.source.SourceActivity_MembersInjector;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.ui.sources.SourcesSelectorActivity_MembersInjector;
import com.ixritec.news.ui.splash.SplashActivity;
import com.ixritec.news.ui.splash.SplashActivity_MembersInjector;
import com.ixritec.news.ui.terms.TermsActivity;
import com.ixritec.news.ui.terms.TermsActivity_MembersInjector;
import com.ixritec.news.ui.terms.TermsPresenter;
import com.ixritec.news.ui.webview.WebViewActivity;
import com.ixritec.news.ui.webview.WebViewActivity_MembersInjector;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.remoteconfig.firebase.RemoteFeatureConfigProcessor;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Its private providers are filled once in initialize and read both by its own
 * getters and by the inner child component classes. Every DoubleCheck provider here yields one
 * object per DaggerMainComponent instance, so all children of one root share those objects.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Kept after initialize only for the two inject methods that call providesReferrerManager
   * directly. Those calls make a new referrer manager each time instead of going through a
   * memoized provider.
   */
  private MainModule mainModule;

  /**
   * Assigned near the end of initialize, after providesNewsAppProvider, because its factory
   * derives the Context from the news app provider rather than from the module. It is memoized, so
   * the first Context produced is the one handed to every notifications manager built in the child
   * scopes.
   */
  private Provider<Context> contextProvider;

  private Provider<NewsAppInterface> providesNewsAppProvider;

  private Provider<SerializerInterface> providesSerializerProvider;

  private Provider<LocalStorageManager> providesLocalStorageProvider;

  private Provider<RemoteFeatureConfigProcessor> providesRemoteFeatureConfigProcessorProvider;

  private Provider<RemoteFeatureConfigProvider> providesRemoteConfigProvider;

  private Provider<CrashReportingInterface> providesCrashReportingInterfaceProvider;

  private Provider<DateTimeManagerInterface> providesDateTimeManagerInterfaceProvider;

  private Provider<DeviceConfigManager> providesDeviceConfigManagerProvider;

  /**
   * Memoized token provider built from the module and local storage. getAuthToken exposes it, and
   * the configuration API client reads it when that client is first created.
   */
  private Provider<TokenProvider> providesTokenProvider;

  /**
   * The one root provider left without DoubleCheck. Each get() on it calls the module's provides
   * method again instead of returning a cached object.
   */
  private Provider<Configuration> providesConfigurationApiClientProvider;

  private Provider<CloudConfigurationManager> providesApiConfigurationManagerProvider;

  private Provider<ConfigurationManager> providesConfigurationManagerProvider;

  private Provider<TrackingManager> providesTrackingManagerProvider;

  private Provider<DeepLinkManager> deepLinkManagerProvider;

  private Provider<AdManager> providesAdManagerProvider;

  private Provider<DbNewsManagerInterface> providesDbNewsManagerInterfaceProvider;

  private Provider<AdItemFactory> providesAdItemFactoryProvider;

  private Provider<Cache> providesCacheProvider;

  private Provider<TextManager> providesTextManagerProvider;

  private Provider<MailManager> providesMailManagerProvider;

  private Provider<TopicsManager> providesTopicsManagerProvider;

  private Provider<ShareManager> providesShareManagerProvider;

  /**
   * Private, so only Builder.build() can create a root. All provider wiring happens in initialize
   * before the constructor returns, so no getter or plus() call can see an unassigned provider.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. The caller must set a MainModule on the returned builder before build(), or
   * build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider references that exist at its create() call, so a provider
   * must be assigned before any later line passes it along. A dependency field that was still null
   * at that point would be captured as null inside the factory. DoubleCheck delays the actual
   * object creation until the first get(), so the line order sets the wiring, not the order in
   * which objects are built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the context provider, the tracking manager and, in the child scope,
    // the HTTP client, cloud data manager, link creator and security manager all receive this
    // provider.
    this.providesNewsAppProvider =
        DoubleCheck.provider(MainModule_ProvidesNewsAppFactory.create(builder.mainModule));

    // Needs no module argument. Local storage, remote config, the cloud configuration manager and
    // the database manager below all take this provider, so it has to be assigned before any of
    // them.
    this.providesSerializerProvider = DoubleCheck.provider(MainModule_ProvidesSerializerFactory.create());

    // Worked example of the ordering rule: this factory receives providesSerializerProvider. If
    // the serializer assignment were moved below this line, the factory would get null and fail on
    // its first get().
    this.providesLocalStorageProvider =
        DoubleCheck.provider(
            MainModule_ProvidesLocalStorageFactory.create(
                builder.mainModule, providesSerializerProvider));

    // A memoized RemoteFeatureConfigProcessor built without module input. Only the remote config
    // provider on the next statement consumes it within this class.
    this.providesRemoteFeatureConfigProcessorProvider =
        DoubleCheck.provider(MainModule_ProvidesRemoteFeatureConfigProcessorFactory.create());

    // Combines the serializer, local storage and the processor above. The remote config object it
    // yields is handed to the configuration API client, mail manager, child-scope managers and
    // several presenters, all receiving the same instance.
    this.providesRemoteConfigProvider =
        DoubleCheck.provider(
            MainModule_ProvidesRemoteConfigFactory.create(
                providesSerializerProvider,
                providesLocalStorageProvider,
                providesRemoteFeatureConfigProcessorProvider));

    // Built from the module alone. Tracking, deep links, the database manager, the sources manager
    // and the referrer and splash injections read this shared crash reporter.
    this.providesCrashReportingInterfaceProvider =
        DoubleCheck.provider(
            MainModule_ProvidesCrashReportingInterfaceFactory.create(builder.mainModule));

    this.providesDateTimeManagerInterfaceProvider =
        DoubleCheck.provider(
            MainModule_ProvidesDateTimeManagerInterfaceFactory.create(builder.mainModule));

    // Reads local storage, so it follows that provider. The configuration API client, the API
    // config and the security manager take this one.
    this.providesDeviceConfigManagerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesDeviceConfigManagerFactory.create(
                builder.mainModule, providesLocalStorageProvider));

    this.providesTokenProvider =
        DoubleCheck.provider(
            MainModule_ProvidesTokenProviderFactory.create(
                builder.mainModule, providesLocalStorageProvider));

    // Takes the device config, remote config and token providers, all assigned above. Because
    // there is no DoubleCheck, a new call to the module happens whenever a consumer calls get().
    // Its only consumer here is the memoized cloud configuration manager, whose factory asks for
    // it when that manager is first built.
    this.providesConfigurationApiClientProvider =
        MainModule_ProvidesConfigurationApiClientFactory.create(
            builder.mainModule,
            providesDeviceConfigManagerProvider,
            providesRemoteConfigProvider,
            providesTokenProvider);

    // Getter name and field name differ: getCloudConfigurationManager returns this provider's
    // object. It wraps the unmemoized configuration API client together with local storage and the
    // serializer.
    this.providesApiConfigurationManagerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesApiConfigurationManagerFactory.create(
                providesConfigurationApiClientProvider,
                providesLocalStorageProvider,
                providesSerializerProvider));

    // First-use trace: a first getConfigManager() call builds local storage (and the serializer it
    // needs), then this cloud configuration manager, which builds the configuration client, which
    // in turn builds the device config, remote config and token provider. Later calls return the
    // cached manager with no further construction.
    this.providesConfigurationManagerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesConfigurationManagerFactory.create(
                builder.mainModule,
                providesLocalStorageProvider,
                providesApiConfigurationManagerProvider));

    // Uses builder.trackingModule, which build() has already filled with a default TrackingModule
    // if the caller set none, so the factory never receives a null module here.
    this.providesTrackingManagerProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesTrackingManagerFactory.create(
                builder.trackingModule,
                providesNewsAppProvider,
                providesCrashReportingInterfaceProvider));

    // Depends only on crash reporting. Notifications managers and referrer managers built in the
    // child scopes receive this shared deep link manager.
    this.deepLinkManagerProvider =
        DoubleCheck.provider(
            MainModule_DeepLinkManagerFactory.create(providesCrashReportingInterfaceProvider));

    // Assigned after the configuration manager it needs. The ad item factory two statements below
    // then takes both providers.
    this.providesAdManagerProvider =
        DoubleCheck.provider(MainModule_ProvidesAdManagerFactory.create(providesConfigurationManagerProvider));

    // Needs crash reporting and the serializer. The topics manager here, and the sources, news and
    // notifications managers in the child scopes, read it.
    this.providesDbNewsManagerInterfaceProvider =
        DoubleCheck.provider(
            MainModule_ProvidesDbNewsManagerInterfaceFactory.create(
                builder.mainModule,
                providesCrashReportingInterfaceProvider,
                providesSerializerProvider));

    // The AdItemFactory is shared. The item factories made in the news list and search injections
    // each receive this same instance.
    this.providesAdItemFactoryProvider =
        DoubleCheck.provider(
            MainModule_ProvidesAdItemFactoryFactory.create(
                builder.mainModule,
                providesAdManagerProvider,
                providesConfigurationManagerProvider));

    // Memoized at root level, so every ApiComponentImpl's OkHttpClient is built with the same
    // Cache object even though each child builds its own client.
    this.providesCacheProvider =
        DoubleCheck.provider(MainModule_ProvidesCacheFactory.create(builder.mainModule));

    this.providesTextManagerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesTextManagerFactory.create(
                builder.mainModule, providesLocalStorageProvider));

    // The mail manager depends on remote config alone, and the main screen presenter reads it.
    this.providesMailManagerProvider =
        DoubleCheck.provider(MainModule_ProvidesMailManagerFactory.create(providesRemoteConfigProvider));

    // Both inputs are assigned above. The sources selector presenter and the instance-ID service
    // injection read this topics manager.
    this.providesTopicsManagerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesTopicsManagerFactory.create(
                providesTrackingManagerProvider, providesDbNewsManagerInterfaceProvider));

    this.contextProvider =
        DoubleCheck.provider(MainModule_ContextFactory.create(providesNewsAppProvider));

    // Built from the module alone. The news list and article details presenters in the child
    // scopes take this provider.
    this.providesShareManagerProvider =
        DoubleCheck.provider(MainModule_ProvidesShareManagerFactory.create(builder.mainModule));

    // Copied last. It is read only later, inside inject methods, when the builder is no longer
    // referenced.
    this.mainModule = builder.mainModule;
  }

  /**
   * Each call creates a new ApiComponentImpl with its own modules and providers. Two calls give
   * two separate sets of network objects that share the root's objects.
   */
  @Override
  public ApiComponent plus() {
    return new ApiComponentImpl();
  }

  /**
   * Each root getter returns its provider's cached instance. The first call builds that object and
   * any dependencies not built yet, and later calls return the same object.
   */
  @Override
  public SerializerInterface getSerializerInterface() {
    return providesSerializerProvider.get();
  }

  @Override
  public LocalStorageManager getLocalStorageManager() {
    return providesLocalStorageProvider.get();
  }

  @Override
  public NewsAppInterface getNewsApp() {
    return providesNewsAppProvider.get();
  }

  @Override
  public RemoteFeatureConfigProvider getRemoteConfig() {
    return providesRemoteConfigProvider.get();
  }

  @Override
  public DeviceConfigManager getDeviceConfigManager() {
    return providesDeviceConfigManagerProvider.get();
  }

  @Override
  public CrashReportingInterface getCrashReporting() {
    return providesCrashReportingInterfaceProvider.get();
  }

  @Override
  public DateTimeManagerInterface getDateTimeManagerInterface() {
    return providesDateTimeManagerInterfaceProvider.get();
  }

  /**
   * Returns the memoized TokenProvider, not a token value. The name differs from the provider
   * field it reads.
   */
  @Override
  public TokenProvider getAuthToken() {
    return providesTokenProvider.get();
  }

  @Override
  public CloudConfigurationManager getCloudConfigurationManager() {
    return providesApiConfigurationManagerProvider.get();
  }

  @Override
  public ConfigurationManager getConfigManager() {
    return providesConfigurationManagerProvider.get();
  }

  @Override
  public TrackingManager getTrackingManager() {
    return providesTrackingManagerProvider.get();
  }

  @Override
  public DeepLinkManager getDeepLinkManager() {
    return deepLinkManagerProvider.get();
  }

  @Override
  public AdManager getAdManager() {
    return providesAdManagerProvider.get();
  }

  @Override
  public DbNewsManagerInterface getDbNewsManager() {
    return providesDbNewsManagerInterfaceProvider.get();
  }

  /**
   * Returns the single AdItemFactory also used by the news list and search item factories.
   */
  @Override
  public AdItemFactory getAdItemFactor() {
    return providesAdItemFactoryProvider.get();
  }

  /**
   * Returns the Cache shared by every child OkHttpClient.
   */
  @Override
  public Cache getCache() {
    return providesCacheProvider.get();
  }

  @Override
  public TextManager getTextManager() {
    return providesTextManagerProvider.get();
  }

  @Override
  public MailManager getMailManager() {
    return providesMailManagerProvider.get();
  }

  @Override
  public TopicsManager getTopicsManager() {
    return providesTopicsManagerProvider.get();
  }

  /**
   * Holds the two modules until build(). Calling build() twice on one builder gives two roots that
   * share the same module objects but keep separate memoized providers.
   */
  public static final class Builder {
    private MainModule mainModule;

    private TrackingModule trackingModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the MainModule class when mainModule() was never
     * called, because most root providers take that module. trackingModule is optional: with only
     * mainModule set, build() creates a default TrackingModule and succeeds.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here for a null argument. The null
     * test in build() therefore only catches the case where this setter was never called.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Overrides the default TrackingModule that build() would otherwise create. A null argument
     * throws NullPointerException immediately.
     */
    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }
  }

  /**
   * Child scope for network-backed managers. As an inner class it passes root providers
   * (configuration, local storage, serializer, crash reporting and others) straight into its own
   * factories. Its own DoubleCheck providers cache one object per ApiComponentImpl, not per root.
   */
  private final class ApiComponentImpl implements ApiComponent {
    /**
     * Assigned first in initialize because the HTTP client, Retrofit, the cloud data manager and
     * the Securifier all take it.
     */
    private Provider<ApiConfig> providesApiConfigProvider;

    private Provider<ImageManager> providesImageManagerProvider;

    /**
     * One OkHttpClient per ApiComponentImpl. Retrofit is the only provider in this class that
     * takes it.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Every API interface provider here (sources, news, search and token) is built from this one
     * Retrofit instance.
     */
    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<Sources> providesSourcesApiProvider;

    private Provider<SourcesManager> providesSourcesManagerProvider;

    private Provider<News> providesNewsApiProvider;

    private Provider<CloudDataManager> providesCloudDataManagerProvider;

    private Provider<Search> providesSearchApiProvider;

    private Provider<NewsManager> providesNewsManagerProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<SourcesInteractor> providesSourcesInteractorProvider;

    private Provider<FavoritesManager> providesFavoritesManagerProvider;

    private Provider<DynamicLinkCreator> providesLinksCreatorProvider;

    /**
     * Built from the API config and read only by the security manager provider.
     */
    private Provider<Securifier> providesSecurifierProvider;

    /**
     * Token API client made from Retrofit and consumed by the security manager.
     */
    private Provider<Token> tokenApiClientProvider;

    /**
     * Takes six providers from both scopes. Within this class it is read only by the splash screen
     * injection.
     */
    private Provider<SecManager> providesSecManagerProvider;

    /**
     * Created by the constructor, not passed in, so callers of plus() cannot supply their own
     * ApiModule.
     */
    private final ApiModule apiModule;

    /**
     * Not used in initialize. The inject methods of the child components call it each time they
     * need a notifications manager, so no notifications manager is cached anywhere in this class.
     */
    private final NotificationsModule notificationsModule;

    /**
     * Order follows dependencies. The API config comes before the client, Retrofit and the
     * Securifier. Retrofit comes before the four API interfaces. The sources manager comes before
     * the news manager and the sources interactor. The news, user and cloud data managers come
     * before the favorites manager. The Securifier and token client come before the security
     * manager.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {


      // Mixes three root providers (configuration, device config, remote config) with this scope's
      // module. It is therefore built from the root's single instances but cached separately in
      // each child.
      this.providesApiConfigProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesApiConfigFactory.create(
                  apiModule,
                  providesConfigurationManagerProvider,
                  providesDeviceConfigManagerProvider,
                  providesRemoteConfigProvider));

      // Needs only the module. The notifications manager, the item factories and the article
      // details fragment read this shared image manager.
      this.providesImageManagerProvider =
          DoubleCheck.provider(ApiModule_ProvidesImageManagerFactory.create(apiModule));

      // Worked example: two plus() calls on the root make two ApiComponentImpl objects, and each
      // builds its own OkHttpClient on first use. Both clients receive the one root Cache and the
      // root's news app and configuration manager.
      this.providesOkHttpClientProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesOkHttpClientFactory.create(
                  apiModule,
                  providesApiConfigProvider,
                  providesCacheProvider,
                  providesNewsAppProvider,
                  providesConfigurationManagerProvider));

      // Ties the API config to the HTTP client. A first get() here can also trigger creation of
      // the API config and the OkHttpClient if neither exists yet.
      this.providesRetrofitProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesRetrofitFactory.create(
                  apiModule, providesApiConfigProvider, providesOkHttpClientProvider));

      // Every API interface here is derived from the same memoized Retrofit.
      this.providesSourcesApiProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesSourcesApiFactory.create(apiModule, providesRetrofitProvider));

      // First-use trace: a first get() builds the Sources API, which builds Retrofit, which builds
      // the OkHttpClient and the API config, which pulls configuration, device config and remote
      // config from the root. One request for the sources manager can therefore construct the
      // whole network stack.
      this.providesSourcesManagerProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesSourcesManagerFactory.create(
                  apiModule,
                  providesSourcesApiProvider,
                  providesLocalStorageProvider,
                  providesConfigurationManagerProvider,
                  providesCrashReportingInterfaceProvider,
                  providesDbNewsManagerInterfaceProvider));

      this.providesNewsApiProvider =
          DoubleCheck.provider(ApiModule_ProvidesNewsApiFactory.create(apiModule, providesRetrofitProvider));

      // Combines app, serializer, API config, remote config and configuration inputs. The news,
      // user and favorites managers and several screen injections take this one instance.
      this.providesCloudDataManagerProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesCloudDataManagerFactory.create(
                  apiModule,
                  providesNewsAppProvider,
                  providesSerializerProvider,
                  providesApiConfigProvider,
                  providesRemoteConfigProvider,
                  providesConfigurationManagerProvider));

      this.providesSearchApiProvider =
          DoubleCheck.provider(ApiModule_ProvidesSearchApiFactory.create(apiModule, providesRetrofitProvider));

      // Takes two API interfaces plus the sources, cloud data and database managers, all assigned
      // above. The favorites manager and four presenters depend on it.
      this.providesNewsManagerProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesNewsManagerFactory.create(
                  apiModule,
                  providesNewsApiProvider,
                  providesSourcesManagerProvider,
                  providesCloudDataManagerProvider,
                  providesDbNewsManagerInterfaceProvider,
                  providesSearchApiProvider));

      // Field name lacks the "provides" prefix used elsewhere, but it is wired the same way. The
      // favorites manager and the main screen and login presenters read it.
      this.userManagerProvider =
          DoubleCheck.provider(
              ApiModule_UserManagerFactory.create(
                  apiModule,
                  providesLocalStorageProvider,
                  providesSerializerProvider,
                  providesCloudDataManagerProvider));

      // Wraps only the sources manager. The main screen presenter receives the result, and
      // getSourcesInteractor exposes it.
      this.providesSourcesInteractorProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesSourcesInteractorFactory.create(
                  apiModule, providesSourcesManagerProvider));

      // Assigned after all three of its inputs. Reordering it above the news manager or user
      // manager would hand its factory null providers.
      this.providesFavoritesManagerProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesFavoritesManagerFactory.create(
                  apiModule,
                  providesNewsManagerProvider,
                  userManagerProvider,
                  providesCloudDataManagerProvider));

      // The link creator is read by the news list and article details presenters.
      this.providesLinksCreatorProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesLinksCreatorFactory.create(
                  apiModule, providesNewsAppProvider, providesRemoteConfigProvider));

      // Must follow the API config provider it takes.
      this.providesSecurifierProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesSecurifierFactory.create(apiModule, providesApiConfigProvider));

      // Comes after Retrofit and before the security manager, which takes it.
      this.tokenApiClientProvider =
          DoubleCheck.provider(ApiModule_TokenApiClientFactory.create(apiModule, providesRetrofitProvider));

      // Last because it takes the Securifier and token client assigned just above. The app,
      // configuration, device config and tracking inputs come from the root.
      this.providesSecManagerProvider =
          DoubleCheck.provider(
              ApiModule_ProvidesSecManagerFactory.create(
                  apiModule,
                  providesNewsAppProvider,
                  providesSecurifierProvider,
                  providesConfigurationManagerProvider,
                  providesDeviceConfigManagerProvider,
                  tokenApiClientProvider,
                  providesTrackingManagerProvider));
    }

    /**
     * Each call returns a new MainScreenComponentImpl holding the given module. Nothing is cached
     * at that level, so presenters are built per injection.
     */
    @Override
    public MainScreenComponent plus(MainScreenModule mainScreenModule) {
      return new MainScreenComponentImpl(mainScreenModule);
    }

    /**
     * The getters in this class return per-ApiComponentImpl cached objects. Repeated calls on one
     * child give the same instance, while different children give different ones.
     */
    @Override
    public ApiConfig getApiConfig() {
      return providesApiConfigProvider.get();
    }

    @Override
    public ImageManager getImageManager() {
      return providesImageManagerProvider.get();
    }

    @Override
    public SourcesManager getSourcesManager() {
      return providesSourcesManagerProvider.get();
    }

    @Override
    public News getNewsApi() {
      return providesNewsApiProvider.get();
    }

    @Override
    public NewsManager getNewsManager() {
      return providesNewsManagerProvider.get();
    }

    @Override
    public UserManager getUserManager() {
      return userManagerProvider.get();
    }

    @Override
    public SourcesInteractor getSourcesInteractor() {
      return providesSourcesInteractorProvider.get();
    }

    @Override
    public FavoritesManager getFavoritesManager() {
      return providesFavoritesManagerProvider.get();
    }

    /**
     * No module is needed. The returned component builds a notifications manager from
     * notificationsModule on each request.
     */
    @Override
    public NotificationActionsComponent plusNotifActions() {
      return new NotificationActionsComponentImpl();
    }

    /**
     * Overload without parameters. It returns a component that only sets the tracking and ad
     * managers on an ArticleDetailsActivity.
     */
    @Override
    public ArticleDetailsScreenComponent plus() {
      return new ArticleDetailsScreenComponentImpl();
    }

    /**
     * The module is kept for the push service presenter. A null argument throws
     * NullPointerException in the child constructor.
     */
    @Override
    public PushReceiverComponent plus(PushServiceReceiverModule pushServiceReceiverModule) {
      return new PushReceiverComponentImpl(pushServiceReceiverModule);
    }

    /**
     * The returned component serves two receivers and the web view activity, each with plain field
     * setting and no presenters.
     */
    @Override
    public BroadcastReceiverComponent plusReceiver() {
      return new BroadcastReceiverComponentImpl();
    }

    /**
     * The module supplies both the splash presenter and its migration manager on each injection.
     */
    @Override
    public SplashScreenComponent plus(SplashScreenModules splashScreenModules) {
      return new SplashScreenComponentImpl(splashScreenModules);
    }

    /**
     * Both modules must exist before initialize runs, because the factories created there receive
     * apiModule. Calling initialize first would pass null.
     */
    private ApiComponentImpl() {
      this.apiModule = new ApiModule();
      this.notificationsModule = new NotificationsModule();
      initialize();
    }

    @Override
    public CloudDataManager getCloudDataManager() {
      return providesCloudDataManagerProvider.get();
    }

    /**
     * Unlike the parameterless plus(), this component holds a module and caches a presenter for
     * article details fragments.
     */
    @Override
    public ArticleDetailsComponent plus(ArticleDetailsModule articleDetailsModule) {
      return new ArticleDetailsComponentImpl(articleDetailsModule);
    }

    @Override
    public SettingsComponent plus(SettingsModule settingsModule) {
      return new SettingsComponentImpl(settingsModule);
    }

    @Override
    public SearchComponent plus(SearchModule searchModule) {
      return new SearchComponentImpl(searchModule);
    }

    @Override
    public LoginComponent plus(LoginModule loginModule) {
      return new LoginComponentImpl(loginModule);
    }

    @Override
    public GalleryComponent plus(GalleryModule galleryModule) {
      return new GalleryComponentImpl(galleryModule);
    }

    @Override
    public SourcesSelectorComponent plus(SourcesSelectorModule sourcesSelectorModule) {
      return new SourcesSelectorComponentImpl(sourcesSelectorModule);
    }

    @Override
    public TermsScreenComponent plus(TermsScreenModule termsScreenModule) {
      return new TermsScreenComponentImpl(termsScreenModule);
    }

    @Override
    public SourceComponent plus(SourceModule sourceModule) {
      return new SourceComponentImpl(sourceModule);
    }

    /**
     * Holds only the module and no providers of its own. Each inject call therefore builds a fresh
     * presenter, migration manager and notifications manager.
     */
    private final class MainScreenComponentImpl implements MainScreenComponent {
      private final MainScreenModule mainScreenModule;

      private MainScreenComponentImpl(MainScreenModule mainScreenModule) {
        // Rejects a null module at construction, so inject never runs with a missing module.
        Preconditions.checkNotNull(mainScreenModule);
        this.mainScreenModule = mainScreenModule;
      }

      @Override
      public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
      }

      /**
       * Each call builds a new main screen presenter by calling the module directly, with
       * arguments evaluated left to right. The sources manager is read twice, for the presenter
       * and for the notifications manager, and both reads return the same cached object. If any of
       * the three module methods returns null, NullPointerException is thrown with the shown
       * message before the first field is set.
       */
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                mainScreenModule.providesMainScreenPresenter(
                    ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    DaggerMainComponent.this.providesAdManagerProvider.get(),
                    ApiComponentImpl.this.userManagerProvider.get(),
                    DaggerMainComponent.this.providesTrackingManagerProvider.get(),
                    DaggerMainComponent.this.providesMailManagerProvider.get(),
                    ApiComponentImpl.this.providesFavoritesManagerProvider.get(),
                    Preconditions.checkNotNull(
                        MainScreenModule_ProvidesMigrationManagerFactory
                            .proxyProvidesMigrationManager(
                                mainScreenModule,
                                DaggerMainComponent.this.providesNewsAppProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method"),
                    ApiComponentImpl.this.providesSourcesInteractorProvider.get(),
                    DaggerMainComponent.this.providesRemoteConfigProvider.get(),
                    Preconditions.checkNotNull(
                        notificationsModule.providesNotificationsManager(
                            DaggerMainComponent.this.contextProvider.get(),
                            ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                            DaggerMainComponent.this.deepLinkManagerProvider.get(),
                            ApiComponentImpl.this.providesImageManagerProvider.get(),
                            DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                            DaggerMainComponent.this.providesLocalStorageProvider.get(),
                            DaggerMainComponent.this.providesDbNewsManagerInterfaceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method"));
        // The tracking, cloud data and ad managers set after the presenter are the same cached
        // objects the presenter itself received.
        HomeActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        HomeActivity_MembersInjector.injectCloudDataManager(
            instance, ApiComponentImpl.this.providesCloudDataManagerProvider.get());
        HomeActivity_MembersInjector.injectAdManager(
            instance, DaggerMainComponent.this.providesAdManagerProvider.get());
        return instance;
      }

      /**
       * A new NewsListComponentImpl per call, each with its own cached presenter.
       */
      @Override
      public NewsListComponent plus(NewsListModule newsListModule) {
        return new NewsListComponentImpl(newsListModule);
      }

      private final class NewsListComponentImpl implements NewsListComponent {
        private final NewsListModule newsListModule;

        /**
         * DoubleCheck makes one presenter per NewsListComponentImpl. Injecting two
         * NewsListFragment instances through the same component gives both the same presenter,
         * while a second plus(NewsListModule) call produces a new one.
         */
        private Provider<NewsListPresenter> providesNewsListPresenterProvider;

        @SuppressWarnings("unchecked")
        private void initialize() {


          // The presenter factory receives providers, not objects, so none of the eight
          // dependencies is built until the first get() on this provider.
          this.providesNewsListPresenterProvider =
              DoubleCheck.provider(
                  NewsListModule_ProvidesNewsListPresenterFactory.create(
                      newsListModule,
                      ApiComponentImpl.this.providesNewsManagerProvider,
                      DaggerMainComponent.this.providesAdManagerProvider,
                      DaggerMainComponent.this.providesTrackingManagerProvider,
                      DaggerMainComponent.this.providesConfigurationManagerProvider,
                      ApiComponentImpl.this.providesLinksCreatorProvider,
                      DaggerMainComponent.this.providesShareManagerProvider,
                      ApiComponentImpl.this.providesFavoritesManagerProvider,
                      DaggerMainComponent.this.providesRemoteConfigProvider));
        }

        /**
         * The field must be set before initialize, because the presenter factory receives
         * newsListModule. Reversing the two lines would capture null.
         */
        private NewsListComponentImpl(NewsListModule newsListModule) {
          Preconditions.checkNotNull(newsListModule);
          this.newsListModule = newsListModule;
          initialize();
        }

        @Override
        public void inject(NewsListFragment newsListFragment) {
          injectNewsListFragment(newsListFragment);
        }

        /**
         * The presenter is cached per component, but the item factory below is made by a new
         * module call on every injection.
         */
        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
          NewsListFragment_MembersInjector.injectPresenter(
              instance, providesNewsListPresenterProvider.get());
          NewsListFragment_MembersInjector.injectDateTimeManager(
              instance, DaggerMainComponent.this.providesDateTimeManagerInterfaceProvider.get());
          // Made by a new module call on each injection, from the configuration, date-time, ad
          // item factory and image manager objects. A null return throws NullPointerException
          // before the method returns the instance.
          NewsListFragment_MembersInjector.injectIxritecItemFactory(
              instance,
              Preconditions.checkNotNull(
                  newsListModule.providesIxritecItemFactory(
                      DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                      DaggerMainComponent.this.providesDateTimeManagerInterfaceProvider.get(),
                      DaggerMainComponent.this.providesAdItemFactoryProvider.get(),
                      ApiComponentImpl.this.providesImageManagerProvider.get()),
                  "Cannot return null from a non-@Nullable @Provides method"));
          return instance;
        }
      }
    }

    /**
     * Has no state. Both methods call notificationsModule directly, so each request produces a new
     * module result.
     */
    private final class NotificationActionsComponentImpl implements NotificationActionsComponent {
      @Override
      public NotificationsManager getNotificationsManager() {
        // A new providesNotificationsManager call happens on every invocation, unlike the cached
        // getters of the parent scopes. A null result raises NullPointerException with the shown
        // message.
        return Preconditions.checkNotNull(
            notificationsModule.providesNotificationsManager(
                DaggerMainComponent.this.contextProvider.get(),
                ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                DaggerMainComponent.this.deepLinkManagerProvider.get(),
                ApiComponentImpl.this.providesImageManagerProvider.get(),
                DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                DaggerMainComponent.this.providesLocalStorageProvider.get(),
                DaggerMainComponent.this.providesDbNewsManagerInterfaceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public void inject(NotificationActionsReceiver notificationActionsReceiver) {
        injectNotificationActionsReceiver(notificationActionsReceiver);
      }

      /**
       * Builds the same seven-argument notifications manager as getNotificationsManager and sets
       * it on the receiver.
       */
      private NotificationActionsReceiver injectNotificationActionsReceiver(
          NotificationActionsReceiver instance) {
        NotificationActionsReceiver_MembersInjector.injectNotificationsManager(
            instance,
            Preconditions.checkNotNull(
                notificationsModule.providesNotificationsManager(
                    DaggerMainComponent.this.contextProvider.get(),
                    ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                    DaggerMainComponent.this.deepLinkManagerProvider.get(),
                    ApiComponentImpl.this.providesImageManagerProvider.get(),
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    DaggerMainComponent.this.providesLocalStorageProvider.get(),
                    DaggerMainComponent.this.providesDbNewsManagerInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * No module and no provider. Its activity injection sets the same two fields, from the same
     * cached managers, as ArticleDetailsComponentImpl's activity injection.
     */
    private final class ArticleDetailsScreenComponentImpl
        implements ArticleDetailsScreenComponent {
      @Override
      public void inject(ArticleDetailsActivity articleDetailsActivity) {
        injectArticleDetailsActivity(articleDetailsActivity);
      }

      private ArticleDetailsActivity injectArticleDetailsActivity(
          ArticleDetailsActivity instance) {
        ArticleDetailsActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        ArticleDetailsActivity_MembersInjector.injectAdManager(
            instance, DaggerMainComponent.this.providesAdManagerProvider.get());
        return instance;
      }
    }

    /**
     * The module is kept for the push service presenter. Both inject overloads read the cached
     * managers of the two parent scopes.
     */
    private final class PushReceiverComponentImpl implements PushReceiverComponent {
      private final PushServiceReceiverModule pushServiceReceiverModule;

      private PushReceiverComponentImpl(PushServiceReceiverModule pushServiceReceiverModule) {
        Preconditions.checkNotNull(pushServiceReceiverModule);
        this.pushServiceReceiverModule = pushServiceReceiverModule;
      }

      @Override
      public void inject(MyInstanceIDListenerService myInstanceIDListenerService) {
        injectMyInstanceIDListenerService(myInstanceIDListenerService);
      }

      @Override
      public void inject(NewsPushListenerService newPushListenerService) {
        injectNewsPushListenerService(newPushListenerService);
      }

      /**
       * Sets four cached managers from both scopes. The order of the four calls has no effect on
       * which objects are set, because each provider returns its cached instance.
       */
      private MyInstanceIDListenerService injectMyInstanceIDListenerService(
          MyInstanceIDListenerService instance) {
        MyInstanceIDListenerService_MembersInjector.injectCloudDataManager(
            instance, ApiComponentImpl.this.providesCloudDataManagerProvider.get());
        MyInstanceIDListenerService_MembersInjector.injectDeviceConfigManager(
            instance, DaggerMainComponent.this.providesDeviceConfigManagerProvider.get());
        MyInstanceIDListenerService_MembersInjector.injectTopicsManager(
            instance, DaggerMainComponent.this.providesTopicsManagerProvider.get());
        MyInstanceIDListenerService_MembersInjector.injectSourcesManager(
            instance, ApiComponentImpl.this.providesSourcesManagerProvider.get());
        return instance;
      }

      /**
       * Calls providesNotificationsManager twice per injection: once for the notificationsManager
       * field and once as a presenter argument. The field and the presenter each receive the
       * result of a separate call, while the cached inputs to both calls are the same objects.
       */
      private NewsPushListenerService injectNewsPushListenerService(
          NewsPushListenerService instance) {
        NewsPushListenerService_MembersInjector.injectNotificationsManager(
            instance,
            Preconditions.checkNotNull(
                notificationsModule.providesNotificationsManager(
                    DaggerMainComponent.this.contextProvider.get(),
                    ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                    DaggerMainComponent.this.deepLinkManagerProvider.get(),
                    ApiComponentImpl.this.providesImageManagerProvider.get(),
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    DaggerMainComponent.this.providesLocalStorageProvider.get(),
                    DaggerMainComponent.this.providesDbNewsManagerInterfaceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        NewsPushListenerService_MembersInjector.injectSerializer(
            instance, DaggerMainComponent.this.providesSerializerProvider.get());
        NewsPushListenerService_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        // The presenter is made by a new module call on each injection from the serializer, a
        // freshly built notifications manager and the tracking manager. A null from either module
        // method throws NullPointerException.
        NewsPushListenerService_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                pushServiceReceiverModule.providesPushServicePresenter(
                    DaggerMainComponent.this.providesSerializerProvider.get(),
                    Preconditions.checkNotNull(
                        notificationsModule.providesNotificationsManager(
                            DaggerMainComponent.this.contextProvider.get(),
                            ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                            DaggerMainComponent.this.deepLinkManagerProvider.get(),
                            ApiComponentImpl.this.providesImageManagerProvider.get(),
                            DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                            DaggerMainComponent.this.providesLocalStorageProvider.get(),
                            DaggerMainComponent.this.providesDbNewsManagerInterfaceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method"),
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Holds the module and one cached presenter. ArticleDetailsFragment injections through one
     * instance share that presenter.
     */
    private final class ArticleDetailsComponentImpl implements ArticleDetailsComponent {
      private final ArticleDetailsModule articleDetailsModule;

      /**
       * Cached per ArticleDetailsComponentImpl. A second plus(ArticleDetailsModule) call produces
       * a separate presenter.
       */
      private Provider<ArticleDetailsPresenter> providesArticleDetailsPresenterProvider;

      /**
       * The module must be stored before initialize, whose factory receives it.
       */
      private ArticleDetailsComponentImpl(ArticleDetailsModule articleDetailsModule) {
        Preconditions.checkNotNull(articleDetailsModule);
        this.articleDetailsModule = articleDetailsModule;
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {


        // Receives the root's cloud configuration manager provider, named
        // providesApiConfigurationManagerProvider, alongside the news, link, tracking, share,
        // text, favorites and remote config providers. None of them is built until the presenter
        // is first requested.
        this.providesArticleDetailsPresenterProvider =
            DoubleCheck.provider(
                ArticleDetailsModule_ProvidesArticleDetailsPresenterFactory.create(
                    articleDetailsModule,
                    ApiComponentImpl.this.providesNewsManagerProvider,
                    ApiComponentImpl.this.providesLinksCreatorProvider,
                    DaggerMainComponent.this.providesTrackingManagerProvider,
                    DaggerMainComponent.this.providesShareManagerProvider,
                    DaggerMainComponent.this.providesTextManagerProvider,
                    ApiComponentImpl.this.providesFavoritesManagerProvider,
                    DaggerMainComponent.this.providesApiConfigurationManagerProvider,
                    DaggerMainComponent.this.providesRemoteConfigProvider));
      }

      @Override
      public void inject(ArticleDetailsActivity articleDetailsActivity) {
        injectArticleDetailsActivity(articleDetailsActivity);
      }

      private ArticleDetailsActivity injectArticleDetailsActivity(
          ArticleDetailsActivity instance) {
        ArticleDetailsActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        ArticleDetailsActivity_MembersInjector.injectAdManager(
            instance, DaggerMainComponent.this.providesAdManagerProvider.get());
        return instance;
      }

      @Override
      public void inject(ArticleDetailsFragment articleDetailsFragment) {
        injectArticleDetailsFragment(articleDetailsFragment);
      }

      /**
       * Sets the cached presenter first, then five managers from both scopes. The first call here
       * creates the presenter and any of its dependencies not built yet.
       */
      private ArticleDetailsFragment injectArticleDetailsFragment(
          ArticleDetailsFragment instance) {
        ArticleDetailsFragment_MembersInjector.injectPresenter(
            instance, providesArticleDetailsPresenterProvider.get());
        ArticleDetailsFragment_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        ArticleDetailsFragment_MembersInjector.injectAdManager(
            instance, DaggerMainComponent.this.providesAdManagerProvider.get());
        ArticleDetailsFragment_MembersInjector.injectImageManager(
            instance, ApiComponentImpl.this.providesImageManagerProvider.get());
        ArticleDetailsFragment_MembersInjector.injectDateTimeManager(
            instance, DaggerMainComponent.this.providesDateTimeManagerInterfaceProvider.get());
        ArticleDetailsFragment_MembersInjector.injectTextManager(
            instance, DaggerMainComponent.this.providesTextManagerProvider.get());
        return instance;
      }
    }

    /**
     * No module or state. Each inject overload sets fields directly from the parent scopes or, for
     * the installation receiver, from a fresh module call.
     */
    private final class BroadcastReceiverComponentImpl implements BroadcastReceiverComponent {
      @Override
      public void inject(InstallationIntentReceiver installationIntentReceiver) {
        injectInstallationIntentReceiver(installationIntentReceiver);
      }

      @Override
      public void inject(ActionBroadcastReceiver actionBroadcastReceiver) {
        injectActionBroadcastReceiver(actionBroadcastReceiver);
      }

      private ActionBroadcastReceiver injectActionBroadcastReceiver(
          ActionBroadcastReceiver instance) {
        ActionBroadcastReceiver_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        return instance;
      }

      @Override
      public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
      }

      /**
       * The referrer manager comes from a direct call on the root's stored MainModule, so each
       * injection receives a newly returned object built from cached local storage, crash
       * reporting and deep link managers.
       */
      private InstallationIntentReceiver injectInstallationIntentReceiver(
          InstallationIntentReceiver instance) {
        InstallationIntentReceiver_MembersInjector.injectReferrerManager(
            instance,
            Preconditions.checkNotNull(
                DaggerMainComponent.this.mainModule.providesReferrerManager(
                    DaggerMainComponent.this.providesLocalStorageProvider.get(),
                    DaggerMainComponent.this.providesCrashReportingInterfaceProvider.get(),
                    DaggerMainComponent.this.deepLinkManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }

      /**
       * Sets only the tracking manager.
       */
      private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        WebViewActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module. Each injection builds a new splash presenter and a new migration manager
     * from it.
     */
    private final class SplashScreenComponentImpl implements SplashScreenComponent {
      private final SplashScreenModules splashScreenModules;

      private SplashScreenComponentImpl(SplashScreenModules splashScreenModules) {
        Preconditions.checkNotNull(splashScreenModules);
        this.splashScreenModules = splashScreenModules;
      }

      @Override
      public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
      }

      /**
       * The splash presenter is made on every call from eleven dependencies, two of them new
       * module results: a referrer manager from the root's MainModule and a migration manager from
       * this module. A first injection may also build the security manager, and with it the
       * Securifier, the token API client, Retrofit and the HTTP client, through their cached
       * providers.
       */
      private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                SplashScreenModules_ProvidesSplashScreenPresenterFactory
                    .proxyProvidesSplashScreenPresenter(
                        splashScreenModules,
                        ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                        DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                        Preconditions.checkNotNull(
                            DaggerMainComponent.this.mainModule.providesReferrerManager(
                                DaggerMainComponent.this.providesLocalStorageProvider.get(),
                                DaggerMainComponent.this
                                    .providesCrashReportingInterfaceProvider
                                    .get(),
                                DaggerMainComponent.this.deepLinkManagerProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                        ApiComponentImpl.this.providesNewsManagerProvider.get(),
                        DaggerMainComponent.this.deepLinkManagerProvider.get(),
                        DaggerMainComponent.this.providesCrashReportingInterfaceProvider.get(),
                        ApiComponentImpl.this.providesSecManagerProvider.get(),
                        DaggerMainComponent.this.providesTrackingManagerProvider.get(),
                        Preconditions.checkNotNull(
                            SplashScreenModules_ProvidesMigrationManagerFactory
                                .proxyProvidesMigrationManager(
                                    splashScreenModules,
                                    DaggerMainComponent.this.providesNewsAppProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                        DaggerMainComponent.this.providesRemoteConfigProvider.get(),
                        ApiComponentImpl.this.providesCloudDataManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        // Set after the presenter, so a null presenter result leaves this field unset because of
        // the exception thrown first.
        SplashActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module for the settings presenter and the preferences factory. The two
     * fragment-base injections use only parent providers.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
      private final SettingsModule settingsModule;

      private SettingsComponentImpl(SettingsModule settingsModule) {
        Preconditions.checkNotNull(settingsModule);
        this.settingsModule = settingsModule;
      }

      @Override
      public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
      }

      @Override
      public void inject(
          SourcesSelectionFragmentBase sourcesSelectionFragmentBase) {
        injectSourcesSelectionFragmentBase(sourcesSelectionFragmentBase);
      }

      @Override
      public void inject(
          CategoriesSelectionFragmentBase categoriesSelectionFragmentBase) {
        injectCategoriesSelectionFragmentBase(categoriesSelectionFragmentBase);
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      /**
       * Sets the cached sources manager and remote config from the two parent scopes, with no
       * module call.
       */
      private SourcesSelectionFragmentBase injectSourcesSelectionFragmentBase(
          SourcesSelectionFragmentBase instance) {
        SourcesSelectionFragmentBase_MembersInjector.injectSourcesManager(
            instance, ApiComponentImpl.this.providesSourcesManagerProvider.get());
        SourcesSelectionFragmentBase_MembersInjector.injectRemoteFeatureConfigProvider(
            instance, DaggerMainComponent.this.providesRemoteConfigProvider.get());
        return instance;
      }

      private CategoriesSelectionFragmentBase injectCategoriesSelectionFragmentBase(
          CategoriesSelectionFragmentBase instance) {
        CategoriesSelectionFragmentBase_MembersInjector.injectSourcesManager(
            instance, ApiComponentImpl.this.providesSourcesManagerProvider.get());
        return instance;
      }

      /**
       * The settings presenter is made by a new module call on each injection, from the tracking
       * manager alone.
       */
      private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                settingsModule.providesSettingsPresenter(
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }

      /**
       * The setter named injectNewsPreferencesFactory receives the result of the module's
       * providesSourcesPreferencesFactory, built freshly on each call from the cached sources
       * manager.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectNewsPreferencesFactory(
            instance,
            Preconditions.checkNotNull(
                settingsModule.providesSourcesPreferencesFactory(
                    ApiComponentImpl.this.providesSourcesManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        SettingsFragment_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        SettingsFragment_MembersInjector.injectConfigManager(
            instance, DaggerMainComponent.this.providesConfigurationManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module. Both the presenter and the item factory are built by new module calls on
     * every injection.
     */
    private final class SearchComponentImpl implements SearchComponent {
      private final SearchModule searchModule;

      private SearchComponentImpl(SearchModule searchModule) {
        Preconditions.checkNotNull(searchModule);
        this.searchModule = searchModule;
      }

      @Override
      public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
      }

      /**
       * The presenter takes the cached news and tracking managers. The item factory takes the same
       * four inputs as the news list one, from SearchModule instead of NewsListModule.
       */
      private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                searchModule.providesSearchPresenter(
                    ApiComponentImpl.this.providesNewsManagerProvider.get(),
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        SearchActivity_MembersInjector.injectIxritecItemFactory(
            instance,
            Preconditions.checkNotNull(
                searchModule.providesIxritecItemFactory(
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    DaggerMainComponent.this.providesDateTimeManagerInterfaceProvider.get(),
                    DaggerMainComponent.this.providesAdItemFactoryProvider.get(),
                    ApiComponentImpl.this.providesImageManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Holds the module for the login presenter, built per injection.
     */
    private final class LoginComponentImpl implements LoginComponent {
      private final LoginModule loginModule;

      private LoginComponentImpl(LoginModule loginModule) {
        Preconditions.checkNotNull(loginModule);
        this.loginModule = loginModule;
      }

      @Override
      public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
      }

      /**
       * Five cached managers from both scopes feed a new login presenter on each call. A null
       * return throws NullPointerException.
       */
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                loginModule.providesLoginPresenter(
                    ApiComponentImpl.this.userManagerProvider.get(),
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    ApiComponentImpl.this.providesCloudDataManagerProvider.get(),
                    ApiComponentImpl.this.providesFavoritesManagerProvider.get(),
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Holds the module for the gallery presenter, built per injection from the tracking manager.
     */
    private final class GalleryComponentImpl implements GalleryComponent {
      private final GalleryModule galleryModule;

      private GalleryComponentImpl(GalleryModule galleryModule) {
        Preconditions.checkNotNull(galleryModule);
        this.galleryModule = galleryModule;
      }

      @Override
      public void inject(GalleryActivity galleryActivity) {
        injectGalleryActivity(galleryActivity);
      }

      private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
        GalleryActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                galleryModule.providesGalleryPresenter(
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Holds the module for the sources selector presenter, built per injection.
     */
    private final class SourcesSelectorComponentImpl implements SourcesSelectorComponent {
      private final SourcesSelectorModule sourcesSelectorModule;

      private SourcesSelectorComponentImpl(SourcesSelectorModule sourcesSelectorModule) {
        Preconditions.checkNotNull(sourcesSelectorModule);
        this.sourcesSelectorModule = sourcesSelectorModule;
      }

      @Override
      public void inject(SourcesSelectorActivity sourcesSelectorActivity) {
        injectSourcesSelectorActivity(sourcesSelectorActivity);
      }

      /**
       * The presenter receives the cached sources, configuration and topics managers. The remote
       * config field is set afterwards from the root.
       */
      private SourcesSelectorActivity injectSourcesSelectorActivity(
          SourcesSelectorActivity instance) {
        SourcesSelectorActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                sourcesSelectorModule.providesSourcesSelectorPresenter(
                    ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                    DaggerMainComponent.this.providesConfigurationManagerProvider.get(),
                    DaggerMainComponent.this.providesTopicsManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        SourcesSelectorActivity_MembersInjector.injectRemoteFeatureConfigProvider(
            instance, DaggerMainComponent.this.providesRemoteConfigProvider.get());
        return instance;
      }
    }

    /**
     * Unlike most screen components here, it caches its presenter, so repeated TermsActivity
     * injections through one instance share it.
     */
    private final class TermsScreenComponentImpl implements TermsScreenComponent {
      private final TermsScreenModule termsScreenModule;

      /**
       * Cached per TermsScreenComponentImpl through DoubleCheck and built on the first injection.
       */
      private Provider<TermsPresenter> providesTermsPresenterProvider;

      @SuppressWarnings("unchecked")
      private void initialize() {


        this.providesTermsPresenterProvider =
            DoubleCheck.provider(
                TermsScreenModule_ProvidesTermsPresenterFactory.create(
                    termsScreenModule,
                    DaggerMainComponent.this.providesTrackingManagerProvider,
                    DaggerMainComponent.this.providesConfigurationManagerProvider,
                    DaggerMainComponent.this.providesRemoteConfigProvider));
      }

      /**
       * The field comes before initialize, because the presenter factory receives
       * termsScreenModule.
       */
      private TermsScreenComponentImpl(TermsScreenModule termsScreenModule) {
        Preconditions.checkNotNull(termsScreenModule);
        this.termsScreenModule = termsScreenModule;
        initialize();
      }

      @Override
      public void inject(TermsActivity termsActivity) {
        injectTermsActivity(termsActivity);
      }

      /**
       * Both fields come from cached providers, so a second injection through the same component
       * reuses the presenter and tracking manager.
       */
      private TermsActivity injectTermsActivity(TermsActivity instance) {
        TermsActivity_MembersInjector.injectPresenter(instance, providesTermsPresenterProvider.get());
        TermsActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module. The presenter is built per injection by a method named
     * providesSourcesSelectorPresenter, using the sources, news and tracking managers.
     */
    private final class SourceComponentImpl implements SourceComponent {
      private final SourceModule sourceModule;

      private SourceComponentImpl(SourceModule sourceModule) {
        Preconditions.checkNotNull(sourceModule);
        this.sourceModule = sourceModule;
      }

      @Override
      public void inject(SourceActivity sourceActivity) {
        injectSourceActivity(sourceActivity);
      }

      /**
       * The tracking manager is set before the presenter is built, so it stays set even if the
       * module returns null and the presenter step throws.
       */
      private SourceActivity injectSourceActivity(SourceActivity instance) {
        SourceActivity_MembersInjector.injectTrackingManager(
            instance, DaggerMainComponent.this.providesTrackingManagerProvider.get());
        SourceActivity_MembersInjector.injectPresenter(
            instance,
            Preconditions.checkNotNull(
                sourceModule.providesSourcesSelectorPresenter(
                    ApiComponentImpl.this.providesSourcesManagerProvider.get(),
                    ApiComponentImpl.this.providesNewsManagerProvider.get(),
                    DaggerMainComponent.this.providesTrackingManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        SourceActivity_MembersInjector.injectRemoteFeatureConfigProvider(
            instance, DaggerMainComponent.this.providesRemoteConfigProvider.get());
        return instance;
      }
    }
  }
}
