/*
 * A list item whose model is an image URL; binding shows that image and makes the card clickable.
 * bindView escapes the URL with UrlUtil and loads it through ImageLoaderBuilder into the holder's
 * ImageView. It then forwards clicks on the card to the optional listener. The ViewHolder keeps
 * the card view and uses ButterKnife to bind the ImageView, unless it is built with createUi
 * false.
 */
package com.ixritec.news.ui.home.recycleritems;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.uri.UrlUtil;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.util.List;

public class ArticleImageItem extends ModelAbstractItem<String, ArticleImageItem, ArticleImageItem.ViewHolder> {

    protected ImageManager imageManager;
    private View.OnClickListener imageOnClickListener;

    public ArticleImageItem(String imageUrl, ImageManager imageManager, View.OnClickListener imageOnClickListener) {
        super(imageUrl);
        this.imageManager = imageManager;
        this.imageOnClickListener = imageOnClickListener;
    }

    private void dispatchImageClick(View v) {
        // With a null listener, clicks on the card are ignored.
        if (imageOnClickListener != null) {
            imageOnClickListener.onClick(v);
        }
    }

    private void bindListeners(final ViewHolder viewHolder) {
        viewHolder.imageCard.setOnClickListener(v -> dispatchImageClick(v));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);

        // In this class the check always passes, so the image loads here unless a subclass
        // overrides getType.
        if (getType() == R.id.article_image_item) {
            // The holder keeps the raw, unescaped URL; only the loader receives the escaped form.
            viewHolder.image = getModel();

            try {
                ImageLoaderBuilder imageLoader = ImageLoaderBuilder.create(viewHolder.imageCard.getContext());
                imageLoader.loadUrl(UrlUtil.getEscapedUrl(viewHolder.image));
                imageLoader.into(viewHolder.imageView);
                // The click listener is bound last, inside the try block, so if loading throws,
                // the card gets no click handler on that bind.
                bindListeners(viewHolder);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.article_image_item;
    }

    @Override
    public int getType() {
        return R.id.article_image_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public String image;

        View imageCard;

        @BindView(R.id.image)
        ImageView imageView;

        public ViewHolder(View view) {
            this(view, true);
        }

        /**
         * With createUi false, imageCard and imageView stay null, and bindView then cannot
         * use them.
         */
        public ViewHolder(View view, boolean createUi) {
            super(view);

            if (createUi) {
                // The whole item view is the click target, and ButterKnife binds only the
                // ImageView inside it.
                imageCard = view;
                ButterKnife.bind(this, view);
            }
        }
    }
}
