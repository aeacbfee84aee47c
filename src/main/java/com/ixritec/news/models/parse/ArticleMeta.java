/*
 * Per-article counters (shares, views, likes, comments) and a rating, built from a Parse
 * ParseObject, from explicit values or from a Parcel. writeToParcel and the Parcel constructor
 * write and read the fields in one fixed order; changing one without the other corrupts every
 * field after the change. Only the ParseObject constructor keeps the source ParseObject, and it is
 * not written to the Parcel, so a copy rebuilt from a Parcel returns null from getParseObject.
 */
package com.ixritec.news.models.parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseObject;

public class ArticleMeta implements Parcelable {

    private String articleId;
    private int shares;
    private int views;
    private int likes;
    private int comments;
    private double rating = 0;
    private ParseObject parseObject;

    public ArticleMeta() {
    }

    /**
     * parseObject must be non-null. rating is read with getInt, so it arrives as a whole number
     * widened to double.
     */
    public ArticleMeta(ParseObject parseObject) {
        this.setArticleId(parseObject.getString("articleId"));
        this.setViews(parseObject.getInt("views"));
        this.setShares(parseObject.getInt("shares"));
        this.setComments(parseObject.getInt("comments"));
        this.setRating(parseObject.getInt("rating"));
        this.setLikes(parseObject.getInt("likes"));
        this.parseObject = parseObject;

    }
    /**
     * Leaves parseObject null.
     */
    public ArticleMeta(String articleId, int shares, int views, int likes, int comments, double rating) {
        this.articleId = articleId;
        this.shares = shares;
        this.views = views;
        this.likes = likes;
        this.comments = comments;
        this.rating = rating;

    }

    /**
     * The order must match writeToParcel: articleId, shares, views, likes, comments, rating.
     */
    protected ArticleMeta(Parcel in) {
        this.articleId = in.readString();
        this.shares = in.readInt();
        this.views = in.readInt();
        this.likes = in.readInt();
        this.comments = in.readInt();
        this.rating = in.readDouble();
    }

    /**
     * Lets Android rebuild ArticleMeta instances from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Creator<ArticleMeta> CREATOR = new Creator<ArticleMeta>() {
        @Override
        public ArticleMeta createFromParcel(Parcel in) {
            return new ArticleMeta(in);
        }

        @Override
        public ArticleMeta[] newArray(int size) {
            return new ArticleMeta[size];
        }
    };

    public String getArticleId() {
        return articleId;
    }

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
    }

    public ParseObject getParseObject() {
        return parseObject;
    }

    public double getRating() {
        return rating;
    }

    public int getShares() {
        return shares;
    }

    public int getViews() {
        return views;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.articleId);
        dest.writeInt(this.shares);
        dest.writeInt(this.views);
        dest.writeInt(this.likes);
        dest.writeInt(this.comments);
        dest.writeDouble(this.rating);
    }
}
