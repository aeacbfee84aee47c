/*
 * Declares the storage operations for favourites, saved articles, notifications, push topics,
 * MySources rows and the source-group catalogue, which DbFlowManager implements over DBFlow.
 * Methods that return an Observable do their work only once subscribed. In that implementation,
 * the void and List methods act directly on the caller's thread.
 */
package com.ixritec.news.db;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.db.schema.NewsSources;
import com.ixritec.news.db.schema.PushTopics;
import com.ixritec.news.db.schema.SavedArticles;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Method definitions for the database abstraction.
 * It provides persistence for news-related content, including
 * saved articles, favorites, notifications, news source groups
 * and news sources.
 */
public interface DbNewsManagerInterface {

    public void addArticleToFavorites(NewsItem newsItem);

    public void addMySource(Source source, SourceGroup parentSourceGroup);

    void clearAllNotifications();

    public void clearCurrentSourceGroups();

    public Observable<Boolean> deleteNewsArticle(String articleId);

    /**
     * DbFlowManager always returns an empty list here; getFavoriteArticles returns the stored
     * favourites.
     */
    public List<NewsItem> findFavoriteArticles();

    public Observable<Article> findSavedArticle(String articleId);

    public List<NewsSources> getAllNewsSourceTitles();

    public Observable<List<NewsItem>> getFavoriteArticles();

    /**
     * Maps each favourite article id to true; an absent id is not a favourite.
     */
    Observable<Map<String, Boolean>> getFavoriteArticlesList();

    public Observable<List<MySources>> getMySources();

    public Observable<NewsSources> getNewsSourceById(String id);

    public Observable<List<NewsSources>> getNewsSourcesByIds(Collection<String> ids);

    public Observable<List<NewsItem>> getNotifications(int limit);

    Observable<List<PushTopics>> getPushTopicsForSources();

    /**
     * Returns the distinct article ids of saved articles; a non-empty list limits them to those
     * sources.
     */
    public Observable<Set<String>> getSavedArticleIds(List<String> sources);

    /**
     * When onlyArticleId is true, the returned rows have only articleId loaded.
     */
    public Observable<List<SavedArticles>> getSavedArticles(List<String> sources, boolean onlyArticleId);

    public Observable<List<NewsItem>> getSavedNewsItems();

    public void removeArticleFromFavorites(NewsItem newsItem);

    public void removeMySource(Source source, SourceGroup sourceGroup);

    /**
     * DbFlowManager ignores this call.
     */
    public void saveNewsArticle(Article article);

    public Observable<Boolean> saveDownloadedArticle(NewsItem newsItem, Article article);

    public void saveNewsSources(List<Source> newsSources, SourceGroup sourceGroup);

    /**
     * Saves the notification locally.
     */
    Observable<Boolean> saveNotification(NewsItem newsItem);

    public void saveSourceGroup(SourceGroup sourceGroup, SourceGroup parentSourceGroup);
}
