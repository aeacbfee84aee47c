/*
 * Holds one source group as Gson parses it from JSON and as DBFlow stores it, with the group's
 * news sources attached as a list. The list comes from the parsed JSON. When that list is null or
 * empty, it is instead filled by querying NewsSources rows whose sourceGroup equals this group's
 * key.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SourceGroups extends BaseModel {

    /**
     * Serves as the group's primary key and as the value that getNewsSources matches NewsSources
     * rows against.
     */
    @SerializedName("key")
    @Expose
    protected String key;

    @SerializedName("country_code")
    @Expose
    protected String countryCode;

    @SerializedName("title")
    @Expose
    protected String title;

    @SerializedName("icon")
    @Expose
    protected String icon;

    @SerializedName("parent_key")
    @Expose
    protected String parentKey;

    @SerializedName("sources")
    @Expose
    protected List<NewsSources> sources = new ArrayList<>();


    public String getCountryCode() {
        return countryCode;
    }


    public String getIcon() {
        return icon;
    }


    public String getKey() {
        return key;
    }



    // Lazily loads the group's sources from the database when none are held
    public List<NewsSources> getNewsSources() {
        // An empty list also triggers the query. When the table has no matching rows, the list
        // stays empty and the query runs again on every call.
        if (sources == null || sources.isEmpty()) {
            sources = SQLite.select().from(NewsSources.class).where(NewsSources_Table.sourceGroup.eq(key)).queryList();
        }
        return sources;
    }

    public String getParentKey() {
        return parentKey;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
