/*
 * Stores and reads saved articles, favourites, notifications, push topics, MySources rows and the
 * source-group catalogue in a local DBFlow SQLite database, behind DbNewsManagerInterface.
 * Observable reads hand their emitter to a private query method. That method starts a DBFlow async
 * query whose emit callback converts the cursor and pushes the result only while isAvailable
 * holds. Favourites, MySources rows and the catalogue are written synchronously on the caller's
 * thread, while article and notification writes report back through an emitter. The createNewsItem
 * overloads map the row classes to NewsItem, and full articles are kept as serialized text through
 * the serializer. The constructor initialises FlowManager, which every query here depends on.
 */
package com.ixritec.news.db;

import android.content.Context;

import com.ixritec.entities.Article;
import com.ixritec.entities.Category;
import com.ixritec.entities.LargeImage;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.db.exceptions.ArticleNotFoundInStorageException;
import com.ixritec.news.db.schema.FavoriteItem;
import com.ixritec.news.db.schema.FavoriteItem_Table;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.db.schema.MySources_Table;
import com.ixritec.news.db.schema.NewsSources;
import com.ixritec.news.db.schema.NewsSources_Table;
import com.ixritec.news.db.schema.Notifications;
import com.ixritec.news.db.schema.Notifications_Table;
import com.ixritec.news.db.schema.PushTopics;
import com.ixritec.news.db.schema.PushTopics_Table;
import com.ixritec.news.db.schema.SavedArticles;
import com.ixritec.news.db.schema.SavedArticles_Table;
import com.ixritec.news.db.schema.SourceCategories;
import com.ixritec.news.db.schema.SourceGroups;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.serializers.SerializerInterface;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.FlowConfig;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class DbFlowManager implements DbNewsManagerInterface {


    /**
     * Receives exceptions that are caught and not rethrown: failed favourite and saved-article
     * writes, and attempts to unlike an article that has no favourite row.
     */
    private final CrashReportingInterface crashReporting;
    /**
     * Turns an Article into the text kept in the SavedArticles articleJson column, and back again
     * in emitSavedArticle.
     */
    private final SerializerInterface serializer;

    /**
     * FlowManager.init must run before any query in this class, so the manager has to be built
     * before its first use; the default FlowConfig uses only the context.
     */
    public DbFlowManager(Context context, CrashReportingInterface crashReporting, SerializerInterface serializer) {
        FlowManager.init(
                new FlowConfig.Builder(context).build()
        );
        this.crashReporting = crashReporting;
        this.serializer = serializer;
    }


    /**
     * Async callback for getNewsSourcesByIds: emits the matching rows in one list and closes the
     * cursor. Like every read callback except emitFavoriteItems, it does not call onComplete, so
     * subscribers get a single onNext and the stream stays open.
     */
    @SuppressWarnings("Unchecked")
    private void emitNewsSourcesByIds(ObservableEmitter<List<NewsSources>> emitter, QueryTransaction transaction, CursorResult<NewsSources> cursorResult) {
        if (isAvailable(emitter)) {
            emitter.onNext(cursorResult.toListClose());
        }
    }

    /**
     * Raw-typed callback for querySavedArticles; when onlyArticleId is true, the rows in the
     * emitted list carry only their articleId.
     */
    @SuppressWarnings("Unchecked")
    private void emitSavedArticles(ObservableEmitter emitter, QueryTransaction transaction, CursorResult cursorResult) {
        if (isAvailable(emitter)) {
            emitter.onNext(cursorResult.toListClose());
        }
    }

    /**
     * Zero rows become an ArticleNotFoundInStorageException carrying the requested id. Otherwise
     * the first row's stored text is deserialized into an Article. A deserialization failure is
     * caught and sent to onError, since this callback runs outside Observable.create's subscribe
     * call and a thrown exception would not reach the subscriber.
     */
    private void emitSavedArticle(ObservableEmitter<Article> emitter, String articleId, QueryTransaction transaction, CursorResult<SavedArticles> result) {
        if (isAvailable(emitter)) {
            if (result.toListClose().size() == 0) {
                emitter.onError(new ArticleNotFoundInStorageException(articleId));
            } else {
                try {
                    SavedArticles savedArticles = result.toListClose().get(0);
                    Article article = serializer.deSerialize(savedArticles.getArticleJson(), Article.class);
                    emitter.onNext(article);
                } catch (Exception e) {
                    if (isAvailable(emitter)) {
                        emitter.onError(e);
                    }
                }
            }
        }
    }

    /**
     * Maps each notification row to a NewsItem in query order, which queryNotifications sets to
     * the highest id first.
     */
    private void emitNotifications(ObservableEmitter<List<NewsItem>> emitter, QueryTransaction transaction, CursorResult<Notifications> result) {
        if (isAvailable(emitter)) {
            List<NewsItem> notifications = new ArrayList<>();
            for (Notifications notification : result.toListClose()) {
                notifications.add(createNewsItem(notification));
            }
            emitter.onNext(notifications);

        }
    }

    private void emitPushTopics(ObservableEmitter<List<PushTopics>> emitter, QueryTransaction transaction, CursorResult<PushTopics> result) {
        if (isAvailable(emitter)) {
            emitter.onNext(result.toListClose());
        }
    }

    /**
     * The only read callback that completes the stream, so getFavoriteArticles emits one list and
     * then terminates.
     */
    private void emitFavoriteItems(ObservableEmitter<List<FavoriteItem>> emitter, QueryTransaction transaction, CursorResult<FavoriteItem> result) {
        if (isAvailable(emitter)) {
            emitter.onNext(result.toListClose());
            emitter.onComplete();
        }
    }

    /**
     * Builds a lookup of favourite article ids, each mapped to true; an absent id means the
     * article is not a favourite. Duplicate rows collapse, so ids a, b, a give {a=true, b=true}.
     */
    private void emitFavoriteIdMap(ObservableEmitter<Map<String, Boolean>> emitter, QueryTransaction transaction, CursorResult<FavoriteItem> result) {
        if (isAvailable(emitter)) {
            Map<String, Boolean> map = new HashMap<>();
            for (FavoriteItem fi : result.toList()) {
                map.put(fi.getArticleId(), true);
            }
            emitter.onNext(map);
        }
    }

    @SuppressWarnings("Unchecked")
    private void emitMySources(ObservableEmitter<List<MySources>> emitter, QueryTransaction transaction, CursorResult<MySources> result) {
        if (isAvailable(emitter)) {
            emitter.onNext(result.toListClose());
        }
    }

    /**
     * Deletes only the first matching row, even if the list holds several. A null or empty list
     * deletes nothing. Instead it sends a RuntimeException naming the news id to crash reporting,
     * so the caller does not fail.
     */
    private void deleteFavoriteItem(NewsItem item, List<FavoriteItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            itemList.get(0).delete();
        } else {
            //complain if the newsItem is not in the favorites list.
            //this is an indication of an appError.
            crashReporting.reportCaughtException(new RuntimeException("Trying to unLike a non-exiting article " + item.getId()));
        }
    }

    /**
     * Copies the NewsItem's list fields and the serialized Article into one SavedArticles row,
     * then saves it on the subscribing thread. On success the emitter gets true and completes; a
     * save failure goes both to onError and to crash reporting. A serialization failure is thrown
     * before the try, and Observable.create passes it to onError without a crash report.
     */
    private void writeSavedArticle(NewsItem newsItem, Article article, ObservableEmitter<Boolean> emitter) throws Exception {
        SavedArticles savedArticles = new SavedArticles();

        savedArticles.setArticleId(newsItem.getArticleId());
        savedArticles.setAssociates(newsItem.getAssociates());
        savedArticles.setDateIso8601(newsItem.getDateIso8601());
        savedArticles.setTotalImages(newsItem.getTotalImages());
        savedArticles.setTotalVideos(newsItem.getTotalVideos());
        savedArticles.setImage(newsItem.getImage());
        // The original source fills the single source column; createNewsItem(SavedArticles) copies
        // it back into both source and originalSource, and querySavedArticles filters on it.
        savedArticles.setSource(newsItem.getOriginalSource());
        savedArticles.setSourceTitle(newsItem.getSourceTitle());
        savedArticles.setVideoId(newsItem.getVideoId());
        savedArticles.setTitle(newsItem.getTitle());
        savedArticles.setNewsId(newsItem.getId());
        savedArticles.setRemoteArticle(newsItem.getRemoteArticle());

        // Only the large image URL is kept, and createNewsItem rebuilds a LargeImage from it; with
        // no large image the column is left unset.
        if (newsItem.getLargeImage() != null) {
            savedArticles.setLargeImage(newsItem.getLargeImage().getUrl());
        }
        savedArticles.setArticleJson(serializer.serialize(article));

        try {
            savedArticles.save();
            if (isAvailable(emitter)) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
            crashReporting.reportCaughtException(e);
        }
    }

    /**
     * Saves synchronously on the subscribing thread, which saveNotification moves to the io
     * scheduler; failures reach onError but not crash reporting.
     */
    private void writeNotification(NewsItem newsItem, ObservableEmitter<Boolean> emitter) throws Exception {
        try {
            Notifications notifications = createNotification(newsItem);
            notifications.save();
            if (isAvailable(emitter)) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Removes every row with this articleId and reports true even when none matched, so success
     * does not prove the article was stored. deleteNewsArticle sets no scheduler, so this runs on
     * whatever thread subscribes.
     */
    private void deleteSavedArticle(String articleId, ObservableEmitter<Boolean> emitter) throws Exception {
        try {
            SQLite.delete()
                    .from(SavedArticles.class)
                    .where(SavedArticles_Table.articleId.eq(articleId))
                    .execute();
            if (isAvailable(emitter)) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Starts an async query; emitSavedArticle receives the cursor later on DBFlow's transaction
     * thread and chooses between the article and a not-found error.
     */
    private void loadSavedArticle(String articleId, ObservableEmitter<Article> emitter) throws Exception {
        From<SavedArticles> savedArticlesFrom = SQLite.select()
                .from(SavedArticles.class);
        Where<SavedArticles> query = savedArticlesFrom
                .where(SavedArticles_Table.articleId.eq(articleId));
        query.async().queryResultCallback((transaction, result) -> emitSavedArticle(emitter, articleId, transaction, result)).execute();

    }

    /**
     * Deletes every row at once on the caller's thread; this and the two methods below are used
     * only by clearCurrentSourceGroups.
     */
    private void clearNewsSourceCategories() {
        SQLite.delete()
                .from(SourceCategories.class)
                .execute();
    }

    private void clearNewsSourceGroups() {
        SQLite.delete()
                .from(SourceGroups.class)
                .execute();
    }

    private void clearNewsSources() {
        SQLite.delete()
                .from(NewsSources.class)
                .execute();
    }

    /**
     * Rebuilds a list item from a saved row. Category is fixed to 0, download status to DOWNLOADED
     * and liked to true, whatever the item was when saved.
     */
    private NewsItem createNewsItem(SavedArticles savedArticle) {
        NewsItem newsItem = new NewsItem();
        newsItem.setId(savedArticle.getNewsId());
        newsItem.setTitle(savedArticle.getTitle());
        newsItem.setCategoryId(0); //this does not yet exist in this context
        newsItem.setSourceTitle(savedArticle.getSourceTitle());
        newsItem.setSource(savedArticle.getSource());
        newsItem.setDownloadStatus(NewsItem.DownloadStatus.DOWNLOADED);
        newsItem.setVideoId(savedArticle.getVideoId());
        newsItem.setImage(savedArticle.getImage());
        newsItem.setAssociates(savedArticle.getAssociates());
        newsItem.setTotalImages(savedArticle.getTotalImages());
        newsItem.setTotalVideos(savedArticle.getTotalVideos());
        newsItem.setArticleId(savedArticle.getArticleId());
        newsItem.setDateIso8601(savedArticle.getDateIso8601());
        newsItem.setOriginalSource(savedArticle.getSource());
        newsItem.setRemoteArticle(savedArticle.getRemoteArticle());
        newsItem.setLiked(true);

        if (savedArticle.getLargeImage() != null) {
            newsItem.setLargeImage(new LargeImage(savedArticle.getLargeImage()));
        }
        return newsItem;
    }

    /**
     * Same mapping for notification rows; the notificationId written by createNotification becomes
     * the NewsItem id, so ids round-trip.
     */
    private NewsItem createNewsItem(Notifications notifications) {
        NewsItem newsItem = new NewsItem();
        newsItem.setId(notifications.getNotificationId());
        newsItem.setTitle(notifications.getTitle());
        newsItem.setCategoryId(0); //this does not yet exist in this context
        newsItem.setSourceTitle(notifications.getSourceTitle());
        newsItem.setSource(notifications.getSource());
        newsItem.setDownloadStatus(NewsItem.DownloadStatus.DOWNLOADED);
        newsItem.setVideoId(notifications.getVideoId());
        newsItem.setImage(notifications.getImage());
        newsItem.setAssociates(notifications.getAssociates());
        newsItem.setTotalImages(notifications.getTotalImages());
        newsItem.setTotalVideos(notifications.getTotalVideos());
        newsItem.setArticleId(notifications.getArticleId());
        newsItem.setDateIso8601(notifications.getDateIso8601());
        newsItem.setOriginalSource(notifications.getSource());
        newsItem.setRemoteArticle(notifications.getRemoteArticle());
        newsItem.setLiked(true);

        if (notifications.getLargeImage() != null) {
            newsItem.setLargeImage(new LargeImage(notifications.getLargeImage()));
        }
        return newsItem;
    }


    /**
     * Unlike the other two overloads, this keeps the stored category id and leaves download status
     * at NewsItem's default.
     */
    private NewsItem createNewsItem(FavoriteItem favoriteItem) {
        NewsItem newsItem = new NewsItem();
        newsItem.setId(favoriteItem.getNewsId());
        newsItem.setTitle(favoriteItem.getTitle());
        newsItem.setCategoryId(favoriteItem.getCategoryId());
        newsItem.setSourceTitle(favoriteItem.getSourceTitle());
        newsItem.setSource(favoriteItem.getSource());
        newsItem.setVideoId(favoriteItem.getVideoId());
        newsItem.setImage(favoriteItem.getImage());
        newsItem.setAssociates(favoriteItem.getAssociates());
        newsItem.setTotalImages(favoriteItem.getTotalImages());
        newsItem.setTotalVideos(favoriteItem.getTotalVideos());
        newsItem.setArticleId(favoriteItem.getArticleId());
        newsItem.setDateIso8601(favoriteItem.getDateIso8601());
        newsItem.setOriginalSource(favoriteItem.getSource());
        newsItem.setRemoteArticle(favoriteItem.getRemoteArticle());
        newsItem.setLiked(true);

        if (favoriteItem.getLargeImage() != null) {
            newsItem.setLargeImage(new LargeImage(favoriteItem.getLargeImage()));
        }
        return newsItem;
    }

    /**
     * The group's key is stored with the source to tie it to its group, so sourceGroup must not be
     * null here.
     */
    private NewsSources createNewsSourcesFromSource(Source newsSource, SourceGroup sourceGroup) {
        NewsSources ns = new NewsSources();
        ns.setSourceId(newsSource.getId());
        ns.setTitle(newsSource.getTitle());
        ns.setCountryCode(newsSource.getCountryCode());
        ns.setSourceGroup(sourceGroup.getKey());
        return ns;
    }

    /**
     * Category, liked state and original source are not stored; on reading,
     * createNewsItem(Notifications) fills originalSource from source and sets category 0.
     */
    private Notifications createNotification(NewsItem newsItem) {
        Notifications notification = new Notifications();
        notification.setNotificationId(newsItem.getId());
        notification.setTitle(newsItem.getTitle());
        notification.setSourceTitle(newsItem.getSourceTitle());
        notification.setSource(newsItem.getSource());
        notification.setVideoId(newsItem.getVideoId());
        notification.setImage(newsItem.getImage());
        notification.setAssociates(newsItem.getAssociates());
        notification.setTotalImages(newsItem.getTotalImages());
        notification.setTotalVideos(newsItem.getTotalVideos());
        notification.setArticleId(newsItem.getArticleId());
        notification.setDateIso8601(newsItem.getDateIso8601());
        notification.setRemoteArticle(newsItem.getRemoteArticle());

        if (newsItem.getLargeImage() != null) {
            notification.setLargeImage(newsItem.getLargeImage().getUrl());
        }
        return notification;
    }

    /**
     * Only exceptions raised while building or starting the query are caught here;
     * emitFavoriteItems handles the result once it arrives.
     */
    private void queryFavoriteItems(ObservableEmitter<List<FavoriteItem>> emitter) throws Exception {
        try {
            From<FavoriteItem> from = SQLite.select().from(FavoriteItem.class);
            // dateIso8601 is compared as text, which matches time order only when every value uses
            // the same ISO 8601 layout and offset; the oldest dates come first.
            Where<FavoriteItem> order = from.orderBy(
                    OrderBy.fromString("dateIso8601").ascending()
            );
            order.async().queryResultCallback((transaction, result) -> emitFavoriteItems(emitter, transaction, result)).execute();

        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Keeps the query order, oldest first.
     */
    private List<NewsItem> favoritesToNewsItems(List<FavoriteItem> favorites) throws Exception {
        List<NewsItem> newsItemList = new ArrayList<>();
        for (int i = 0; i < favorites.size(); i++) {
            newsItemList.add(createNewsItem(favorites.get(i)));
        }
        return newsItemList;
    }

    /**
     * Loads only the articleId column, which is all emitFavoriteIdMap reads; the ordering has no
     * effect on the resulting map.
     */
    private void queryFavoriteIdMap(ObservableEmitter<Map<String, Boolean>> emitter) throws Exception {
        From<FavoriteItem> from = SQLite.select(FavoriteItem_Table.articleId).from(FavoriteItem.class);
        Where<FavoriteItem> order = from.orderBy(
                OrderBy.fromString("dateIso8601").ascending()
        );
        order.async().queryResultCallback((transaction, result) -> emitFavoriteIdMap(emitter, transaction, result)).execute();
    }


    /**
     * Every emit and write path checks this first, so a result that arrives after the subscriber
     * has disposed is dropped rather than sent to the emitter.
     */
    private boolean isAvailable(ObservableEmitter<?> emitter) {
        if (emitter == null || emitter.isDisposed()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Emits every MySources row in one list, with no ORDER BY.
     */
    private void queryMySources(ObservableEmitter<List<MySources>> emitter) throws Exception {
        From<MySources> from = SQLite.select().from(MySources.class);
        from.async().queryResultCallback((transaction, result) -> emitMySources(emitter, transaction, result)).execute();
    }

    /**
     * Emits the first row with this source id, or a NoSuchElementException from
     * emitFirstNewsSource when there is none.
     */
    private void queryNewsSourceById(String id, ObservableEmitter<NewsSources> emitter) throws Exception {

        From<NewsSources> from = SQLite.select().from(NewsSources.class);
        from.where(NewsSources_Table.sourceId.eq(id))
                .async()
                .queryResultCallback((transaction, result) -> emitFirstNewsSource(emitter, transaction, result))
                .execute();

    }

    /**
     * Matches rows whose sourceId is in ids; ids that have no row are simply absent from the
     * emitted list.
     */
    private void queryNewsSourcesByIds(Collection<String> ids, ObservableEmitter<List<NewsSources>> emitter) throws Exception {
        From<NewsSources> from = SQLite.select().from(NewsSources.class);
        from.where(NewsSources_Table.sourceId.in(ids))
                .async()
                .queryResultCallback((transaction, result) -> emitNewsSourcesByIds(emitter, transaction, result))
                .execute();
    }


    /**
     * limit is passed to the query as given, with no range check. Results are sorted descending by
     * id.
     */
    private void queryNotifications(Select select, int limit, ObservableEmitter<List<NewsItem>> emitter) throws Exception {
        try {
            Where<Notifications> limitFrom = select.from(Notifications.class).limit(limit);

            // Where.orderBy adds the clause to limitFrom itself, so the query run below is sorted
            // even though the returned object is not kept.
            limitFrom.orderBy(Notifications_Table.id, false);

            limitFrom.async()
                    .queryResultCallback((transaction, result) -> emitNotifications(emitter, transaction, result))
                    .execute();
        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Only topics with a non-null sourceId are emitted.
     */
    private void queryPushTopics(ObservableEmitter<List<PushTopics>> emitter) throws Exception {
        try {
            From<PushTopics> from = SQLite.select().from(PushTopics.class);

            from.where(PushTopics_Table.sourceId.isNotNull())
                    .async()
                    .queryResultCallback((transaction, result) -> emitPushTopics(emitter, transaction, result))
                    .execute();
        } catch (Exception e) {
            if (isAvailable(emitter)) {
                emitter.onError(e);
            }
        }

    }

    /**
     * Saves immediately and returns the row, so its sourceId can link the categories saved next.
     */
    private NewsSources saveNewsSource(Source source, SourceGroup sourceGroup) {
        final NewsSources ns = createNewsSourcesFromSource(source, sourceGroup);
        ns.save();
        return ns;
    }

    private void saveNewsSourceCategories(List<Category> newsSourceCategories, NewsSources newsSource) {
        for (Category category : newsSourceCategories) {
            saveNewsSourceCategory(category, newsSource);
        }
    }

    /**
     * The numeric category id is stored as text, and the source column ties the category to its
     * NewsSources row.
     */
    private void saveNewsSourceCategory(Category category, NewsSources newsSource) {
        SourceCategories sourceCategories = new SourceCategories();
        sourceCategories.setCategoryId(String.valueOf(category.getId()));
        sourceCategories.setTitle(category.getTitle());
        sourceCategories.setType(category.getType());
        sourceCategories.setUrl(category.getUrl());
        sourceCategories.setSource(newsSource.getSourceId());
        sourceCategories.save();
    }

    private void querySavedArticles(Select select, List<String> sources, ObservableEmitter<List<SavedArticles>> emitter) throws Exception {

        // A non-empty list filters the source column. Callers pass an empty list to get every
        // saved article, as getSavedNewsItems does.
        Where<SavedArticles> query = select
                .from(SavedArticles.class)
                .where(sources.size() > 0 ? SavedArticles_Table.source.in(sources) : SavedArticles_Table.source.notEq("")); //sorta dirty little trick to fetch all

        // The cursor reaches emitSavedArticles on DBFlow's transaction thread; subscribeOn in
        // getSavedArticles moves only the start of the query.
        query
                .async()
                .queryResultCallback((transaction, result) -> emitSavedArticles(emitter, transaction, result))
                .execute();
    }

    /**
     * Keeps query order; used only by getSavedNewsItems, which loads full rows.
     */
    private List<NewsItem> savedArticlesToNewsItems(List<SavedArticles> savedArticles) throws Exception {
        List<NewsItem> newsItemList = new ArrayList<>();

        for (int i = 0; i < savedArticles.size(); i++) {
            newsItemList.add(createNewsItem(savedArticles.get(i)));
        }
        return newsItemList;
    }

    /*------------------- CALLBACKS --------------------------*/

    private void emitFirstNewsSource(ObservableEmitter<NewsSources> emitter, QueryTransaction transaction, CursorResult<NewsSources> result) {
        // An empty result ends the stream with NoSuchElementException; otherwise only the first
        // row is emitted, even if several match the id.
        if (isAvailable(emitter)) {
            List<NewsSources> sources = result.toList();
            if (sources.isEmpty()) {
                emitter.onError(new NoSuchElementException("No stored news source with this id"));
            } else {
                emitter.onNext(sources.get(0));
            }
        }
    }

    /*------------------- INTERFACE --------------------*/

    @Override
    public void addArticleToFavorites(NewsItem newsItem) {

        // Writes the favourite row at once on the caller's thread; a failed save goes to crash
        // reporting and the caller is not told.
        FavoriteItem item = new FavoriteItem();
        item.setArticleId(newsItem.getArticleId());
        item.setAssociates(newsItem.getAssociates());
        item.setCategoryId(newsItem.getCategoryId());
        item.setDateIso8601(newsItem.getDateIso8601());
        item.setTotalImages(newsItem.getTotalImages());
        item.setTotalVideos(newsItem.getTotalVideos());
        item.setImage(newsItem.getImage());
        // As in writeSavedArticle, the original source fills the source column, which
        // createNewsItem(FavoriteItem) reads back into both source fields.
        item.setSource(newsItem.getOriginalSource());
        item.setSourceTitle(newsItem.getSourceTitle());
        item.setVideoId(newsItem.getVideoId());
        item.setTitle(newsItem.getTitle());
        item.setNewsId(newsItem.getId());
        item.setRemoteArticle(newsItem.getRemoteArticle());

        if (newsItem.getLargeImage() != null) {
            item.setLargeImage(newsItem.getLargeImage().getUrl());
        }

        try {
            item.save();
        } catch (Exception e) {
            crashReporting.reportCaughtException(e);
        }

    }

    @Override
    public void addMySource(Source source, SourceGroup sourceGroup) {
        // Stores the group's parent key rather than its own key, and saves on the caller's thread.
        MySources ms = new MySources();
        ms.setSourceId(source.getId());
        ms.setTitle(source.getTitle());
        ms.setParentSourceGroup(sourceGroup.getParentKey());
        ms.setCountryCode(source.getCountryCode());
        ms.save();
    }

    @Override
    public void clearAllNotifications() {
        // Runs asynchronously, so notifications may still be readable just after this returns.
        SQLite.delete()
                .from(Notifications.class)
                .async()
                .execute();
    }

    /**
     * All three deletes run at once on the caller's thread, in this order, so the groups saved
     * next are not deleted after them.
     */
    @Override
    public void clearCurrentSourceGroups() {
        clearNewsSourceCategories();
        clearNewsSources();
        clearNewsSourceGroups();
    }

    /**
     * A null parent gives a null parentKey; saveSourceGroup saves the result.
     */
    public SourceGroups createSourceGroupsFromSourceGroup(SourceGroup sourceGroup, SourceGroup parentSourceGroup) {
        SourceGroups groups = new SourceGroups();
        groups.setIcon(sourceGroup.getIcon());
        groups.setTitle(sourceGroup.getTitle());
        groups.setCountryCode(sourceGroup.getCountryCode());
        groups.setKey(sourceGroup.getKey());
        groups.setParentKey(parentSourceGroup != null ? parentSourceGroup.getKey() : null);

        return groups;
    }

    @Override
    public Observable<Boolean> deleteNewsArticle(String articleId) {
        // No scheduler is set, so deleteSavedArticle runs on the subscribing thread.
        return Observable.create(emitter -> deleteSavedArticle(articleId, emitter));
    }

    @Override
    public List<NewsItem> findFavoriteArticles() {
        // Always returns a new empty list; stored favourites are read through getFavoriteArticles.
        return new ArrayList<>();
    }

    @Override
    public Observable<Article> findSavedArticle(String articleId) {
        // The query is started on the io scheduler, and its result arrives from DBFlow's callback
        // thread.
        return Observable.<Article>create(emitter -> loadSavedArticle(articleId, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public List<NewsSources> getAllNewsSourceTitles() {
        // Runs synchronously on the caller's thread and loads only sourceId and title, so the
        // returned rows have no other fields filled.
        Select select = SQLite.select(NewsSources_Table.sourceId,
                NewsSources_Table.title
        );
        From<NewsSources> from = select.from(NewsSources.class);
        return from.queryList();
    }

    @Override
    public Observable<List<NewsItem>> getFavoriteArticles() {

        // No scheduler is set; the stream emits one converted list and then completes.
        return Observable.<List<FavoriteItem>>create(emitter -> queryFavoriteItems(emitter)).map(list -> {
            return favoritesToNewsItems(list);
        });
    }

    @Override
    public Observable<Map<String, Boolean>> getFavoriteArticlesList() {
        // Emits one map and does not complete; see emitFavoriteIdMap.
        return Observable.create(emitter -> queryFavoriteIdMap(emitter));
    }


    @Override
    public Observable<List<MySources>> getMySources() {
        return Observable.<List<MySources>>create(emitter -> queryMySources(emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<NewsSources> getNewsSourceById(String id) {
        return Observable.<NewsSources>create(emitter -> queryNewsSourceById(id, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<NewsSources>> getNewsSourcesByIds(Collection<String> ids) {
        return Observable.<List<NewsSources>>create(emitter -> queryNewsSourcesByIds(ids, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<NewsItem>> getNotifications(int limit) {
        Select select = SQLite.select();
        // limit goes to queryNotifications unchecked; for example, getNotifications(20) emits at
        // most the 20 notifications with the highest ids.
        return Observable.<List<NewsItem>>create(emitter -> queryNotifications(select, limit, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<PushTopics>> getPushTopicsForSources() {
        // No scheduler is set; the async query still delivers its result on DBFlow's callback
        // thread.
        return Observable.create(emitter -> queryPushTopics(emitter));
    }

    @Override
    public Observable<Set<String>> getSavedArticleIds(List<String> sources) {
        // Loads only the articleId column and collects it into a set, so duplicate ids count once:
        // rows a, a, b give {a, b}.
        return getSavedArticles(sources, true).flatMap(articles -> {
            Set<String> idSet = new HashSet<>();
            for (SavedArticles savedArticle : articles) {
                idSet.add(savedArticle.getArticleId());
            }
            return Observable.just(idSet);
        });

    }

    /**
     * With onlyArticleId true, rows carry only articleId and their other fields are not loaded.
     */
    @Override
    public Observable<List<SavedArticles>> getSavedArticles(List<String> sources, boolean onlyArticleId) {
        Select select = onlyArticleId ? SQLite.select(SavedArticles_Table.articleId) : SQLite.select();
        return Observable.<List<SavedArticles>>create(emitter -> querySavedArticles(select, sources, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<NewsItem>> getSavedNewsItems() {
        // An empty list selects the source != '' branch in querySavedArticles. A comparison with
        // NULL is never true in SQL, so rows whose source is empty or NULL are not returned.
        return getSavedArticles(new ArrayList<>(), false).map(list -> savedArticlesToNewsItems(list));
    }

    /**
     * Matches are looked up and deleted before this method returns, as addArticleToFavorites saves,
     * so the remote favourites updated right after see the removal.
     */
    @Override
    public void removeArticleFromFavorites(NewsItem newsItem) {
        From<FavoriteItem> from = SQLite.select()
                .from(FavoriteItem.class);

        Where<FavoriteItem> query = from.where(FavoriteItem_Table.articleId.is(newsItem.getArticleId()));
        // queryList runs synchronously, and the deletion happens inside deleteFavoriteItem.
        deleteFavoriteItem(newsItem, query.queryList());
    }

    @Override
    public void removeMySource(Source source, SourceGroup sourceGroup) {
        // Deletes every MySources row with this source id at once; sourceGroup is not used.
        SQLite.delete()
                .from(MySources.class)
                .where(MySources_Table.sourceId.is(source.getId()))
                .execute();
    }

    /**
     * Does nothing; full articles are stored through saveDownloadedArticle.
     */
    @Override
    public void saveNewsArticle(Article article) {
        //ignore this

    }

    @Override
    public Observable<Boolean> saveDownloadedArticle(NewsItem newsItem, Article article) {
        // No scheduler is set, so the serialization and save in writeSavedArticle run on the
        // subscribing thread.
        return Observable.create(emitter -> writeSavedArticle(newsItem, article, emitter));
    }

    @Override
    public void saveNewsSources(List<Source> newsSources, SourceGroup sourceGroup) {
        // A null list saves nothing. Each source is saved before its categories, which need its
        // sourceId, and a source with null categories gets none.
        if (newsSources != null) {
            for (Source newsSource : newsSources) {
                final NewsSources ns = saveNewsSource(newsSource, sourceGroup);

                if (newsSource.getCategories() != null) {
                    saveNewsSourceCategories(newsSource.getCategories(), ns);
                }
            }
        }
    }

    @Override
    public Observable<Boolean> saveNotification(NewsItem newsItem) {
        // Subscribing on io keeps the synchronous save in writeNotification off the caller's
        // thread.
        return Observable.<Boolean>create(emitter -> writeNotification(newsItem, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public void saveSourceGroup(SourceGroup sourceGroup, SourceGroup parentSourceGroup) {
        // Builds and saves the group row at once on the caller's thread.
        createSourceGroupsFromSourceGroup(sourceGroup, parentSourceGroup).save();
    }
}
