// Stand-in for the autolinked package list: no library is linked here, so it starts empty.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public g_2(Application application) {
    }

    public List<L_2> a() {
        return new ArrayList<>();
    }
}
