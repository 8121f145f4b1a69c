/*
 * Launches the app as Android would and checks what startup sets up: the application kept by
 * L9.a_2, the release level kept by com.facebook.react.defaults.a_2, the activity kept by Ab.d_2,
 * the main component, both native modules in order, and the context's current activity. The second
 * test checks that lifecycle steps reach React listeners, back press finishes the activity, and a
 * configuration change reaches L9.a_2.
 */
package com.melvivex.pos

import android.content.res.Configuration
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.n_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun startsTheApplicationActivityHostAndModules() {
    val activity = launchApp().get() as n_2
    val app = activity.application as MainApplication
    assertSame(app, L9.a_2.getApplication())
    assertEquals(x6.d_2.STABLE, com.facebook.react.defaults.a_2.a.releaseLevel)
    assertSame(activity, Ab.d_2.a.activity)
    assertEquals("main", activity.reactActivityDelegate.mainComponentName)
    assertEquals(listOf("DevicePrinterModule", "CustomerDisplay"), app.reactHost.modules.keys.toList())
    assertSame(activity, app.reactHost.reactApplicationContext.currentActivity)
  }

  @Test
  fun lifecycleBackPressAndConfigurationReachTheirListeners() {
    val controller = launchApp()
    val seen = mutableListOf<String>()
    reactHost.reactApplicationContext.addLifecycleEventListener(
        object : LifecycleEventListener {
          override fun onHostResume() { seen += "resume" }
          override fun onHostPause() { seen += "pause" }
          override fun onHostDestroy() { seen += "destroy" }
        })
    controller.pause().resume()
    controller.get().onBackPressed()
    assertTrue(controller.get().isFinishing)
    controller.pause().stop().destroy()
    // Added after launch, the listener misses the first resume; back press adds nothing, and
    // tearing down adds the last pause and destroy.
    assertEquals(listOf("pause", "resume", "pause", "destroy"), seen)
    assertNull(reactHost.reactApplicationContext.currentActivity)

    val app = controller.get().application
    val config = Configuration(app.resources.configuration)
    app.onConfigurationChanged(config)
    assertSame(config, L9.a_2.getConfiguration())
  }
}
