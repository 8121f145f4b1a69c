// Stand-in for React Native's ReactActivity: builds its delegate and hands its lifecycle to it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class n_2 extends Activity {
    private final r_2 delegate = createReactActivityDelegate();

    public abstract String getMainComponentName();

    protected abstract r_2 createReactActivityDelegate();

    public r_2 getReactActivityDelegate() {
        return delegate;
    }

    // No JavaScript handles back here, so back always takes the default.
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        invokeDefaultOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }
}
