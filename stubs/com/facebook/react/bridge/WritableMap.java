// Stand-in for React Native's writable map, handed to JavaScript as an object.
package com.facebook.react.bridge;

public interface WritableMap {
    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putNull(String key);

    void putMap(String key, WritableMap value);
}
