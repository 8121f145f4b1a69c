// Stand-in for React Native's native array: a plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray extends ArrayList<Object> {
    public void pushMap(WritableMap map) {
        add(map);
    }
}
