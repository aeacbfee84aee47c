package com.ixritec.news.db.schema;

import e.c.d.x.c_2;
import e.e.a.a.f.e.p;
import e.e.a.a.g.b_2;

import java.util.ArrayList;
import java.util.List;

public class SourceGroups extends b_2 {

    @c_2("key")
    @e.c.d.x.a
    protected String key;

    @c_2("country_code")
    @e.c.d.x.a
    protected String countryCode;

    @c_2("title")
    @e.c.d.x.a
    protected String title;

    @c_2("icon")
    @e.c.d.x.a
    protected String icon;

    @c_2("parent_key")
    @e.c.d.x.a
    protected String parentKey;

    /**
     * Starts as an empty list rather than null, so the first getNewsSources call queries the
     * database unless the list was filled first.
     */
    @c_2("sources")
    @e.c.d.x.a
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
        // Both null and empty trigger the query. A group with no sources therefore queries again
        // on every call, and clearing `sources` to null forces a fresh load. The query matches on
        // `key`, so `key` must be set before this runs.
        if (sources == null || sources.isEmpty()) {
            sources = p.b().a(NewsSources.class).u(NewsSources_Table.sourceGroup.a(key)).p();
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
