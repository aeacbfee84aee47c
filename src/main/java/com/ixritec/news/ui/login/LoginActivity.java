/*
 * Runs the login screen. Three buttons either start a Facebook login or open one shared dialog
 * layout for email login or sign-up. The injected presenter carries out each request and answers
 * through the LoginView methods. The open dialog is kept in one field, which createAuthUser and
 * the validators read. So those methods only work while a dialog from showSignUpDialog or
 * showLoginByEmailDialog exists. When a request fails, the presenter reopens the dialog with an
 * AuthUser that holds the entered values and any field errors, and fillAuthDialog writes them
 * back.
 */
package com.ixritec.news.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.ixritec.news.R;
import com.ixritec.news.models.AuthUser;
import com.ixritec.news.ui.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements LoginView {

	LoginPresenter presenter;

	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		// Sets the presenter field, which is null until this line, so it must run before
		// onViewCreated below.
		getNewsApp().createLoginComponent(this).inject(this);

		presenter.onViewCreated();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on so the Facebook login started in onLoginWithFacebookRequested can
		// reach its LogInCallback.
		ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finishSuccessfully() {
		// The presenter calls this only after a user has been saved, so RESULT_OK tells the caller
		// that sign-in completed.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unbinding first stops the presenter's pending requests before the activity is torn down.
		presenter.unbind();
		super.onDestroy();
	}

	@OnClick(R.id.login_button)
	void loginWithFacebook() {
		onLoginWithFacebookRequested();
	}

	@OnClick(R.id.login_by_email)
	void loginByEmail() {
		// A null AuthUser opens an empty dialog with no prefilled values or errors.
		showLoginByEmailDialog(null);
	}

	@OnClick(R.id.signup)
	void signUp() {
		showSignUpDialog(null);
	}

	/**
	 * Shows the authentication modal
	 */
	private AlertDialog createDialog(int viewRes, int positiveRes,
				 DialogInterface.OnClickListener onPositiveClickListener, AuthUser authUser) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(viewRes);
		builder.setPositiveButton(createSpannableString(positiveRes), onPositiveClickListener);
		builder.setNegativeButton(createSpannableString(R.string.ixritec_cancel), (dialog, which) -> dialog.dismiss());

		// show() comes before getButton, because the dialog's buttons exist only once it has been
		// created.
		AlertDialog dialog = builder.show();

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(createDefaultTypeface());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(createDefaultTypeface());

		// Replaces the default handler so the dialog stays open when validation fails
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
			onPositiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		});
		// A non-null AuthUser comes from a failed request and carries the values and errors to
		// show again.
		if (null != authUser) {
			fillAuthDialog(dialog, authUser);
		}
		return dialog;
	}

	private void fillAuthDialog(AlertDialog dialog, AuthUser authUser) {
		if (null != authUser.getFullname()) {
			((EditText) dialog.findViewById(R.id.fullname)).setText(authUser.getFullname());
		}
		if (null != authUser.getEmail()) {
			((EditText) dialog.findViewById(R.id.email)).setText(authUser.getEmail());
		}
		if (null != authUser.getPassword()) {
			((EditText) dialog.findViewById(R.id.password)).setText(authUser.getPassword());
		}

		if (null != authUser.getEmailError()) {
			((TextInputLayout) dialog.findViewById(R.id.emailWrapper)).setError(authUser.getEmailError());
		}
		if (null != authUser.getPasswordError()) {
			((TextInputLayout) dialog.findViewById(R.id.passwordWrapper)).setError(authUser.getPasswordError());
		}
	}

	private AuthUser createAuthUser() {
		AuthUser authUser = new AuthUser();
		// The full name is read for email login too, even though its wrapper is made visible only
		// in the sign-up dialog.
		authUser.setEmail(((EditText) dialog.findViewById(R.id.email)).getText().toString());
		authUser.setFullname(((EditText) dialog.findViewById(R.id.fullname)).getText().toString());
		authUser.setPassword(((EditText) dialog.findViewById(R.id.password)).getText().toString());
		return authUser;
	}

	/**
	 * Requests the user to login using a Facebook account.
	 */
	private void onLoginWithFacebookRequested() {
		// The anonymous list subclass fills itself in its initializer, asking for the two read
		// permissions public_profile and email.
		ParseFacebookUtils.logInWithReadPermissionsInBackground(this, new ArrayList<String>() {
			{
				add("public_profile");
				add("email");
			}
		}, new LogInCallback() {
			@Override
			public void done(ParseUser user, ParseException err) {
				// On an error the stack trace is printed, and no loading indicator or message is
				// shown.
				if (err != null) {
					err.printStackTrace();
					return;
				}
				// A null user with no error counts as the user cancelling the Facebook login.
				if (null != user) {
					showLoading();
					// isNew separates a first Facebook sign-in, tracked as a registration, from a
					// returning user. Both then go on to onFbTokenReceived.
					if (user.isNew()) {
						presenter.onNewUserRegisteredWithFacebook();
					} else {
						presenter.onUserLoggedInWithFacebook();
					}
					presenter.onFbTokenReceived(AccessToken.getCurrentAccessToken(), user);
				} else {
					presenter.onUserCancelledFacebookLogin();
				}
			}
		});
	}

	@Override
	public void showSignUpDialog(AuthUser authUser) {
		// The validators throw at the first invalid field, so later fields are not checked. For
		// example, the full name "Al" fails and email is never validated. The empty catch keeps
		// the dialog open, and dismiss runs only after the presenter has been called.
		dialog = createDialog(R.layout.signup_login_view, R.string.ixritec_save, (dialogInterface, which) -> {
			try {
				validateUsername();
				validateEmail();
				validatePassword();
				presenter.onCreateUser(createAuthUser());
				dialog.dismiss();
			} catch (Exception ignore) {
			}
		}, authUser);

		((TextView) dialog.findViewById(R.id.fields_title)).setText(R.string.ixritec_signup);
		// Only sign-up shows the full-name field.
		dialog.findViewById(R.id.fullnameWrapper).setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoginByEmailDialog(AuthUser authUser) {
		// Login checks email and password only, not the full name.
		dialog = createDialog(R.layout.signup_login_view, R.string.ixritec_login, (dialogInterface, which) -> {
			try {
				validateEmail();
				validatePassword();
				presenter.onLoginByEmail(createAuthUser());
				dialog.dismiss();
			} catch (Exception ignore) {
			}
		}, authUser);

		((TextView) dialog.findViewById(R.id.fields_title)).setText(R.string.ixritec_login);
	}

	@Override
	public void showErrorOccurred() {
		showToast(R.string.ixritec_error_occurred);
	}

	@Override
	public void showInvalidLoginCredentials(AuthUser authUser) {
		// Both fields are flagged because a credentials failure does not say which one was wrong.
		authUser.setEmailError(getString(R.string.ixritec_invalid_email));
		authUser.setPasswordError(getString(R.string.ixritec_invalid_password));
		showLoginByEmailDialog(authUser);
	}

	@Override
	public void showInvalidAccountCreation(AuthUser authUser, Throwable err) {
		// Only a ParseException whose message contains that phrase adds an email error. Otherwise
		// the dialog reopens with the entered values and no new error.
		if ((err instanceof ParseException) && err.getMessage().contains("Account already exists")) {
			authUser.setEmailError(getString(R.string.ixritec_email_exists));
		}
		showSignUpDialog(authUser);
	}

	private void validateEmail() throws RuntimeException {
		String email = ((EditText) dialog.findViewById(R.id.email)).getText().toString();
		if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			((TextInputLayout) dialog.findViewById(R.id.emailWrapper)).setError(getString(R.string.ixritec_email_invalid));
			throw new RuntimeException("invalid email");
		} else {
			((TextInputLayout) dialog.findViewById(R.id.emailWrapper)).setErrorEnabled(false);
		}
	}

	private void validatePassword() throws Exception {
		String password = ((EditText) dialog.findViewById(R.id.password)).getText().toString();
		// The length is not trimmed. "12345" is rejected, while "123456" or six spaces pass.
		if (TextUtils.isEmpty(password) || password.length() < 6) {
			((TextInputLayout) dialog.findViewById(R.id.passwordWrapper)).setError(getString(R.string.ixritec_password_too_short));
			throw new PasswordTooShortException("invalid password");
		} else {
			((TextInputLayout) dialog.findViewById(R.id.passwordWrapper)).setErrorEnabled(false);
		}
	}

	private void validateUsername() throws RuntimeException {
		String username = ((EditText) dialog.findViewById(R.id.fullname)).getText().toString();
		// The name is trimmed before its length is checked, so " Bob " becomes "Bob", which has 3
		// characters and is rejected.
		if (TextUtils.isEmpty(username) || username.trim().length() < 4) {
			((TextInputLayout) dialog.findViewById(R.id.fullnameWrapper)).setError(getString(R.string.ixritec_full_name_invalid));
			throw new RuntimeException("invalid full name");
		} else {
			((TextInputLayout) dialog.findViewById(R.id.fullnameWrapper)).setErrorEnabled(false);
		}
	}

	/**
	 * This is a checked exception, but the dialog listeners catch it with the same catch-all as
	 * the RuntimeExceptions.
	 */
	private class PasswordTooShortException extends Exception {
		PasswordTooShortException(String message) {
			super(message);
		}
	}
}
