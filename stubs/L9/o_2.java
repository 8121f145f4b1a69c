// Stand-in for Expo's activity delegate wrapper: hands each lifecycle step to the delegate it wraps.
package L9;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.r_2;

public class o_2 extends r_2 {
    private final r_2 delegate;

    public o_2(Activity activity, boolean isNewArchitectureEnabled, r_2 delegate) {
        super(activity, delegate.getMainComponentName());
        this.delegate = delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }
}
