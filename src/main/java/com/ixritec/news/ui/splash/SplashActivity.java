/*
 * Launch screen that reads startup data from its intent, passes it to SplashScreenPresenter and
 * carries out the presenter's navigation and error decisions. The presenter calls back to show
 * terms, look up a dynamic link, show retry dialogs or rebuild dependencies. The activity answers
 * by starting the terms screen or source picker for a result, starting HomeActivity, or calling
 * the presenter again with the same StartupArguments. Dependencies are injected in onCreate and
 * injected again after recreateMainComponents. onActivityResult feeds the picker and terms results
 * back into this flow.
 */
package com.ixritec.news.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.models.StartupArguments;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.ui.terms.TermsActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class SplashActivity extends BaseActivity implements SplashScreenView {

    /**
     * Request codes that onActivityResult uses to tell the source picker's result from the terms
     * screen's.
     */
    private final static int REQ_START_THEN_GO_FORWARD = 905;
    private final static int REQ_TERMS_ACTIVITY = 909;
    SplashScreenPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.loader)
    View loader;

    TrackingManager trackingManager;
    StartupArguments startupArguments;

    @Override
    public void injectDependencies() {
        getNewsApp().createSplashScreenComponent(this).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.d("APP_START", "Splash ready at" + NewsApp.getCurrentTime());
        Log.d("APP_START", String.format("Splash ready after %s seconds", String.valueOf(NewsApp.getCurrentTime() - NewsApp.startAt)));
        unbinder = ButterKnife.bind(this);
        // Injection must come before the next lines, which use the injected trackingManager and
        // presenter.
        injectDependencies();

        trackingManager.getCrashReportingInterface().logScreenName(getScreenName());
        // Kept in a field so that a terms result can resume startup with the same arguments.
        startupArguments = prepareStartupArguments(getIntent());

        presenter.onViewCreate(startupArguments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindViews(unbinder);
        // presenter can be null if injection failed after
        // recreateDependenciesAfterLoadingRemoteConfigs cleared it.
        if (presenter != null) presenter.unbind();
    }

    public void openSourcesSelector(Intent intent) {
        startActivityForResult(intent, REQ_START_THEN_GO_FORWARD);
    }

    public void proceedToHomeActivity() {

        // Main components are rebuilt before HomeActivity starts. finish then removes the splash
        // from the back stack.
        getNewsApp().recreateMainComponents();
        startActivity(HomeActivity.createNewIntent(this));
        finish();
    }


    @Override
    public void proceedToNewsListThenItem(NewsItem newsItem, String referrer, boolean needsSourceSelection) {
        Intent intent;
        if (needsSourceSelection) {
            intent = SourcesSelectorActivity.createIntent(this);
        } else {
            intent = HomeActivity.createNewIntent(this);
        }

        intent.putExtra("payload", newsItem);

        if (referrer != null) {
            intent.putExtra("referrer", referrer);
        } else {
            intent.putExtra("referrer", "installation_referrer");
        }

        if (needsSourceSelection) {
            openSourcesSelector(intent);
        } else {
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

    }

    @Override
    public void proceedNext(boolean needsSourceSelection) {

        if (needsSourceSelection) {
            openSourcesSelector(SourcesSelectorActivity.createIntent(this));
        } else {
            proceedToHomeActivity();
        }
    }

    @Override
    public void recreateDependenciesAndProceed(StartupArguments startupArguments) {
        presenter.unbind();
        getNewsApp().recreateMainComponents();
        injectDependencies();
        presenter.onTokenCreatedAndAppPrepared(startupArguments);
    }

    @Override
    public void showTokenError(StartupArguments startupArguments) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ixritec_error_occurred);
        builder.setMessage(R.string.ixritec_error_occurred);
        builder.setPositiveButton(R.string.ixritec_ok, (dialog, which) -> {
            retryTokenCreation(startupArguments, dialog, which);
        });
        builder.setNegativeButton(R.string.ixritec_exit, (dialog, which) -> {
            exitAfterTokenError(dialog, which);
        });
        builder.show();
    }


    @Override
    public void showError() {
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The presenter is told only when the activity is really closing, not on an ordinary
        // pause.
        if (isFinishing()) {
            presenter.onScreenIsFinishing();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_START_THEN_GO_FORWARD:
                if (resultCode == RESULT_OK) {
                    // getExtras is checked first so that getParcelableExtra is only read when
                    // extras exist.
                    if (data != null && data.getExtras() != null && data.getParcelableExtra("payload") != null) {
                        NewsItem newsItem = data.getParcelableExtra("payload");
                        String referrer = data.getStringExtra("referrer");
                        proceedToNewsListThenItem(newsItem, referrer, false);
                    } else {
                        proceedToHomeActivity();
                    }
                } else {
                    proceedNext(true);
                }
                break;
            case REQ_TERMS_ACTIVITY:
                // Backing out of terms closes the splash. Otherwise the start sequence resumes
                // with the arguments it started with, the dynamic link's target included.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                } else {
                    // perform it again
                    presenter.onTermsAccepted(startupArguments);
                }
                break;
        }
    }

    @Override
    public void showTermsScreen() {
        startActivityForResult(TermsActivity.createIntent(this), REQ_TERMS_ACTIVITY);
    }

    @Override
    public void lookupForDynamicLink(StartupArguments startupArguments) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> onDynamicLinkSuccess(startupArguments, pendingDynamicLinkData))
                .addOnFailureListener(this, e -> onDynamicLinkFailure(startupArguments, e));
    }

    @Override
    public void showError(StartupArguments startupArguments) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ixritec_error_occurred);
        builder.setMessage(R.string.ixritec_error_occurred);
        builder.setPositiveButton(R.string.ixritec_ok, (dialog, which) -> {
            continueAfterError(startupArguments, dialog, which);
        });
        builder.setNegativeButton(R.string.ixritec_exit, (dialog, which) -> {
            exitAfterError(dialog, which);
        });
        builder.show();
    }

    @Override
    public void showRemoteConfigError(StartupArguments args) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ixritec_error_occurred);
        builder.setMessage(R.string.ixritec_error_occurred);
        builder.setPositiveButton(R.string.ixritec_ok, (dialog, which) -> {
            retryRemoteConfig(args, dialog, which);
        });
        builder.setNegativeButton(R.string.ixritec_exit, (dialog, which) -> {
            // Exit only finishes the splash; no retry is made.
            exitAfterRemoteConfigError(dialog, which);
        });
        builder.show();
    }

    private void exitAfterRemoteConfigError(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    private void retryRemoteConfig(StartupArguments args, DialogInterface dialog, int which) {
        presenter.onUserAcceptedRetryingRemoteConfig(args);
        dialog.dismiss();
    }

    private void retryTokenCreation(StartupArguments startupArguments, DialogInterface dialog, int which) {
        presenter.onUserAcceptedToRetryTokenCreation(startupArguments);
        dialog.dismiss();
    }

    @Override
    public void recreateDependenciesAfterLoadingRemoteConfigs(StartupArguments startupArguments) {
        // The presenter field is nulled before injection, so
        // onRemoteConfigLoadedAndDependenciesRefreshed goes to whatever presenter the rebuilt
        // component supplies.
        getNewsApp().recreateMainComponents();
        presenter = null;
        injectDependencies();
        presenter.onRemoteConfigLoadedAndDependenciesRefreshed(startupArguments);
    }

    private StartupArguments prepareStartupArguments(Intent intent) {
        // The action and data come from getIntent(), while the deep link and article id come from
        // the parameter. onCreate passes getIntent(), so all four come from the launch intent.
        // Absent values are left unset.
        StartupArguments startupArguments = new StartupArguments();
        Intent launchIntent = getIntent();
        startupArguments.setAppLinkActions(launchIntent.getAction());
        startupArguments.setAppLinkData(launchIntent.getData());

        if (intent.getDataString() != null) {
            startupArguments.setDeepLink(intent.getDataString());
        }

        String articleId = intent.getStringExtra("articleId");

        if (articleId != null) {
            startupArguments.setArticleId(articleId);
        }
        return startupArguments;
    }


    private void exitAfterTokenError(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }


    private void exitAfterError(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    private void continueAfterError(StartupArguments args, DialogInterface dialog, int which) {
        // Restarts the start sequence from onViewStarted with the original arguments.
        presenter.onViewStarted(args);
        dialog.dismiss();
    }

    private void onDynamicLinkFailure(StartupArguments startupArguments, Exception e) {
        // The stack trace is printed, and startup continues with the arguments unchanged.
        e.printStackTrace();
        presenter.onViewStarted(startupArguments);
    }

    private void onDynamicLinkSuccess(StartupArguments startupArguments, PendingDynamicLinkData pendingDynamicLinkData) {
        // Get deep link from results
        startupArguments.setAppLinkData(pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null);
        presenter.onViewStarted(startupArguments);

    }

}
