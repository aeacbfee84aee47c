/*
 * Holds a news source as Gson reads it, together with its list of Category objects, and carries it
 * between Android components as a Parcelable. Booleans travel as single bytes and the categories
 * as a typed list rebuilt through Category.CREATOR, so Category's own parcel order must also hold
 * for a Source to read back. isDefault is the only field with a setter.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A news source with the categories it publishes in. The default source stands for all sources
 * together and its categories are the home tabs.
 */
public class Source implements Parcelable {
    public static final Parcelable.Creator<Source> CREATOR = new Parcelable.Creator<Source>() {
        @Override public Source createFromParcel(Parcel in) {
            return new Source(in);
        }

        @Override public Source[] newArray(int size) {
            return new Source[size];
        }
    };

    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("country_code") private String countryCode;
    @Expose @SerializedName("default") private boolean isDefault;
    @Expose @SerializedName("selected") private boolean selected;
    /**
     * Starts empty, so a Source built in code, or from JSON without a categories key, returns an
     * empty list and not null.
     */
    @Expose @SerializedName("categories") private List<Category> categories = new ArrayList<>();

    public Source() {
    }

    public Source(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Source(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        countryCode = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes for each
        // boolean.
        isDefault = in.readByte() != 0;
        selected = in.readByte() != 0;
        // Rebuilds each Category through its CREATOR; a list written as null comes back as null,
        // not as the empty default.
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(countryCode);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(categories);
    }
}
