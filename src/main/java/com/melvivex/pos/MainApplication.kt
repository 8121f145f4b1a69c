/*
 * Builds the application's React host lazily, on first access, from the package list returned by
 * g_2(this).a() with DevicePrinterPackage appended. onCreate and onConfigurationChanged pass the
 * application to helper calls.
 */
package com.melvivex.pos

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.I_2
import com.facebook.react.g_2
import com.facebook.react.t
import com.facebook.react.w_2

import java.util.Locale

import x6.d_2

class MainApplication : Application(), t {

  override val reactHost: w_2 by lazy {
    L9.h_2.b(
      applicationContext,
      g_2(this).a().apply {
        // Add the package for the native modules we want to use
        add(DevicePrinterPackage())
      },
    )
  }

  override fun onCreate() {
    super.onCreate()
    com.facebook.react.defaults.a_2.a.e(
      try {
        // uppercase(Locale.ROOT) gives "STABLE" whatever the device locale. An unmatched name
        // would fall back to d_2.STABLE, so both paths pick the same constant.
        d_2.valueOf("stable".uppercase(Locale.ROOT))
      } catch (e: IllegalArgumentException) {
        d_2.STABLE
      }
    )
    I_2.a(this)
    L9.a_2.b(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    L9.a_2.c(this, newConfig)
  }
}
