package com.melvivex.pos

import com.facebook.react.n_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android would and prints what started. Run it with `mvn -q test -Dtest=StartExample`. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun start() {
    val activity = launchApp().get() as n_2
    println("application: ${activity.application.javaClass.name}")
    println("activity: ${activity.javaClass.name}, component \"${activity.reactActivityDelegate.mainComponentName}\"")
    println("native modules: ${reactHost.modules.keys.joinToString()}")
  }
}
