/*
 * Spinner adapter that lists news sources, showing a title in the collapsed view and a title plus
 * logo in the dropdown. Both views read from mSources, a list copied once in the constructor, so
 * later changes made through ArrayAdapter methods do not reach these rows. The dropdown theme is
 * stored in and read from a ThemedSpinnerAdapter.Helper built from the same context. Each logo is
 * fetched through ImageLoaderBuilder from a URL built from the source id.
 */
package com.ixritec.news.ui.home.pagers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import java.util.ArrayList;
import java.util.List;

public class NewsSourcesAdapter extends ArrayAdapter<Source> implements ThemedSpinnerAdapter {

    private LayoutInflater inflater;
    /**
     * Filled once from the constructor's list, and it is the only list that getView and
     * getDropDownView index into.
     */
    private List<Source> mSources = new ArrayList<>();


    public NewsSourcesAdapter(Context context, int resource, List<Source> objects, LayoutInflater inflater) {
        super(context, resource, objects);
        mSources.addAll(objects);
        this.inflater = inflater;

        // The helper holds the dropdown theme that setDropDownViewTheme stores and
        // getDropDownViewTheme returns.
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    private final ThemedSpinnerAdapter.Helper mDropDownHelper;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on every call, and convertView is not used.
        v = this.inflater.inflate(R.layout.spinner_dropdown_item_source, parent, false);

        TextView textView = v.findViewById(R.id.source_title);
        textView.setText(mSources.get(position).getTitle());

        ImageView logo = v.findViewById(R.id.source_logo);

        // The URL differs between sources only by getId, so each source's logo file is named after
        // its id.
        String logoUrl = "https://static.newsfeed.example/logos/" + mSources.get(position).getId() + ".png?v=6.8.0";
        // Any exception while setting up or starting the logo load is swallowed, so the row is
        // still returned with its title and an empty logo.
        try {
            ImageLoaderBuilder imageLoader = ImageLoaderBuilder.create(parent.getContext());
            imageLoader.loadUrl(logoUrl);
            imageLoader.into(logo);
        } catch (Exception ex) {

        }

        return v;
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return this.mDropDownHelper.getDropDownViewTheme();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // The collapsed view shows only the title, with no logo load, unlike getDropDownView.
        v = this.inflater.inflate(R.layout.spinner_collapsed_item_source, parent, false);

        TextView textView = v.findViewById(R.id.source_title);
        textView.setText(mSources.get(position).getTitle());

        return v;
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        this.mDropDownHelper.setDropDownViewTheme(theme);
    }
}
