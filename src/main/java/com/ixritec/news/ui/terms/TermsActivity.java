/*
 * Hosts the terms screen. onCreate binds the views, injects a TermsPresenter and TrackingManager,
 * and hands control to the presenter, which calls back through showTerms and
 * finishWithTermsAccepted. The WebView client passes page loads and main-frame errors back to the
 * presenter, and onDestroy lets the presenter record the screen's end.
 */
package com.ixritec.news.ui.terms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.ixritec.news.R;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;

/**
 * Shows the terms page and its accept button. Accepting returns RESULT_OK to the splash; backing
 * out leaves the default RESULT_CANCELED, which closes the app.
 */
public class TermsActivity extends BaseActivity implements TermsView {
    TermsPresenter presenter;
    TrackingManager trackingManager;

    WebView webView;
    TextView termsLabel;
    Button acceptButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, TermsActivity.class);
    }

    @Override
    public void injectDependencies() {
        // Hands this activity to the screen component before injecting it; presenter and
        // trackingManager stay null until this runs.
        getNewsApp().createTermsScreenComponent(this).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        webView = findViewById(R.id.webview);
        termsLabel = findViewById(R.id.terms_label);
        acceptButton = findViewById(R.id.accept_button);
        // Runs after the views are bound and before the click listener and onViewCreated, since
        // both use presenter, and onViewCreated can call showTerms, which needs the views set.
        injectDependencies();

        trackingManager.getCrashReportingInterface().logScreenName(getScreenName());
        acceptButton.setOnClickListener(v -> presenter.onTermsAccepted());
        presenter.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if onCreate ended before injection.
        if (presenter != null) presenter.unbind();
    }

    @Override
    public void showTerms(String termsUrl, String label, String buttonLabel) {
        termsLabel.setText(label);
        acceptButton.setText(buttonLabel);
        // Each showTerms call sets a new client, which replaces any earlier one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onTermsLoaded();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the page itself count; errors from its images, scripts or
                // frames are ignored.
                if (request.isForMainFrame()) presenter.onTermsFailed();
            }
        });
        webView.loadUrl(termsUrl);
    }

    @Override
    public void finishWithTermsAccepted() {
        // Tells the caller the terms were accepted; without this call the result stays
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
