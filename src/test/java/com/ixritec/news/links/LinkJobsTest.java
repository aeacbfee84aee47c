package com.ixritec.news.links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.ui.terms.TermsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The link jobs, from the intent that carries the link through SplashActivity, home and the article, on the stub
 * server's data: an app link, a dynamic link, an install referrer, and a shared article's link followed back.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    /** "City council opens new riverside park" in the stub server's data. */
    static final String PARK = "98f36c4a200c32444fc65a68e7189f6f";
    static final File SCREENS = new File(System.getProperty("java.io.tmpdir"), "screens-links");
    private final AppHost host = new AppHost(SCREENS);

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void articleLinkOpensHomeThenTheArticle() {
        firstStart(host);
        AppHost again = new AppHost(SCREENS);
        again.launch(view("saudi://news/a/" + PARK));
        assertEquals(PARK, shownArticle(again));
        assertEquals("[SplashActivity, HomeActivity, ArticleDetailsActivity]", again.reached.toString());
    }

    @Test
    public void linkToAnArticleTheServerDoesNotKnowOpensHome() {
        firstStart(host);
        AppHost again = new AppHost(SCREENS);
        again.launch(view("https://newsreader.example/a/00000000000000000000000000000000"));
        again.reach(HomeActivity.class);
        assertEquals("[SplashActivity, HomeActivity]", again.reached.toString());
    }

    /** On the first start: the link's target outlasts the terms and the sources picker. */
    @Test
    public void dynamicLinkOpensHomeThenTheArticle() {
        firstStart(host, view("https://short.example/?link="
                + Uri.encode("https://newsreader.example/a/" + PARK + "?referrer=saudi.mobile") + "&st=Park"));
        assertEquals(PARK, shownArticle(host));
        assertEquals("HomeActivity", host.reached.get(host.reached.size() - 2));
    }

    /** The broadcast comes before the first start; set-up runs, then home opens the article. */
    @Test
    public void installReferrerOpensTheArticleAfterTheSetUp() {
        AppHost.app().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(AppHost.app().getPackageName())
                .putExtra("referrer", "id=" + PARK + "&utm_source=share"));
        shadowOf(Looper.getMainLooper()).idle();
        firstStart(host);
        assertEquals(PARK, shownArticle(host));
        assertEquals("HomeActivity", host.reached.get(host.reached.size() - 2));
    }

    /** The article's share sheet gets the link DynamicLinkCreator made; following it opens the article again. */
    @Test
    public void sharedArticleLinkOpensTheArticle() {
        firstStart(host);
        AppHost reader = new AppHost(SCREENS);
        reader.launch(view("saudi://news/a/" + PARK));
        shownArticle(reader);
        reader.top().findViewById(R.id.share_article).performClick();
        reader.settle();
        // "Show all" on the share sheet hands the link to the system's share chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.show_all).performClick();
        reader.settle();
        Intent chooser = reader.external.get(reader.external.size() - 1);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("https://short.example/"));

        AppHost again = new AppHost(SCREENS);
        again.launch(view(text));
        assertEquals(PARK, shownArticle(again));
    }

    static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** The id of the article on top, once it is there. */
    static String shownArticle(AppHost host) {
        Activity article = host.reach(ArticleDetailsActivity.class);
        return ((NewsItem) article.getIntent().getParcelableExtra("news_item")).getArticleId();
    }

    /** The first start from the launcher: terms accepted, one source picked and saved; it waits on home (or what home opens). */
    static void firstStart(AppHost host) {
        firstStart(host, null);
    }

    /** The same from that intent. */
    static void firstStart(AppHost host, Intent intent) {
        host.launch(intent);
        host.reach(TermsActivity.class).findViewById(R.id.accept_button).performClick();
        host.reach(SourcesSelectorActivity.class);
        host.tap("Gulf");
        host.tap("Daily Courier");
        host.back();
        host.top().findViewById(R.id.save_sources).performClick();
        host.settle();
    }
}
