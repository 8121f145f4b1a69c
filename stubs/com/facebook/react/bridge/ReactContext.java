// Stand-in for React Native's context: tracks the current activity, passes the host's lifecycle
// to its listeners, and keeps every event emitted to JavaScript, name and payload, in order.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<LifecycleEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Map.Entry<String, Object>> events = new CopyOnWriteArrayList<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
            (eventName, data) -> events.add(new AbstractMap.SimpleImmutableEntry<>(eventName, data));
    private volatile Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        listeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean hasActiveReactInstance() {
        // Always true here; React Native reports whether a React instance is active.
        return true;
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        // Returns the emitter, failing the cast for any other interface; React Native returns a
        // proxy sending calls to JavaScript.
        return jsInterface.cast(emitter);
    }

    /** What has been emitted to JavaScript so far. */
    public List<Map.Entry<String, Object>> getEmittedEvents() {
        return events;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        for (LifecycleEventListener listener : listeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : listeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : listeners) {
            listener.onHostDestroy();
        }
        currentActivity = null;
    }
}
