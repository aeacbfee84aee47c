package com.ixritec.news.managers;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.User;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.entities.remote.RemoteFeatureConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.models.AuthUser;
import com.ixritec.news.models.parse.ArticleMeta;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.serializers.SerializerInterface;
import com.parse.InstallationTools;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The cloud backend on Parse: accounts (e-mail and Facebook), the user's favourites (kept on the
 * Parse user as JSON under FAVORITES_KEY), the installation's push token, and per-article counters.
 */
public class ParseCloudDataManager implements CloudDataManager {

    private static final String TAG = "ParseCloudDataManager";
    private static final String ARTICLE_META = "ArticleMeta";

    private final NewsAppInterface app;
    private final SerializerInterface serializer;
    private final RemoteFeatureConfigProvider remoteConfig;
    private final ConfigurationManager configurationManager;

    public ParseCloudDataManager(NewsAppInterface app, SerializerInterface serializer, ApiConfig apiConfig,
                                 RemoteFeatureConfigProvider remoteConfig, ConfigurationManager configurationManager) {
        this.app = app;
        this.serializer = serializer;
        this.remoteConfig = remoteConfig;
        this.configurationManager = configurationManager;
    }

    /**
     * The account is created with the e-mail as user name; the full name is split into first and
     * last name.
     */
    @Override
    public Observable<User> createUser(AuthUser authUser) {
        return Observable.fromCallable(() -> {
            String[] names = authUser.getFullname().trim().split("\\s+", 2);
            ParseUser parseUser = new ParseUser();
            parseUser.setUsername(authUser.getEmail());
            parseUser.setEmail(authUser.getEmail());
            parseUser.setPassword(authUser.getPassword());
            parseUser.put("first_name", names[0]);
            parseUser.put("last_name", names.length > 1 ? names[1] : "");
            parseUser.signUp();
            return createLocalUser(parseUser);
        });
    }

    /**
     * Ties the local user to the Parse user signed in now.
     */
    @Override
    public void linkUser(User user) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            user.setCloudId(parseUser.getObjectId());
        }
    }

    @Override
    public Observable<User> login(AuthUser authUser) {
        return Observable.fromCallable(() -> createLocalUser(ParseUser.logIn(authUser.getEmail(), authUser.getPassword())));
    }

    @Override
    public void logout() {
        ParseUser.logOutInBackground();
    }

    @Override
    public void updateDeviceDetails(String appCloudId, String languageCode) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("app_cloud_id", appCloudId);
        installation.put("language_code", languageCode);
        installation.saveInBackground();
    }

    @Override
    public void registerPushToken(String pushToken) {
        // Kept, so resendPushToken can send it again once the backend is (re)started.
        configurationManager.savePushToken(pushToken);
        InstallationTools.setDeviceToken(pushToken, e -> {
            if (e != null) {
                Log.w(TAG, "push token not saved", e);
            }
        });
    }

    /**
     * Sends the stored push token again, if there is one.
     */
    @Override
    public void resendPushToken() {
        String pushToken = configurationManager.getPushToken();
        if (pushToken != null) {
            registerPushToken(pushToken);
        }
    }

    /**
     * Synchronous: reads the signed-in Parse user as it was last loaded.
     */
    @Override
    public List<NewsItem> getRemoteFavorites() {
        ParseUser parseUser = ParseUser.getCurrentUser();
        String favorites = parseUser == null ? null : parseUser.getString(FAVORITES_KEY);
        List<NewsItem> items = favorites == null ? null : serializer.deSerialize(favorites, new TypeToken<List<NewsItem>>() {
        });
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public void updateRemoteFavorites(List<NewsItem> favorites) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            parseUser.put(FAVORITES_KEY, serializer.serialize(favorites));
            parseUser.saveInBackground();
        }
    }

    /**
     * Finds the article's counters (or starts them) and casts one view.
     */
    @Override
    public Observable<ArticleMeta> getArticleMeta(String articleId) {
        return Observable.fromCallable(() -> {
            ParseObject meta;
            try {
                meta = ParseQuery.getQuery(ARTICLE_META).whereEqualTo("articleId", articleId).getFirst();
            } catch (ParseException e) {
                if (e.getCode() != ParseException.OBJECT_NOT_FOUND) throw e;
                meta = new ParseObject(ARTICLE_META);
                meta.put("articleId", articleId);
            }
            meta.increment("views");
            meta.save();
            return new ArticleMeta(meta);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Parse is set up once per process; a later call (the splash may load remote config again)
     * leaves the first set-up in place.
     */
    @Override
    public void init() {
        RemoteFeatureConfig config = remoteConfig.getRemoteFeatureConfig();
        Parse.initialize(new Parse.Configuration.Builder(app.getContext())
                .applicationId(config.parseServerAppId)
                .clientKey(config.parseServerClientId)
                .server(config.parseServerUrl)
                .build());
        ParseFacebookUtils.initialize(app.getContext());
    }

    private User createLocalUser(ParseUser parseUser) {
        User user = new User();
        user.setFirstName(parseUser.getString("first_name"));
        user.setLastName(parseUser.getString("last_name"));
        user.setEmail(parseUser.getEmail());
        user.setGender(parseUser.getString("gender"));
        user.setCoverImage(parseUser.getString("cover_image"));
        user.setProfilePicture(parseUser.getString("profile_picture"));
        linkUser(user);
        return user;
    }
}
