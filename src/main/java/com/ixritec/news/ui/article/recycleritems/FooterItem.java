/*
 * Footer row with a read-source button. bindView attaches a click handler that passes the model
 * and the clicked view to the listener's onReadArticleSource. The listener is held weakly, so a
 * click after it is gone does nothing.
 */
package com.ixritec.news.ui.article.recycleritems;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.listeners.ArticleDetailsListener;
import com.ixritec.news.models.DetailsWrapper;

import java.lang.ref.WeakReference;
import java.util.List;

public class FooterItem extends DetailsItem {

    protected WeakReference<ArticleDetailsListener> listener;

    public FooterItem(@NonNull final DetailsWrapper model,
                      @Nullable final ArticleDetailsListener listener) {
        super(model);
        this.listener = new WeakReference<>(listener);
        // Turns off FastAdapter selection, so tapping the row never marks it as selected; only the
        // button reacts.
        withSelectable(false);
        withSetSelected(false);
    }

    private void onReadSourceClicked(final View v) {
        // Skips the callback when no listener was given or when it has been collected.
        if (listener.get() != null) {
            listener.get().onReadArticleSource(getModel(), v);
        }
    }

    @Override
    public void bindView(final DetailsItem.ViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        final ViewHolder h = (ViewHolder) holder;
        // The handler is replaced on every bind, so a recycled button always reports the item
        // currently bound to it.
        h.button.setOnClickListener(v -> { onReadSourceClicked(v); });
    }

    @Override
    public ViewHolder getViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.article_details_footer);
    }

    @Override
    public int getType() {
        return (R.id.article_details_footer);
    }

    public static class ViewHolder extends DetailsItem.ViewHolder {

        @BindView(R.id.article_read_source_button)
        Button button;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
