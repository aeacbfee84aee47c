package com.ixritec.news.db.schema;

import e.c.d.x.c_2;
import e.e.a.a.g.b_2;

import java.util.Date;

/**
 * Fields are package-visible or protected so FavoriteItem_Table, in the same package, reads and
 * writes them directly; renaming a field means changing that class too.
 */
public class FavoriteItem extends b_2 {

    /**
     * Set from the autoincrement column after insert and stays 0 until then;
     * FavoriteItem_Table.exists treats 0 as not stored.
     */
    long id;

    /**
     * The column is UNIQUE ON CONFLICT FAIL, so a second favourite with the same article id fails
     * to insert.
     */
    @c_2("articleId") @e.c.d.x.a protected String articleId;

    @c_2("title") @e.c.d.x.a protected String title;

    @c_2("dateIso8601") @e.c.d.x.a protected Date dateIso8601;

    @c_2("categoryId") @e.c.d.x.a protected int categoryId;

    @c_2("source") @e.c.d.x.a protected String source;

    @c_2("image") @e.c.d.x.a protected String image;

    @c_2("associates") @e.c.d.x.a protected int associates;

    @c_2("videoId") @e.c.d.x.a protected String videoId;

    @c_2("largeImage") @e.c.d.x.a protected String largeImage;

    @c_2("remoteArticle") @e.c.d.x.a protected String remoteArticle;

    @c_2("totalVideos") @e.c.d.x.a protected int totalVideos;

    @c_2("totalImages") @e.c.d.x.a protected int totalImages;

    /**
     * Unlike the fields above, carries only the first annotation.
     */
    @c_2("sourceTitle") protected String sourceTitle;

    /**
     * Not a column of the FavoriteItem table, so it is never saved and reads 0 on a row loaded
     * from storage.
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
