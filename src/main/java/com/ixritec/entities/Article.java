/*
 * Models a full article parsed from JSON: body content, media lists and related news items. It can
 * be passed between Android components as a Parcelable. Gson fills the fields by their snake_case
 * keys, and the list fields start empty so a default-built article has no null lists.
 * writeToParcel and the Parcel constructor share one field order, so a new field must go at the
 * same position in both.
 */
package com.ixritec.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Article implements Parcelable {
    /**
     * Rebuilds an Article through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
    /**
     * Package-private, unlike the other fields. It holds NewsItem entries, which are parcelled and
     * rebuilt with NewsItem.CREATOR.
     */
    @SerializedName("associates")
    List<NewsItem> associates;
    @SerializedName("author")
    private String author;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("code")
    private String code;
    @SerializedName("content")
    private String content;
    @SerializedName("date")
    private String date;
    @SerializedName("headers")
    private List<String> headers = new ArrayList<>();
    @SerializedName("image")
    private String image;
    @SerializedName("images")
    private List<String> images = new ArrayList<>();
    @SerializedName("liked")
    private boolean liked = false;
    @SerializedName("link")
    private String link;
    @SerializedName("news_id")
    private int newsId;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("published")
    private String published;
    @SerializedName("site")
    private String site;
    @SerializedName("source")
    private String source;
    @SerializedName("source_title")
    private String sourceTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("videos")
    private List<String> videos = new ArrayList<>();

    /**
     * Gson uses this constructor when one exists, so the field defaults and this empty associates
     * list apply to any key the JSON omits.
     */
    public Article() {
        associates = new ArrayList<NewsItem>();
    }

    protected Article(Parcel in) {
        // This empty list is replaced by the final read. That read builds a new list from the
        // parcel, or null if a null list was written.
        this.associates = new ArrayList<NewsItem>();
        this.published = in.readString();
        this.title = in.readString();
        this.link = in.readString();
        this.code = in.readString();
        this.source = in.readString();
        this.categoryId = in.readString();
        this.parentId = in.readInt();
        this.newsId = in.readInt();
        this.headers = in.createStringArrayList();
        this.images = in.createStringArrayList();
        this.content = in.readString();
        this.author = in.readString();
        this.image = in.readString();
        this.date = in.readString();
        this.videos = in.createStringArrayList();
        this.site = in.readString();
        this.sourceTitle = in.readString();
        this.liked = in.readByte() != 0;
        // Read last to match writeTypedList at the end of writeToParcel. Each element is rebuilt
        // through NewsItem.CREATOR.
        this.associates = in.createTypedArrayList(NewsItem.CREATOR);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so changes made through it change this article.
     */
    public List<NewsItem> getAssociates() {
        return this.associates;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCode() {
        return this.code;
    }

    public String getContent() {
        return this.content;
    }

    public String getDate() {
        return this.date;
    }

    public List<String> getHeaders() {
        return this.headers;
    }

    public String getImage() {
        return this.image;
    }

    public List<String> getImages() {
        return this.images;
    }

    public String getLink() {
        return link == null ? null : link.replace("http://", "https://");
    }

    public int getNewsId() {
        return this.newsId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public String getPublished() {
        return this.published;
    }

    public String getSite() {
        return this.site;
    }

    public String getSource() {
        return this.source;
    }

    public String getSourceTitle() {
        return this.sourceTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getVideos() {
        return this.videos;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public void setAssociates(List<NewsItem> associates) {
        this.associates = associates;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSite(String site) {
        this.site = site;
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

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    /**
     * Defines the parcel layout: strings, ints and lists go out exactly as the Parcel constructor
     * reads them. liked is stored as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.published);
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.code);
        dest.writeString(this.source);
        dest.writeString(this.categoryId);
        dest.writeInt(this.parentId);
        dest.writeInt(this.newsId);
        // A null list survives the round trip: writeStringList writes a length of -1, and
        // createStringArrayList reads that back as null.
        dest.writeStringList(this.headers);
        dest.writeStringList(this.images);
        dest.writeString(this.content);
        dest.writeString(this.author);
        dest.writeString(this.image);
        dest.writeString(this.date);
        dest.writeStringList(this.videos);
        dest.writeString(this.site);
        dest.writeString(this.sourceTitle);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        // writeTypedList calls each element's own writeToParcel in list order.
        dest.writeTypedList(this.associates);
    }
}
