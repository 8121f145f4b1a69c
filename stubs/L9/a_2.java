// Stand-in for Expo's application lifecycle dispatcher. No module here listens, so it keeps what
// it was told: the created application and the last configuration change.
package L9;

import android.app.Application;
import android.content.res.Configuration;

public final class a_2 {
    private static Application application;
    private static Configuration configuration;

    private a_2() {
    }

    public static void b(Application created) {
        application = created;
    }

    public static void c(Application changed, Configuration newConfig) {
        configuration = newConfig;
    }

    public static Application getApplication() {
        return application;
    }

    public static Configuration getConfiguration() {
        return configuration;
    }
}
