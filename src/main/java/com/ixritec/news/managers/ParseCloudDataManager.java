package com.ixritec.news.managers;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.User;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.app.NewsAppInterface;
import com.ixritec.news.models.AuthUser;
import com.ixritec.news.models.parse.ArticleMeta;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.ixritec.utils.serializers.SerializerInterface;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

// SKELETON (integrator): compiles only; written in full on the Parse SDK by the cloud backend's developer.
public class ParseCloudDataManager implements CloudDataManager {

    public ParseCloudDataManager(NewsAppInterface app, SerializerInterface serializer, ApiConfig apiConfig,
                                 RemoteFeatureConfigProvider remoteConfig, ConfigurationManager configurationManager) {
    }

    @Override
    public Observable<User> createUser(AuthUser authUser) {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public void linkUser(User user) {
    }

    @Override
    public Observable<User> login(AuthUser authUser) {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public void logout() {
    }

    @Override
    public void updateDeviceDetails(String appCloudId, String languageCode) {
    }

    @Override
    public void registerPushToken(String pushToken) {
    }

    @Override
    public void resendPushToken() {
    }

    @Override
    public List<NewsItem> getRemoteFavorites() {
        return new ArrayList<>();
    }

    @Override
    public void updateRemoteFavorites(List<NewsItem> favorites) {
    }

    @Override
    public Observable<ArticleMeta> getArticleMeta(String articleId) {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public void init() {
    }
}
