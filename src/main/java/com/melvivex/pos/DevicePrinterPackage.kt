/*
 * Registers DevicePrinterModule and CustomerDisplayModule, both built with the same
 * ReactApplicationContext, and contributes no view managers. MainApplication adds this package
 * when building its React host.
 */
package com.melvivex.pos

import com.facebook.react.L_2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class DevicePrinterPackage : L_2 {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            DevicePrinterModule(reactContext),
            CustomerDisplayModule(reactContext)
        )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
