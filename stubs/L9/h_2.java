// Stand-in for Expo's React host factory.
package L9;

import android.content.Context;

import com.facebook.react.L_2;
import com.facebook.react.w_2;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    public static w_2 b(Context context, List<L_2> packages) {
        return new w_2(context, packages);
    }
}
