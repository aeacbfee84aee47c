package com.ixritec.news.db.schema;

import e.c.d.x.c_2;
import e.e.a.a.f.e.p;
import e.e.a.a.g.b_2;

import java.util.ArrayList;
import java.util.List;

public class NewsSources extends b_2 {

    @c_2("id") @e.c.d.x.a protected String sourceId;

    @c_2("title") @e.c.d.x.a protected String title;

    @c_2("source_group") @e.c.d.x.a protected String sourceGroup;

    @c_2("icon") @e.c.d.x.a protected String icon;

    @c_2("meta") @e.c.d.x.a protected String meta;

    @c_2("country_code") @e.c.d.x.a protected String countryCode;

    @c_2("categories") @e.c.d.x.a protected List<SourceCategories> categories = new ArrayList<>();

    /**
     * Returns the held list itself, so changes made by the caller affect this object.
     */
    public List<SourceCategories> getCategories() {
        // Fall back to the stored categories of this source when none are held
        if(categories == null || categories.isEmpty()){
            // The query result replaces the field: a non-empty result is kept and not queried
            // again, but an empty one makes the next call query again. The list starts empty, so
            // the first call always queries.
            categories = p.b().a(SourceCategories.class).u(SourceCategories_Table.sourceId.a(this.sourceId)).p();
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
