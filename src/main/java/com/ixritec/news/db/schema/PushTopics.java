package com.ixritec.news.db.schema;

import e.c.d.x.a;
import e.c.d.x.c_2;
import e.e.a.a.g.b_2;

public class PushTopics extends b_2 {

    @c_2("topic")
    @a
    protected String topic;

    @c_2("source_id")
    @a
    protected String sourceId;

    @c_2("country_code")
    @a
    protected String countryCode;

    @c_2("type")
    @a
    protected String type;

    @c_2("enabled")
    @a
    protected boolean enabled;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PushTopics) {
            return obj.hashCode() == hashCode();
        }
        return false;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    /**
     * Concatenates sourceId, countryCode, type and topic in that order with no separator; null in
     * the first three adds nothing. enabled is not included, and equals compares these hashes, so
     * two topics differing only in enabled are equal.
     */
    @Override
    public int hashCode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sourceId == null ? "" : sourceId);
        stringBuilder.append(countryCode == null ? "" : countryCode);
        stringBuilder.append(type == null ? "" : type);
        stringBuilder.append(topic);
        return stringBuilder.toString().hashCode();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
