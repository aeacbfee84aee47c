/*
 * Shows a search box that opens as soon as the screen starts, sends each submitted query to the
 * presenter and draws the news list that comes back. onCreate binds the views, injects the
 * presenter and item factory, sets up the toolbar and search box, then tells the presenter the
 * screen opened. One SearchQuery object is reused for every submit, with only its text replaced.
 * The activity is also the listener for the result cards: taps, likes and shares go to the
 * presenter, while source taps open a screen directly. Closing the search box ends the activity,
 * and onDestroy unbinds the presenter before releasing the views.
 */
package com.ixritec.news.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixritec.android.client.entities.request.SearchQuery;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.article.ArticleDetailsFragment;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.home.WrapContentLinearLayoutManager;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;
import com.ixritec.news.ui.source.SourceActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchScreenView, NewsItemCardListener {

    @BindView(R.id.search_results)
    RecyclerView searchResults;

    @BindView(R.id.search_filter_header)
    View searchFilterHeader;

    @BindView(R.id.search_filter_content)
    View searchFilterContent;

    @BindView(R.id.show_search_filters)
    TextView showSearchFilters;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    SearchPresenter presenter;

    @Inject
    IxritecItemFactory ixritecItemFactory;

    /**
     * Only setQuery is called on this object here, so every submit sends the same instance with
     * new text.
     */
    SearchQuery searchQuery = new SearchQuery();

    Unbinder unbinder;

    private ModelAdapter<NewsItem, NewsListCardItem> newsListAdapter;
    private ItemAdapter<ProgressItem> footerAdapter;
    private FastAdapter fastAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initActionBar and initSearch, which read toolbar and searchView; before
        // binding those fields are null.
        unbinder = ButterKnife.bind(this);
        // Fills presenter and ixritecItemFactory; this has to happen before
        // presenter.onSearchOpened below.
        getNewsApp().createSearchComponent(this).inject(this);
        initActionBar();
        initSearch();
        presenter.onSearchOpened();
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        // The title is hidden so the toolbar holds only the search box, and the up arrow arrives
        // in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initSearch() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery.setQuery(query);
                // Returning true tells the search view the submit was handled.
                presenter.onSearchQuery(searchQuery);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the view itself; no search runs until the query
                // is submitted.
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search box ends the whole screen, since the screen exists only for
                // searching.
                SearchActivity.this.finish();
            }
        });
        searchView.setVoiceSearch(true);
        // The box is opened at once so the user lands straight in the query field.
        searchView.showSearch(false);
        searchView.setHint(getString(R.string.ixritec_search_query_hint));
        searchView.setCursorDrawable(R.drawable.search_cursor);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding the presenter first cancels a running search and records the end of the screen
        // before the views are released.
        presenter.unbind();

        unbindViews(unbinder);
    }

    @Override
    public void displayError() {
        Toast.makeText(this, "Error occurred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displaySearchResults(List<NewsItem> items) {
        // Search results always use the small card layout, whatever the factory would pick
        // otherwise.
        ixritecItemFactory.setForceDisplaySmallCards(true);

        // Fresh adapters are built on every call, so each new result set replaces the previous
        // list instead of being appended to it.
        footerAdapter = new ItemAdapter<>();
        newsListAdapter = new ModelAdapter(ixritecItemFactory);
        searchResults.setItemViewCacheSize(6);
        searchResults.setDrawingCacheEnabled(true);
        searchResults.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        searchResults.setLayoutManager(new WrapContentLinearLayoutManager(SearchActivity.this));
        // The news adapter is listed first, so results sit above any footer items.
        fastAdapter = FastAdapter.with(Arrays.asList(newsListAdapter, footerAdapter));
        // Selection is off, so taps reach the cards through the listener methods below rather than
        // selecting rows.
        fastAdapter.withSelectable(false);
        searchResults.setAdapter(fastAdapter);
        // Items are added after the adapter is attached; the factory turns each NewsItem into a
        // NewsListCardItem.
        newsListAdapter.add(items);
    }

    @Override
    public void displayNoResults() {
        Toast.makeText(this, "No Results Found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public NewsItemCardListener getListener() {
        // The activity itself serves as the card listener for the result cards.
        return this;
    }

    @Override
    public void openItemDetails(NewsItem newsItem) {
        Intent intent = new Intent(this, ArticleDetailsActivity.class);
        intent.putExtra(ArticleDetailsFragment.NEWS_ITEM, newsItem);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow closes the screen, but true is returned for every item, so all menu
        // selections are treated as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onItemClickListener(NewsListCardItem.ViewHolder holder, NewsItem item) {
        // The click goes through the presenter, which tracks it and then calls back
        // openItemDetails.
        presenter.onSearchResultsItemClicked(item);
    }

    @Override
    public void onItemLiked(NewsItem item) {
        presenter.onItemLiked(item);
    }

    @Override
    public void onItemUnLiked(NewsItem item) {
        presenter.onItemUnLiked(item);
    }

    @Override
    public void onSourceClicked(NewsItem newsItem) {
        // A source tap opens the source screen directly, with no presenter involvement.
        startActivity(SourceActivity.newIntent(this, newsItem.getSource()));
    }

    @Override
    public void onDeleteClicked(NewsItem item) {
        //no-op
    }

    @Override
    public void onItemDownload(NewsItem item) {
        //no-op
    }

    @Override
    public void onItemShare(NewsItem item) {
        presenter.onItemShareRequested(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The voice search request started by the search view
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            // The recognizer returns its candidates best first, so the first entry is used as the
            // query.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String spokenQuery = matches.get(0);
                if (!TextUtils.isEmpty(spokenQuery)) {
                    // Passing false puts the spoken text in the box without submitting it, so the
                    // user still has to submit.
                    searchView.setQuery(spokenQuery, false);
                }
            }
            // The voice result is fully handled here and is not passed on to the superclass.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box, and onSearchViewClosed then finishes the activity
        // as well.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
