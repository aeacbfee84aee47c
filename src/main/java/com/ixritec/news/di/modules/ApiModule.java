/*
 * Describes how the API-level objects are built. An ApiConfig comes from the remote feature
 * config, the stored token and the device. An OkHttpClient and Retrofit come from that config, the
 * API clients from Retrofit, and the managers from those clients. The factory classes call these
 * methods with their arguments; most methods only pass them on, sometimes reordered to fit a
 * constructor. The only choices made here are the sources interactor, picked by
 * BuildConfig.MULTI_COUNTRY, and the image manager's thumbor settings, read from
 * FirebaseRemoteConfig directly rather than taken as a dependency.
 */
package com.ixritec.news.di.modules;

import android.os.Build;
import android.text.TextUtils;

import com.ixritec.android.client.HttpClientBuilder;
import com.ixritec.android.client.RetrofitBuilder;
import com.ixritec.android.client.api.News;
import com.ixritec.android.client.api.Search;
import com.ixritec.android.client.api.Sources;
import com.ixritec.android.client.api.Token;
import com.ixritec.android.client.utils.Securifier;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.BuildConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.deeplink.DynamicLinkCreator;
import com.ixritec.news.deeplink.FirebaseDynamicLinks;
import com.ixritec.news.interactors.MultiCountrySourcesInteractor;
import com.ixritec.news.interactors.SingleCountrySourcesInteractor;
import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeviceConfigManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.ParseCloudDataManager;
import com.ixritec.news.managers.SecManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.StringUtils;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.pollexor.Thumbor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provider methods for the objects that live as long as one ApiComponent: the API config with the
 * stored token, the HTTP stack, the API clients and the managers built on them. A new component
 * (after a token is saved) builds them all again.
 */
public class ApiModule {

	/**
	 * Share links use this domain only while the remote feature config names none.
	 */
	private static final String DYNAMIC_LINKS_FALLBACK_DOMAIN = "short.example";

	/**
	 * The module holds no state, so one instance can serve every factory.
	 */
	public ApiModule() {
	}

	public ApiConfig providesApiConfig(ConfigurationManager configurationManager, DeviceConfigManager deviceConfigManager, RemoteFeatureConfigProvider remoteFeatureConfigProvider) {
		// The base URL and token are read once, when the config is built; later changes reach only
		// configs built afterwards. The third constructor argument is fixed at false.
		final ApiConfig configuration = new ApiConfig(remoteFeatureConfigProvider.getRemoteFeatureConfig().apiBaseUrl, configurationManager.getToken(), false);
		// Fronting entries from the remote config are copied into the config's own map. An entry
		// already there under the same key is overwritten, as Map.putAll does.
		configuration.getFronting().putAll(remoteFeatureConfigProvider.getFronting());
		// The package id and app version are fixed strings here, not read from the build.
		configuration.setPackageId("saudi.mobile");
		configuration.setAppVersion("6.8.0");
		configuration.setDeviceMake(Build.MANUFACTURER);
		configuration.setDeviceModel(Build.MODEL);
		// The config carries the MD5 of Build.SERIAL, not the serial itself.
		configuration.setDeviceSerial(StringUtils.md5(Build.SERIAL));
		// The Android id from DeviceConfigManager serves as the user id.
		configuration.setUserId(deviceConfigManager.getAndroidId());
		return configuration;
	}

	/**
	 * No provider reaches this method, so the thumbor host and key are read from the activated
	 * remote config values, under the keys FirebaseRemoteFeatureConfig reads, and fall back to the
	 * feature config's defaults. An empty key builds unsigned ("unsafe") URLs.
	 */
	public ImageManager providesImageManager() {
		final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		String host = remoteConfig.getString("thumbor_base_url");
		String key = remoteConfig.getString("thumbor_key");
		// Only an empty host triggers the fallback, and then the host and the key both come from
		// the defaults. A remote key that arrives with an empty remote host is dropped. getString
		// returns an empty string for an unset key, so this check also covers a missing value.
		if (TextUtils.isEmpty(host)) {
			final RemoteFeatureConfig defaults = new RemoteFeatureConfig();
			host = defaults.thumborBaseUrl;
			key = defaults.thumborKey;
		}
		// TextUtils.isEmpty treats null like an empty string, so a null key also gives unsigned
		// URLs.
		return new ImageManager(TextUtils.isEmpty(key) ? Thumbor.create(host) : Thumbor.create(host, key));
	}

	public OkHttpClient providesOkHttpClient(ApiConfig apiConfig, Cache cache, NewsAppInterface app, ConfigurationManager configurationManager) {
		// ConfigurationManager is the TokenProvider, so every request carries the token stored
		// at that moment.
		final HttpClientBuilder clientBuilder = new HttpClientBuilder(apiConfig, configurationManager);
		// Default headers and the injected cache are set on the builder before build() produces
		// the client.
		clientBuilder.setDefaultHeaders();
		clientBuilder.setCache(cache);
		return clientBuilder.build();
	}

	public Retrofit providesRetrofit(ApiConfig apiConfig, OkHttpClient client) {
		// Retrofit is given the client built above, so every API call goes through its headers,
		// token and cache.
		return new RetrofitBuilder(apiConfig)
				.setHttpClient(client)
				.build();
	}

	public Sources providesSourcesApi(Retrofit retrofit) {
		// The Sources, News, Search and Token clients are all made the same way. retrofit.create
		// returns a proxy that turns each interface method into an HTTP call through this
		// Retrofit.
		return retrofit.create(Sources.class);
	}

	public News providesNewsApi(Retrofit retrofit) {
		return retrofit.create(News.class);
	}

	public Search providesSearchApi(Retrofit retrofit) {
		return retrofit.create(Search.class);
	}

	public Token tokenApiClient(Retrofit retrofit) {
		// This Token client is what SecManager receives below.
		return retrofit.create(Token.class);
	}

	public SourcesManager providesSourcesManager(Sources sourcesApi, LocalStorageManager localStorageManager, ConfigurationManager configurationManager, CrashReportingInterface crashReporting, DbNewsManagerInterface dbNewsManager) {
		// The constructor takes local storage first and the API client second, the reverse of this
		// method's parameter order.
		return new SourcesManager(localStorageManager, sourcesApi, configurationManager, crashReporting, dbNewsManager);
	}

	public CloudDataManager providesCloudDataManager(NewsAppInterface app, SerializerInterface serializer, ApiConfig apiConfig, RemoteFeatureConfigProvider remoteConfig, ConfigurationManager configurationManager) {
		// Anyone asking for a CloudDataManager receives the ParseCloudDataManager implementation.
		return new ParseCloudDataManager(app, serializer, apiConfig, remoteConfig, configurationManager);
	}

	public NewsManager providesNewsManager(News newsApi, SourcesManager sourcesManager, CloudDataManager cloudDataManager, DbNewsManagerInterface dbNewsManager, Search searchApi) {
		return new NewsManager(newsApi, sourcesManager, cloudDataManager, dbNewsManager, searchApi);
	}

	public UserManager userManager(LocalStorageManager localStorageManager, SerializerInterface serializer, CloudDataManager cloudDataManager) {
		return new UserManager(localStorageManager, serializer, cloudDataManager);
	}

	public SourcesInteractor providesSourcesInteractor(SourcesManager sourcesManager) {
		// MULTI_COUNTRY is a compile-time constant that is true in this build, so the
		// multi-country interactor is returned.
		if (BuildConfig.MULTI_COUNTRY) {
			return new MultiCountrySourcesInteractor(sourcesManager);
		}
		return new SingleCountrySourcesInteractor(sourcesManager);
	}

	public FavoritesManager providesFavoritesManager(NewsManager newsManager, UserManager userManager, CloudDataManager cloudDataManager) {
		// UserManager comes before NewsManager in the constructor.
		return new FavoritesManager(userManager, newsManager, cloudDataManager);
	}

	public DynamicLinkCreator providesLinksCreator(NewsAppInterface app, RemoteFeatureConfigProvider remoteConfig) {
		return new FirebaseDynamicLinks(remoteConfig, DYNAMIC_LINKS_FALLBACK_DOMAIN);
	}

	public Securifier providesSecurifier(ApiConfig apiConfig) {
		// Securifier works from the same ApiConfig as the HTTP stack.
		return new Securifier(apiConfig);
	}

	public SecManager providesSecManager(NewsAppInterface app, Securifier securifier, ConfigurationManager configurationManager, DeviceConfigManager deviceConfigManager, Token token, TrackingManager trackingManager) {
		// The arguments are reordered for the constructor: the device config goes before the Token
		// client, and the configuration manager after it.
		return new SecManager(app, securifier, deviceConfigManager, token, configurationManager, trackingManager);
	}
}
