package com.ixritec.news.db.schema;

import e.c.d.x.a;
import e.c.d.x.c_2;
import e.e.a.a.g.b_2;

import java.util.Date;

/**
 * One row of the `Notifications` table; columns, SQL and binding live in Notifications_Table.
 */
public class Notifications extends b_2 {

    /**
     * Key of the AUTOINCREMENT column. It stays 0 until an insert reports the new row id; exists()
     * treats 0 or less as not stored.
     */
    long id;

    @c_2("notification_id")
    @a
    protected int notificationId;

    @c_2("articleId")
    @a
    protected String articleId;

    @c_2("title")
    @a
    protected String title;

    /**
     * Persisted through the table's Date type converter; null is stored as SQL null.
     */
    @c_2("dateIso8601")
    @a
    protected Date dateIso8601;

    @c_2("source")
    @a
    protected String source;

    @c_2("remote_article")
    @a
    protected String remoteArticle;

    @c_2("image")
    @a
    protected String image;

    @c_2("associates")
    @a
    protected int associates;

    @c_2("videoId")
    @a
    protected String videoId;

    @c_2("largeImage")
    @a
    protected String largeImage;

    @c_2("totalVideos")
    @a
    protected int totalVideos;

    @c_2("totalImages")
    @a
    protected int totalImages;

    /**
     * Has a c_2 key but no a annotation, unlike every other annotated field here.
     */
    @c_2("sourceTitle")
    protected String sourceTitle;

    /**
     * Not part of Notifications_Table, so it is never saved or loaded with the row.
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
