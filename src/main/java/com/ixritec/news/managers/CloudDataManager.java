/*
 * Contract for cloud user accounts, push token registration, remote favorites and article
 * metadata, using RxJava 2 observables.
 */
package com.ixritec.news.managers;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.User;
import com.ixritec.news.models.AuthUser;
import com.ixritec.news.models.parse.ArticleMeta;

import java.util.List;

public interface CloudDataManager {
    String FAVORITES_KEY = "user_favorites";

    io.reactivex.Observable<User> createUser(AuthUser authUser);

    void linkUser(User user);

    io.reactivex.Observable<User> login(AuthUser authUser);

    void logout();

    void updateDeviceDetails(String appCloudId, String languageCode);

    void registerPushToken(String pushToken);

    void resendPushToken();

    /**
     * The favorites calls return plain values rather than observables; FavoritesManager calls both
     * of them from inside its local-favorites callback.
     */
    List<NewsItem> getRemoteFavorites();

    void updateRemoteFavorites(List<NewsItem> favorites);

    io.reactivex.Observable<ArticleMeta> getArticleMeta(String articleId);

    void init();
}
