// Stand-in for React Native's new-architecture entry point: keeps the release level it is loaded
// with; the new architecture, Fabric included, is on once it is loaded.
package com.facebook.react.defaults;

import x6.d_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    private d_2 releaseLevel;

    private a_2() {
    }

    public void e(d_2 releaseLevel) {
        this.releaseLevel = releaseLevel;
    }

    public d_2 getReleaseLevel() {
        return releaseLevel;
    }

    public static boolean a() {
        return a.releaseLevel != null;
    }
}
