/*
 * Turns each DetailsWrapper into its list row. FastAdapter calls intercept once per model, and
 * intercept picks a DetailsItem subclass from the wrapper's type and passes in only the
 * collaborators that row needs. The listener is held weakly, so the factory does not keep it
 * reachable. Each item reads listener.get() when it is created; FooterItem and ImageItem then wrap
 * the result in a weak reference of their own.
 */
package com.ixritec.news.ui.article.recycleritems;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.managers.DateTimeManagerInterface;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.TextManager;
import com.ixritec.news.models.DetailsWrapper;

import com.mikepenz.fastadapter.IInterceptor;

import java.lang.ref.WeakReference;

public class DetailsItemFactory implements IInterceptor<DetailsWrapper, DetailsItem> {

    private WeakReference<ArticleDetailsListener> listener;
    private DateTimeManagerInterface dateTimeManager;
    private ImageManager imageManager;
    private TextManager textManager;

    public DetailsItemFactory(@Nullable final ArticleDetailsListener listener,
                              @NonNull final DateTimeManagerInterface dateTimeManager,
                              @NonNull final ImageManager imageManager,
                              @NonNull final TextManager textManager) {
        // A null listener is accepted; get() then returns null and the items receive null.
        this.listener = new WeakReference<>(listener);
        this.dateTimeManager = dateTimeManager;
        this.imageManager = imageManager;
        this.textManager = textManager;
    }

    @Override
    public DetailsItem intercept(final DetailsWrapper object) {
        DetailsItem instance = null;
        switch (object.getType()) {
            case HEADER:
                instance = new HeaderItem(object, textManager);
                break;
            case SMALL_ARTICLE:
                // The listener is read once at this point. If it has already been collected, the
                // item is built with null.
                instance = new SmallArticleItem(object, listener.get(), dateTimeManager, imageManager);
                break;
            case SECTION_TITLE:
                instance = new SectionTitleItem(object);
                break;
            case VIDEO:
                instance = new VideoItem(object, listener.get());
                break;
            case IMAGE:
                instance = new ImageItem(object, listener.get());
                break;
            case CONTENT:
                instance = new ContentItem(object, textManager);
                break;
            case FOOTER:
                instance = new FooterItem(object, listener.get());
                break;
            case LARGE_SPACER:
                instance = new BottomSpacerItem(object);
                break;
            // Any other type becomes a plain DetailsItem, which shows the content layout without
            // binding any model data.
            default:
                instance = new DetailsItem(object);
                break;
        }
        return instance;
    }
}
