/*
 * Source record that carries Gson mappings for JSON and is stored as a row of the MySources table
 * by MySources_Table, which reads and writes these protected fields directly.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

public class MySources extends BaseModel {

    /**
     * Mapped from the JSON key id. It is the table's primary key, so two records with the same
     * value cannot both be inserted.
     */
    @SerializedName("id") @Expose protected String sourceId;

    @SerializedName("title") @Expose protected String title;

    /**
     * Mapped from the JSON key parentSourceGroup; stored as a plain text column.
     */
    @SerializedName("parentSourceGroup") @Expose protected String parentSourceGroup;

    @SerializedName("icon") @Expose protected String icon;

    @SerializedName("meta") @Expose protected String meta;

    /**
     * Mapped from the snake_case JSON key country_code.
     */
    @SerializedName("country_code") @Expose protected String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getMeta() {
        return meta;
    }

    public String getParentSourceGroup() {
        return parentSourceGroup;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setParentSourceGroup(String parentSourceGroup) {
        this.parentSourceGroup = parentSourceGroup;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
