/*
 * Holds one node of a tree of news source groups. Gson reads it from JSON using the annotated
 * field names, and Android components pass it between each other as a Parcelable. Each group
 * carries its own sources and may nest child groups of the same type, so parceling recurses
 * through the CREATOR of both lists. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: country code, icon, key, parent key, sources, title, child groups,
 * then the flag.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SourceGroup implements Parcelable
{
    /**
     * Left null when the JSON has no "source_groups" key. writeTypedList and createTypedArrayList
     * carry a null list across a parcel as null, so callers must check it.
     */
    @Expose
    @SerializedName("source_groups")
    private List<SourceGroup> sourceGroups = null;

    /**
     * Starts as an empty list rather than null, so a group whose JSON lacks a "sources" key can
     * still be iterated.
     */
    @Expose
    @SerializedName("sources")
    private List<Source> sources = new ArrayList<>();

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("parent_key")
    private String parentKey;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("is_my_sources")
    private boolean isMySources = false;

    public SourceGroup()
    {
    }

    /**
     * Reads in the same sequence that writeToParcel writes. Swapping any two reads would put
     * values into the wrong fields or misread the rest of the stream.
     */
    protected SourceGroup(Parcel in)
    {
        countryCode = in.readString();
        icon = in.readString();
        key = in.readString();
        parentKey = in.readString();
        sources = in.createTypedArrayList(Source.CREATOR);
        title = in.readString();
        sourceGroups = in.createTypedArrayList(SourceGroup.CREATOR);
        isMySources = in.readByte() != 0;
    }

    public static final Creator<SourceGroup> CREATOR = new Creator<SourceGroup>()
    {
        @Override
        public SourceGroup createFromParcel(Parcel in)
        {
            return new SourceGroup(in);
        }

        @Override
        public SourceGroup[] newArray(int size)
        {
            return new SourceGroup[size];
        }
    };

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getKey()
    {
        return key;
    }

    public String getParentKey()
    {
        return parentKey;
    }

    public List<SourceGroup> getSourceGroups()
    {
        return sourceGroups;
    }

    public List<Source> getSources()
    {
        return sources;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isMySources()
    {
        return isMySources;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public void setMySources(boolean mySources)
    {
        isMySources = mySources;
    }

    public void setParentKey(String parentKey)
    {
        this.parentKey = parentKey;
    }

    public void setSourceGroups(List<SourceGroup> sourceGroups)
    {
        this.sourceGroups = sourceGroups;
    }

    public void setSources(List<Source> sources)
    {
        this.sources = sources;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(countryCode);
        dest.writeString(icon);
        dest.writeString(key);
        dest.writeString(parentKey);
        dest.writeTypedList(sources);
        dest.writeString(title);
        dest.writeTypedList(sourceGroups);
        // Stored as one byte, 1 for true and 0 for false, because the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isMySources ? 1 : 0));
    }
}
