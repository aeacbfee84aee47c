/*
 * Holds one category of a news source as a DBFlow model filled from JSON by Gson, with plain
 * accessors over its fields.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

public class SourceCategories extends BaseModel {
    /**
     * Receives the JSON key id, which is not the row key; the row key is rowId below.
     */
    @Expose
    @SerializedName("id")
    protected String categoryId;
    /**
     * Has no Gson annotation, so JSON never sets it; getId and setId read and write this field.
     */
    long rowId;
    @Expose
    @SerializedName("source_id")
    String sourceId;
    @Expose
    @SerializedName("title")
    protected String title;
    @Expose
    @SerializedName("type")
    protected String type;
    @Expose
    @SerializedName("url")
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
     * Despite its name, stores the value in sourceId, the field Gson fills from source_id.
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
