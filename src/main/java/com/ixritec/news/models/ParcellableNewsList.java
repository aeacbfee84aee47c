/*
 * Wraps a list of NewsItem so it can travel in a Parcel, for example inside an Intent or Bundle.
 * writeToParcel writes the list as a typed list and the Parcel constructor rebuilds it through
 * NewsItem.CREATOR, so the two must stay in step.
 */
package com.ixritec.news.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixritec.entities.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class ParcellableNewsList implements Parcelable {
    /**
     * Starts empty, so a fresh instance writes an empty list; setNewsItems replaces the reference
     * rather than copying into it.
     */
    private List<NewsItem> newsItems = new ArrayList<>();

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public ParcellableNewsList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.newsItems);
    }

    protected ParcellableNewsList(Parcel in) {
        this.newsItems = in.createTypedArrayList(NewsItem.CREATOR);
    }

    public static final Parcelable.Creator<ParcellableNewsList> CREATOR = new Parcelable.Creator<ParcellableNewsList>() {
        @Override
        public ParcellableNewsList createFromParcel(Parcel source) {
            return new ParcellableNewsList(source);
        }

        @Override
        public ParcellableNewsList[] newArray(int size) {
            return new ParcellableNewsList[size];
        }
    };
}
