/*
 * Shows the page at EXTRA_URL in a WebView with JavaScript on and offers a share action.
 * createIntent packs the URL and the article as extras. onCreate injects the tracker, logs the
 * screen and loads the URL. The share item broadcasts the page's current URL and the article to
 * ActionBroadcastReceiver, marked as coming from the menu.
 */
package com.ixritec.news.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixritec.entities.Article;
import com.ixritec.news.R;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.share.ActionBroadcastReceiver;

/**
 * In-app page for a URL, such as an article's video. Its share action hands the page URL and the
 * article to ActionBroadcastReceiver, which shares the link.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Keys read back by onCreate and onOptionsItemSelected; callers that skip createIntent must
     * use them.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_ARTICLE = "extra_article";

    TrackingManager trackingManager;
    WebView webView;

    public static Intent createIntent(Context context, String url, Article article) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Read back with getParcelableExtra only when the user shares.
        intent.putExtra(EXTRA_ARTICLE, article);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so trackingManager is already set for the next
        // line.
        getNewsApp().createBroadcastReceiverComponent().inject(this);
        trackingManager.getCrashReportingInterface().logScreenName(getScreenName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);
        // Links the page follows stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The URL is loaded exactly as it came in the intent.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the share_article id that onOptionsItemSelected checks. SHOW_AS_ACTION_IF_ROOM puts
        // the item in the bar when there is room, and otherwise in the overflow menu.
        menu.add(Menu.NONE, R.id.share_article, Menu.NONE, R.string.ixritec_share)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_article) {
            Article article = getIntent().getParcelableExtra(EXTRA_ARTICLE);
            Intent share = new Intent(this, ActionBroadcastReceiver.class);
            // Shares the URL the WebView shows now, not EXTRA_URL, so after the user follows a
            // link the linked page is what goes out.
            share.setData(Uri.parse(webView.getUrl()));
            share.putExtra(ActionBroadcastReceiver.EXTRA_KEY_ARTICLE, article);
            // Tells the receiver that the share came from the menu.
            share.putExtra(ActionBroadcastReceiver.KEY_ACTION_SOURCE, ActionBroadcastReceiver.ACTION_MENU_ITEM);
            // The intent names its receiver class, so only ActionBroadcastReceiver gets it.
            sendBroadcast(share);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
