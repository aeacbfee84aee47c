/*
 * Represents an ad slot placed in a news list, carrying an ad type and ad id on top of the
 * NewsItem fields. As a Parcelable, writeToParcel and the Parcel constructor must keep one order.
 * That order is the full NewsItem block through super, then the two ad strings, then a second copy
 * of the NewsItem fields from id through liked.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AdItem extends NewsItem implements Parcelable
{
    /**
     * Values meant for adType; nothing in this class checks that adType is one of them.
     */
    public static final String BANNER_AD = "BANNER";
    public static final String NATIVE_EXPRESS_AD = "NATIVE_EXPRESS_AD";
    public static final String NATIVE_APP_INSTALL_AD = "NATIVE_APP_INSTALL";
    public static final String NATIVE_CONTENT_AD = "NATIVE_CONTENT";

    private String adType;
    private String adId;

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    // Constructors....

    public AdItem (String adType, String adId)
    {
        // Only the ad fields are set. The inherited fields keep their defaults, such as
        // downloadStatus NONE and media counts of 0.
        this.adType = adType;
        this.adId = adId;
    }

    // Parcelable overrides...

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);  // pass this up to super - need to write in the same order

        // The ad strings follow the complete NewsItem block written by super, matching the read
        // order in AdItem(Parcel).
        dest.writeString(this.adType);
        dest.writeString(this.adId);

        // This second pass repeats the NewsItem fields from id to liked, but not remoteArticle,
        // downloaded, downloadStatus or webUrl. The constructor reads them in the same order, so
        // its assignments overwrite what super(in) already set with equal values.
        dest.writeInt(this.id);
        dest.writeString(this.articleId);
        dest.writeString(this.title);
        dest.writeLong(this.dateIso8601 != null ? this.dateIso8601.getTime() : -1);
        dest.writeInt(this.categoryId);
        dest.writeString(this.source);
        dest.writeString(this.originalSource);
        dest.writeString(this.image);
        dest.writeInt(this.associates);
        dest.writeString(this.videoId);
        dest.writeParcelable(this.largeImage, flags);
        dest.writeInt(this.totalVideos);
        dest.writeInt(this.totalImages);
        dest.writeString(this.sourceTitle);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    /**
     * Hides NewsItem.CREATOR, so a parcel holding an AdItem has to be read with AdItem.CREATOR for
     * the ad and repeated fields to be consumed.
     */
    public static final Parcelable.Creator<AdItem> CREATOR = new Parcelable.Creator<AdItem>() {
        @Override
        public AdItem createFromParcel(Parcel source) {
            return new AdItem(source);
        }

        @Override
        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };

    protected AdItem(Parcel in) {
        super(in);
        this.adType = in.readString();
        this.adId = in.readString();

        this.id = in.readInt();
        this.articleId = in.readString();
        this.title = in.readString();
        long tmpDateIso8601 = in.readLong();
        this.dateIso8601 = tmpDateIso8601 == -1 ? null : new Date(tmpDateIso8601);
        this.categoryId = in.readInt();
        this.source = in.readString();
        this.originalSource = in.readString();
        this.image = in.readString();
        this.associates = in.readInt();
        this.videoId = in.readString();
        this.largeImage = in.readParcelable(LargeImage.class.getClassLoader());
        this.totalVideos = in.readInt();
        this.totalImages = in.readInt();
        this.sourceTitle = in.readString();
        this.liked = in.readByte() != 0;
    }

}
