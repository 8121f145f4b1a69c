package com.melvivex.pos

import android.app.Activity
import android.content.Intent
import com.facebook.react.t
import com.facebook.react.w_2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Starts the manifest's launcher activity as Android does, in the application that Robolectric made from the manifest. */
fun launchApp(): ActivityController<Activity> {
  val app = RuntimeEnvironment.getApplication()
  val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
  val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
  @Suppress("UNCHECKED_CAST")
  return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup()
}

/** The React host of the running application. */
val reactHost: w_2
  get() = (RuntimeEnvironment.getApplication() as t).reactHost
