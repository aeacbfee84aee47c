/*
 * Turns a NewsItem into a NotificationOpened analytics event. It copies category, source, full
 * article id and title.
 */
package com.ixritec.news.tracking;

import com.ixritec.entities.NewsItem;
import com.ixritec.tracking.events.BehaviorEvents.NotificationOpened;

public class BehaviorTrackingFactory {

    public static NotificationOpened createNotificationOpenedEvent(NewsItem item){
        NotificationOpened notificationOpened = new NotificationOpened();
        notificationOpened.setCategoryId(item.getCategoryId());
        // Uses the original source when the item has one and falls back to the plain source when
        // that is null.
        notificationOpened.setSourceId(item.getOriginalSource() != null ? item.getOriginalSource() : item.getSource());
        // The id is copied untrimmed, unlike the 32-character ids produced in
        // ArticleTrackingFactory.
        notificationOpened.setArticleId(item.getArticleId());
        notificationOpened.setArticleTitle(item.getTitle());

        return notificationOpened;
    }
}
