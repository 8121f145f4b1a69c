// Stand-in for React Native's ReactActivityDelegate: takes the host from the application, starts
// it and passes the activity's resume, pause and destroy on to it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class r_2 {
    private final Activity activity;
    private final String mainComponentName;
    private w_2 host;

    public r_2(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public void onCreate(Bundle savedInstanceState) {
        host = ((t) activity.getApplication()).getReactHost();
        host.start();
    }

    public void onResume() {
        host.onHostResume(activity);
    }

    public void onPause() {
        host.onHostPause();
    }

    public void onDestroy() {
        host.onHostDestroy();
    }
}
