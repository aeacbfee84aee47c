/*
 * Holds one push subscription topic read from JSON through the Gson keys. equals and hashCode are
 * both built on sourceId, countryCode, type and topic, while enabled is mutable state outside that
 * identity.
 */
package com.ixritec.news.db.schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

public class PushTopics extends BaseModel {

    @SerializedName("topic")
    @Expose
    protected String topic;

    @SerializedName("source_id")
    @Expose
    protected String sourceId;

    @SerializedName("country_code")
    @Expose
    protected String countryCode;

    @SerializedName("type")
    @Expose
    protected String type;

    @SerializedName("enabled")
    @Expose
    protected boolean enabled;

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if(obj instanceof PushTopics) {
            PushTopics other = (PushTopics) obj;
            // Objects.equals treats two nulls as equal, so topics with the same null fields match.
            return Objects.equals(sourceId, other.sourceId) && Objects.equals(countryCode, other.countryCode)
                    && Objects.equals(type, other.type) && Objects.equals(topic, other.topic);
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
     * the first three adds nothing. enabled is not included, and equals compares the same four
     * fields, so two topics differing only in enabled are equal.
     */
    @Override
    public int hashCode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sourceId == null ? "" : sourceId);
        stringBuilder.append(countryCode == null ? "" : countryCode);
        stringBuilder.append(type == null ? "" : type);
        // topic is appended without a null check, so a null topic adds the text "null". For
        // example, sourceId "a", countryCode null, type "b" and topic "c" hash the string "abc".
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
