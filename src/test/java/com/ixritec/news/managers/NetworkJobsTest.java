/*
 * Runs the managers of a freshly loaded AppGraph against the stub server. It checks what each
 * network job answers and what it stores locally: configuration, token, sources and groups, news
 * pages, an article and search. Most tests first get a token through withToken, because the later
 * calls go with it. One test stops the server mid-test and expects every call to end in an
 * IOException, and the @After method starts it again.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.entities.request.SearchQuery;
import com.ixritec.android.client.entities.response.NewsAppConfiguration;
import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.android.client.entities.response.SourceGroupsResponse;
import com.ixritec.android.client.entities.response.SourcesResponse;
import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.host.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixritec.news.managers.AppGraph.await;
import static com.ixritec.news.managers.AppGraph.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The network jobs through the managers of the app's graph, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Runs after each test, so a test that stopped the server does not leave the next one without
     * it.
     */
    @After
    public void serverUp() {
        StubServer.start();
    }

    @Test
    public void getsTheConfiguration() {
        AppGraph graph = AppGraph.load();
        CloudConfigurationManager manager = graph.main.getCloudConfigurationManager();
        NewsAppConfiguration configuration = await(manager.fetchConfiguration());
        assertNotNull(configuration.getSettings());
        assertNotNull(configuration.getAds().getHomeAds());
        // A second, freshly loaded graph answers the same contact email from getConfiguration, so
        // the fetched configuration is kept beyond the graph that fetched it.
        assertEquals(configuration.getSettings().getContactEmail(),
                AppGraph.load().main.getCloudConfigurationManager().getConfiguration().getSettings().getContactEmail());
    }

    @Test
    public void getsAToken() {
        AppGraph graph = AppGraph.load();
        // The token is fetched directly here, without withToken, and must also end up stored in
        // the config manager.
        String token = await(graph.secManager().registerAccount()).getToken();
        assertFalse(token.isEmpty());
        assertEquals(token, graph.main.getConfigManager().getToken());
    }

    @Test
    public void loadsSourcesAndGroups() {
        SourcesManager sources = AppGraph.load().withToken().api.getSourcesManager();
        Source defaultSource = await(sources.fetchDefaultSource());
        assertTrue(defaultSource.isDefault());
        // The fetched default source is also stored, and the stored copy has the same id.
        assertEquals(defaultSource.getId(), sources.getLocalDefaultSource().blockingFirst().getId());
        SourcesResponse all = await(sources.fetchRemoteSources());
        assertTrue(all.getSources().size() > 1);
        // Every fetched source is stored locally.
        assertEquals(all.getSources().size(), sources.getLocallyStoredSources().size());
        SourceGroupsResponse groups = await(sources.fetchSourceGroups());
        assertEquals(2, groups.getSourceGroups().size());
        assertEquals("courier", groups.getSourceGroups().get(0).getSourceGroups().get(0).getSources().get(0).getId());
        // Fetching the groups records their checksum, so checking the same checksum reports no
        // change.
        assertFalse(sources.isSourceGroupsChecksumChanged(groups.getChecksum()));
        assertEquals("Evening Herald", await(sources.getSource("herald")).getTitle());
    }

    @Test
    public void loadsANewsListAndItsNextPage() {
        AppGraph graph = AppGraph.load().withToken();
        NewsManager news = graph.api.getNewsManager();
        Source all = await(graph.api.getSourcesManager().fetchDefaultSource());
        // Offsets 0 and 20 give two full pages of 20 items.
        List<NewsItem> first = await(news.getArticles(all, 0)).getItems();
        List<NewsItem> next = await(news.getArticles(all, 0, 20)).getItems();
        assertEquals(20, first.size());
        assertEquals(20, next.size());
        // Pages run newest first: the last item of page one is not older than the first item of
        // page two, and that item does not repeat from page one.
        assertTrue(first.get(19).getDateIso8601().compareTo(next.get(0).getDateIso8601()) >= 0);
        assertFalse(ids(first).contains(next.get(0).getArticleId()));

        Source courier = await(graph.api.getSourcesManager().getSource("courier"));
        // Category 2 of a single source returns only that source's items, matched on
        // originalSource.
        NewsListResponse sports = await(news.getArticles(courier, 2));
        assertFalse(sports.getItems().isEmpty());
        for (NewsItem item : sports.getItems()) {
            assertEquals("courier", item.getOriginalSource());
            assertEquals(2, item.getCategoryId());
        }
    }

    @Test
    public void loadsAnArticle() {
        AppGraph graph = AppGraph.load().withToken();
        NewsManager news = graph.api.getNewsManager();
        // The fourth item of the first page is fetched in full by its article id.
        NewsItem item = await(news.getArticles(await(graph.api.getSourcesManager().fetchDefaultSource()), 0)).getItems().get(3);
        Article article = await(news.getArticle(item.getArticleId()));
        assertEquals(item.getTitle(), article.getTitle());
        assertTrue(article.getContent().startsWith(item.getTitle()));
        // The article's code is the list item's article id.
        assertEquals(item.getArticleId(), article.getCode());
    }

    @Test
    public void searches() {
        NewsManager news = AppGraph.load().withToken().api.getNewsManager();
        SearchQuery query = new SearchQuery();
        query.setQuery("riverside park");
        List<NewsItem> found = await(news.search(query)).getItems();
        // Exactly one stub item matches, and a query with no matches gives an empty list rather
        // than an error.
        assertEquals(1, found.size());
        assertEquals("City council opens new riverside park", found.get(0).getTitle());
        query.setQuery("no such words anywhere");
        assertTrue(await(news.search(query)).getItems().isEmpty());
    }

    /** With the server gone, each call ends in the error its caller handles (after the retries it asks for). */
    @Test
    public void serverDownEndsEachCallInAnError() {
        AppGraph graph = AppGraph.load().withToken();
        NewsManager news = graph.api.getNewsManager();
        SourcesManager sources = graph.api.getSourcesManager();
        Source all = await(sources.fetchDefaultSource());
        SearchQuery query = new SearchQuery();
        query.setQuery("park");
        // The source, the token and the query are all set up before the server goes down.
        StubServer.stop();
        List<Throwable> errors = new ArrayList<>();
        errors.add(awaitError(graph.main.getCloudConfigurationManager().fetchConfiguration()));
        errors.add(awaitError(graph.secManager().registerAccount()));
        errors.add(awaitError(sources.fetchDefaultSource()));
        errors.add(awaitError(sources.fetchRemoteSources()));
        errors.add(awaitError(sources.fetchSourceGroups()));
        errors.add(awaitError(news.getArticles(all, 0)));
        errors.add(awaitError(news.getArticle("98f36c4a200c32444fc65a68e7189f6f")));
        errors.add(awaitError(news.search(query)));
        for (Throwable error : errors) {
            // The message is the error itself, so a failed check shows which type came instead.
            assertTrue(String.valueOf(error), error instanceof java.io.IOException);
        }
    }

    private static List<String> ids(List<NewsItem> items) {
        List<String> ids = new ArrayList<>();
        for (NewsItem item : items) {
            ids.add(item.getArticleId());
        }
        return ids;
    }
}
