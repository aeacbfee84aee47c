/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it after. answer
 * records every exchange with its request body and replies by path with the fixed JSON below, or
 * with a bodiless 404. AppGraph.load(url()) first fetches /remote_config, whose api_base_url
 * points the app's API back at /api/ on this same server, and only then builds the graph. Tests
 * call managers through that graph, then inspect either the recorded requests, found with
 * last(path), or the objects mapped from the replies. The retry test needs no server and checks
 * both retry helpers on their own.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.RetryWithDelay;
import com.ixritec.android.client.RetryWithDelay2;
import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static com.ixritec.news.managers.AppGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the network jobs rest on: retries, the token's signature and how the token travels, the
 * list paging parameters and the JSON mapping of news items, articles and sources. The app's graph
 * talks to a server of this test's own that records each request and answers this test's JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {

    /**
     * One news item in the server's JSON names. It is reused inside ARTICLE's associates, so the
     * nested item is checked by the same assertItem.
     */
    private static final String ITEM = "{\"articleId\":\"0123456789abcdef0123456789abcdef\",\"id\":7,\"title\":\"Port reopens\","
            + "\"dateIso8601\":\"2024-05-01T12:00:00+0300\",\"categoryId\":3,\"source\":\"herald\",\"originalSource\":\"gazette\","
            + "\"image\":\"http://img/a.png\",\"largeImage\":{\"url\":\"http://img/a-large.png\",\"width\":640,\"height\":360},"
            + "\"associates\":2,\"videoId\":\"v1\",\"total_images\":3,\"total_videos\":1,\"remote_article\":\"http://remote/a\","
            + "\"web_url\":\"http://web/a\"}";
    /**
     * The link here is given with http, and the mapping test expects getLink to answer https.
     */
    private static final String ARTICLE = "{\"news_id\":7,\"parent_id\":0,\"code\":\"0123456789abcdef0123456789abcdef\","
            + "\"title\":\"Port reopens\",\"content\":\"Ships [img] came\",\"author\":\"Ann\",\"link\":\"http://herald/a/7\","
            + "\"image\":\"http://img/a.png\",\"images\":[\"http://img/a.png\",\"http://img/b.png\"],\"videos\":[\"http://v/1\"],"
            + "\"headers\":[],\"date\":\"2024-05-01\",\"published\":\"2024-05-01\",\"site\":\"Herald\",\"source\":\"herald\","
            + "\"source_title\":\"Herald\",\"category_id\":\"3\",\"liked\":false,\"associates\":[" + ITEM + "]}";
    /**
     * The default source with two categories, of which only the first has a url.
     */
    private static final String SOURCE = "{\"id\":\"all\",\"title\":\"All news\",\"url\":\"http://all\",\"country_code\":\"jo\","
            + "\"default\":true,\"categories\":[{\"id\":99,\"title\":\"Latest\",\"type\":\"list\",\"url\":\"http://c/99\"},"
            + "{\"id\":3,\"title\":\"Economy\",\"type\":\"list\"}]}";

    private HttpServer server;
    /**
     * Copy-on-write, because the server's thread appends while the test thread iterates in last.
     */
    private final List<HttpExchange> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // The body is read now, before the reply closes the exchange, and kept as an attribute for
        // later assertions.
        exchange.setAttribute("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        requests.add(exchange);
        String path = exchange.getRequestURI().getPath();
        // remote_urls and fronting arrive as JSON encoded inside strings, empty here. Any path not
        // listed gets null and so a 404.
        String reply = path.equals("/remote_config")
                ? "{\"api_base_url\":\"" + url() + "/api/\",\"remote_urls\":\"[]\",\"fronting\":\"{}\"}"
                : path.equals("/api/token") ? "{\"token\":\"tok-1\"}"
                : path.equals("/api/news") ? "{\"items\":[" + ITEM + "]}"
                : path.startsWith("/api/articles/") ? ARTICLE
                : path.equals("/api/sources/default") ? SOURCE : null;
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpServer that no body follows, which is used for the 404s.
        // Otherwise the exact byte count is sent.
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private HttpExchange last(String path) {
        // Scans every request and keeps the last match, so a test sees its latest call to a path,
        // or null if there was none.
        HttpExchange found = null;
        for (HttpExchange exchange : requests) {
            if (exchange.getRequestURI().getPath().equals(path)) found = exchange;
        }
        return found;
    }

    @Test
    public void retriesResubscribeWithADelayThenPassTheLastErrorOn() {
        AtomicInteger calls = new AtomicInteger();
        rx.observers.TestSubscriber<Object> one = rx.observers.TestSubscriber.create();
        long start = System.currentTimeMillis();
        // defer makes each resubscription a new attempt that numbers its error. With 2 retries,
        // attempt 3 fails last and its error is passed on, after waits adding up to at least 200
        // ms.
        rx.Observable.defer(() -> rx.Observable.error(new IOException("down " + calls.incrementAndGet())))
                .retryWhen(new RetryWithDelay(2, 100)).subscribe(one);
        one.awaitTerminalEvent(5, TimeUnit.SECONDS);
        assertEquals("down 3", one.getOnErrorEvents().get(0).getMessage());
        assertTrue(System.currentTimeMillis() - start >= 200);

        calls.set(0);
        // Fails twice, then succeeds on the third call, within the 4 retries allowed.
        io.reactivex.Observable.defer(() -> calls.incrementAndGet() < 3
                        ? io.reactivex.Observable.error(new IOException("down")) : io.reactivex.Observable.just("up"))
                .retryWhen(new RetryWithDelay2(4, 10)).test().awaitDone(5, TimeUnit.SECONDS).assertResult("up");
        calls.set(0);
        // Always fails. One first try plus 4 retries makes 5 calls, so the error seen is "down 5".
        io.reactivex.Observable.defer(() -> io.reactivex.Observable.error(new IOException("down " + calls.incrementAndGet())))
                .retryWhen(new RetryWithDelay2(4, 10)).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(e -> e.getMessage().equals("down 5"));
    }

    /** The token request is signed over the timestamp it sends; the token then goes with every call. */
    @Test
    public void tokenRequestIsSignedAndTheTokenTravelsInAHeader() throws Exception {
        // load has already fetched the remote config from this server.
        AppGraph graph = AppGraph.load(url());
        // Whole seconds, matching the timestamp header, which must fall within 5 s of this.
        long now = System.currentTimeMillis() / 1000;
        graph.withToken();
        Headers token = last("/api/token").getRequestHeaders();
        String ts = token.getFirst("X-Timestamp");
        assertTrue(Math.abs(Long.parseLong(ts) - now) <= 5);
        // The signature is the MD5 hex of the MD5 hex of the fixed strings and the sent timestamp,
        // concatenated. The test recomputes it from the timestamp header it saw.
        assertEquals(md5(md5("saudi.mobile" + "6.8.0" + "android" + ts)), token.getFirst("X-Signature"));
        // No token exists yet, so the token request itself carries none.
        assertNull(token.getFirst("X-Api-Token"));
        // The request body is a JSON object naming the device's main account.
        assertEquals("{\"account\":\"" + graph.main.getDeviceConfigManager().getMainAccount() + "\"}", last("/api/token").getAttribute("body"));
        // The token from the reply is stored in the config manager.
        assertEquals("tok-1", graph.main.getConfigManager().getToken());

        await(graph.api.getSourcesManager().fetchDefaultSource());
        // Later calls carry the stored token and the package id in headers.
        assertEquals("tok-1", last("/api/sources/default").getRequestHeaders().getFirst("X-Api-Token"));
        assertEquals("saudi.mobile", last("/api/sources/default").getRequestHeaders().getFirst("X-Package-Id"));
    }

    /** getArticles(source, category, offset): the default source lists the chosen sources, any other source itself. */
    @Test
    public void listCallsSendCategoryOffsetAndPageSize() {
        AppGraph graph = AppGraph.load(url());
        NewsManager news = graph.api.getNewsManager();
        // Stored as herald,courier, but the request below sends courier,herald, not in stored
        // order.
        graph.main.getLocalStorageManager().put("selected_source_ids_multi_country", "herald,courier");
        Source all = await(graph.api.getSourcesManager().fetchDefaultSource());
        // The two-argument form starts at offset 0, and every call asks for pages of 20.
        await(news.getArticles(all, 3));
        assertEquals("category=3&offset=0&limit=20&included=courier,herald", last("/api/news").getRequestURI().getQuery());
        await(news.getArticles(all, 3, 40));
        assertEquals("category=3&offset=40&limit=20&included=courier,herald", last("/api/news").getRequestURI().getQuery());
        // A source other than the default is sent as source= with no included list.
        await(news.getArticles(new Source("gazette", "Gazette"), 2, 20));
        assertEquals("source=gazette&category=2&offset=20&limit=20", last("/api/news").getRequestURI().getQuery());
    }

    @Test
    public void newsItemsArticlesAndSourcesMapFromTheirJsonNames() throws Exception {
        AppGraph graph = AppGraph.load(url());
        SourcesManager sources = graph.api.getSourcesManager();
        await(sources.fetchDefaultSource());
        // fetchDefaultSource also stores the source, so reading it back checks the stored copy's
        // mapping.
        Source source = sources.getLocalDefaultSource().blockingFirst();
        assertEquals("all", source.getId());
        assertEquals("All news", source.getTitle());
        assertEquals("http://all", source.getUrl());
        assertEquals("jo", source.getCountryCode());
        assertTrue(source.isDefault());
        assertEquals(99, source.getCategories().get(0).getId());
        assertEquals("Latest", source.getCategories().get(0).getTitle());
        assertEquals("list", source.getCategories().get(0).getType());
        assertEquals("http://c/99", source.getCategories().get(0).getUrl());
        assertEquals(3, source.getCategories().get(1).getId());

        // The list reply's single item, and then the article it names, whose associates repeat
        // ITEM.
        NewsItem item = await(graph.api.getNewsManager().getArticles(source, 3)).getItems().get(0);
        assertItem(item);
        Article article = await(graph.api.getNewsManager().getArticle(item.getArticleId()));
        assertEquals(7, article.getNewsId());
        assertEquals("0123456789abcdef0123456789abcdef", article.getCode());
        assertEquals("Ships [img] came", article.getContent());
        assertEquals("Ann", article.getAuthor());
        // Given as http in ARTICLE and read back as https.
        assertEquals("https://herald/a/7", article.getLink());
        assertEquals(2, article.getImages().size());
        assertEquals("http://v/1", article.getVideos().get(0));
        assertEquals("herald", article.getSource());
        assertEquals("3", article.getCategoryId());
        assertEquals("Herald", article.getSite());
        assertFalse(article.isLiked());
        assertItem(article.getAssociates().get(0));
    }

    private static void assertItem(NewsItem item) throws Exception {
        assertEquals("0123456789abcdef0123456789abcdef", item.getArticleId());
        assertEquals(7, item.getId());
        assertEquals("Port reopens", item.getTitle());
        // 12:00 at +0300 is 09:00 UTC, so the parsed Date must equal that instant.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm Z").parse("2024-05-01 09:00 +0000"), item.getDateIso8601());
        assertEquals(3, item.getCategoryId());
        assertEquals("herald", item.getSource());
        assertEquals("gazette", item.getOriginalSource());
        assertEquals("http://img/a-large.png", item.getLargeImage().getUrl());
        assertEquals(2, item.getAssociates());
        assertEquals("v1", item.getVideoId());
        assertEquals(3, item.getTotalImages());
        assertEquals(1, item.getTotalVideos());
        assertEquals("http://remote/a", item.getRemoteArticle());
        assertEquals("http://web/a", item.getWebUrl());
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x pads with leading zeros to 32 hex digits,
        // so a digest whose first byte is 0x0a still prints "0a".
        return String.format("%032x", new BigInteger(1, digest));
    }
}
