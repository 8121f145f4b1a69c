// Stand-in for the printer service's binder. Like a service binding, it connects later: the
// callback hears of the one built-in printer from the main looper.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final SunmiPrinterService printer = new SunmiPrinterService();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        return new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(printer));
    }

    public SunmiPrinterService getPrinter() {
        return printer;
    }
}
