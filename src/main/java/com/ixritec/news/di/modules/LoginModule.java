/*
 * Builds a LoginPresenter from the login view, held weakly, and five services passed in by the
 * caller.
 */
package com.ixritec.news.di.modules;

import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.login.LoginPresenter;
import com.ixritec.news.ui.login.LoginView;

import java.lang.ref.WeakReference;

public class LoginModule {

    /**
     * Weak so that the module does not keep the view reachable; get returns null once it is
     * collected.
     */
    private WeakReference<LoginView> view;

    public LoginModule(LoginView view) {
        this.view = new WeakReference<>(view);
    }

    public LoginPresenter providesLoginPresenter(UserManager userManager, ConfigurationManager configurationManager, CloudDataManager cloudDataManager, FavoritesManager favoritesManager,
                                          TrackingManager trackingManager) {
        // The constructor takes configurationManager before userManager, the reverse of this
        // method's parameters, and the view goes first.
        return new LoginPresenter(view.get(), configurationManager, userManager, cloudDataManager, favoritesManager, trackingManager);
    }
}
