/*
 * Source record with Gson mappings for JSON, including the list of its categories. getCategories
 * returns the held list when it has entries. Otherwise it queries the SourceCategories rows whose
 * sourceId equals this source's id and keeps the result in the field, so the database is read only
 * while the list is null or empty.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NewsSources extends BaseModel {

    @SerializedName("id") @Expose protected String sourceId;

    @SerializedName("title") @Expose protected String title;

    /**
     * Mapped from the snake_case JSON key source_group.
     */
    @SerializedName("source_group") @Expose protected String sourceGroup;

    @SerializedName("icon") @Expose protected String icon;

    @SerializedName("meta") @Expose protected String meta;

    @SerializedName("country_code") @Expose protected String countryCode;

    /**
     * Starts as an empty list, so when Gson does not fill it, the first getCategories call reads
     * the database. A JSON null replaces it with null, which takes the same path.
     */
    @SerializedName("categories") @Expose protected List<SourceCategories> categories = new ArrayList<>();

    public List<SourceCategories> getCategories() {
        // Fall back to the stored categories of this source when none are held
        if(categories == null || categories.isEmpty()){
            // The query result replaces the field; when it comes back empty, the next call queries
            // again.
            categories = SQLite.select().from(SourceCategories.class).where(SourceCategories_Table.sourceId.eq(this.sourceId)).queryList();
        }
        return categories;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getMeta() {
        return meta;
    }

    public String getSourceGroup() {
        return sourceGroup;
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

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
