// Stand-in for React Native's native map: a plain Java map.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A Java HashMap here; React Native's map lives in native memory.
 */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putNull(String key) {
        put(key, null);
    }

    @Override
    public void putMap(String key, WritableMap value) {
        put(key, value);
    }
}
