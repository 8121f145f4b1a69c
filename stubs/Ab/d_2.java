// Stand-in for Expo's splash screen manager. No splash is drawn here; it keeps the activity it was
// registered on.
package Ab;

import android.app.Activity;

public final class d_2 {
    public static final d_2 a = new d_2();

    private Activity activity;

    private d_2() {
    }

    public void k(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
