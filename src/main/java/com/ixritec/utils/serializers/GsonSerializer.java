/*
 * Adapts a supplied Gson instance to SerializerInterface, passing every JSON conversion straight
 * to it.
 */
package com.ixritec.utils.serializers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonSerializer implements SerializerInterface {

    private Gson gson;

    public GsonSerializer (Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T deSerialize (String body, Class<T> type) {
        return this.gson.fromJson(body, type);
    }
    @Override
    public <T> T deSerialize (String body, TypeToken<T> type) {
        // A TypeToken keeps generic parameters such as List<String> that a plain Class would
        // erase.
        return this.gson.fromJson(body, type.getType());
    }
    @Override
    public String serialize (Object object) {
        return this.gson.toJson(object);
    }
}
