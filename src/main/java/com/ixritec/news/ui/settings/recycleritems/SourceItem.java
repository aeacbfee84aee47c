/*
 * Shows a Source as a clickable FastAdapter row with a title, a logo loaded from a URL, and a
 * marker that appears when the source is selected. The logo URL comes from one format template
 * shared by every SourceItem, and each constructor overwrites it. bindView fills the holder,
 * starts the image load, and then attaches a click handler. That handler passes the clicked view
 * and the model to the listener.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.listeners.SourceListener;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.util.List;

public class SourceItem extends ModelAbstractItem<Source, SourceItem, SourceItem.ViewHolder> {

    /**
     * This field is static, so all rows format logo URLs with the template given to the most
     * recently built item.
     */
    private static String formattedLogosUrl;
    /**
     * This field is protected so that subclasses overriding bindListeners can reach the same
     * listener.
     */
    protected SourceListener listener;

    public SourceItem(Source source,
            SourceListener listener,
            String formattedLogosUrl) {
        super(source);
        this.listener = listener;
        this.formattedLogosUrl = formattedLogosUrl;
    }

    /**
     * @param v the view that was clicked
     */
    private void notifySourceSelected(View v) {
        // If no listener was given, a click does nothing.
        if (listener != null) {
            listener.onSourceSelected(v, getModel());
        }
    }

    /**
     * binds the click listeners
     *
     * @param holder viewHolder: has references to the view components
     */
    protected void bindListeners(ViewHolder holder) {
        // setOnClickListener replaces the handler from an earlier bind, so handlers on recycled
        // rows do not stack.
        holder.view.setOnClickListener(v -> notifySourceSelected(v));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.source = getModel();
        holder.sourceTitle.setText(getModel().getTitle());
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the marker.
        holder.sourceSelected.setVisibility(getModel().isSelected() ? View.VISIBLE : View.GONE);
        // If formatting or loading throws, for example on a null template or a %d placeholder with
        // a non-numeric id, the stack trace is printed. bindListeners is then skipped, so that row
        // gets no click handler.
        try {
            // The id fills the template's placeholder, so a template of "logos/%s.png" with id
            // "abc" gives "logos/abc.png".
            String logoUrlString = String.format(formattedLogosUrl, holder.source.getId());
            ImageLoaderBuilder builder = ImageLoaderBuilder.create(holder.logo.getContext());
            builder.loadUrl(logoUrlString);
            builder.into(holder.logo);
            bindListeners(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.spinner_dropdown_item_source;
    }

    @Override
    public int getType() {
        return R.id.source_list_item;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.source_logo)
        ImageView logo;

        @BindView(R.id.source_title)
        TextView sourceTitle;

        @BindView(R.id.source_selected)
        ImageView sourceSelected;

        public Source source;
        View view;

        /**
         * Unlike the preference items, this holder always binds its views, so bindView can rely on
         * them being set.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
