package com.ixritec.news.db.schema;

import e.c.d.x.c_2;
import e.e.a.a.g.b_2;

/**
 * getId and setId read and write rowId, not categoryId, which carries the key "id".
 */
public class SourceCategories extends b_2 {
    @e.c.d.x.a
    @c_2("id")
    protected String categoryId;
    long rowId;
    @e.c.d.x.a
    @c_2("source_id")
    String sourceId;
    @e.c.d.x.a
    @c_2("title")
    protected String title;
    @e.c.d.x.a
    @c_2("type")
    protected String type;
    @e.c.d.x.a
    @c_2("url")
    protected String url;

    public String getCategoryId() {
        return this.categoryId;
    }

    public long getId() {
        return this.rowId;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Stores into sourceId, the field getSourceId returns.
     */
    public void setSource(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
