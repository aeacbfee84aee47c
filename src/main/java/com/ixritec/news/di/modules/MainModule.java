/*
 * Supplies the app's shared objects for dependency injection: each method builds one service from
 * the services passed in as arguments, and the generated MainModule_* factories call these
 * methods. The static methods use only their arguments, while the instance methods also read the
 * Android Context through the NewsAppInterface given to the constructor. Construction builds
 * outward from the Gson serializer: local storage is built on it, device config and the token
 * provider on storage, the remote feature config on serializer and storage, and the Retrofit
 * configuration client on those. The configuration managers, ad manager and ad item factory sit on
 * top of that client.
 */
package com.ixritec.news.di.modules;

import android.content.Context;
import android.os.Build;

import com.ixritec.android.client.HttpClientBuilder;
import com.ixritec.android.client.RetrofitBuilder;
import com.ixritec.android.client.TokenProvider;
import com.ixritec.android.client.api.Configuration;
import com.ixritec.android.client.connectivity.ConnectivityValidator;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.db.DbFlowManager;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.managers.ApiConfigurationManager;
import com.ixritec.news.managers.AuthTokenProvider;
import com.ixritec.news.managers.CloudConfigurationManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.MailManager;
import com.ixritec.news.managers.PrettyDateTime;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.managers.ShareManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.push.TopicsManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.news.tracking.crashes.CrashlyticsCrashReporting;
import com.ixritec.news.ui.home.recycleritems.AdItemFactory;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.remoteconfig.firebase.FirebaseRemoteFeatureConfig;
import com.ixritec.remoteconfig.firebase.RemoteFeatureConfigProcessor;
import com.ixritec.utils.NetworkUtils;
import com.ixritec.utils.StringUtils;
import com.ixritec.utils.serializers.GsonSerializer;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;

import java.io.File;

public class MainModule {

	/**
	 * Upper bound for the OkHttp response disk cache: 20 * 1024 * 1024 = 20,971,520 bytes (20
	 * MiB); the int product fits well inside int range before it widens to long.
	 */
	private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 20 * 1024 * 1024;
	/**
	 * Application handle from the constructor; instance methods ask it for the Context on every
	 * call instead of storing the Context.
	 */
	private final NewsAppInterface app;

	public MainModule(NewsAppInterface app) {
		this.app = app;
	}

	/**
	 * Static, so the Context binding comes from whatever NewsAppInterface the graph supplies,
	 * which providesNewsApp sets to this module's app.
	 */
	static Context context(NewsAppInterface newsApp) {
		return newsApp.getContext();
	}

	static DeepLinkManager deepLinkManager(CrashReportingInterface crashReporting) {
		return new DeepLinkManager(crashReporting);
	}

	static AdManager providesAdManager(ConfigurationManager appConfigurationManager) {
		return new AdManager(appConfigurationManager);
	}

	/**
	 * Bound to the CloudConfigurationManager type but built as ApiConfigurationManager, which is
	 * handed the Retrofit Configuration client, local storage and the serializer.
	 */
	static CloudConfigurationManager providesApiConfigurationManager(Configuration client, LocalStorageManager localStorageManager, SerializerInterface serializer) {
		return new ApiConfigurationManager(client, localStorageManager, serializer);
	}

	static MailManager providesMailManager(RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
		return new MailManager(remoteFeatureConfigProvider);
	}

	/**
	 * Wraps the process-wide FirebaseRemoteConfig singleton: every call reapplies settings to that
	 * same instance and returns a new FirebaseRemoteFeatureConfig around it.
	 */
	static RemoteFeatureConfigProvider providesRemoteConfig(SerializerInterface serializer, LocalStorageManager storage, RemoteFeatureConfigProcessor remoteFeatureConfigProcessor) {
		FirebaseRemoteConfig configuration = FirebaseRemoteConfig.getInstance();
		// The builder is used with no setters, so these are the library's default settings.
		FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
		// The returned Task is not awaited, so the wrapper can be returned before the settings
		// take effect.
		configuration.setConfigSettingsAsync(remoteConfigSettings);
		return new FirebaseRemoteFeatureConfig(configuration, serializer, storage, remoteFeatureConfigProcessor);
	}

	/**
	 * Takes nothing from the graph; each processor gets its own ConnectivityValidator created
	 * here.
	 */
	static RemoteFeatureConfigProcessor providesRemoteFeatureConfigProcessor() {
		return new RemoteFeatureConfigProcessor(new ConnectivityValidator());
	}

	/**
	 * The Gson configured here backs the SerializerInterface that local storage, the remote config
	 * wrapper, the database manager and ApiConfigurationManager receive; each call builds a new
	 * Gson.
	 */
	static SerializerInterface providesSerializer() {
		final GsonBuilder builder = new GsonBuilder();
		// Dates use a literal T between date and time and an RFC 822 zone offset such as +0300
		// after the seconds.
		builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
		final Gson gson = builder.create();
		return new GsonSerializer(gson);
	}

	static TopicsManager providesTopicsManager(TrackingManager trackingManager, DbNewsManagerInterface dbNewsManager) {
		// The constructor takes the database manager first and the tracking manager second, the
		// reverse of this method's parameters; FirebaseMessaging comes from its singleton, not
		// from the graph.
		return new TopicsManager(dbNewsManager, trackingManager, FirebaseMessaging.getInstance());
	}

	/**
	 * An instance method though it reads no module state, so its factory must hold the module
	 * object.
	 */
	public AdItemFactory providesAdItemFactory(AdManager adManager, ConfigurationManager configurationManager) {
		final AdItemFactory factory = new AdItemFactory(adManager, configurationManager);
		// Every AdItemFactory built here is given the same fixed test device id before it is
		// returned.
		factory.setTestDeviceId("E662B9EA962C974F17FD4E784C24698D");
		return factory;
	}

	/**
	 * Returns null when getCacheDir() gives null; MainModule_ProvidesCacheFactory.get() then
	 * rejects that null with a NullPointerException.
	 */
	public Cache providesCache() {
		final File cacheDir = this.app.getContext().getCacheDir();
		Cache cache = null;

		if (cacheDir != null) {
			// Responses are stored in a HttpResponseCache subdirectory of the app cache dir, and
			// OkHttp evicts entries once HTTP_RESPONSE_DISK_CACHE_MAX_SIZE bytes are reached.
			final File httpCacheDir = new File(cacheDir, "HttpResponseCache");
			cache = new Cache(httpCacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
		}
		return cache;
	}

	public Configuration providesConfigurationApiClient(DeviceConfigManager deviceConfigManager, RemoteFeatureConfigProvider remoteFeatureConfigProvider, TokenProvider tokenProvider) {
		// The base URL is read from the remote feature config at the moment this client is built;
		// the String is copied in, so a later remote change does not reach this client.
		final ApiConfig configuration = new ApiConfig(remoteFeatureConfigProvider.getRemoteFeatureConfig().apiBaseUrl, "", false);
		// Clearing first means the map ends up holding exactly the remote provider's fronting
		// entries; any entries ApiConfig started with are dropped.
		configuration.getFronting().clear();
		configuration.getFronting().putAll(remoteFeatureConfigProvider.getFronting());
		// Package id and app version are fixed strings here, not read from the installed package.
		configuration.setPackageId("saudi.mobile");
		configuration.setAppVersion("6.8.0");
		configuration.setDeviceMake(Build.MANUFACTURER);
		configuration.setDeviceModel(Build.MODEL);
		// Only the StringUtils.md5 result of Build.SERIAL is put in the config, never the raw
		// serial.
		configuration.setDeviceSerial(StringUtils.md5(Build.SERIAL));
		// The user id is the Android id as reported by DeviceConfigManager.
		configuration.setUserId(deviceConfigManager.getAndroidId());
		final HttpClientBuilder clientBuilder = new HttpClientBuilder(configuration, tokenProvider);
		// Headers are set on the builder before build(), so the OkHttp client handed to Retrofit
		// carries them.
		clientBuilder.setDefaultHeaders();

		// Retrofit's create() returns a runtime implementation of the Configuration interface
		// whose calls run through the client built above; this is the client that
		// providesApiConfigurationManager receives.
		return new RetrofitBuilder(configuration)
				.setHttpClient(clientBuilder.build())
				.build()
				.create(Configuration.class);
	}

	/**
	 * Through the CloudConfigurationManager argument, ConfigurationManager, and so AdManager and
	 * AdItemFactory, depend on the Retrofit configuration client built above.
	 */
	public ConfigurationManager providesConfigurationManager(LocalStorageManager localStorageManager, CloudConfigurationManager cloudConfigurationManager) {
		return new ConfigurationManager(localStorageManager, cloudConfigurationManager);
	}

	public CrashReportingInterface providesCrashReportingInterface() {
		return new CrashlyticsCrashReporting();
	}

	public DateTimeManagerInterface providesDateTimeManagerInterface() {
		return new PrettyDateTime(this.app.getContext());
	}

	public DbNewsManagerInterface providesDbNewsManagerInterface(CrashReportingInterface crashReportingInterface, SerializerInterface serializer) {
		return new DbFlowManager(this.app.getContext(), crashReportingInterface, serializer);
	}

	public DeviceConfigManager providesDeviceConfigManager(LocalStorageManager localStorageManager) {
		return new DeviceConfigManager(this.app.getContext(), localStorageManager);
	}

	/**
	 * Local storage needs only the serializer and the Context, and device config, tokens, text,
	 * referrers, remote config and both configuration managers are built on it.
	 */
	public LocalStorageManager providesLocalStorage(SerializerInterface serializer) {
		return new LocalStorageManager(serializer, this.app.getContext());
	}

	public NetworkUtils providesNetworkUtils() {
		return new NetworkUtils(this.app.getContext());
	}

	/**
	 * Lets the graph pass the constructor's app to the static context method.
	 */
	public NewsAppInterface providesNewsApp() {
		return this.app;
	}

	public ReferrerManager providesReferrerManager(LocalStorageManager localStorage, CrashReportingInterface crashReportingInterface, DeepLinkManager deepLinkManager) {
		return new ReferrerManager(localStorage, crashReportingInterface, deepLinkManager);
	}

	public ShareManager providesShareManager() {
		return new ShareManager(this.app.getContext());
	}

	public TextManager providesTextManager(LocalStorageManager localStorageManager) {
		return new TextManager(this.app.getContext(), localStorageManager);
	}

	/**
	 * AuthTokenProvider over local storage fills the TokenProvider that
	 * providesConfigurationApiClient hands to HttpClientBuilder.
	 */
	public TokenProvider providesTokenProvider(LocalStorageManager localStorageManager) {
		return new AuthTokenProvider(localStorageManager);
	}
}
