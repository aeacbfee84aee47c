package com.ixritec.news.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixritec.entities.Article;
import com.ixritec.news.R;
import com.ixritec.news.managers.AdManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.base.NewsAdListener;
import com.ixritec.news.ui.webview.WebViewActivity;

/**
 * Hosts ArticleDetailsFragment for the NewsItem given as "news_item". Its layout holds the tool
 * buttons, main image and banner holder that the fragment looks up. On back the item goes back
 * as the result, so the list that opened it shows its like state.
 */
public class ArticleDetailsActivity extends BaseActivity {
    private static final String TAG = ArticleDetailsActivity.class.getSimpleName();
    private static final String FRAGMENT_TAG = "ARTICLE_DETAILS_FRAGMENT";

    TrackingManager trackingManager;
    AdManager adManager;

    private ArticleDetailsFragment fragment;
    InterstitialAd sourceInterstitial;

    /**
     * Loaded ahead, so it can show at once when the source is opened. A null id means none; a
     * failed load leaves it unloaded, and the source then opens without it.
     */
    private void loadSourceInterstitial(String adUnitId) {
        if (adUnitId != null) {
            sourceInterstitial = new InterstitialAd(this);
            sourceInterstitial.setAdUnitId(adUnitId);
            sourceInterstitial.setAdListener(new NewsAdListener<ArticleDetailsActivity>(this) {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "Source interstitial failed to load: " + errorCode);
                }
            });
            sourceInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNewsApp().createArticleDetailsScreenComponent().inject(this);
        trackingManager.getCrashReportingInterface().logScreenName(getScreenName());
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment's view is created, because the fragment
        // looks up the activity's views.
        setContentView(R.layout.activity_article_details);
        setSupportActionBar(findViewById(R.id.toolbar));

        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putParcelable(ArticleDetailsFragment.NEWS_ITEM,
                    getIntent().getParcelableExtra(ArticleDetailsFragment.NEWS_ITEM));
            fragment = new ArticleDetailsFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, FRAGMENT_TAG)
                    .commit();
        } else {
            fragment = (ArticleDetailsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }

        loadSourceInterstitial(adManager.getArticleSourceInterstitialAdId());
    }

    /**
     * The fragment may use the press to close its share sheet. Otherwise the item goes back as the
     * result, with its like state.
     */
    @Override
    public void onBackPressed() {
        if (!fragment.handleBackPress()) {
            Intent result = new Intent();
            result.putExtra(ArticleDetailsFragment.NEWS_ITEM, fragment.getNewsItem());
            setResult(RESULT_OK, result);
            super.onBackPressed();
        }
    }

    /**
     * The gallery returns the position it was closed at.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        fragment.onActivityReenter(resultCode, data);
    }

    /**
     * The source interstitial shows first when it has loaded, and the article opens in the
     * browser once it is closed.
     */
    public void openBannerThenArticleInBrowser(Article article) {
        if (sourceInterstitial != null && sourceInterstitial.isLoaded()) {
            sourceInterstitial.setAdListener(new NewsAdListener<ArticleDetailsActivity>(this) {
                @Override
                public void onAdClosed() {
                    if (parent.get() != null) {
                        parent.get().openInExternalBrowser(article.getLink());
                    }
                }
            });
            sourceInterstitial.show();
        } else {
            openInExternalBrowser(article.getLink());
        }
    }

    public void openUrl(String url, Article article) {
        startActivity(WebViewActivity.createIntent(this, url, article));
    }
}
