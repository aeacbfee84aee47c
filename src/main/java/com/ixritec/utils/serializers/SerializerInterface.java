/*
 * Declares string serialization in both directions, with Class or TypeToken targets for reading.
 */
package com.ixritec.utils.serializers;

import com.google.gson.reflect.TypeToken;

public interface SerializerInterface {
    <T> T deSerialize (String body, Class<T> type);
    <T> T deSerialize (String body, TypeToken<T> type);
    String serialize (Object object);
}
