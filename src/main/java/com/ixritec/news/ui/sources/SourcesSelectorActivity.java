/*
 * Screen for choosing news sources, driven by SourcesSelectorPresenter. onCreate restores the
 * group list, group key and my-sources flag from saved state or the launching intent and hands
 * them to the presenter, which answers through view methods such as renderSources, showTryAgain or
 * showNoSourcesAvailable. renderSources turns the groups into rows: tapping a plain group row asks
 * the presenter to open it, and openSourceGroup starts this same activity for that group. Tapping
 * a source row toggles it through onAdd or onRemove. finishSuccessfully hands the referrer and
 * payload back to the caller.
 */
package com.ixritec.news.ui.sources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.R;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SourcesSelectorActivity extends BaseActivity implements SourcesSelectorView,
        SourceItem.SourceItemClickListener {

    /**
     * Request code for the nested instance of this screen started by openSourceGroup.
     */
    private static final int REQ_CODE_SELECT_SOURCES = 1008;
    /**
     * These keys are shared by the launching intent and the saved instance state, so onCreate
     * reads both sources the same way.
     */
    private static final String EXTRA_SOURCE_GROUPS = "source_groups";
    private static final String EXTRA_SOURCE_GROUP_KEY = "source_group_key";
    private static final String EXTRA_MY_SOURCES = "my_sources";

    @BindView(R.id.sources_recycler)
    RecyclerView sourcesRecycler;
    @BindView(R.id.save_sources)
    View saveSources;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.retry_button)
    View retryButton;
    @BindView(R.id.no_sources_available)
    View noSourcesAvailable;

    SourcesSelectorPresenter presenter;
    RemoteFeatureConfigProvider remoteFeatureConfigProvider;

    Unbinder unbinder;

    ItemAdapter<AbstractItem> itemAdapter;
    FastAdapter fastAdapter;

    private boolean isMySources = false;
    private String referrer;
    private List<SourceGroup> sourceGroups = new ArrayList<>();
    /**
     * Null on the top-level screen and set when the screen was opened for one group, which changes
     * what back and save do.
     */
    private String sourceGroupKey = null;
    /**
     * Carried unchanged from the intent or saved state into the result of finishSuccessfully.
     */
    private Parcelable payload;

    /**
     * Groups with no sources of their own become one tappable group row. Groups with sources
     * become a header row followed by one row per source, so a group with three sources adds four
     * items.
     */
    private void addItem(SourceGroup sourceGroup, List<AbstractItem> items, Map<String, String> mySources) {
        if (sourceGroup.getSources().isEmpty()) {
            items.add(new MainSourceGroupItem(sourceGroup));
        } else {
            items.add(new SubSourceGroupItem(sourceGroup));
            addSourceItems(sourceGroup.getSources(), sourceGroup, items, mySources);
        }
    }

    private void addSourceItems(List<Source> sources, SourceGroup sourceGroup, List<AbstractItem> items, Map<String, String> mySources) {
        // Runs for each group that has sources, so any such group is enough to show the list and
        // hide the retry button.
        showView(sourcesRecycler);
        hideView(retryButton);
        for (Source source : sources) {
            // items.size() is read before the add, so it equals the index the item gets in the
            // adapter: after a header at index 0, the first source gets position 1 and the next
            // one 2.
            SourceItem sourceItem = new SourceItem(source,
                    sourceGroup,
                    this,
                    items.size(),
                    remoteFeatureConfigProvider.getRemoteFeatureConfig().logosUrl);
            sourceItem.setIsSelected(mySources.containsKey(source.getId()));
            items.add(sourceItem);
        }
    }

    /**
     * Runs before the adapter's own click handling and acts only on plain group rows. Returning
     * false leaves the click unconsumed, so the adapter's normal handling still runs for every
     * row.
     */
    private boolean onSourceGroupItemClicked(View view, final IAdapter adapter, final IItem item,
                                             int position) {
        if (item instanceof MainSourceGroupItem) {
            MainSourceGroupItem mainSourceGroupItem = (MainSourceGroupItem) item;
            presenter.onSourceGroupClicked(mainSourceGroupItem.sourceGroup);
        }
        return false;
    }

    public static Intent createIntent(BaseActivity activity) {
        return new Intent(activity, SourcesSelectorActivity.class);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        // The up arrow shows only when the first group has sources of its own. An empty list gives
        // false instead of reading index 0.
        boolean shouldShowHomeButton = sourceGroups.isEmpty() ? false : sourceGroups.get(0).getSources().size() > 0;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowHomeButton);
        getSupportActionBar().setDisplayShowHomeEnabled(shouldShowHomeButton);

        if (shouldShowHomeButton) {
            DrawerArrowDrawable decoration = new DrawerArrowDrawable(this);
            decoration.setProgress(1f);
            decoration.setDirection(1);
        }
    }

    static Intent newIntent(Context context, SourceGroup sourceGroup) {
        Intent intent = new Intent(context, SourcesSelectorActivity.class);
        // The cast requires getSourceGroups to return an ArrayList; any other List type fails here
        // with ClassCastException.
        intent.putParcelableArrayListExtra(EXTRA_SOURCE_GROUPS, (ArrayList<? extends Parcelable>) sourceGroup.getSourceGroups());
        intent.putExtra(EXTRA_SOURCE_GROUP_KEY, sourceGroup.getKey());
        intent.putExtra(EXTRA_MY_SOURCES, sourceGroup.isMySources());
        return intent;
    }

    @Override
    public void finishSuccessfully() {
        Intent intent = new Intent();
        // Returns RESULT_OK with the same referrer and payload this screen was started or restored
        // with.
        intent.putExtra("referrer", referrer);
        intent.putExtra("payload", payload);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAdd(View v, SourceItem item) {
        // The presenter is told first. Then the item's flag is set and the row at its stored
        // position is redrawn, so bindView swaps the add button for the remove button and shows
        // the selected background.
        presenter.onSourceAdded(item.source, item.sourceGroup);
        item.setIsSelected(true);
        fastAdapter.notifyAdapterItemChanged(item.position);
    }

    @Override
    public void onBackPressed() {
        // On the top-level screen, back goes through the presenter's save path instead of closing.
        // Inside a group it closes with a successful result.
        if (sourceGroupKey == null) {
            presenter.onSaveClicked();
        } else {
            finishSuccessfully();
        }
    }

    @OnClick(R.id.retry_button)
    void onRetryClicked() {
        hideView(retryButton);
        presenter.onTryAgainClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sources_selector);
        // Views are bound and dependencies injected before any state is read, because
        // initActionBar needs the toolbar and the presenter must be set before onViewCreated.
        unbinder = ButterKnife.bind(this);
        getNewsApp()
                .getSourcesSelectorComponent(this)
                .inject(this);

        // After a recreation, saved state wins over the intent. Both paths fill the same fields
        // under the same keys.
        if (savedInstanceState != null) {
            // A missing list leaves the empty ArrayList from the field initializer in place, so
            // sourceGroups is never null here.
            if (savedInstanceState.getParcelableArrayList(EXTRA_SOURCE_GROUPS) != null) {
                sourceGroups = savedInstanceState.getParcelableArrayList(EXTRA_SOURCE_GROUPS);
            }
            sourceGroupKey = savedInstanceState.getString(EXTRA_SOURCE_GROUP_KEY);
            isMySources = savedInstanceState.getBoolean(EXTRA_MY_SOURCES, false);
            payload = savedInstanceState.getParcelable("payload");
            referrer = savedInstanceState.getString("referrer");
        } else {
            ArrayList<SourceGroup> sourceGroupList = getIntent().getParcelableArrayListExtra(EXTRA_SOURCE_GROUPS);
            if (sourceGroupList != null) {
                sourceGroups = getIntent().getParcelableArrayListExtra(EXTRA_SOURCE_GROUPS);
            }

            sourceGroupKey = getIntent().getStringExtra(EXTRA_SOURCE_GROUP_KEY);
            isMySources = getIntent().getBooleanExtra(EXTRA_MY_SOURCES, false);
            payload = getIntent().getParcelableExtra("payload");
            referrer = getIntent().getStringExtra("referrer");
        }

        initActionBar();
        presenter.onViewCreated(sourceGroups, sourceGroupKey, isMySources);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindViews(unbinder);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes without setResult, so the caller gets the default
        // RESULT_CANCELED rather than the RESULT_OK of finishSuccessfully.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRemove(View v, SourceItem item) {
        // Mirror of onAdd: the presenter is told first, then the flag is cleared and the row is
        // redrawn with the add button.
        presenter.onSourceRemoved(item.source, item.sourceGroup);
        item.setIsSelected(false);
        fastAdapter.notifyAdapterItemChanged(item.position);
    }

    @OnClick(R.id.save_sources)
    void onSaveClicked() {
        // saving happens only on the top-level screen, not inside a group or my sources
        if (sourceGroupKey == null && !isMySources) {
            presenter.onSaveClicked();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores everything onCreate reads back, under the same keys, so a recreated screen
        // resumes with the same arguments.
        outState.putParcelable("payload", payload);
        outState.putString("referrer", referrer);
        outState.putParcelableArrayList(EXTRA_SOURCE_GROUPS, (ArrayList<? extends Parcelable>) sourceGroups);
        outState.putString(EXTRA_SOURCE_GROUP_KEY, sourceGroupKey);
        outState.putBoolean(EXTRA_MY_SOURCES, isMySources);
    }

    @Override
    public void openSourceGroup(SourceGroup sourceGroup) {
        startActivityForResult(newIntent(this, sourceGroup), REQ_CODE_SELECT_SOURCES);
    }

    @Override
    public void renderSources(SourcesResult sourcesResult) {
        List<AbstractItem> items = new ArrayList<>();

        for (SourceGroup sourceGroup : sourcesResult.sourceGroups) {
            addItem(sourceGroup, items, sourcesResult.mySources);
        }

        saveSources.setVisibility(View.VISIBLE);
        // A list of groups alone (no source rows) must show too, e.g. after a retry.
        showView(sourcesRecycler);

        // A new FastAdapter and ItemAdapter are built on every render, so a repeated call replaces
        // the whole list instead of appending to it. onAdd and onRemove then notify the latest
        // adapter.
        fastAdapter = FastAdapter.with(itemAdapter = new ItemAdapter<>());
        fastAdapter.withSelectable(true);
        fastAdapter.withSelectOnLongClick(false);
        fastAdapter.withOnPreClickListener((view, adapter, item, position) -> onSourceGroupItemClicked(view, adapter, item, position));

        itemAdapter.add(items);
        sourcesRecycler.setLayoutManager(new LinearLayoutManager(this));
        sourcesRecycler.setItemAnimator(new DefaultItemAnimator());
        sourcesRecycler.setAdapter(fastAdapter);
    }

    @Override
    public void showErrorOccurred() {
        showToast(R.string.ixritec_error_occurred);
    }

    @Override
    public void showErrorYouShouldSelectSources() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ixritec_at_least_one_source_must_be_selected);
        builder.setPositiveButton(R.string.ixritec_ok, (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void showNoSourcesAvailable() {
        // Both the list and the retry button are hidden so only the empty message shows.
        hideView(sourcesRecycler);
        hideView(retryButton);
        showView(noSourcesAvailable);
    }

    @Override
    public void showTryAgain() {
        // The retry button replaces the list. onRetryClicked hides it again before asking the
        // presenter to retry.
        hideView(sourcesRecycler);
        showView(retryButton);
    }
}
