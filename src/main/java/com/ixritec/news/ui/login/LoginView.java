/*
 * Declares the callbacks that LoginPresenter uses to drive the login screen. They cover loading
 * state, email dialogs prefilled with values and errors, error display and finishing.
 */
package com.ixritec.news.ui.login;

import com.ixritec.news.models.AuthUser;
import com.ixritec.news.ui.base.NewsView;

public interface LoginView extends NewsView {

	void showLoading();

	void hideLoading();

	void showLoginByEmailDialog(AuthUser authUser);

	void showErrorOccurred();

	void finishSuccessfully();

	void showSignUpDialog(AuthUser authUser);

	void showInvalidLoginCredentials(AuthUser authUser);

	void showInvalidAccountCreation(AuthUser authUser, Throwable err);
}
