// Stand-in for React Native's view manager; the project makes none.
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {
}
