/*
 * Shows a paged list of news items for one source, category, favorites or downloads filter, and
 * forwards each user action to NewsListPresenter, which calls back through the NewsListView
 * methods to append, clear, update or open items. Rows come from a FastAdapter that stacks
 * newsListAdapter above footerAdapter, whose single ProgressItem acts as the loading footer.
 * Loading starts from onResume through a delayed handler post, only while the list is empty, and
 * further pages come from the endless scroll listener. Dependencies are injected in onAttach,
 * views and adapters are built in onCreateView, and onDetach tears them down and drops the
 * presenter.
 */
package com.ixritec.news.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.ixritec.entities.Category;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.listeners.NewsItemCardListener;
import com.ixritec.news.listeners.ShareItemClickListener;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.ui.article.ArticleDetailsActivity;
import com.ixritec.news.ui.article.ArticleDetailsFragment;
import com.ixritec.news.ui.base.BaseActivity;
import com.ixritec.news.ui.base.BaseFragment;
import com.ixritec.news.ui.home.recycleritems.IxritecItemFactory;
import com.ixritec.news.ui.home.recycleritems.NewsListCardItem;
import com.ixritec.news.ui.source.SourceActivity;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import java.util.Arrays;
import java.util.List;

public class NewsListFragment extends BaseFragment implements NewsListView, NewsItemCardListener {

    public static final String TAG = "NEWS_LIST_FRAGMENT";

    /**
     * Cleared after the first loadData call. From then on a load counts as initial only while
     * newsListAdapter.getAdapterItemCount() is zero.
     */
    private boolean firstRun = true;

    /**
     * Bundle keys used by onSaveInstanceState and restoreInstance to carry the filter, page and
     * selection state across recreation.
     */
    private static final String KEY_LAYOUT_STATE = "LAYOUT_STATE";
    private static final String KEY_CATEGORY = "SAVED_CATEGORY";
    private static final String KEY_SOURCE = "SAVED_SOURCE";
    private static final String KEY_CURRENT_PAGE = "CURRENT_PAGE";
    private static final String KEY_FAVORITES = "IS_FAVORITE";
    private static final String KEY_DOWNLOADED = "IS_DOWNLOADED";
    private static final String KEY_SELECTED = "IS_SELECTED";
    private static final String KEY_ITEMS_LIST = "ITEMS_LIST";
    private Category category;
    private Source source;
    private boolean isFavorites = false;
    private boolean isDownloaded = false;

    @BindView(R.id.newsitem_list)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True when the inflated layout holds newsitem_detail_container; openNewsItem then shows
     * details in that container instead of starting ArticleDetailsActivity.
     */
    private boolean mTwoPane;

    /**
     * Package-private, like dateTimeManager and ixritecItemFactory, so
     * NewsListFragment_MembersInjector in this package can set it; onDetach sets it to null, and
     * notifyItemChanged injects again when it finds it null.
     */
    NewsListPresenter presenter;

    DateTimeManagerInterface dateTimeManager;

    WrapContentLinearLayoutManager layoutManager;

    private ModelAdapter<NewsItem, NewsListCardItem> newsListAdapter;

    private FastAdapter fastAdapter;

    private ItemAdapter<ProgressItem> footerAdapter;

    /**
     * Boxed; set true by notifySelected and kept across recreation under KEY_SELECTED.
     */
    private Boolean selected = false;
    /**
     * Last page number handed to onLoadMore; clearNewsList resets it to 0 and it is saved under
     * KEY_CURRENT_PAGE.
     */
    private int newsPage = 0;


    IxritecItemFactory ixritecItemFactory;


    /**
     * Held in a field so removeCallbacks in onResume and onDetach can find the exact instance that
     * postDelayed queued.
     */
    private Runnable loadDataRunnable = this::showLoaderAndLoadData;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();

    public NewsListFragment() {
    }

    /**
     * Opens the article through openArticleDetailsWithoutAnimation; holder is not used.
     */
    private void animateOpenNewsItem(NewsListCardItem.ViewHolder holder, NewsItem newsItem) {
        openArticleDetailsWithoutAnimation(newsItem);
    }


    /**
     * Bound to swipe-to-refresh in initSwipeRefresh; the presenter decides what to reload from the
     * current filter fields.
     */
    private void refreshData() {
        presenter.refreshRequested(category, source, isFavorites, isDownloaded);
    }

    /**
     * Stays -1 until set by createNewsListFragment or restored from KEY_TAB_POSITION.
     */
    private int tabPosition = -1;
    private boolean loadOnStart;

    /**
     * Filter values go into fields through setters rather than an arguments bundle, so after
     * recreation they come back only through onSaveInstanceState and restoreInstance.
     */
    public static NewsListFragment createNewsListFragment(Source selectedSource, Category selectedCategory,
                                                          boolean isFavorite, boolean isDownloaded,
                                                          int tabPosition, boolean loadAutoFirst) {
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setSource(selectedSource);
        newsListFragment.setCategory(selectedCategory);
        newsListFragment.setFavorites(isFavorite);
        newsListFragment.setDownloaded(isDownloaded);
        newsListFragment.setTabPosition(tabPosition);
        newsListFragment.setLoadOnStart(loadAutoFirst);

        return newsListFragment;
    }

    /**
     * Scales from start to end on both axes around the view's centre (pivot 0.5 of its own size),
     * with an overshoot tension of 3.0, running 250 ms after a delay of offset ms. For example
     * offset 100, start 0, end 1 grows the view from nothing to full size between 100 and 350 ms,
     * briefly passing full size before settling.
     */
    private ScaleAnimation createScaleAnimation(long offset, float start, float end) {
        ScaleAnimation scale = new ScaleAnimation(start, end, start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new OvershootInterpolator(3.0f));
        scale.setStartOffset(offset);
        scale.setDuration(250);
        return scale;
    }


    /**
     * Body of loadDataRunnable: the progress footer is shown before the presenter is asked for
     * data, so a loader is visible while the request runs.
     */
    private void showLoaderAndLoadData() {

        showFooterLoader();
        loadData();
    }

    /**
     * Positive-button handler of showDeleteArticleDialog; dialog and which are not consulted.
     */
    private void confirmDeleteArticle(NewsItem newsItem, DialogInterface dialog, int which) {
        presenter.onConfirmDeleteArticle(newsItem);
    }


    /**
     * Casts without a check; callers rely on the host activity being a BaseActivity.
     */
    private BaseActivity getArticleListActivity() {
        return (BaseActivity) getActivity();
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }


    /**
     * If building the component fails with any exception, the activity runs its own injection
     * first and the build is retried once; a second failure propagates to the caller.
     */
    private void injectDependencies(BaseActivity baseActivity) {

        try {
            baseActivity.getNewsApp().createNewsListComponents(this).inject(this);
        } catch (Exception e) {
            baseActivity.injectDependencies();
            baseActivity.getNewsApp().createNewsListComponents(this).inject(this);
        }
    }

    private void loadData() {
        boolean initialLoad = true;

        // initialLoad is false only after the first run and once newsListAdapter.getAdapterItemCount() is non-zero.
        // This applies both when the adapter is null and on the very first call.
        if (!firstRun && newsListAdapter != null && newsListAdapter.getAdapterItemCount() != 0) {
            initialLoad = false;
        }

        // initialLoad lets the presenter tell an empty first load apart from a call made while
        // items are already shown.
        presenter.onViewResumed(isFavorites, isDownloaded, category, source, initialLoad);

        firstRun = false;
    }

    private void openArticleDetailsWithoutAnimation(NewsItem newsItem) {
        Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
        intent.putExtra(ArticleDetailsFragment.NEWS_ITEM, newsItem);
        // Started from the activity, so the result for REQUEST_ARTICLE_DETAILS reaches the
        // activity rather than this fragment.
        getActivity().startActivityForResult(intent, HomeActivity.REQUEST_ARTICLE_DETAILS);
    }

    /**
     * Called from onCreateView after layoutManager exists, because the saved scroll state is
     * applied to it here; a missing key reads as null, false or 0.
     */
    private void restoreInstance(Bundle savedInstanceState) {
        category = savedInstanceState.getParcelable(KEY_CATEGORY);
        source = savedInstanceState.getParcelable(KEY_SOURCE);
        isFavorites = savedInstanceState.getBoolean(KEY_FAVORITES);
        isDownloaded = savedInstanceState.getBoolean(KEY_DOWNLOADED);
        selected = savedInstanceState.getBoolean(KEY_SELECTED);
        newsPage = savedInstanceState.getInt(KEY_CURRENT_PAGE);
        tabPosition = savedInstanceState.getInt(KEY_TAB_POSITION);
        layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LAYOUT_STATE));
        loadOnStart = savedInstanceState.getBoolean(KEY_LOAD_ON_START);
    }

    private void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    /**
     * A load is needed when no adapter exists yet or newsListAdapter.getAdapterItemCount() is zero.
     */
    private boolean shouldLoadData() {
        return newsListAdapter == null || newsListAdapter.getAdapterItemCount() == 0;
    }

    /**
     * Removes the progress footer before adding the page, so the new items are not followed by a
     * stale loader.
     */
    @Override
    public void appendNewsItems(List<NewsItem> newsItemList) {
        hideFooterLoader();
        newsListAdapter.add(newsItemList);
    }


    /**
     * Uses fastAdapter, so it can run only after onCreateView; the item factory's ads are cleared
     * together with the news models.
     */
    @Override
    public void clearNewsList() {

        if (ixritecItemFactory != null) {
            ixritecItemFactory.clearAds();
        }

        if (newsListAdapter != null)
            newsListAdapter.clear();

        newsPage = 0;
        fastAdapter.notifyDataSetChanged();
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Returns null when the adapter does not exist yet or holds no models.
     */
    @Override
    public NewsItem getFirstNewsArticle() {
        if (newsListAdapter != null && !newsListAdapter.getModels().isEmpty()) {
            return newsListAdapter.getModels().get(0);
        }
        return null;
    }

    /**
     * Reads the last model by index: with 20 items it returns models.get(19); with none it returns
     * null. The adapter must already exist.
     */
    @Override
    public NewsItem getLastNewsArticle() {
        if (newsListAdapter.getModels().isEmpty())
            return null;
        return newsListAdapter.getModels().get(newsListAdapter.getAdapterItemCount() - 1);
    }

    @Override
    public int getNewsListSize() {
        return newsListAdapter.getAdapterItemCount();
    }

    public Source getSource() {
        return source;
    }

    @Override
    public void hideFooterLoader() {
        footerAdapter.clear();
    }

    @Override
    public void hideLoading() {
        getArticleListActivity().hideLoading();
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Copies the liked flag from an item changed elsewhere, matching by article id so a different
     * NewsItem instance for the same article still updates; each matching row is notified, then
     * the presenter is told. If no presenter exists and the fragment is attached, dependencies are
     * injected again first.
     */
    public void notifyItemChanged(NewsItem newsItem) {

        if (presenter == null && getActivity() != null) {
            injectDependencies((BaseActivity) getActivity());
        }

        if (newsItem != null && newsListAdapter != null) {
            for (int i = 0; i < newsListAdapter.getModels().size(); i++) {
                if (newsItem.getArticleId().equals(newsListAdapter.getModels().get(i).getArticleId())) {
                    newsListAdapter.getModels().get(i).setLiked(newsItem.isLiked());
                    fastAdapter.notifyItemChanged(i);
                }
            }
        }

        if (presenter != null)
            presenter.itemFavoriteStateChanged(newsItem);
    }

    /**
     * Does nothing until views are bound; otherwise reports the current item count to the
     * presenter and reruns onResume so an empty list gets its delayed load.
     */
    public void notifySelected() {
        if (recyclerView != null) {

            if (presenter != null) {
                presenter.viewSelected(newsListAdapter.getAdapterItemCount(), source, category, isFavorites, isDownloaded);
            }

            selected = true;
            onResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter and ixritecItemFactory are set before
        // onCreateView builds the adapters.
        injectDependencies((BaseActivity) context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Source pages use a separate layout; both must contain swiperefresh and newsitem_list,
        // since the view binding requires them.
        int res = R.layout.framgent_newslist;
        if (getActivity() != null && ((BaseActivity) getActivity()).isSourceActivity()) {
            res = R.layout.framgent_newslist_source;
        }
        View rootView = inflater.inflate(res, container, false);

        // Created before restoreInstance because restoring applies the saved layout state to it.
        layoutManager = new WrapContentLinearLayoutManager(getActivity());

        if (savedInstanceState != null) {
            restoreInstance(savedInstanceState);
        }

        ButterKnife.bind(this, rootView);

        // If the detail container view is present, the
        // activity is in two-pane mode.
        mTwoPane = rootView.findViewById(R.id.newsitem_detail_container) != null;

        initSwipeRefresh();

        footerAdapter = new ItemAdapter<>();
        // ixritecItemFactory turns each NewsItem model into a NewsListCardItem; it has to be
        // injected before this line, which onAttach ensures.
        newsListAdapter = new ModelAdapter<>(ixritecItemFactory);

        recyclerView.setItemViewCacheSize(6);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged rebinds a row in place rather than
        // cross-fading it, for example when a like toggles.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // News items come first and the footer second, so the progress item always sits below the
        // last article.
        fastAdapter = FastAdapter.with(Arrays.asList(newsListAdapter, footerAdapter));
        fastAdapter.withSelectable(false);
        fastAdapter.setHasStableIds(true);

        recyclerView.setAdapter(fastAdapter);
        // Source pages get no endless paging; only other hosts request further pages on scroll.
        if (!getArticleListActivity().isSourceActivity()) {
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(footerAdapter) {
                @Override
                public void onLoadMore(int currentPage) {
                    // Stored so the page reached survives recreation; the presenter gets the
                    // current models so it can continue after them.
                    newsPage = currentPage;
                    presenter.onLoadMoreRequested(category, source, isFavorites, isDownloaded, currentPage, newsListAdapter.getModels());
                }
            });
        }

        // Called after the adapters are attached so saved adapter state applies to them.
        fastAdapter.withSavedInstanceState(savedInstanceState);


        return rootView;
    }

    @Override
    public void onDeleteClicked(NewsItem newsItem) {
        presenter.onDeleteClicked(newsItem);
    }

    @Override
    public void onDestroy() {

        if (recyclerView != null)
            recyclerView.setAdapter(null);
        super.onDestroy();

    }

    /**
     * The pending load is cancelled first so it cannot reach a presenter that is about to be
     * nulled; then the footer and models are cleared, the RecyclerView is detached from the
     * adapter and the presenter is unbound.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            handler.removeCallbacks(loadDataRunnable);
        } catch (Exception ignored) {

        }
        hideFooterLoader();
        newsListAdapter.getModels().clear();
        fastAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(null);
        presenter.unbind();
        presenter = null;
        // Also resets newsPage to 0 and clears ads from the item factory.
        clearNewsList();
    }

    /**
     * The card callbacks from here to onItemUnLiked only forward to the presenter, which decides
     * the response and calls back into the view methods.
     */
    @Override
    public void onItemClickListener(NewsListCardItem.ViewHolder holder, NewsItem newsItem) {
        presenter.onNewsItemClicked(holder, newsItem);
    }

    @Override
    public void onItemDownload(NewsItem item) {
        presenter.onDownloadArticleClicked(item);
    }

    @Override
    public void onItemLiked(NewsItem item) {
        presenter.addToFavorites(item);
    }

    @Override
    public void onItemShare(final NewsItem newsItem) {
        presenter.onShareItemClicked(newsItem);
    }

    @Override
    public void onItemUnLiked(NewsItem item) {
        presenter.removeFromFavorites(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads after a 300 ms delay, and only when the list is empty, so returning to a filled
        // list does not reload it. A load still pending is replaced, not doubled.
        if (shouldLoadData()) {
            handler.removeCallbacks(loadDataRunnable);
            handler.postDelayed(loadDataRunnable, 300);
        }
    }

    /**
     * Writes the keys restoreInstance reads, plus FastAdapter's own state; the layout state comes
     * from layoutManager so the scroll position returns with the list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CATEGORY, category);
        outState.putParcelable(KEY_SOURCE, source);
        outState.putBoolean(KEY_FAVORITES, isFavorites);
        outState.putBoolean(KEY_DOWNLOADED, isDownloaded);
        outState.putBoolean(KEY_SELECTED, selected);
        outState.putInt(KEY_CURRENT_PAGE, newsPage);
        outState.putInt(KEY_TAB_POSITION, tabPosition);

        fastAdapter.saveInstanceState(outState);

        outState.putParcelable(KEY_LAYOUT_STATE, layoutManager.onSaveInstanceState());

        outState.putBoolean(KEY_LOAD_ON_START, loadOnStart);

        super.onSaveInstanceState(outState);
    }

    /**
     * Inside a source page the click only scrolls the list back to its first item; elsewhere it
     * opens SourceActivity for the item's source.
     */
    @Override
    public void onSourceClicked(NewsItem newsItem) {
        if (getArticleListActivity().isSourceActivity()) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            Intent openSourcePage = SourceActivity.newIntent(getActivity(), newsItem.getSource());
            startActivity(openSourcePage);
        }
    }

    /**
     * Used by the same save and restore pair as the keys declared at the top.
     */
    private static final String KEY_TAB_POSITION = "TAB_POSITION";
    private static final String KEY_LOAD_ON_START = "LOAD_ON_START";

    /**
     * Two-pane layouts swap an ArticleDetailsFragment into the detail container; both other
     * branches end in openArticleDetailsWithoutAnimation.
     */
    @Override
    public void openNewsItem(NewsListCardItem.ViewHolder holder, NewsItem newsItem, boolean animate) {
        if (mTwoPane) {
            Bundle arguments = new Bundle();
            arguments.putParcelable(ArticleDetailsFragment.NEWS_ITEM, newsItem);
            Fragment fragment = new ArticleDetailsFragment();
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getArticleListActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.newsitem_detail_container, fragment);
            transaction.commit();
        } else if (animate) {
            animateOpenNewsItem(holder, newsItem);
        } else {
            openArticleDetailsWithoutAnimation(newsItem);
        }
    }

    /**
     * The share dialog is hidden after the chooser is launched.
     */
    @Override
    public void openShareIntent(String packageName, String activityName, String title, String shareBody) {
        getArticleListActivity().openBuiltInShareChooser(packageName, activityName, title, shareBody);
        getArticleListActivity().hideShareDialog();
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    /**
     * Shares the link with a fixed quote from resources; success only logs the post id when there
     * is one, and errors are printed without anything shown to the user.
     */
    @Override
    public void shareOnFacebook(String url, final NewsItem newsItem) {

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(getString(R.string.ixritec_share_link_slogan))
                .build();

        getArticleListActivity().shareOnFacebook(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (result.getPostId() != null) {
                    Log.d("Share post", result.getPostId());
                }

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Both download outcomes toast a message plus the article title on a new line, then redraw the
     * item's row.
     */
    @Override
    public void showArticleDownloadFailed(NewsItem newsItem) {
        getArticleListActivity().showToast(getString(R.string.ixritec_item_download_failed) + "\n" + newsItem.getTitle());
        updateNewsItem(newsItem);
    }

    @Override
    public void showArticleDownloaded(NewsItem newsItem) {
        getArticleListActivity().showToast(getString(R.string.ixritec_item_downloaded) + "\n" + newsItem.getTitle());
        updateNewsItem(newsItem);
    }

    @Override
    public void showDeleteArticleDialog(final NewsItem newsItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.ixritec_delete_article_title);
        builder.setMessage(R.string.ixritec_delete_article_content);

        builder.setPositiveButton(R.string.ixritec_delete_btn, (dialog, which) -> confirmDeleteArticle(newsItem, dialog, which));
        builder.setNegativeButton(R.string.ixritec_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showFooterLoader() {
        // Clearing first keeps at most one progress item in the footer even if called twice in a
        // row.
        footerAdapter.clear();
        footerAdapter.add(new ProgressItem().withEnabled(false));
    }

    @Override
    public void showLoading() {
        getArticleListActivity().showLoading();
    }

    @Override
    public void showNoNewArticlesFound() {
        Toast.makeText(getActivity(), R.string.ixritec_no_new_articles, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Both title arguments are the article title. The full chooser uses the link sent by the
     * selector if there is one and otherwise falls back to the link given here.
     */
    @Override
    public void showSharingProvider(final NewsItem newsItem, String link, List<String> regularOptions) {


        getArticleListActivity()
                .showShareSelector(
                        regularOptions,
                        newsItem.getTitle(),
                        newsItem.getTitle(),
                        new ShareItemClickListener() {
                            @Override
                            public void onShareTargetSelected(ResolveInfo target, String link) {
                                presenter.onShareTargetSelected(target.activityInfo.packageName, target.activityInfo.name, newsItem, link);
                            }

                            @Override
                            public void onViewAllShareTargetsClicked(String targetLink) {
                                getArticleListActivity().showShareIntent(targetLink == null ? link : targetLink);
                            }
                        },
                        link);

    }

    @Override
    public void showUnknownError() {
        getArticleListActivity().showToast(R.string.ixritec_error_occurred);
    }

    /**
     * Matches by reference, not by article id, so only the exact NewsItem instance held in the
     * adapter gets its row redrawn; a copy with the same id changes nothing. Positions from
     * newsListAdapter serve as fastAdapter positions because it is the first adapter.
     */
    @Override
    public void updateNewsItem(NewsItem newsItem) {

        for (int i = 0; i < newsListAdapter.getAdapterItemCount(); i++) {
            if (newsListAdapter.getAdapterItem(i).getModel() != null && newsListAdapter.getAdapterItem(i).getModel() == newsItem) {
                fastAdapter.notifyAdapterItemChanged(i);
            }
        }
    }

    @Override
    public NewsItemCardListener getNewsItemListener() {
        return this;
    }
}
