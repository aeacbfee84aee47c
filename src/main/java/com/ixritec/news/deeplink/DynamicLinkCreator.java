/*
 * Builds a shareable link for a news item, delivered through an Observable.
 */
package com.ixritec.news.deeplink;

import com.ixritec.entities.NewsItem;

import io.reactivex.Observable;

public interface DynamicLinkCreator {
    Observable<String> createNewsShareLink(NewsItem newsItem, String itemLink);
}
