/*
 * Maps the general settings object of the configuration JSON: a contact address and subject, three
 * flags for reporting article likes, views and shares, and cache durations in seconds. It also
 * defines string key names and day-long defaults in milliseconds.
 */
package com.ixritec.entities.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class Settings
{
    /**
     * These two constants are key names, not durations.
     */
    public static final String CONFIG_CACHE_TIME_IN_MILLIS = "config_cache_time_in_millis";

    public static final String SOURCES_CACHE_TIME_IN_MILLIS = "sources_cache_time_in_millis";

    /**
     * TimeUnit.HOURS.toMillis(24) is 86,400,000 milliseconds, the same span as the 86,400-second
     * private defaults below.
     */
    public static final long DEFAULT_CONFIG_UPDATE_RATE_IN_MILLIS = TimeUnit.HOURS.toMillis(24);

    public static final long DEFAULT_SOURCES_UPDATE_RATE_IN_MILLIS = TimeUnit.HOURS.toMillis(24);

    @Expose
    @SerializedName("contact_email")
    private String contactEmail = "contact@newsreader.example";

    @Expose
    @SerializedName("contact_email_subject")
    private String contactEmailSubject;

    /**
     * The three cast flags default to true, so they stay on unless the JSON sends false.
     */
    @Expose
    @SerializedName("cast_article_likes")
    private boolean castArticleLikes = true;

    @Expose
    @SerializedName("cast_article_views")
    private boolean castArticleViews = true;

    @Expose
    @SerializedName("cast_article_shares")
    private boolean castArticleShares = true;

    /**
     * Both cache times are 0 when the JSON omits them. The class exposes only getters, so values
     * come from deserialization or from these initializers.
     */
    @Expose
    @SerializedName("config_cache_time_in_seconds")
    private long configCacheTimeInSeconds = 0;

    private static final long DEFAULT_CONFIG_UPDATE_RATE_IN_SECONDS = 24 * 60 * 60;

    public long getConfigCacheTimeInSeconds()
    {
        return configCacheTimeInSeconds;
    }

    @Expose
    @SerializedName("sources_cache_time_in_seconds")
    private long sourcesCacheTimeInSeconds = 0;

    private static final long DEFAULT_SOURCES_UPDATE_RATE_IN_SECONDS = 24 * 60 * 60; // 24 hours

    public String getContactEmail()
    {
        return contactEmail;
    }

    public String getContactEmailSubject()
    {
        return contactEmailSubject;
    }

    public long getSourcesCacheTimeInSeconds()
    {
        return sourcesCacheTimeInSeconds;
    }

    public boolean isCastArticleLikes()
    {
        return castArticleLikes;
    }

    public boolean isCastArticleShares()
    {
        return castArticleShares;
    }

    public boolean isCastArticleViews()
    {
        return castArticleViews;
    }
}
