/*
 * Injects the splash activity; ApiComponent creates it with a SplashScreenModules.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.splash.SplashActivity;

public interface SplashScreenComponent {

    void inject(SplashActivity splashActivity);
}
