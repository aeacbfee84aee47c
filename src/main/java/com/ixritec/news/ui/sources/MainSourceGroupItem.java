/*
 * Shows one source group as a list row with a title and an icon. The adapter asks the item for its
 * layout and type and builds a ViewHolder from the inflated row. bindView then fills that row: the
 * my-sources group gets a localized title and a logo from the remote static assets location, and
 * any other group gets its own title and icon URL.
 */
package com.ixritec.news.ui.sources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.entities.SourceGroup;
import com.ixritec.news.R;
import com.ixritec.news.app.NewsApp;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class MainSourceGroupItem extends AbstractItem<MainSourceGroupItem, MainSourceGroupItem.ViewHolder> {

    /**
     * The group this row stands for; the activity reads it back when the row is tapped.
     */
    SourceGroup sourceGroup;

    MainSourceGroupItem(SourceGroup sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_source_group;
    }

    @Override
    public int getType() {
        return R.id.main_source_group_item;
    }

    protected static class ViewHolder extends FastAdapter.ViewHolder<MainSourceGroupItem> {

        @BindView(R.id.source_group_title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        private NewsApp getApp() {
            return (NewsApp) view.getContext().getApplicationContext();
        }

        /**
         * Joins the assets base and the fixed logo path with exactly one slash: a base of "assets"
         * or "assets/" both give "assets/flags/mysources.png".
         */
        private String getMySourcesLogoUrl() {
            final String staticAssetsUrl = getApp().getRemoteFeatureConfig().getStaticAssetsUrl();
            return staticAssetsUrl + (staticAssetsUrl.endsWith("/") ? "" : "/") + "flags/mysources.png";
        }

        @Override
        public void bindView(MainSourceGroupItem item, List<Object> payloads) {
            // The my-sources group ignores its own title and icon fields and uses the string
            // resource and the assets-hosted logo instead.
            if (item.sourceGroup.isMySources()){
                title.setText(view.getContext().getApplicationContext().getString(R.string.ixritec_my_sources));

                ImageLoaderBuilder iconImageLoaderBuilder = ImageLoaderBuilder.create(view.getContext());
                iconImageLoaderBuilder.loadUrl(getMySourcesLogoUrl());
                iconImageLoaderBuilder.into(icon);

            }else {
                title.setText(item.sourceGroup.getTitle());
                ImageLoaderBuilder iconImageLoaderBuilder = ImageLoaderBuilder.create(view.getContext());
                iconImageLoaderBuilder.loadUrl(item.sourceGroup.getIcon());
                iconImageLoaderBuilder.into(icon);
            }

        }

        @Override
        public void unbindView(MainSourceGroupItem item) {
            title.setText(null);
        }
    }
}
