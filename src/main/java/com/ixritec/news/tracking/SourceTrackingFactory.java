/*
 * Creates analytics events for source-level actions. Each factory method builds a fresh event and
 * copies only ids from the given Source and, for the category event, the Category.
 */
package com.ixritec.news.tracking;

import com.ixritec.entities.Category;
import com.ixritec.entities.Source;
import com.ixritec.tracking.events.NewsEvents.SourceArticleShareEvent;
import com.ixritec.tracking.events.NewsEvents.SourceCategoryEvent;
import com.ixritec.tracking.events.NewsEvents.SourceViewEvent;

public class SourceTrackingFactory {

    /**
     * Only the source id is recorded; nothing about the shared article is attached.
     */
    public static SourceArticleShareEvent createSourceArticleShareEvent(Source source){
        SourceArticleShareEvent event = new SourceArticleShareEvent();
        event.setSourceId(source.getId());
        return event;
    }

    /**
     * Both arguments are dereferenced, so a null source or category throws NullPointerException
     * before any event is returned.
     */
    public static SourceCategoryEvent createSourceCategoryEvent(Source source, Category category){
        SourceCategoryEvent event = new SourceCategoryEvent();
        event.setSourceId(source.getId());
        event.setCategoryId(category.getId());
        return event;
    }

    public static SourceViewEvent createSourceViewEvent(Source source){
        SourceViewEvent event = new SourceViewEvent();
        event.setSourceId(source.getId());
        return event;
    }
}
