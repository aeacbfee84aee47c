/*
 * Holds a category as Gson reads it from JSON and carries it between Android components as a
 * Parcelable. The parcel constructor must read the four fields in the same order that
 * writeToParcel writes them.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A news category of a source. Ids 0 and 99 stand for every category.
 */
public class Category implements Parcelable {
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("url") private String url;

    /**
     * Leaves url null; only Gson or a parcel sets it.
     */
    public Category(int id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    /**
     * For ids stored as text, such as "42".
     */
    public Category(String id, String title, String type) {
        // A null or non-numeric id makes parseInt throw NumberFormatException.
        this(Integer.parseInt(id), title, type);
    }

    /**
     * Reads id, title, type and url in writeToParcel's order; a parcel is read back by position,
     * so changing one order without the other shifts every field after it.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readString();
        url = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(url);
    }
}
