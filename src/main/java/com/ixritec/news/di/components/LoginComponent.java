/*
 * Injects the login activity; ApiComponent creates it with a LoginModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.ui.login.LoginActivity;

public interface LoginComponent {

    void inject(LoginActivity loginActivity);
}
