/*
 * Stores the data every tracking event carries besides its category and action: an optional label
 * and numeric value, indexed string params and named extra params. Subclasses supply getCategory
 * and getAction, and the no-argument constructor leaves label and value null.
 */
package com.ixritec.tracking.events;

import java.util.HashMap;
import java.util.Map;

abstract public class BaseEvent implements EventInterface {

    private Map<Integer, String> params = new HashMap<>();
    private Map<String, String> extraParams = new HashMap<>();

    private String label;
    private Long value;

    public BaseEvent() {}

    public BaseEvent(String label, Long value) {
        this.label = label;
        this.value = value;
    }


    public void addExtraParam(String key, String value) {
        extraParams.put(key, value);
    }

    @Override
    public void addParam(Integer index, String value) {
        params.put(index, value);
    }

    public void clearExtraParams() {
        extraParams.clear();
    }

    @Override
    public void clearParams() {
        params.clear();
    }


    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Map<Integer, String> getParams() {
        // Returns the live map, not a copy, so edits by the caller change this event's params.
        return params;
    }

    @Override
    public Long getValue() {
        return value;
    }

    public void setExtraParam(Map<String, String> params) {
        this.extraParams = params;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setParams(Map<Integer, String> params) {
        // Keeps the caller's map by reference, so later addParam and clearParams calls act on that
        // same map.
        this.params = params;
    }

    public void setValue(Long value) {
        this.value = value;
    }

}
