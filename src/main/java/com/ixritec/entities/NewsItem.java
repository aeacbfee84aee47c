/*
 * Models one entry of a news list, read from JSON by Gson and passed between Android components as
 * a Parcelable. Besides plain getters and setters it derives a few flags. hasImages and hasVideos
 * come from the media counts, isRemoteArticle from the remoteArticle string, and isVideoItem from
 * the video id and category. writeToParcel and the Parcel constructor must keep one field order.
 * AdItem writes this full layout before its own fields, so any change here shifts the AdItem
 * layout too.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixritec.news.models.Sections;

import java.util.Date;

public class NewsItem implements Parcelable {
    /**
     * Used for plain NewsItem parcels and by Article to rebuild its associates list.
     */
    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    /**
     * Most keys are camelCase, but downloaded_status, remote_article, total_images, total_videos
     * and web_url are snake_case, so each annotation must match the JSON exactly.
     */
    @Expose @SerializedName("articleId") protected String articleId;
    @Expose @SerializedName("associates") protected int associates;
    @Expose @SerializedName("categoryId") protected int categoryId;
    @Expose @SerializedName("dateIso8601") protected Date dateIso8601;
    @Expose @SerializedName("downloaded") protected boolean downloaded = false;
    @Expose @SerializedName("downloaded_status") protected DownloadStatus downloadStatus = DownloadStatus.NONE;
    @Expose @SerializedName("id") protected int id;
    @Expose @SerializedName("image") protected String image;
    @Expose @SerializedName("largeImage") protected LargeImage largeImage;
    @Expose @SerializedName("liked") protected boolean liked = false;
    @Expose @SerializedName("originalSource") protected String originalSource;
    @Expose @SerializedName("remote_article") protected String remoteArticle;
    @Expose @SerializedName("source") protected String source;
    @SerializedName("sourceTitle") protected String sourceTitle;
    @Expose @SerializedName("title") protected String title;
    @Expose @SerializedName("total_images") protected int totalImages = 0;
    @Expose @SerializedName("total_videos") protected int totalVideos = 0;
    @Expose @SerializedName("videoId") protected String videoId;
    @Expose @SerializedName("web_url") protected String webUrl;

    /**
     * Gson builds NewsItem through this constructor, so the field defaults hold whenever the JSON
     * omits a key.
     */
    public NewsItem() {
    }

    /**
     * Sets the core listing fields only. Counts stay 0, flags stay false and downloadStatus stays
     * NONE.
     */
    public NewsItem(int newsId, String newsArticleId, String newsTitle, Date newsDate, int newsCategoryId,
        String newsSource, String newsOriginalSource, String newsImage) {
        id = newsId;
        articleId = newsArticleId;
        title = newsTitle;
        dateIso8601 = newsDate;
        categoryId = newsCategoryId;
        source = newsSource;
        originalSource = newsOriginalSource;
        image = newsImage;
    }

    /**
     * Reads in writeToParcel's order. AdItem(Parcel) calls this first and then reads its own
     * fields after it.
     */
    protected NewsItem(Parcel in) {
        id = in.readInt();
        articleId = in.readString();
        title = in.readString();
        long tmpDateIso8601 = in.readLong();
        // -1 marks a null date, so a Date whose time is exactly -1 ms also comes back as null.
        dateIso8601 = tmpDateIso8601 == -1 ? null : new Date(tmpDateIso8601);
        categoryId = in.readInt();
        source = in.readString();
        originalSource = in.readString();
        image = in.readString();
        associates = in.readInt();
        videoId = in.readString();
        // LargeImage's class loader is passed so its Parcelable creator can be found while
        // unparcelling.
        largeImage = in.readParcelable(LargeImage.class.getClassLoader());
        totalVideos = in.readInt();
        totalImages = in.readInt();

        sourceTitle = in.readString();
        liked = in.readByte() != 0;

        remoteArticle = in.readString();
        downloaded = in.readByte() != 0;
        int tmpStatus = in.readInt();
        // The int is an ordinal into DownloadStatus.values(), with -1 meaning null. E.g. 2
        // restores FAILED.
        this.downloadStatus = tmpStatus == -1 ? null : DownloadStatus.values()[tmpStatus];
        webUrl = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getAssociates() {
        return associates;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Date getDateIso8601() {
        return dateIso8601;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public LargeImage getLargeImage() {
        return largeImage;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public String getRemoteArticle() {
        return remoteArticle;
    }

    public String getSource() {
        return source;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalImages() {
        return totalImages;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * A count of 0 or below means no images. hasVideos applies the same test to totalVideos.
     */
    public boolean hasImages() {
        return this.totalImages > 0;
    }

    public boolean hasVideos() {
        return this.totalVideos > 0;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isRemoteArticle() {
        return remoteArticle != null && remoteArticle.startsWith("http");
    }

    /**
     * A non-empty videoId is enough on its own; otherwise the category must equal Sections.VIDEOS.
     * E.g. an empty videoId with another category gives false.
     */
    public boolean isVideoItem() {
        // category 14 holds video news
        return (getVideoId() != null && getVideoId().length() > 0) || getCategoryId() == Sections.VIDEOS;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setAssociates(int associates) {
        this.associates = associates;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateIso8601(Date dateIso8601) {
        this.dateIso8601 = dateIso8601;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeImage(LargeImage largeImage) {
        this.largeImage = largeImage;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public void setRemoteArticle(String remoteArticle) {
        this.remoteArticle = remoteArticle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalImages(int totalImages) {
        this.totalImages = totalImages;
    }

    public void setTotalVideos(int totalVideos) {
        this.totalVideos = totalVideos;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.remoteArticle);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
        // Stores the enum by ordinal, with -1 for null. E.g. NONE is written as 3 under the
        // current constant order.
        dest.writeInt(downloadStatus == null ? -1 : this.downloadStatus.ordinal());
        dest.writeString(this.webUrl);
    }

    /**
     * The constant order is part of the parcel format, because statuses travel as ordinals and
     * reordering changes what a stored number restores.
     */
    public enum DownloadStatus {
        DOWNLOADED, DOWNLOADING, FAILED, NONE
    }
}
