/*
 * Holds app-wide settings as public mutable fields with no accessors or Gson annotations. Every
 * field starts non-null, so code reading one before any assignment gets its preset instead of
 * null.
 */
package com.ixritec.entities.remote;

import com.ixritec.entities.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteFeatureConfig {
    /**
     * Starts empty, so callers that append to it need no null check.
     */
    public List<Section> extraSections = new ArrayList<>();
    public String staticBaseUrl = "https://api.googleapis.com";
    public String imagesBaseUrl = "https://api.googleapis.com";
    public String logosUrl = "https://api.googleapis.com";

    public String apiBaseUrl = "https://api.googleapis.com";
    public String parseServerUrl = "https://api.googleapis.com";
    public String parseServerAppId = "news";
    public String parseServerClientId = "news-client-key";
    public String thumborBaseUrl = "https://api.googleapis.com";
    public String thumborKey = "123456789";
    public String webUrl = "https://www.google.com";
    /**
     * Maps a string key to a Fronting entry; it starts empty, so a lookup returns null until
     * entries are added.
     */
    public Map<String, Fronting> fronting = new HashMap<>();
    public String testImageUrl = "http://images.example/logos/noimg.png";
    /**
     * Starts empty, so iterating it before it is filled does nothing.
     */
    public List<String> remoteUrls = new ArrayList<>();
    public String emailSubject = "App Feedback";
    public String emailBody = "";
    public String feedbackEmail = "feedback@mail.example";
    public String termsUrl = "";
    public String termsButtonLabel = "I agree - أوافق";
    public String termsLabel = "";
    public String termsLatestVersion = "";
    /**
     * These four display flags are primitives preset to true, so each stays on unless something
     * sets it false.
     */
    public boolean showListSource = true;
    public boolean showSourceButton = true;
    public boolean showSourceSelection = true;
    public boolean showAuthor = true;
    public String dynamicLinksDomain = "";
    public String heroUrl = "https://api.googleapis.com";
}
