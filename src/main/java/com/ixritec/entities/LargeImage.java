/*
 * Holds a news item's large picture as Gson fills it and carries it between Android components as
 * a Parcelable. Width and height stay 0 unless JSON or a setter supplies them.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The large picture of a news item, with its size in pixels when known.
 */
public class LargeImage implements Parcelable {
    public static final Parcelable.Creator<LargeImage> CREATOR = new Parcelable.Creator<LargeImage>() {
        @Override public LargeImage createFromParcel(Parcel in) {
            return new LargeImage(in);
        }

        @Override public LargeImage[] newArray(int size) {
            return new LargeImage[size];
        }
    };

    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("width") private int width;
    @Expose @SerializedName("height") private int height;

    public LargeImage() {
    }

    /**
     * Builds an image known only by its URL; width and height stay 0 until the setters fill them.
     */
    public LargeImage(String url) {
        this.url = url;
    }

    /**
     * Must read url, width and height in writeToParcel's order, because a parcel is read back by
     * position and not by name.
     */
    protected LargeImage(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
