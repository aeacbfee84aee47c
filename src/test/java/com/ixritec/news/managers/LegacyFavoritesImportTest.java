package com.ixritec.news.managers;

import android.database.sqlite.SQLiteDatabase;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.login.LoginJobsTest;
import com.ixritec.news.ui.terms.TermsActivity;
import com.parse.ParseProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static com.ixritec.news.ui.login.LoginJobsTest.CUP;
import static com.ixritec.news.ui.login.LoginJobsTest.PARK;
import static com.ixritec.news.ui.login.LoginJobsTest.awaitEquals;
import static com.ixritec.news.ui.login.LoginJobsTest.firstStart;
import static com.ixritec.news.ui.login.LoginJobsTest.ids;
import static com.ixritec.news.ui.login.LoginJobsTest.localFavorites;
import static org.junit.Assert.assertEquals;

/**
 * The first start imports the old app's favourites (MigrationManager, from the splash), then goes on to the terms,
 * as it does without an old database.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyFavoritesImportTest {

    final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens/import"));

    @Test
    public void theOldAppsFavouritesBecomeFavouritesOnTheFirstStart() throws Exception {
        ParseProcess.restart();
        StubServer.start();
        oldDatabase();

        host.launch(null);
        awaitEquals(ids(PARK, CUP), LoginJobsTest::localFavorites);
        // The start goes on after the import, to the terms.
        awaitEquals(TermsActivity.class, () -> host.settle().getClass());
    }

    /** The old favourites come as one list, and then the stream ends, for a subscriber that waits for its end. */
    @Test
    public void theOldFavouritesComeAsOneListAndTheStreamEnds() {
        oldDatabase();
        List<List<NewsItem>> lists = AppGraph.await(new MigrationManager(AppHost.app()).fetchLegacyFavorites().toList());
        assertEquals(1, lists.size());
        assertEquals(2, lists.get(0).size());
        assertEquals(PARK, lists.get(0).get(0).getArticleId());
        assertEquals("cup", lists.get(0).get(1).getTitle());
    }

    @Test
    public void withoutAnOldDatabaseTheStartGoesOnWithNoFavourites() {
        firstStart(host);
        assertEquals(ids(), localFavorites());
    }

    /** The old app's database, its favourites table holding two articles. */
    private static void oldDatabase() {
        File old = AppHost.app().getDatabasePath(AppHost.app().getString(R.string.db_prefix) + "_ixritec");
        old.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("CREATE TABLE favorites (catch_id TEXT, title TEXT)");
        db.execSQL("INSERT INTO favorites VALUES (?, 'park'), (?, 'cup')", new Object[]{PARK, CUP});
        db.close();
    }
}
