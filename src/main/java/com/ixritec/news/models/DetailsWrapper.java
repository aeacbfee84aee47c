/*
 * Describes one item in a details list: a Type tag plus whichever payload that item needs, which
 * may be a text value, a list position, an Article, a NewsItem or a mix of these. Each constructor
 * fills only its own subset of fields and leaves the rest null, and position stays -1 unless a
 * constructor that takes it is used. Readers should switch on getType and read only the fields
 * that type's constructor sets.
 */
package com.ixritec.news.models;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;

public class DetailsWrapper {

    public static final String SECTION_MORE_COVERAGES = "more_coverages";

    /**
     * NONE is only the field default; every constructor overwrites it with the type passed in,
     * which may be null.
     */
    private Type type = Type.NONE;
    private String value;
    /**
     * -1 means no position; only the two constructors that take an int position overwrite it.
     */
    private int position = -1;
    private Article article;
    private NewsItem newsItem;

    public DetailsWrapper(Type type, String value, int position) {
        this.type = type;
        this.value = value;
        this.position = position;
    }

    public Article getArticle() {
        return article;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    public int getPosition() {
        return position;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public DetailsWrapper(Type type, Article article, String value, int position) {
        this.type = type;
        this.value = value;
        this.article = article;
        this.position = position;
    }

    public DetailsWrapper(Type type, NewsItem newsItem, Article article, String value) {
        this.newsItem = newsItem;
        this.article = article;
        this.value = value;
        this.type = type;
    }

    public DetailsWrapper(Type type, String value) {
        this.value = value;
        this.type = type;
    }

    public DetailsWrapper(Type type, NewsItem newsItem) {
        this.newsItem = newsItem;
        this.type = type;
    }

    public DetailsWrapper(Type type, Article article) {
        this.article = article;
        this.type = type;
    }

    public DetailsWrapper(Type type, NewsItem newsItem, Article article) {
        this.newsItem = newsItem;
        this.article = article;
        this.type = type;
    }

    public enum Type {
        NONE, HEADER, FOOTER, CONTENT, TEXT, SOURCE_BUTTON, SMALL_ARTICLE, SECTION_TITLE, SMALL_SPACER, IMAGE, VIDEO, LARGE_SPACER
    }
}
