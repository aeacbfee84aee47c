/*
 * Holds one saved news article as a DBFlow model that Gson can also fill from JSON, with plain
 * getters and setters over each field. SavedArticles_Table in the same package reads and writes
 * these fields directly, which is why most are protected or package-private rather than private;
 * id is the auto-incremented row key that adapter assigns after an insert.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.Date;

public class SavedArticles extends BaseModel {
    @Expose
    @SerializedName("articleId")
    protected String articleId;
    @SerializedName("article")
    protected String articleJson;
    @Expose
    @SerializedName("associates")
    protected int associates;
    @Expose
    @SerializedName("dateIso8601")
    protected Date dateIso8601;
    /**
     * Has no Gson annotations; it stays 0 until the table adapter writes back the row id generated
     * on insert, and SavedArticles_Table treats 0 as not yet stored.
     */
    long id;
    @Expose
    @SerializedName("image")
    protected String image;
    @Expose
    @SerializedName("largeImage")
    protected String largeImage;
    /**
     * Private and not among the table's columns, so it is neither saved nor loaded with the row;
     * only the accessors below touch it.
     */
    private int newsId;
    @SerializedName("remoteArticle")
    protected String remoteArticle;
    @Expose
    @SerializedName("source")
    protected String source;
    @SerializedName("sourceTitle")
    protected String sourceTitle;
    @Expose
    @SerializedName("title")
    protected String title;
    @Expose
    @SerializedName("totalImages")
    protected int totalImages;
    @Expose
    @SerializedName("totalVideos")
    protected int totalVideos;
    @Expose
    @SerializedName("videoId")
    protected String videoId;

    /**
     * Returns the same field as getArticleJson; this name follows the JSON key article.
     */
    public String getArticle() {
        return articleJson;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public String getArticleJson() {
        return this.articleJson;
    }

    public int getAssociates() {
        return this.associates;
    }

    public Date getDateIso8601() {
        return this.dateIso8601;
    }

    public long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getLargeImage() {
        return this.largeImage;
    }

    public int getNewsId() {
        return this.newsId;
    }

    public String getRemoteArticle() {
        return this.remoteArticle;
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

    public int getTotalImages() {
        return this.totalImages;
    }

    public int getTotalVideos() {
        return this.totalVideos;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleJson(String articleJson) {
        this.articleJson = articleJson;
    }

    public void setAssociates(int associates) {
        this.associates = associates;
    }

    public void setDateIso8601(Date dateIso8601) {
        this.dateIso8601 = dateIso8601;
    }

    /**
     * Setting id by hand changes which row update, delete and exists act on, since the table
     * adapter keys all three by this value.
     */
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
