/*
 * Stores typed values in the app's default SharedPreferences. Primitives are stored natively, and
 * any other object is stored as a string produced by the injected serializer. A value written with
 * put(String, Object) must be read back through the Class or TypeToken get overloads, which
 * deserialize that string. Primitives must be read with the getter of the same type, because
 * SharedPreferences keeps each key's stored type. Every write goes through apply.
 */
package com.ixritec.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixritec.utils.serializers.SerializerInterface;

import com.google.gson.reflect.TypeToken;

public class LocalStorageManager {

    private SerializerInterface mSerializer;
    private SharedPreferences preferences;

    public LocalStorageManager (SerializerInterface serializer, Context context) {
        mSerializer     = serializer;
        // The default preferences file is shared, so these keys sit in the same namespace as any
        // other code writing to it.
        preferences     = PreferenceManager.getDefaultSharedPreferences(context);
    }
    public void delete (String key) {
        // apply updates the in-memory copy at once and writes to disk in the background, so later
        // reads already see the change.
        preferences.edit().remove(key).apply();
    }
    public <T> T get (String attribute, Class<T> type) {
        return get(attribute, type, null);
    }
    public <T> T get (String attribute, Class<T> type, T defaultValue) {
        String serialized = getString(attribute, null);
        // Only a missing key yields defaultValue. Any stored string is handed to the serializer,
        // including one written by put(String, String).
        return serialized != null ? this.mSerializer.deSerialize(serialized,type) : defaultValue;
    }
    public <T> T get (String attribute, TypeToken<T> type, T defaultValue) {
        String serialized = getString(attribute, null);
        return serialized != null ? this.mSerializer.deSerialize(serialized,type) : defaultValue;
    }
    /**
     * With a String default, this overload returns the raw stored string without deserializing it.
     */
    public String get (String attribute, String defaultValue) {
        return preferences.getString(attribute, defaultValue);
    }
    public boolean get (String attribute, boolean defaultValue) {
        return preferences.getBoolean(attribute, defaultValue);
    }
    public int get (String attribute, int defaultValue) {
        // Reading a key stored as another type, such as a long read through an int getter, throws
        // ClassCastException inside SharedPreferences.
        return preferences.getInt(attribute, defaultValue);
    }
    public long get (String attribute, long defaultValue) {
        return preferences.getLong(attribute, defaultValue);
    }
    public boolean getBoolean (String attribute) {
        return preferences.getBoolean(attribute, false);
    }
    public boolean getBoolean (String attribute, boolean defaultValue) {
        return preferences.getBoolean(attribute, defaultValue);
    }
    public float getFloat (String attribute) {
        return getFloat(attribute,0);
    }
    public float getFloat (String attribute, float defaultValue) {
        return preferences.getFloat(attribute, defaultValue);
    }
    public int getInt (String attribute) {
        return getInt(attribute, 0);
    }
    public int getInt (String attribute, int defaultValue) {
        return preferences.getInt(attribute, defaultValue);
    }
    public long getLong (String attribute) {
        return getLong(attribute,0L);
    }
    public long getLong (String attribute, long defaultValue) {
        return preferences.getLong(attribute, defaultValue);
    }
    public String getString (String attribute) {
        return getString(attribute, null);
    }
    public String getString (String attribute, String defaultValue) {
        return preferences.getString(attribute, defaultValue);
    }
    public void put (String attribute, boolean value) {
        preferences.edit().putBoolean(attribute, value).apply();
    }
    /**
     * Overload choice decides the format. An int widens to the long overload, but a float has no
     * primitive match and boxes to Float, so put(key, 1.5f) stores a serialized string. Use
     * putFloat to store a native float.
     */
    public void put (String attribute, Object object) {
        preferences.edit().putString(attribute, this.mSerializer.serialize(object)).apply();
    }
    public void put (String attribute, String data) {
        preferences.edit().putString(attribute, data).apply();
    }
    public void put (String attribute, long data) {
        preferences.edit().putLong(attribute, data).apply();
    }
    public void putFloat (String attribute, float data) {
        preferences.edit().putFloat(attribute, data).apply();
    }
    public void putInt (String attribute, int data) {
        preferences.edit().putInt(attribute, data).apply();
    }
    public void putLong (String attribute, long data) {
        preferences.edit().putLong(attribute, data).apply();
    }
}
