package com.ixritec.news.managers;

import android.database.sqlite.SQLiteDatabase;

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
        File old = AppHost.app().getDatabasePath(AppHost.app().getString(R.string.db_prefix) + "_ixritec");
        old.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("CREATE TABLE favorites (catch_id TEXT, title TEXT)");
        db.execSQL("INSERT INTO favorites VALUES (?, 'park'), (?, 'cup')", new Object[]{PARK, CUP});
        db.close();

        host.launch(null);
        awaitEquals(ids(PARK, CUP), LoginJobsTest::localFavorites);
        // The start goes on after the import, to the terms.
        awaitEquals(TermsActivity.class, () -> host.settle().getClass());
    }

    @Test
    public void withoutAnOldDatabaseTheStartGoesOnWithNoFavourites() {
        firstStart(host);
        assertEquals(ids(), localFavorites());
    }
}
