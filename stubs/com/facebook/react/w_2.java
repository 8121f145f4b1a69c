// Stand-in for React Native's React host. It makes one ReactApplicationContext and the native
// modules of its packages, initializes them, passes the activity's lifecycle to the context, and
// calls a module's @ReactMethod by name as the JavaScript bridge does. No JavaScript engine runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class w_2 {
    private final Context context;
    private final List<L_2> packages;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private ReactApplicationContext reactContext;

    public w_2(Context context, List<L_2> packages) {
        this.context = context;
        this.packages = packages;
    }

    /** Makes the context and the modules on the first call; later calls keep them. */
    public synchronized ReactApplicationContext start() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(context);
            for (L_2 reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    modules.put(module.getName(), module);
                }
            }
            for (NativeModule module : modules.values()) {
                module.initialize();
            }
        }
        return reactContext;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public Map<String, NativeModule> getModules() {
        return Collections.unmodifiableMap(modules);
    }

    public void onHostResume(Activity activity) {
        start().onHostResume(activity);
    }

    public void onHostPause() {
        start().onHostPause();
    }

    public void onHostDestroy() {
        start().onHostDestroy();
    }

    /** Calls the module's @ReactMethod with the arguments, adding a Promise where it takes one. */
    public PromiseImpl call(String moduleName, String methodName, Object... args) {
        NativeModule module = modules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                PromiseImpl promise = new PromiseImpl();
                Object[] all = Arrays.copyOf(args, method.getParameterCount());
                Class<?>[] types = method.getParameterTypes();
                if (types.length > args.length && types[args.length] == Promise.class) {
                    all[args.length] = promise;
                }
                try {
                    method.invoke(module, all);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
                return promise;
            }
        }
        throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
    }
}
