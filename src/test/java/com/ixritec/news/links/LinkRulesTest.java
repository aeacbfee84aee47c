/*
 * Checks the link rules under Robolectric in two ways. Strings go to one shared DeepLinkManager,
 * and the test asserts on the DeepLinkObject it returns. A ReferrerManager built over that same
 * manager is fed install referrer strings. assertLink chooses which id field to compare from the
 * link type, so each case fits on one line. The share-link case makes a short link through the
 * app's graph and resolves it back through the Firebase Dynamic Links client, and the last case
 * calls the referrer query parser directly.
 */
package com.ixritec.news.links;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.deeplink.FirebaseDynamicLinks;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.managers.AppGraph;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.ReferrerManager;
import com.ixritec.news.models.DeepLinkObject;
import com.ixritec.news.tracking.crashes.CrashlyticsCrashReporting;
import com.ixritec.utils.serializers.GsonSerializer;
import com.ixritec.utils.storage.LocalStorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixritec.news.links.LinkJobsTest.PARK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the link jobs rest on: how DeepLinkManager reads a link, how an install referrer becomes one, and what a share link stands for. */
@RunWith(RobolectricTestRunner.class)
public class LinkRulesTest {

    /**
     * Each ReferrerManager below is also given this manager, so referrer links are built by the
     * same manager the link assertions read with.
     */
    private final DeepLinkManager links = new DeepLinkManager(new CrashlyticsCrashReporting());

    private void assertLink(String type, String id, DeepLinkObject link) {
        assertEquals(type, link.getDeepLinkType());
        // The field compared depends on the type: "sec" reads the category id, "s" the source id,
        // and any other type, "unknown" included, the article id. For "unknown", the expected null
        // therefore asserts that no article id was set.
        assertEquals(id, type.equals("sec") ? link.getCategoryId() : type.equals("s") ? link.getSourceId() : link.getArticleId());
    }

    @Test
    public void articleLinksInEveryFormTheAppAndTheSiteMakeNameTheArticle() {
        // A link the manager builds itself must parse back to the same article, a full round trip.
        assertLink("a", PARK, links.getDeepLinkObject(links.createArticleDeepLink(PARK)));
        // A trailing query stays out of the id.
        assertLink("a", PARK, links.getDeepLinkObject("https://newsreader.example/a/" + PARK + "?referrer=saudi.mobile"));
        // A doubled slash after the host still yields the article.
        assertLink("a", PARK, links.getDeepLinkObject("https://newsreader.example//a/" + PARK));
        // A dated site path names the article by its last segment.
        assertLink("a", PARK, links.getDeepLinkObject("https://newsreader.example/2024/05/20/" + PARK));
        // Only a dated path with a 32-character id is an article.
        assertLink("unknown", null, links.getDeepLinkObject("https://newsreader.example/2024/05/20/12345"));
    }

    @Test
    public void sectionSourceFavouritesAndUnknownPaths() {
        assertLink("sec", "5", links.getDeepLinkObject("saudi://news/sec/5"));
        assertLink("s", "7", links.getDeepLinkObject("saudi://news/s/7"));
        // A favourites link carries no id, so only its type is checked.
        assertEquals("f", links.getDeepLinkObject("saudi://news/f").getDeepLinkType());
        // An article id given only as a query parameter on the site root is not read as an
        // article.
        DeepLinkObject unknown = links.getDeepLinkObject("https://newsreader.example/?articleId=" + PARK);
        assertLink("unknown", null, unknown);
    }

    @Test
    public void queryFieldsAreReadAndAValueHoldingAQueryIsReadToo() {
        DeepLinkObject link = links.getDeepLinkObject("saudi://news/a/42?linkId=L1&categoryId=C2&userId=U3");
        assertEquals("L1", link.getLinkId());
        // The categoryId query field is read into the source id field.
        assertEquals("C2", link.getSourceId());
        assertEquals("U3", link.getUserId());
        // Each value is decoded once; a value that held an encoded query is read as a query of its own.
        link = links.getDeepLinkObject("saudi://news/a/42?linkId=" + "userId%3DU3%26articleId%3DA4");
        assertEquals("U3", link.getUserId());
        assertEquals("A4", link.getArticleId());
    }

    @Test
    public void aBadQueryKeepsTheArticleAndABadLinkIsUnknown() {
        // A query part with no "=" is passed over, and the path still yields article 42.
        assertLink("a", "42", links.getDeepLinkObject("saudi://news/a/42?open"));
        // A space in the path makes the link unparseable, and the result is an unknown link with
        // no id rather than an exception.
        assertLink("unknown", null, links.getDeepLinkObject("saudi://news/a/4 2"));
    }

    @Test
    public void onlyAReferrerNamingAnArticleLeavesALinkHandedOutOnce() {
        ReferrerManager referrer = new ReferrerManager(
                new LocalStorageManager(new GsonSerializer(new Gson()), AppHost.app()), new CrashlyticsCrashReporting(), links);
        // A referrer with no id stores no deep link.
        referrer.handleReferrerInstallation("utm_source=google-play&utm_medium=organic");
        assertFalse(referrer.hasReferrerDeepLink());

        referrer.handleReferrerInstallation("utm_source=share&id=" + PARK);
        assertTrue(referrer.hasReferrerDeepLink());
        // The id becomes an app-scheme article link, and reading it consumes it, so the following
        // has and get calls report nothing.
        assertEquals("saudi://news/a/" + PARK, referrer.getReferrerDeepLink());
        assertFalse(referrer.hasReferrerDeepLink());
        assertNull(referrer.getReferrerDeepLink());
    }

    @Test
    public void aReferrerThatIsMissingOrCannotBeDecodedIsPassedOverAndAPartWithoutValueIsSkipped() {
        ReferrerManager referrer = new ReferrerManager(
                new LocalStorageManager(new GsonSerializer(new Gson()), AppHost.app()), new CrashlyticsCrashReporting(), links);
        // Null, empty and an undecodable value ("50%" is a broken percent escape) are each passed
        // over without throwing. None of them leaves a link, even though the third names an id.
        referrer.handleReferrerInstallation(null);
        referrer.handleReferrerInstallation("");
        referrer.handleReferrerInstallation("utm_content=50%&id=" + PARK);
        assertFalse(referrer.hasReferrerDeepLink());

        // The bare "preview" part has no value and is skipped, and the id after it is still read.
        referrer.handleReferrerInstallation("utm_source=share&preview&id=" + PARK);
        assertEquals("saudi://news/a/" + PARK, referrer.getReferrerDeepLink());
    }

    /** The long link a share link stands for is the item link as given, with the article's path and the referrer. */
    @Test
    public void aShareLinkStandsForTheItemLinkWhateverItsHostBeginsWith() {
        NewsItem item = new NewsItem();
        item.setArticleId(PARK);
        item.setTitle("Park");
        // The item link is given on a host other than the short-link domain. await runs the main
        // looper until the short link arrives.
        String shortLink = AppGraph.await(new FirebaseDynamicLinks(AppGraph.load().main.getRemoteConfig(), "short.example")
                .createNewsShareLink(item, "https://archive.example/"));
        // Resolving the short link through the library's own client yields the long link it stands
        // for.
        Uri link = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .getDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(shortLink))).getResult().getLink();
        assertEquals("https://archive.example/a/" + PARK + "?referrer=saudi.mobile", link.toString());
    }

    @Test
    public void referrerPartsAreDecodedAndTheLastValueOfAKeyWins() throws Exception {
        // %2F decodes to "/" and "+" to a space, as in form encoding.
        assertEquals("{id=a/b, t=x y}", ReferrerManager.getHashMapFromQuery("id=a%2Fb&t=x+y").toString());
        // id appears twice and the later value 2 replaces 1. "t=" gives an empty value rather than
        // being skipped.
        assertEquals("{id=2, t=}", ReferrerManager.getHashMapFromQuery("id=1&t=&id=2").toString());
    }
}
