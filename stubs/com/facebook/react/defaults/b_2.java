// Stand-in for React Native's default activity delegate. Fabric is the only renderer here, so
// fabricEnabled changes nothing.
package com.facebook.react.defaults;

import android.app.Activity;

import com.facebook.react.r_2;

public class b_2 extends r_2 {
    public b_2(Activity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
    }
}
