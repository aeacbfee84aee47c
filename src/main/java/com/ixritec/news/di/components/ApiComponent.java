/*
 * User-scoped component that exposes the API configuration, the news API, the user, news, cloud
 * data, image, favorites and sources managers, and the sources interactor to the components it
 * creates. Most plus overloads take the module their child needs, and the argument's type picks
 * which child is built. plus(), plusNotifActions() and plusReceiver() take no module.
 */
package com.ixritec.news.di.components;

import com.ixritec.android.client.api.News;
import com.ixritec.entities.configuration.ApiConfig;
import com.ixritec.news.di.modules.ArticleDetailsModule;
import com.ixritec.news.di.modules.GalleryModule;
import com.ixritec.news.di.modules.LoginModule;
import com.ixritec.news.di.modules.MainScreenModule;
import com.ixritec.news.di.modules.PushServiceReceiverModule;
import com.ixritec.news.di.modules.SearchModule;
import com.ixritec.news.di.modules.SettingsModule;
import com.ixritec.news.di.modules.SourceModule;
import com.ixritec.news.di.modules.SourcesSelectorModule;
import com.ixritec.news.di.modules.SplashScreenModules;
import com.ixritec.news.di.modules.TermsScreenModule;
import com.ixritec.news.di.scopes.UserScope;
import com.ixritec.news.interactors.SourcesInteractor;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.managers.UserManager;

@UserScope
public interface ApiComponent {

    ApiConfig getApiConfig();
    UserManager getUserManager();
    News getNewsApi();
    NewsManager getNewsManager();
    CloudDataManager getCloudDataManager();
    ImageManager getImageManager();
    FavoritesManager getFavoritesManager();
    SourcesManager getSourcesManager();
    SourcesInteractor getSourcesInteractor();

    /**
     * The no-argument plus() yields the activity-only article component, separate from the one
     * built with ArticleDetailsModule below, which also injects the fragment.
     */
    ArticleDetailsScreenComponent plus();

    PushReceiverComponent plus(PushServiceReceiverModule module);
    MainScreenComponent plus(MainScreenModule module);
    SettingsComponent plus(SettingsModule module);
    SourceComponent plus(SourceModule module);
    ArticleDetailsComponent plus(ArticleDetailsModule module);
    GalleryComponent plus(GalleryModule module);
    SourcesSelectorComponent plus(SourcesSelectorModule module);
    LoginComponent plus(LoginModule module);
    SearchComponent plus(SearchModule module);
    /**
     * This needs its own name because a second no-argument method called plus could not be
     * declared alongside plus().
     */
    NotificationActionsComponent plusNotifActions();
    SplashScreenComponent plus(SplashScreenModules module);
    TermsScreenComponent plus(TermsScreenModule module);
    BroadcastReceiverComponent plusReceiver();

}
