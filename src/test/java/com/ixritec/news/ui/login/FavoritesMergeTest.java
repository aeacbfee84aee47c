/*
 * Checks that logging in merges favourites in both directions. The server account starts with CUP
 * and PARK, and the device holds PARK and BANK as a guest. Afterwards the account must list CUP,
 * PARK, BANK in that order, and the device must hold each id once. LoginJobsTest's static helpers
 * handle the first start, the API component and polling, while ParseRest seeds the account and
 * reads it back.
 */
package com.ixritec.news.ui.login;

import com.ixritec.entities.User;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.managers.AppGraph;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixritec.news.ui.login.LoginJobsTest.CUP;
import static com.ixritec.news.ui.login.LoginJobsTest.PARK;
import static com.ixritec.news.ui.login.LoginJobsTest.api;
import static com.ixritec.news.ui.login.LoginJobsTest.awaitEquals;
import static com.ixritec.news.ui.login.LoginJobsTest.firstStart;
import static com.ixritec.news.ui.login.LoginJobsTest.item;
import static com.ixritec.news.ui.login.LoginJobsTest.uniqueEmail;
import static org.junit.Assert.assertEquals;

/**
 * FavoritesManager's merge: the account gets the union by article id, its own first; the device gains only what
 * it lacked; nothing is doubled.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesMergeTest {
    /**
     * An id only the device favourites, so the merge has something to add to the account.
     */
    static final String BANK = "65bba64bd88a89946e7312505c05748c";

    @Test
    public void theAccountGetsTheUnionItsOwnFirstAndTheDeviceOnlyWhatItLacked() throws Exception {
        // The first start uses this test's own temp directory, so its app data stays apart from
        // the other test classes.
        firstStart(new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens/merge")));
        String email = uniqueEmail();
        JSONArray saved = new JSONArray().put(new JSONObject().put("articleId", CUP).put("title", "cup"))
                .put(new JSONObject().put("articleId", PARK).put("title", "park"));
        // The objectId is kept so the account can be read back with the master key after the
        // merge.
        String id = ParseRest.signUp(email, "secret1", saved.toString()).getString("objectId");
        api().getNewsManager().addToFavorites(item(PARK));
        api().getNewsManager().addToFavorites(item(BANK));
        // The login and the user save both come before synchronizeUserFavorites, so the merge runs
        // with a signed-in account.
        ParseUser.logIn(email, "secret1");
        api().getUserManager().saveUser(new User());

        api().getFavoritesManager().synchronizeUserFavorites();

        // Order is checked here: the account's two saved ids come first in their saved order, then
        // BANK, and PARK appears once. Polling is needed because the app saves in the background.
        awaitEquals(Arrays.asList(CUP, PARK, BANK), () -> {
            List<String> ids = new ArrayList<>();
            JSONArray items = new JSONArray(ParseRest.user(id).getString("user_favorites"));
            for (int i = 0; i < items.length(); i++) ids.add(items.getJSONObject(i).getString("articleId"));
            return ids;
        });
        List<String> local = new ArrayList<>();
        AppGraph.await(api().getNewsManager().getFavoriteItems()).forEach(item -> local.add(item.getArticleId()));
        // The device's order is not part of the rule, so the ids are sorted; in string order
        // "65bb…" < "98f3…" < "d1e6…", giving BANK, PARK, CUP.
        local.sort(null);
        assertEquals(Arrays.asList(BANK, PARK, CUP), local);
    }
}
