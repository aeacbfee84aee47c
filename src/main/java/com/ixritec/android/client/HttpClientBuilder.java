package com.ixritec.android.client;

import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.entities.remote.Fronting;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the OkHttp client of the API: the default headers taken from the ApiConfig, the token of
 * the TokenProvider (read again for every request) and domain fronting for the hosts that the
 * config marks.
 */
public class HttpClientBuilder {
    public static final String HEADER_TOKEN = "X-Api-Token";
    public static final String HEADER_API_VERSION = "X-Api-Version";
    public static final String HEADER_PLATFORM = "X-Platform";
    public static final String HEADER_APP_VERSION = "X-App-Version";
    public static final String HEADER_PACKAGE_ID = "X-Package-Id";
    public static final String HEADER_DEVICE_MAKE = "X-Device-Make";
    public static final String HEADER_DEVICE_MODEL = "X-Device-Model";
    public static final String HEADER_DEVICE_SERIAL = "X-Device-Serial";
    public static final String HEADER_USER_ID = "X-User-Id";

    private final ApiConfig configuration;
    private final TokenProvider tokenProvider;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Cache cache;

    public HttpClientBuilder(ApiConfig configuration, TokenProvider tokenProvider) {
        this.configuration = configuration;
        this.tokenProvider = tokenProvider;
    }

    public HttpClientBuilder setDefaultHeaders() {
        headers.put(HEADER_API_VERSION, configuration.getApiVersion());
        headers.put(HEADER_PLATFORM, ApiConfig.PLATFORM);
        headers.put(HEADER_APP_VERSION, configuration.getAppVersion());
        headers.put(HEADER_PACKAGE_ID, configuration.getPackageId());
        headers.put(HEADER_DEVICE_MAKE, configuration.getDeviceMake());
        headers.put(HEADER_DEVICE_MODEL, configuration.getDeviceModel());
        headers.put(HEADER_DEVICE_SERIAL, configuration.getDeviceSerial());
        headers.put(HEADER_USER_ID, configuration.getUserId());
        return this;
    }

    public HttpClientBuilder setCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(this::addHeaders)
                .addInterceptor(this::applyFronting);
        if (cache != null) {
            builder.cache(cache);
        }
        return builder.build();
    }

    /**
     * Headers without a value are left out. The provider's token wins over the one the ApiConfig
     * was built with.
     */
    private Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        String token = tokenProvider.getToken();
        if (token == null || token.isEmpty()) {
            token = configuration.getToken();
        }
        if (token != null && !token.isEmpty()) {
            request.header(HEADER_TOKEN, token);
        }
        return chain.proceed(request.build());
    }

    /**
     * For a host whose fronting is enabled for the request's scheme, the connection goes to the
     * front domain and the Host header names the forward domain (or the original host).
     */
    private Response applyFronting(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Fronting fronting = configuration.getFronting().get(request.url().host());
        if (fronting == null || !fronting.isEnabled || !fronting.scheme.contains(request.url().scheme())
                || fronting.frontDomain == null || fronting.frontDomain.isEmpty()) {
            return chain.proceed(request);
        }
        String forwardDomain = fronting.forwardDomain == null || fronting.forwardDomain.isEmpty()
                ? request.url().host() : fronting.forwardDomain;
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().host(fronting.frontDomain).build())
                .header("Host", forwardDomain)
                .build());
    }
}
