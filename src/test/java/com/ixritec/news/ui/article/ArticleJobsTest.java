/*
 * Runs ArticleDetailsActivity through a real app start-up under Robolectric, with native graphics
 * and a fixed 360×640dp screen. The stub server starts once for the class. Each test launches the
 * app, dismisses any start-up dialog and fetches an article by id through the app's own
 * NewsManager, which it reaches by reflection into NewsApp. It then opens the article screen with
 * that item as an extra. Helpers read the list's rows by item view type, open the share sheet and
 * build touch gestures. first() waits for RxJava values while driving the main looper. Offline
 * tests stop the stub server only while opening the screen and restart it in finally.
 */
package com.ixritec.news.ui.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.ApiComponent;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.ui.gallery.GalleryActivity;
import com.ixritec.news.ui.home.viewholders.RecyclerViewHolder;
import com.ixritec.news.ui.gallery.ImagesPagerAdapter;
import com.ixritec.news.ui.source.SourceActivity;
import com.ixritec.news.ui.webview.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article screen's jobs as the app joins them: the real start-up once (it waits on the terms
 * screen), then ArticleDetailsActivity opened, as a list opens it, with an item that the app's own
 * NewsManager fetched from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ArticleJobsTest {
    /** Four images between five paragraphs; its other coverage is MARATHON_VIDEO. */
    static final String MARATHON_PICTURES = "8a459adfc22045ab2fa329ccb4cf5519";
    /** One image and one video, with no markers in its text. */
    static final String MARATHON_VIDEO = "ad29c72627e6060aff01cce158467212";

    /**
     * Each test instance gets its own host. The directory under the temp dir is where the host
     * keeps its output for this class.
     */
    final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens/article"));

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    static Object graph(String name) throws Exception {
        // Reads a private field of the running NewsApp by name. Renaming the field makes this
        // throw NoSuchFieldException.
        Field field = NewsApp.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(AppHost.app());
    }

    static NewsManager newsManager() throws Exception {
        return ((ApiComponent) graph("apiComponent")).getNewsManager();
    }

    /** The first value, while the main looper runs (the database answers on it). */
    static <T> T first(io.reactivex.Observable<T> values) throws InterruptedException {
        List<T> out = new ArrayList<>();
        // Errors are only printed. A failing observable therefore shows up later as an empty list,
        // not as the original exception.
        values.take(1).subscribe(out::add, Throwable::printStackTrace);
        // Up to 3000 rounds. Each sleeps 10 ms so background work can finish and advances the
        // looper clock 10 ms so answers posted there run, about 30 s in all. If nothing arrives,
        // out.get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 3000 && out.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return out.get(0);
    }

    /** The start-up, then the item with that id as the app's lists get it. */
    NewsItem startUpAndFetch(String articleId) throws Exception {
        // A null intent runs the normal start-up path.
        host.launch(null);
        // Play services' "missing" notice from the start-up, closed as a user closes it.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null) notice.dismiss();
        // Takes the first item of the response, so the id must match at least one article on the
        // stub server.
        return first(newsManager().getArticlesById(articleId)).getItems().get(0);
    }

    ArticleDetailsActivity open(NewsItem item) {
        return (ArticleDetailsActivity) host.launch(
                new Intent(AppHost.app(), ArticleDetailsActivity.class).putExtra("news_item", item));
    }

    /** Each row of the article as its item type, with its text where it shows one. */
    static List<String> rows(Activity article) {
        RecyclerView list = article.findViewById(R.id.article_details);
        List<String> rows = new ArrayList<>();
        // Walks only the child views currently attached to the RecyclerView, not the adapter's
        // count, so the result is what the layout has bound.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that is itself a TextView gives its own text; any other row gives its
            // article_title child, or only its type when it has none.
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.article_title);
            // Item view types are resource ids here, so their entry names serve as readable type
            // labels.
            String type = list.getResources().getResourceEntryName(list.getChildViewHolder(row).getItemViewType());
            rows.add(text != null ? type + ": " + text.getText() : type);
        }
        return rows;
    }

    /** The nth row (from 0) of that item type. */
    static View row(Activity article, int type, int nth) {
        RecyclerView list = article.findViewById(R.id.article_details);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // && short-circuits, so nth counts down only on rows of the wanted type. With nth 2,
            // the first two matching rows are skipped and the third is returned.
            if (list.getChildViewHolder(row).getItemViewType() == type && nth-- == 0) return row;
        }
        throw new AssertionError("no such row");
    }

    static float contentSize(Activity article) {
        // The first content row is the TextView itself, so its text size can be read directly.
        return ((TextView) row(article, R.id.article_details_content, 0)).getTextSize();
    }

    static float dimen(int id) {
        // Rounded to whole pixels, which is why the size assertions allow a tolerance of 1.
        return AppHost.app().getResources().getDimensionPixelSize(id);
    }

    /** An app on the device that takes shared text. */
    static void install(String packageName, String activity) throws Exception {
        ComponentName component = new ComponentName(packageName, activity);
        // Implicit activity starts resolve only to filters that carry CATEGORY_DEFAULT. Action,
        // type and category together make the fake app answer a text share query.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Opens the share sheet from the toolbar and answers its targets. */
    RecyclerView shareSheet(Activity article) {
        article.findViewById(R.id.share_article).performClick();
        host.settle();
        // The sheet is the newest dialog after the click has settled, and it must be showing for
        // the tests that follow.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(R.id.recyclerView);
    }

    static View target(RecyclerView targets, String packageName) {
        for (int i = 0; i < targets.getChildCount(); i++) {
            View row = targets.getChildAt(i);
            // Rows are matched by the package of the resolved activity that their holder carries.
            if (((RecyclerViewHolder) targets.getChildViewHolder(row)).resInfoItem.activityInfo.packageName.equals(packageName)) return row;
        }
        throw new AssertionError("no target " + packageName);
    }

    static void doubleTap(View view) {
        // Two taps at the view's centre, each held 50 ms and started 100 ms apart. That is well
        // inside the platform's double-tap timeout, so a gesture detector sees a double tap.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void readsArticleOpenedFromList() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        // Four images between five paragraphs give these fourteen rows. The retry and offline
        // tests compare against the same count.
        assertEquals(Arrays.asList(
                "article_details_header: Photo gallery: the marathon in four pictures",
                "article_details_content: The city marathon in four pictures.",
                "article_details_image",
                "article_details_content: The start at dawn.",
                "article_details_image",
                "article_details_content: Runners along the river.",
                "article_details_image",
                "article_details_content: The crowd in the old town.",
                "article_details_image",
                "article_details_content: The finish line.",
                "article_details_footer",
                "article_details_section_title: Other coverage",
                "news_list_small_card_item: Video: the marathon finish line",
                "article_details_bottom_spacer"), rows(article));
        View header = row(article, R.id.article_details_header, 0);
        assertEquals("Sara Nasser", ((TextView) header.findViewById(R.id.article_author)).getText().toString());
        assertEquals("20/05/2024 00:00", ((TextView) header.findViewById(R.id.article_time)).getText().toString());
        assertNotNull(((ImageView) article.findViewById(R.id.main_article_image)).getDrawable());
        assertNotNull(((ImageView) row(article, R.id.article_details_image, 3).findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() throws Exception {
        NewsItem item = startUpAndFetch(MARATHON_PICTURES);
        // The server is down only while the screen opens, so its first load fails. The finally
        // restarts it so that retry and later tests can reach it.
        StubServer.stop();
        ArticleDetailsActivity article;
        try {
            article = open(item);
        } finally {
            StubServer.start();
        }
        assertEquals(View.VISIBLE, article.findViewById(R.id.retry_button).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.article_details).getVisibility());

        article.findViewById(R.id.retry_button).performClick();
        host.settle();

        assertEquals(View.GONE, article.findViewById(R.id.retry_button).getVisibility());
        assertEquals(14, rows(article).size());
    }

    @Test
    public void favouritesFromToolbarAndReturnsTheState() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));
        View like = article.findViewById(R.id.like_article);

        like.performClick();
        host.settle();
        assertTrue(first(newsManager().getFavoriteArticlesList()).containsKey(MARATHON_PICTURES));
        // The first click stores the favourite and the second removes it. The third click is
        // followed by back without settling, and the result must still carry the liked state.
        like.performClick();
        host.settle();
        assertFalse(first(newsManager().getFavoriteArticlesList()).containsKey(MARATHON_PICTURES));
        like.performClick();
        host.back();

        assertTrue(article.isFinishing());
        // Leaving the screen returns RESULT_OK with the item under news_item. This is how the list
        // that opened it learns the new like state.
        assertEquals(Activity.RESULT_OK, shadowOf(article).getResultCode());
        NewsItem returned = shadowOf(article).getResultIntent().getParcelableExtra("news_item");
        assertEquals(MARATHON_PICTURES, returned.getArticleId());
        assertTrue(returned.isLiked());
    }

    @Test
    public void sharesLinkAndTitleToPickedApp() throws Exception {
        install("com.whatsapp", "com.whatsapp.ContactPicker");
        install("com.example.notes", "com.example.notes.ShareActivity");
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        // Two apps accept text shares, but the sheet offers only one of them.
        RecyclerView targets = shareSheet(article);
        // Only the apps ShareManager names are offered.
        assertEquals(1, targets.getAdapter().getItemCount());
        target(targets, "com.whatsapp").performClick();
        host.settle();

        // host.external collects intents aimed outside the app; the last entry is the share just
        // made.
        Intent sent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        String title = "Photo gallery: the marathon in four pictures";
        assertEquals(title, sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a newline and then an https link.
        assertTrue(text, text.startsWith(title + "\nhttps://"));
    }

    @Test
    public void sharesOnFacebookThroughItsDialog() throws Exception {
        install("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias");
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        target(shareSheet(article), "com.facebook.katana").performClick();
        host.settle();

        // The share result is checked through the log lines under the "Share post" tag, by the
        // prefix of the logged post id.
        assertTrue(ShadowLog.getLogsForTag("Share post").stream().anyMatch(log -> log.msg.startsWith("100000000000001_")));
    }

    @Test
    public void showAllOpensSystemChooserWithLink() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        shareSheet(article);
        ShadowDialog.getLatestDialog().findViewById(R.id.show_all).performClick();
        host.settle();

        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as EXTRA_INTENT, and the sheet closes once it has
        // handed off.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The scale a toolbar icon is left at once its animation, if any, has run. */
    static float drawnScale(View icon) {
        // An icon with no animation is taken to be at its normal scale of 1.
        Animation animation = icon.getAnimation();
        if (animation == null) return 1;
        Transformation end = new Transformation();
        // The first call fixes the start time if the animation has not begun. The second samples
        // the end of its run (start, offset, then duration) so the final matrix can be read.
        animation.getTransformation(0, end);
        animation.getTransformation(animation.getStartTime() + animation.getStartOffset() + animation.getDuration(), end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void backClosesTheShareSheetAndKeepsTheToolbarIcons() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        shareSheet(article);
        // Back has to close only the sheet: the article stays on top and its icons must not be
        // left at a shrunk scale.
        assertEquals(article, host.back());

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, drawnScale(article.findViewById(R.id.like_article)), 0.01);
        assertEquals(1, drawnScale(article.findViewById(R.id.share_article)), 0.01);
    }

    @Test
    public void textSizeStepsAndIsKept() throws Exception {
        NewsItem item = startUpAndFetch(MARATHON_PICTURES);
        ArticleDetailsActivity article = open(item);
        // The default is text_medium. One increase gives text_large, and two decreases step back
        // through medium down to text_small.
        assertEquals(dimen(R.dimen.text_medium), contentSize(article), 1);

        article.findViewById(R.id.increase_font).performClick();
        host.settle();
        assertEquals(dimen(R.dimen.text_large), contentSize(article), 1);
        article.findViewById(R.id.decrease_font).performClick();
        article.findViewById(R.id.decrease_font).performClick();
        host.settle();
        assertEquals(dimen(R.dimen.text_small), contentSize(article), 1);

        // Opening the item again keeps the small size, so the choice is stored outside the
        // activity.
        assertEquals(dimen(R.dimen.text_small), contentSize(open(item)), 1);
    }

    @Test
    public void galleryFromHeroImageZoomsAndReturns() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        article.findViewById(R.id.main_article_image).performClick();
        Activity gallery = host.settle();
        assertTrue(gallery instanceof GalleryActivity);
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The hero image opens a gallery with a single page.
        assertEquals(1, pager.getAdapter().getCount());

        doubleTap(pager.getChildAt(0));
        assertTrue(((ImagesPagerAdapter) pager.getAdapter()).isImageZoomed());
        // Back first only undoes the zoom.
        assertEquals(gallery, host.back());
        assertFalse(((ImagesPagerAdapter) pager.getAdapter()).isImageZoomed());
        assertEquals(article, host.back());
    }

    @Test
    public void galleryOpensAtTappedImageAndReturnsSwipedPosition() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        // Tapping the image row at index 2 must open the gallery at that same position among its
        // four pages.
        row(article, R.id.article_details_image, 2).findViewById(R.id.image).performClick();
        Activity gallery = host.settle();
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        host.back();

        assertEquals(article, host.top());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // After the swipe to 3, the position is returned as the image_position extra of the
        // gallery's result.
        assertEquals(3, shadowOf(gallery).getResultIntent().getIntExtra("image_position", -1));
    }

    /** The page the pager shows. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too. The shown page is the one whose
            // left edge equals the pager's scroll offset, not necessarily child 0.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void gallerySwipedToLaterImageZoomsItAndBackUndoesThatZoom() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));

        row(article, R.id.article_details_image, 0).findViewById(R.id.image).performClick();
        Activity gallery = host.settle();
        ViewPager pager = gallery.findViewById(R.id.gallery_pager);
        pager.setCurrentItem(3);
        // Settling lets the pager scroll to page 3, so the double tap reaches that page and not
        // the first one.
        host.settle();

        doubleTap(shownPage(pager));
        assertTrue(((ImagesPagerAdapter) pager.getAdapter()).isImageZoomed());
        assertEquals(gallery, host.back());
        assertFalse(((ImagesPagerAdapter) pager.getAdapter()).isImageZoomed());
    }

    @Test
    public void galleryLeftBeforeItsPagerShowsReturnsWithoutCrashing() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_PICTURES));
        // Crashes recorded by AppHost, which must still equal an empty list at the end.
        List<Throwable> crashes = AppHost.crashes();

        article.findViewById(R.id.main_article_image).performClick();
        // Opened and left again before the pager's 500 ms have passed.
        host.launch(shadowOf(AppHost.app()).getNextStartedActivityForResult().intent, 0);
        assertTrue(host.top() instanceof GalleryActivity);
        assertEquals(article, host.back());

        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void videoOpensInWebViewWhoseShareSendsThePageLink() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_VIDEO));

        row(article, R.id.article_details_video, 0).performClick();
        Activity web = host.settle();
        assertTrue(web instanceof WebViewActivity);
        // The video row opens WebViewActivity; the URL it loaded is read from the WebView's
        // shadow.
        String page = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/videos/video-the-marathon-finish"));

        web.findViewById(R.id.share_article).performClick();
        host.settle();

        Intent chooser = host.external.get(host.external.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from the web view sends exactly the loaded page URL.
        assertEquals(page, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void originalSourceOpensInBrowser() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_VIDEO));

        row(article, R.id.article_details_footer, 0).findViewById(R.id.article_read_source_button).performClick();
        host.settle();

        Intent browser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The footer's read-source button opens the article's original URL through an ACTION_VIEW
        // intent.
        assertEquals("https://tribune.example/a/1035", browser.getDataString());
    }

    @Test
    public void headerSourceOpensSourcePage() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_VIDEO));

        row(article, R.id.article_details_header, 0).findViewById(R.id.article_source).performClick();
        Activity source = host.settle();

        assertTrue(source instanceof SourceActivity);
        // The header's source link opens SourceActivity with the item's source id.
        assertEquals("tribune", source.getIntent().getStringExtra(SourceActivity.EXTRA_SOURCE_ID));
    }

    @Test
    public void readsDownloadedArticleOffline() throws Exception {
        NewsItem listed = startUpAndFetch(MARATHON_PICTURES);
        // The download must report true before the saved copy is read back from the app's store.
        assertTrue(first(newsManager().downloadArticles(listed)));
        NewsItem downloaded = first(newsManager().getSavedNewsItems()).get(0);
        StubServer.stop();
        ArticleDetailsActivity article;
        try {
            // Opened while the server is down, the saved copy must still give all fourteen rows
            // with no retry button.
            article = open(downloaded);
        } finally {
            StubServer.start();
        }

        assertEquals(14, rows(article).size());
        assertEquals(View.GONE, article.findViewById(R.id.retry_button).getVisibility());
    }

    @Test
    public void articleAdsAreAskedAndFailSoftly() throws Exception {
        ArticleDetailsActivity article = open(startUpAndFetch(MARATHON_VIDEO));

        android.view.ViewGroup bannerHolder = article.findViewById(R.id.bannerHolder);
        // The banner is the first child of bannerHolder, and both ad units are read from the live
        // ad objects.
        assertEquals("ca-app-pub-3940256099942544/6300978111",
                ((com.google.android.gms.ads.AdView) bannerHolder.getChildAt(0)).getAdUnitId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", article.sourceInterstitial.getAdUnitId());
        // With no ad served, the source interstitial is neither loading nor loaded, and the
        // article stays on top.
        assertFalse(article.sourceInterstitial.isLoading());
        assertFalse(article.sourceInterstitial.isLoaded());
        assertEquals(article, host.top());
    }
}
