/*
 * Sets up the launcher activity: it names the JavaScript component "main", changes back handling
 * on older Android, discards saved state on creation and wraps the default delegate in o_2.
 */
package com.melvivex.pos

import L9.o_2

import android.os.Build
import android.os.Bundle

import com.facebook.react.n_2
import com.facebook.react.r_2

class MainActivity : n_2() {

    /**
     * Returns the name of the main component.
     */
    override fun getMainComponentName(): String = "main"


    override fun invokeDefaultOnBackPressed() {
        // On Android 11 (R) and earlier, back moves the task to the background.
        // moveTaskToBack(false) does so only when this activity is the task root; otherwise
        // default handling runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) {
                super.invokeDefaultOnBackPressed()
            }
            return
        }

        super.invokeDefaultOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Ab.d_2.a.k(this)
        // Passes null instead of savedInstanceState, so the superclass restores nothing from a
        // previous instance.
        super.onCreate(null)
    }


    /**
     * Returns the instance of the [r_2], wrapping the default delegate.
     */
    override fun createReactActivityDelegate(): r_2 {
        return o_2(
            this,
            true,
            object : com.facebook.react.defaults.b_2(this, mainComponentName, com.facebook.react.defaults.a_2.a()) {
            }
        )
    }
}
