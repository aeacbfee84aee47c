/*
 * Favourite article record that carries Gson mapping annotations for JSON and is stored as a row
 * of the FavoriteItem table by FavoriteItem_Table. Gson maps each JSON key named in
 * @SerializedName to the field beside it. The table adapter reads and writes the protected and
 * package-private fields directly rather than through the accessors. The getters and setters
 * expose the same fields to the rest of the app.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.Date;

public class FavoriteItem extends BaseModel {

    long id;

    @SerializedName("articleId") @Expose protected String articleId;

    @SerializedName("title") @Expose protected String title;

    /**
     * Stored through the DateConverter as a number; a null date is written as SQL NULL.
     */
    @SerializedName("dateIso8601") @Expose protected Date dateIso8601;

    @SerializedName("categoryId") @Expose protected int categoryId;

    @SerializedName("source") @Expose protected String source;

    @SerializedName("image") @Expose protected String image;

    @SerializedName("associates") @Expose protected int associates;

    @SerializedName("videoId") @Expose protected String videoId;

    @SerializedName("largeImage") @Expose protected String largeImage;

    @SerializedName("remoteArticle") @Expose protected String remoteArticle;

    @SerializedName("totalVideos") @Expose protected int totalVideos;

    @SerializedName("totalImages") @Expose protected int totalImages;

    @SerializedName("sourceTitle") protected String sourceTitle;

    /**
     * Not among the columns FavoriteItem_Table binds or loads, so its value is lost when the item
     * is saved and read back.
     */
    private int newsId;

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

    public long getId() {
        return id;
    }

    public String getImage() { return image; }

    public String getLargeImage() { return largeImage; }

    public int getNewsId() {
        return newsId;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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
