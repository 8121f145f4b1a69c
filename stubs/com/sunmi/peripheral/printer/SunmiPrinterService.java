// Stand-in for the built-in printer service, a device: it keeps the raw bytes it is sent, in
// order, as its printout.
package com.sunmi.peripheral.printer;

import java.io.ByteArrayOutputStream;

public class SunmiPrinterService {
    private final ByteArrayOutputStream printout = new ByteArrayOutputStream();

    /** The callback, which the app leaves null, would hear the printer's outcome. */
    public synchronized void sendRAWData(byte[] data, Object callback) {
        printout.write(data, 0, data.length);
    }

    public synchronized byte[] getPrintout() {
        return printout.toByteArray();
    }
}
