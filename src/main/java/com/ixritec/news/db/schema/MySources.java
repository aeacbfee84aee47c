package com.ixritec.news.db.schema;

import e.c.d.x.c_2;
import e.e.a.a.g.b_2;

/**
 * Fields are protected so MySources_Table, in the same package, binds them directly. sourceId is
 * the primary key, so two rows with the same id cannot coexist.
 */
public class MySources extends b_2 {

    @c_2("id") @e.c.d.x.a protected String sourceId;

    @c_2("title") @e.c.d.x.a protected String title;

    @c_2("parentSourceGroup") @e.c.d.x.a protected String parentSourceGroup;

    @c_2("icon") @e.c.d.x.a protected String icon;

    @c_2("meta") @e.c.d.x.a protected String meta;

    @c_2("country_code") @e.c.d.x.a protected String countryCode;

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
