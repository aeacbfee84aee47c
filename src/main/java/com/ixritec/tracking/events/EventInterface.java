/*
 * Contract for tracking events: a category and an action name the event, and each event also
 * carries an optional label, value and indexed string params.
 */
package com.ixritec.tracking.events;

import java.util.Map;

public interface EventInterface {

    void addParam(Integer index, String value);

    void clearParams();

    String getAction();

    String getCategory();

    String getLabel();

    Map<Integer, String> getParams();

    Long getValue();

    void setParams(Map<Integer, String> params);

}
