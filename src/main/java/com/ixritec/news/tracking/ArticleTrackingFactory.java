/*
 * Builds analytics event objects for article actions from either a NewsItem or an Article. Each
 * public factory method creates one event type, lets the shared attachArticleData overloads copy
 * source, category, article id and title onto it, and adds any extra fields that event needs. The
 * two overloads read different getters, so the same article can yield different source or category
 * values depending on which entity a caller holds.
 */
package com.ixritec.news.tracking;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.tracking.events.NewsEvents.ArticleEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleFavoriteEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleGalleryOpenedEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleMainImageOpenedEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleSharedEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleSourceVisitEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleUnFavoriteEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleVideoPlayedEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleVisitEvent;
import com.ixritec.tracking.events.NewsEvents.ArticleVisitRelatedEvent;

public class ArticleTrackingFactory {
    /**
     * Copies the NewsItem's original source rather than its plain source, and trims the article id
     * to its first 32 characters.
     */
    private static void attachArticleData(ArticleEvent articleEvent, NewsItem newsItem){
        articleEvent.setSourceId(newsItem.getOriginalSource());
        articleEvent.setCategoryId(newsItem.getCategoryId());
        // The id must be at least 32 characters long, because substring throws
        // StringIndexOutOfBoundsException on anything shorter; a 40-character id keeps characters
        // 0 to 31.
        articleEvent.setArticleId(newsItem.getArticleId().substring(0, 32));
        articleEvent.setArticleTitle(newsItem.getTitle());
    }

    /**
     * Article stores its category id as a string, so it is parsed to an int here, and its code
     * field stands in for the article id.
     */
    private static void attachArticleData(ArticleEvent articleEvent, Article article){
        articleEvent.setSourceId(article.getSource());
        // A null, empty or non-numeric category id makes parseInt throw NumberFormatException, so
        // no event is returned.
        articleEvent.setCategoryId(Integer.parseInt(article.getCategoryId()));
        articleEvent.setArticleId(article.getCode().substring(0, 32));
        articleEvent.setArticleTitle(article.getTitle());
    }

    public static ArticleFavoriteEvent createArticleFavoriteEvent(NewsItem item){
        ArticleFavoriteEvent event = new ArticleFavoriteEvent();
        attachArticleData(event, item);
        return event;
    }

    public static ArticleGalleryOpenedEvent createArticleGalleryOpenedEvent(NewsItem item){
        ArticleGalleryOpenedEvent event = new ArticleGalleryOpenedEvent();
        attachArticleData(event, item);
        return event;
    }

    public static ArticleMainImageOpenedEvent createArticleMainImageOpenedEvent(NewsItem item){
        ArticleMainImageOpenedEvent event = new ArticleMainImageOpenedEvent();
        attachArticleData(event, item);
        return event;
    }

    /**
     * The share target is set before the article data; the two steps write different fields, so
     * their order does not affect the result.
     */
    public static ArticleSharedEvent createArticleSharedEvent(NewsItem item, String target){
        ArticleSharedEvent event = new ArticleSharedEvent();
        event.setTarget(target);
        attachArticleData(event, item);
        return event;
    }

    /**
     * Same share event as the NewsItem overload, but the source, category and id come from the
     * Article getters.
     */
    public static ArticleSharedEvent createArticleSharedEvent(Article article, String target){
        ArticleSharedEvent event = new ArticleSharedEvent();
        event.setTarget(target);
        attachArticleData(event, article);
        return event;
    }

    public static ArticleSourceVisitEvent createArticleSourceViewedEvent(NewsItem item){
        ArticleSourceVisitEvent event = new ArticleSourceVisitEvent();
        attachArticleData(event, item);
        return event;
    }

    public static ArticleUnFavoriteEvent createArticleUnFavoriteEvent(NewsItem item){
        ArticleUnFavoriteEvent event = new ArticleUnFavoriteEvent();
        attachArticleData(event, item);
        return event;
    }

    public static ArticleVideoPlayedEvent createArticleVideoPlayedEvent(Article article){
        ArticleVideoPlayedEvent event = new ArticleVideoPlayedEvent();
        attachArticleData(event, article);
        return event;
    }

    public static ArticleVisitEvent createArticleVisitEvent(NewsItem item){
        ArticleVisitEvent event = new ArticleVisitEvent();
        attachArticleData(event, item);
        return event;
    }

    /**
     * The event describes item, and originalItem is only copied into the separate original fields.
     */
    public static ArticleVisitRelatedEvent createArticleVisitRelatedEvent(NewsItem item, NewsItem originalItem){
        ArticleVisitRelatedEvent event = new ArticleVisitRelatedEvent();
        attachArticleData(event, item);

        // Unlike the main article id, the original id is stored whole and is not cut to 32
        // characters.
        event.setOriginalArticleId(originalItem.getArticleId());
        event.setOriginalSource(originalItem.getOriginalSource());
        event.setOriginalCategoryId(originalItem.getCategoryId());
        return event;
    }
}
