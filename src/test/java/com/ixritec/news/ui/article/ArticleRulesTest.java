/*
 * Checks, under Robolectric, how ArticleWrappedPartsFactory turns an article's content and media
 * lists into detail rows, and how TextManager keeps its font size within steps. The article
 * builder and the rows flattener feed each row test, and each row becomes a "TYPE value" string so
 * a whole layout compares as one list. The size test takes the TextManager from the app's own main
 * component and compares it with dimension resources converted to the same unit.
 */
package com.ixritec.news.ui.article;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.MainComponent;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The rules the article jobs rest on: how content splits into rows, and the text size steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {

    /**
     * Only content and the two media lists are set; every other Article field keeps its default.
     */
    static Article article(String content, List<String> images, List<String> videos) {
        Article article = new Article();
        article.setContent(content);
        article.setImages(images);
        article.setVideos(videos);
        return article;
    }

    /** Each row as its type, with its text or media URL. */
    static List<String> rows(Article article) {
        List<String> rows = new ArrayList<>();
        // A fresh NewsItem is passed as the second argument; only the article's fields decide the
        // rows here.
        for (DetailsWrapper row : new ArticleWrappedPartsFactory().createDetailItems(article, new NewsItem())) {
            // A row with a null value prints its type alone, such as "HEADER". A row with an empty
            // value prints its type and a trailing space, which is why the spacer row reads
            // "LARGE_SPACER ".
            rows.add(row.getValue() == null ? row.getType().toString() : row.getType() + " " + row.getValue());
        }
        return rows;
    }

    @Test
    public void contentSplitsAtMediaMarkers() {
        // A leading marker puts its image first; a marker with no media left is dropped.
        assertEquals(Arrays.asList("HEADER", "IMAGE i0", "CONTENT A", "VIDEO v0", "CONTENT B", "CONTENT C", "FOOTER"),
                rows(article("[img]\nA\n[vid]\nB\n\n[img]\nC", Collections.singletonList("i0"), Collections.singletonList("v0"))));
        // Two markers in a row give two media rows, each in its own list's order.
        assertEquals(Arrays.asList("HEADER", "CONTENT A", "IMAGE i0", "IMAGE i1", "CONTENT B", "FOOTER"),
                rows(article("A\n[img]\n[img]\nB", Arrays.asList("i0", "i1"), Collections.emptyList())));
    }

    @Test
    public void contentWithoutMarkersListsImagesThenVideosAfterIt() {
        // Without markers the whole content stays one row, newline kept. All images follow in list
        // order, then all videos.
        assertEquals(Arrays.asList("HEADER", "CONTENT A\nB", "IMAGE i0", "IMAGE i1", "VIDEO v0", "FOOTER"),
                rows(article("A\nB", Arrays.asList("i0", "i1"), Collections.singletonList("v0"))));
    }

    @Test
    public void otherCoverageFollowsFooterWithSpacer() {
        Article article = article("A", Collections.emptyList(), Collections.emptyList());
        // Two associates give one "more_coverages" section title, then one SMALL_ARTICLE row each,
        // then the spacer.
        article.setAssociates(Arrays.asList(new NewsItem(), new NewsItem()));
        assertEquals(Arrays.asList("HEADER", "CONTENT A", "FOOTER", "SECTION_TITLE more_coverages",
                "SMALL_ARTICLE", "SMALL_ARTICLE", "LARGE_SPACER "), rows(article));
    }

    /**
     * Gives a dimension in the unit TextManager reports: its pixel size divided by scaledDensity.
     * For example, 24 px at a scaledDensity of 1.5 gives 16.
     */
    static float size(int dimen) {
        return AppHost.app().getResources().getDimensionPixelSize(dimen)
                / AppHost.app().getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void textSizeStaysWithinItsStepsAndTitlesRunOneStepLarger() throws Exception {
        // mainComponent is read by reflection so the test drives the same TextManager the app
        // holds, not a new one.
        Field main = NewsApp.class.getDeclaredField("mainComponent");
        main.setAccessible(true);
        TextManager textManager = ((MainComponent) main.get(AppHost.app())).getTextManager();

        // Ten increases are meant to hit the top step: content stops at text_xxxlarge, and the
        // title sits one step above at text_xxxxlarge.
        for (int i = 0; i < 10; i++) textManager.increaseFontSize();
        assertEquals(size(R.dimen.text_xxxlarge), textManager.getContentFontSize(), 0.01);
        assertEquals(size(R.dimen.text_xxxxlarge), textManager.getTitleFontSize(), 0.01);

        // Ten decreases from the top reach the bottom step: content at text_tinier, title one step
        // larger at text_tiny.
        for (int i = 0; i < 10; i++) textManager.decreaseFontSize();
        assertEquals(size(R.dimen.text_tinier), textManager.getContentFontSize(), 0.01);
        assertEquals(size(R.dimen.text_tiny), textManager.getTitleFontSize(), 0.01);
    }
}
