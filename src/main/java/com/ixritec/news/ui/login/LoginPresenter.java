/*
 * Carries out the login screen's requests and tracks screen and user events. Email sign-up and
 * login go through the cloud data manager on RxJava 2, and the Facebook profile is fetched on
 * RxJava 1 after the activity's Facebook login. Each request shows loading first. On success it
 * saves the user, completes the Parse user details, syncs favorites and finishes the screen. On
 * failure it tracks the error, hides loading and usually reopens a dialog. The request handles are
 * kept in fields so unbind can stop them.
 */
package com.ixritec.news.ui.login;

import com.facebook.AccessToken;
import com.ixritec.entities.User;
import com.ixritec.news.managers.CloudDataManager;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.FavoritesManager;
import com.ixritec.news.managers.UserManager;
import com.ixritec.news.models.AuthUser;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.tracking.events.ScreenEvents;
import com.ixritec.tracking.events.UserEvents;
import com.parse.ParseUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BaseNewsPresenter<LoginView> {

	private static final String SCREEN_NAME = "login";

	private UserManager userManager;
	private CloudDataManager cloudDataManager;
	private ConfigurationManager configurationManager;
	private final FavoritesManager favoritesManager;
	private final TrackingManager trackingManager;

	/**
	 * The Disposables belong to RxJava 2 and the Subscription to RxJava 1. Each is released with
	 * its own helper in unbind.
	 */
	private Disposable createUserDisposable, loginByEmailDisposable;
	private rx.Subscription fbProfileSubscription;

	public LoginPresenter(LoginView view, ConfigurationManager configurationManager, UserManager userManager,
							  CloudDataManager cloudDataManager, FavoritesManager favoritesManager,
							  TrackingManager trackingManager) {
		super(view);
		this.configurationManager = configurationManager;
		this.userManager = userManager;
		this.cloudDataManager = cloudDataManager;
		this.favoritesManager = favoritesManager;
		this.trackingManager = trackingManager;
	}

	void onViewCreated() {
		trackingManager.track(new ScreenEvents.OpenScreenEvent(SCREEN_NAME));
	}

	void onNewUserRegisteredWithFacebook() {
		trackingManager.track(new UserEvents.RegisterUserEvent("facebook"));
	}

	/**
	 * A returning Facebook user records no event here; only registration is tracked.
	 */
	void onUserLoggedInWithFacebook() {

	}

	void onUserCancelledFacebookLogin() {
		trackingManager.track(new UserEvents.UserCancelledLogin("facebook"));
	}

	/**
	 * Disposing both email requests and the Facebook profile fetch keeps their callbacks from
	 * reaching a released view. This also records the end-screen event.
	 */
	@Override
	public void unbind() {
		dispose(loginByEmailDisposable);
		dispose(createUserDisposable);
		unsubscribe(fbProfileSubscription);
		trackingManager.track(new ScreenEvents.EndScreenEvent(SCREEN_NAME));
	}

	void onCreateUser(final AuthUser authUser) {
		// When the view is already destroyed, nothing is shown and no request starts.
		if (!isViewDestroyed()) {
			getView().showLoading();
			// The work runs on the io scheduler and the results arrive on the main thread, because
			// both handlers touch the view.
			createUserDisposable = cloudDataManager.createUser(authUser)
					  .subscribeOn(Schedulers.io())
					  .observeOn(AndroidSchedulers.mainThread())
					  .subscribe(this::onCreateUserSucceeded, err -> onCreateUserFailed(authUser, err));
		}
	}

	private void onCreateUserSucceeded(User createdUser) throws Exception {
		// All follow-up steps, saving the user included, run only while the view is available.
		if (isViewAvailable()) {
			userManager.saveUser(createdUser);
			userManager.completeParseUserDetails(ParseUser.getCurrentUser());
			favoritesManager.synchronizeUserFavorites();
			getView().hideLoading();
			getView().finishSuccessfully();
		}
	}

	private void onCreateUserFailed(AuthUser authUser, Throwable err) throws Exception {
		// The log and tracking lines run even when the view is gone.
		trackingManager.log("onCreateUser:Error");
		trackingManager.track(err);
		if (isViewAvailable()) {
			getView().hideLoading();
			err.printStackTrace();
			// The sign-up dialog reopens with the entered values, and then a general error toast
			// is shown as well.
			getView().showInvalidAccountCreation(authUser, err);
			getView().showErrorOccurred();
		}
	}

	void onLoginByEmail(final AuthUser authUser) {
		getView().showLoading();
		// The threading is the same as in onCreateUser: io for the request and the main thread for
		// the handlers.
		loginByEmailDisposable = cloudDataManager.login(authUser)
				  .subscribeOn(Schedulers.io())
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(this::onLoginSucceeded, error -> onLoginFailed(authUser, error));
	}

	private void onLoginSucceeded(User user) throws Exception {
		if (isViewAvailable()) {
			getView().hideLoading();
			userManager.saveUser(user);
			// Unlike sign-up, login also loads the remote user, between saving the user and
			// completing the Parse details.
			userManager.loadRemoteUser();
			userManager.completeParseUserDetails(ParseUser.getCurrentUser());
			favoritesManager.synchronizeUserFavorites();
			getView().finishSuccessfully();
		}
	}

	private void onLoginFailed(AuthUser authUser, Throwable err) throws Exception {
		trackingManager.log("onLoginByEmail:Error");
		trackingManager.track(err);
		if (isViewAvailable()) {
			getView().hideLoading();
			err.printStackTrace();
			// The error message, when there is one, decides the path. Both branches reopen the login
			// dialog with the entered values.
			if (err.getMessage() != null && err.getMessage().contains("username/password")) {
				getView().showInvalidLoginCredentials(authUser);
			} else {
				getView().showErrorOccurred();
				getView().showLoginByEmailDialog(authUser);
			}
		}
	}

	/**
	 * Loads the Facebook profile for the given token and completes the login.
	 * @param fbAccessToken token provided by Facebook
	 * @param parseUser {@link ParseUser} object provided by Parse
	 */
	void onFbTokenReceived(AccessToken fbAccessToken, final ParseUser parseUser) {
		getView().showLoading();
		// This path uses RxJava 1 schedulers, so the result is an rx.Subscription rather than a
		// Disposable.
		fbProfileSubscription = userManager.fetchFacebookUserProfile(fbAccessToken)
				  .subscribeOn(rx.schedulers.Schedulers.io())
				  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				  .subscribe(user -> onFacebookProfileLoaded(parseUser, user),
							 this::onFacebookProfileFailed);
	}

	/**
	 * The screen stays open after the toast, so the user can try again.
	 */
	private void onFacebookProfileFailed(Throwable err) {
		trackingManager.log("onFbTokenReceived:Error");
		trackingManager.track(err);
		getView().hideLoading();
		getView().showErrorOccurred();
	}

	private void onFacebookProfileLoaded(ParseUser parseUser, User user) {
		// The fetched profile is saved first. Then the Parse user from the Facebook login is
		// completed and favorites are synced, and only after that is the remote user loaded and
		// the screen finished.
		userManager.saveUser(user);
		onParseUserRetrieved(parseUser);
		userManager.loadRemoteUser();
		getView().hideLoading();
		getView().finishSuccessfully();
	}

	private void onParseUserRetrieved(ParseUser parseUser) {
		userManager.completeParseUserDetails(parseUser);
		favoritesManager.synchronizeUserFavorites();
	}
}
