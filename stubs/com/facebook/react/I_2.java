// Stand-in for React Native's native library loader: the JVM has no native code to load here.
package com.facebook.react;

import android.content.Context;

public final class I_2 {
    private I_2() {
    }

    public static void a(Context context) {
    }
}
