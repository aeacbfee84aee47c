/*
 * Holds one notification record. The Gson annotations name the JSON key each field is read from or
 * written to. Notifications_Table stores the same fields, reading and writing them directly within
 * the package rather than through the getters and setters.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class Notifications extends BaseModel {

    /**
     * Has no Gson annotations. Notifications_Table uses it as the AUTOINCREMENT key, writes the
     * generated value back after insert, and treats 0 or less as a row that does not exist yet.
     */
    long id;

    @SerializedName("notification_id")
    @Expose
    protected int notificationId;

    @SerializedName("articleId")
    @Expose
    protected String articleId;

    @SerializedName("title")
    @Expose
    protected String title;

    @SerializedName("dateIso8601")
    @Expose
    protected Date dateIso8601;

    @SerializedName("source")
    @Expose
    protected String source;

    @SerializedName("remote_article")
    @Expose
    protected String remoteArticle;

    @SerializedName("image")
    @Expose
    protected String image;

    @SerializedName("associates")
    @Expose
    protected int associates;

    @SerializedName("videoId")
    @Expose
    protected String videoId;

    @SerializedName("largeImage")
    @Expose
    protected String largeImage;

    @SerializedName("totalVideos")
    @Expose
    protected int totalVideos;

    @SerializedName("totalImages")
    @Expose
    protected int totalImages;

    /**
     * Has a SerializedName key but no Expose annotation, unlike every other annotated field here.
     */
    @SerializedName("sourceTitle")
    protected String sourceTitle;

    /**
     * Private, with no Gson annotations, and not among the columns Notifications_Table binds or
     * loads, so it is kept only on this object.
     */
    private int newsId;


    public String getArticleId() {
        return articleId;
    }

    public int getAssociates() {
        return associates;
    }

    public Date getDateIso8601() {
        return dateIso8601;
    }

    /**
     * Stays 0 until the row has been inserted and the generated key written back.
     */
    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getNotificationId() {
        return notificationId;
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

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setAssociates(int associates) {
        this.associates = associates;
    }

    public void setDateIso8601(Date dateIso8601) {
        this.dateIso8601 = dateIso8601;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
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
}
