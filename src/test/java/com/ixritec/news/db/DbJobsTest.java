/*
 * Exercises the app's persistence through NewsManager, SourcesManager, the database interface and
 * the topics manager, reading every result back through await or awaitError. Each test first
 * builds a fresh graph through load(), directly or through newsList() or pickCourierAndTribune(),
 * and only then uses the news and db fields. Writes whose result is not awaited (favourite
 * removals, clearing notifications) are followed by an AppGraph.loop wait on the condition before
 * asserting. Lists are turned into id lists, TreeSets or TreeMaps so that each assertion compares
 * either a fixed order or a sorted string.
 */
package com.ixritec.news.db;

import com.ixritec.entities.Article;
import com.ixritec.entities.Category;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.db.exceptions.ArticleNotFoundInStorageException;
import com.ixritec.news.db.schema.NewsSources;
import com.ixritec.news.db.schema.PushTopics;
import com.ixritec.news.db.schema.SourceGroups;
import com.ixritec.news.managers.AppGraph;
import com.ixritec.news.managers.NewsManager;
import com.ixritec.news.managers.SourcesManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.ixritec.news.managers.AppGraph.await;
import static com.ixritec.news.managers.AppGraph.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The persistence jobs through DbFlowManager and the managers above it, as the app's graph joins them,
 * on the app's database under Robolectric; the items and sources come from stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class DbJobsTest {

    /** The remote article of the stub data (the only item with remote_article). */
    private static final String REMOTE = "1627db41";

    /**
     * graph, news and db are set by load(), and groups by pickCourierAndTribune(); source() reads
     * groups, so calling it before that pick throws a NullPointerException.
     */
    private AppGraph graph;
    private NewsManager news;
    private DbNewsManagerInterface db;
    private Map<String, SourceGroup> groups;

    /**
     * The news manager comes from the api side of the graph and the database manager from its main
     * side, so both tests and assertions work on the same graph.
     */
    private void load() {
        graph = AppGraph.load().withToken();
        news = graph.api.getNewsManager();
        db = graph.main.getDbNewsManager();
    }

    /** The first page of the news list, and the graph it came through. */
    private List<NewsItem> newsList() {
        load();
        // The default source stands for the whole news list; page 0 of its articles gives the
        // items every list-based test indexes into.
        Source all = await(graph.api.getSourcesManager().fetchDefaultSource());
        return await(news.getArticles(all, 0)).getItems();
    }

    /**
     * Matching by prefix lets a short id such as REMOTE pick out an item; a missing item fails the
     * test with that prefix as its message.
     */
    private static NewsItem find(List<NewsItem> items, String idPrefix) {
        for (NewsItem item : items) {
            if (item.getArticleId().startsWith(idPrefix)) return item;
        }
        throw new AssertionError(idPrefix);
    }

    /**
     * Keeps the list's order, so comparing id lists also checks ordering.
     */
    private static List<String> ids(List<NewsItem> items) {
        List<String> ids = new ArrayList<>();
        for (NewsItem item : items) ids.add(item.getArticleId());
        return ids;
    }

    @Test
    public void favouritesAreAddedListedFlaggedAndRemoved() {
        List<NewsItem> items = newsList();
        NewsItem remote = find(items, REMOTE);
        news.addToFavorites(items.get(0));
        news.addToFavorites(remote);
        news.addToFavorites(items.get(1));
        // oldest first, whatever the order they were added in
        List<NewsItem> favourites = await(news.getFavoriteItems());
        assertEquals(Arrays.asList(remote.getArticleId(), items.get(1).getArticleId(), items.get(0).getArticleId()), ids(favourites));
        // The remote favourite comes first, so its stored fields are compared with the fetched
        // item to show that each one survives the round trip.
        NewsItem back = favourites.get(0);
        assertEquals(remote.getTitle(), back.getTitle());
        assertEquals(remote.getRemoteArticle(), back.getRemoteArticle());
        assertEquals(remote.getDateIso8601(), back.getDateIso8601());
        assertEquals(remote.getLargeImage().getUrl(), back.getLargeImage().getUrl());
        assertEquals(remote.getCategoryId(), back.getCategoryId());
        // The map's keys must hold exactly the listed ids, compared as a set so that order plays
        // no part.
        assertEquals(new HashSet<>(ids(favourites)), await(news.getFavoriteArticlesList()).keySet());

        news.removeFromFavorites(items.get(1));
        // The item at index 5 was never added, so removing it must leave the other favourites as
        // they are.
        news.removeFromFavorites(items.get(5));
        // The removals are not awaited, so this waits until two favourites are left before
        // checking which two they are.
        AppGraph.loop(() -> await(news.getFavoriteItems()).size() == 2);
        assertEquals(Arrays.asList(remote.getArticleId(), items.get(0).getArticleId()), ids(await(news.getFavoriteItems())));
    }

    @Test
    public void articlesAreDownloadedListedReadBackAndDeleted() {
        List<NewsItem> items = newsList();
        NewsItem remote = find(items, REMOTE);
        // Each download yields true once the article is stored.
        assertTrue(await(news.downloadArticles(items.get(2))));
        assertTrue(await(news.downloadArticles(remote)));

        assertEquals(new HashSet<>(Arrays.asList(items.get(2).getArticleId(), remote.getArticleId())), await(news.getSavedArticleIds()));
        List<NewsItem> saved = await(news.getSavedNewsItems());
        assertEquals(2, saved.size());
        for (NewsItem item : saved) {
            assertEquals(NewsItem.DownloadStatus.DOWNLOADED, item.getDownloadStatus());
        }
        NewsItem savedRemote = find(saved, REMOTE);
        assertEquals(remote.getRemoteArticle(), savedRemote.getRemoteArticle());
        assertEquals(remote.getSourceTitle(), savedRemote.getSourceTitle());

        // the stored JSON gives back the article as it was fetched
        Article fetched = await(graph.api.getNewsApi().getArticle2(items.get(2).getArticleId()));
        Article read = await(news.fetchSavedArticle(items.get(2).getArticleId()));
        // Comparing serialized forms checks the whole stored article without relying on Article's
        // equals.
        assertEquals(graph.main.getSerializerInterface().serialize(fetched), graph.main.getSerializerInterface().serialize(read));
        // An id with no stored row fails with ArticleNotFoundInStorageException instead of
        // yielding null.
        assertTrue(awaitError(news.fetchSavedArticle("no-such-article")) instanceof ArticleNotFoundInStorageException);

        assertTrue(await(news.deleteArticle(items.get(2))));
        // The item at index 7 was never downloaded, yet deleting it still yields true.
        assertTrue(await(news.deleteArticle(items.get(7))));
        // Only the remote article is left saved.
        assertEquals(new HashSet<>(Arrays.asList(remote.getArticleId())), await(news.getSavedArticleIds()));
        // Once deleted, the article is not found, just like an id that was never stored.
        assertTrue(awaitError(news.fetchSavedArticle(items.get(2).getArticleId())) instanceof ArticleNotFoundInStorageException);
    }

    @Test
    public void pushedItemsAreStoredListedLatestFirstAndCleared() {
        List<NewsItem> items = newsList();
        // Stores the first four items in list order, so item 3 is the latest.
        for (int i = 0; i < 4; i++) {
            assertTrue(await(db.saveNotification(items.get(i))));
        }
        // A limit of 3 with the latest first gives items 3, 2 and 1; item 0 falls outside the
        // limit.
        List<NewsItem> latest = await(db.getNotifications(3));
        assertEquals(Arrays.asList(items.get(3).getArticleId(), items.get(2).getArticleId(), items.get(1).getArticleId()), ids(latest));
        assertEquals(items.get(3).getTitle(), latest.get(0).getTitle());
        // The stored row keeps the item's id as well as its article id and title.
        assertEquals(items.get(3).getId(), latest.get(0).getId());

        // Clearing is not awaited; the loop below waits until a read with a limit of 12 comes back
        // empty.
        db.clearAllNotifications();
        AppGraph.loop(() -> await(db.getNotifications(12)).isEmpty());
    }

    /** Groups fetched and saved as the sources screen does, then courier and tribune picked. */
    private SourcesManager pickCourierAndTribune() {
        // The fetched groups are country groups whose child groups hold the sources, so only those
        // child groups are indexed by key.
        load();
        SourcesManager sources = graph.api.getSourcesManager();
        groups = new HashMap<>();
        for (SourceGroup country : await(sources.fetchSourceGroups()).getSourceGroups()) {
            for (SourceGroup group : country.getSourceGroups()) groups.put(group.getKey(), group);
        }
        // Each pick passes the source together with the group it belongs to.
        sources.addMySource(source("emirates", "courier"), groups.get("emirates"));
        sources.addMySource(source("jordan", "tribune"), groups.get("jordan"));
        return sources;
    }

    /**
     * Looks a source up by id within one group; an unknown id fails with that id as the message.
     */
    private Source source(String group, String id) {
        for (Source source : groups.get(group).getSources()) {
            if (source.getId().equals(id)) return source;
        }
        throw new AssertionError(id);
    }

    @Test
    public void mySourcesAreSavedAndReadBackWithTheirCategories() {
        SourcesManager sources = pickCourierAndTribune();
        // Adding and then removing gazette must leave it out of the saved sources.
        sources.addMySource(source("jordan", "gazette"), groups.get("jordan"));
        sources.removeMySource(source("jordan", "gazette"), groups.get("jordan"));
        // Removing a source that was never saved leaves the saved ones unchanged.
        sources.removeMySource(new Source("no-such-source", "None"), groups.get("jordan"));

        // The TreeMap sorts by source id, so its string form lists courier before tribune.
        Map<String, Set<Integer>> categories = new TreeMap<>();
        for (Source source : await(sources.getMySourcesWithTheirCategories())) {
            categories.put(source.getId(), categoryIds(source));
        }
        // The expected category sets come from the fetched groups, so the saved sources must carry
        // the same categories.
        assertEquals("{courier=" + categoryIds(source("emirates", "courier")) + ", tribune="
                + categoryIds(source("jordan", "tribune")) + "}", categories.toString());
        // The map goes from source id to title.
        assertEquals("{courier=Daily Courier, tribune=Desert Tribune}", new TreeMap<>(await(sources.getMySourcesMap())).toString());
    }

    /**
     * The TreeSet sorts the ids, so sets built from different sources compare by their string
     * form.
     */
    private static Set<Integer> categoryIds(Source source) {
        Set<Integer> ids = new TreeSet<>();
        for (Category category : source.getCategories()) ids.add(category.getId());
        return ids;
    }

    @Test
    public void pushTopicsFollowMySources() {
        SourcesManager sources = pickCourierAndTribune();
        // The topics are rebuilt from the current saved sources; each source gives one topic
        // ending in its id.
        assertTrue(await(graph.main.getTopicsManager().updateAllTopics(await(sources.getMySources()))));
        assertEquals("[saudi.mobile.breaking.courier, saudi.mobile.breaking.tribune]", topics());

        // After courier is removed, the next update must drop courier's topic.
        sources.removeMySource(source("emirates", "courier"), groups.get("emirates"));
        assertTrue(await(graph.main.getTopicsManager().updateAllTopics(await(sources.getMySources()))));
        assertEquals("[saudi.mobile.breaking.tribune]", topics());
    }

    /**
     * Topics are sorted so that the string compared does not depend on the database's row order.
     */
    private String topics() {
        Set<String> topics = new TreeSet<>();
        for (PushTopics topic : await(db.getPushTopicsForSources())) topics.add(topic.getTopic());
        return topics.toString();
    }

    @Test
    public void fetchingSourceGroupsReplacesTheCachedOnes() {
        load();
        // The first fetch fills the cache; the second must replace it rather than add rows, and
        // the expected count is taken from the second response.
        await(graph.api.getSourcesManager().fetchSourceGroups());
        int expected = 0;
        for (SourceGroup country : await(graph.api.getSourcesManager().fetchSourceGroups()).getSourceGroups()) {
            for (SourceGroup group : country.getSourceGroups()) {
                for (Source source : group.getSources()) expected += source.getCategories().size();
            }
        }
        // read through the database queue first, so that anything queued before has run
        int categories = 0;
        // Of the five ids, none has no row, as the title list below shows, so the sum equals the
        // expected count only if each category was stored once.
        for (NewsSources source : await(db.getNewsSourcesByIds(Arrays.asList("courier", "herald", "tribune", "gazette", "none")))) {
            categories += source.getCategories().size();
        }
        assertEquals(expected, categories);
        Set<String> titles = new TreeSet<>();
        // Read directly, not through await, after the awaited read above.
        for (NewsSources source : db.getAllNewsSourceTitles()) titles.add(source.getSourceId() + "=" + source.getTitle());
        assertEquals("[courier=Daily Courier, gazette=Valley Gazette, herald=Evening Herald, tribune=Desert Tribune]", titles.toString());
        Set<String> groups = new TreeSet<>();
        // Reads the SourceGroups table straight through DBFlow's SQLite builder; key<parentKey
        // shows the tree, and a top group's parent prints as null.
        for (SourceGroups group : SQLite.select().from(SourceGroups.class).queryList()) groups.add(group.getKey() + "<" + group.getParentKey());
        assertEquals("[emirates<gulf, gulf<null, jordan<levant, levant<null]", groups.toString());
    }

    @Test
    public void aStoredSourceIsFoundByItsIdAndAnIdWithNoRowIsAnError() {
        load();
        SourcesManager sources = graph.api.getSourcesManager();
        await(sources.fetchSourceGroups());
        // The lookup works once the groups have been fetched and stored.
        assertEquals("Daily Courier", await(sources.findNewsSourceById("courier")).getTitle());
        // An id with no row fails with NoSuchElementException instead of yielding null.
        assertTrue(awaitError(sources.findNewsSourceById("no-such-source")) instanceof NoSuchElementException);
    }

    /** articleId is unique in favourites, downloads and notifications: a second row for one id is refused. */
    @Test
    public void aSecondRowForOneArticleIsRefused() {
        List<NewsItem> items = newsList();
        news.addToFavorites(items.get(0));
        // The second add is not awaited and fails silently; the count below shows that no second
        // row was written.
        news.addToFavorites(items.get(0));
        assertEquals(1, await(news.getFavoriteItems()).size());
        await(news.downloadArticles(items.get(0)));
        // A second download of the same article ends in an error.
        awaitError(news.downloadArticles(items.get(0)));
        assertEquals(1, await(news.getSavedNewsItems()).size());
        await(db.saveNotification(items.get(0)));
        // A second notification for the same article ends in an error.
        awaitError(db.saveNotification(items.get(0)));
        assertEquals(1, await(db.getNotifications(12)).size());
    }
}
