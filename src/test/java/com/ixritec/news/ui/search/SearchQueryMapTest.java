package com.ixritec.news.ui.search;

import com.ixritec.android.client.entities.request.SearchQuery;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The query parameters a search sends: the text under "q", none before any text, the latest text on reuse. */
public class SearchQueryMapTest {

    @Test
    public void textGoesUnderQAndFollowsTheLatestSubmit() {
        SearchQuery query = new SearchQuery();
        assertEquals(Collections.emptyMap(), query.toMap());
        query.setQuery("marathon");
        assertEquals(Collections.singletonMap("q", "marathon"), query.toMap());
        query.setQuery("harbour regatta");
        assertEquals(Collections.singletonMap("q", "harbour regatta"), query.toMap());
    }
}
