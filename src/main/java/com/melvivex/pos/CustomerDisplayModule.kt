/*
 * Runs a customer-facing second screen from React Native by showing an Android Presentation on a
 * secondary display, with a WebView inside that loads a bundled HTML page. JavaScript calls open,
 * pushState and close, and each one resolves a map carrying "ok". Every call is posted to the UI
 * thread, where the presentation is created, used and dismissed. The last pushed state is cached
 * so that opening the screen later replays it, and the presentation holds state back until its
 * page has loaded. A display listener closes the screen and emits an event to JavaScript when no
 * secondary display is left.
 */
package com.melvivex.pos

import android.app.Presentation
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.json.JSONObject

/**
 * Second-screen customer display using [Presentation].
 * This module does not compute money. Branded full-page UI loads
 * `file:///android_asset/customer-display.html` in a [WebView] inside the presentation.
 */
class CustomerDisplayModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext),
    LifecycleEventListener {

  companion object {
    private const val TAG = "CustomerDisplay"
    private const val EVENT_UNAVAILABLE = "CustomerDisplayUnavailable"
  }

  /**
   * At most one presentation exists at a time, and null means nothing is shown; it is read and
   * written only inside UI-thread blocks.
   */
  private var presentation: CustomerDisplayPresentation? = null
  /**
   * Both initialize and onHostResume call ensureDisplayListener, so this flag stops the listener
   * from being registered twice.
   */
  private var displayListenerRegistered = false
  /**
   * Holds the latest JSON from pushState, even when nothing is showing, so that open can replay it
   * on a new presentation.
   */
  private var lastStateJson: String? = null

  private val displayListener =
      object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayChanged(displayId: Int) {}

        // This checks whether any secondary display still exists rather than comparing displayId,
        // so removing an unrelated display while another secondary remains leaves the presentation
        // open.
        override fun onDisplayRemoved(displayId: Int) {
          UiThreadUtil.runOnUiThread {
            val sec = findSecondaryDisplay()
            if (sec == null && presentation != null) {
              closePresentationInternal()
              emitUnavailable("secondary-display-lost")
            }
          }
        }
      }

  /**
   * State that arrives before the page finishes loading, or after onStop, is kept in pendingJson;
   * only the most recent value survives, because each early push overwrites it.
   */
  private class CustomerDisplayPresentation(
      outerContext: Context,
      display: Display,
  ) : Presentation(outerContext, display) {
    private var webView: WebView? = null
    private var pageReady = false
    private var pendingJson: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val wv = WebView(context)
      wv.settings.javaScriptEnabled = true
      wv.settings.domStorageEnabled = true
      @Suppress("DEPRECATION") wv.settings.allowFileAccess = true
      wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      wv.setBackgroundColor(0xFF0F172A.toInt())
      wv.webViewClient =
          object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
              // pageReady is set before the buffered JSON is replayed, so pushStateJson takes the
              // evaluate path instead of buffering the JSON again.
              pageReady = true
              pendingJson?.let { json ->
                pendingJson = null
                pushStateJson(json)
              }
            }
          }
      webView = wv
      setContentView(wv)
      wv.loadUrl("file:///android_asset/customer-display.html")
    }

    /**
     * After onStop the webView is null, so any later push is only stored in pendingJson and never
     * rendered by this instance.
     */
    override fun onStop() {
      super.onStop()
      try {
        webView?.destroy()
      } catch (_: Exception) {}
      webView = null
      pageReady = false
    }

    fun pushStateJson(stateJson: String) {
      val wv = webView
      // If state is pushed three times before load, only the third is kept, and it is rendered
      // once from onPageFinished.
      if (wv == null || !pageReady) {
        pendingJson = stateJson
        return
      }
      // Re-serialize the parsed object so only valid JSON reaches the page script.
      val parsed =
          try {
            JSONObject(stateJson)
          } catch (e: Exception) {
            Log.w(TAG, "Invalid customer display JSON: ${e.message}")
            return
          }
      // The script checks that window.renderCustomerDisplay exists, so it does nothing if the page
      // has not defined it; errors thrown by the renderer go to the page console instead of
      // reaching Kotlin.
      wv.evaluateJavascript(
          "(function(){try{if(window.renderCustomerDisplay){window.renderCustomerDisplay(" +
              parsed.toString() +
              ");}}catch(e){console&&console.warn(e);}})();",
          null)
    }
  }

  init {
    // Registering here is what lets onHostDestroy tear down the presentation and the display
    // listener.
    reactContext.addLifecycleEventListener(this)
  }

  override fun getName(): String = "CustomerDisplay"

  override fun initialize() {
    super.initialize()
    ensureDisplayListener()
  }

  override fun onHostResume() {
    ensureDisplayListener()
  }

  override fun onHostPause() {}

  override fun onHostDestroy() {
    // Dismissal is posted to the UI thread, while unregistering the listener runs at once on the
    // calling thread.
    UiThreadUtil.runOnUiThread { closePresentationInternal() }
    removeDisplayListener()
  }

  @ReactMethod
  fun addListener(eventName: String) {
    // Required for RN event emitter bookkeeping.
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // Required for RN event emitter bookkeeping.
  }

  @ReactMethod
  fun getDisplayInfo(promise: Promise) {
    UiThreadUtil.runOnUiThread {
      try {
        promise.resolve(buildDisplayInfoMap())
      } catch (e: Exception) {
        promise.reject("DISPLAY_INFO_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun open(promise: Promise) {
    UiThreadUtil.runOnUiThread {
      try {
        val secondary = findSecondaryDisplay() ?: run {
          val map = Arguments.createMap()
          map.putBoolean("ok", false)
          map.putString(
              "error",
              "No second monitor detected. Connect a customer display and try again.",
          )
          mergeDisplayInfo(map)
          promise.resolve(map)
          return@runOnUiThread
        }

        // The current activity serves as the presentation's outer context, so without one nothing
        // can be shown.
        val act = reactContext.currentActivity ?: run {
          val map = Arguments.createMap()
          map.putBoolean("ok", false)
          map.putString("error", "No active activity available for the customer display.")
          mergeDisplayInfo(map)
          promise.resolve(map)
          return@runOnUiThread
        }

        // A presentation that is already showing is reused, and only the cached state is pushed
        // again.
        if (presentation?.isShowing == true) {
          lastStateJson?.let { presentation?.pushStateJson(it) }
          val map = Arguments.createMap()
          map.putBoolean("ok", true)
          mergeDisplayInfo(map)
          promise.resolve(map)
          return@runOnUiThread
        }

        // Clears any presentation that exists but is not showing before a new one is created.
        closePresentationInternal()
        val pres = CustomerDisplayPresentation(act, secondary)
        pres.show()
        presentation = pres
        // Dialog.show runs onCreate, so at this point the page has started loading and the state
        // is normally buffered until onPageFinished.
        lastStateJson?.let { pres.pushStateJson(it) }

        val map = Arguments.createMap()
        map.putBoolean("ok", true)
        mergeDisplayInfo(map)
        promise.resolve(map)
      } catch (e: Exception) {
        Log.e(TAG, "Failed to open customer display", e)
        // Dismisses anything half-built so that a failed open leaves no presentation behind.
        closePresentationInternal()
        val map = Arguments.createMap()
        map.putBoolean("ok", false)
        map.putString("error", e.message ?: "Could not open the customer display.")
        mergeDisplayInfo(map)
        promise.resolve(map)
      }
    }
  }

  @ReactMethod
  fun close(promise: Promise) {
    UiThreadUtil.runOnUiThread {
      try {
        closePresentationInternal()
        val map = Arguments.createMap()
        map.putBoolean("ok", true)
        promise.resolve(map)
      } catch (e: Exception) {
        promise.reject("CLOSE_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun pushState(stateJson: String, promise: Promise) {
    UiThreadUtil.runOnUiThread {
      try {
        // The state is cached before the visibility check, so state pushed while closed appears on
        // the next open; ok=false here means it is not currently on screen, not that an error
        // occurred.
        lastStateJson = stateJson
        val pres = presentation
        if (pres == null || !pres.isShowing) {
          val map = Arguments.createMap()
          map.putBoolean("ok", false)
          promise.resolve(map)
          return@runOnUiThread
        }
        pres.pushStateJson(stateJson)
        val map = Arguments.createMap()
        map.putBoolean("ok", true)
        promise.resolve(map)
      } catch (e: Exception) {
        promise.reject("PUSH_STATE_ERROR", e.message, e)
      }
    }
  }

  private fun buildDisplayInfoMap(): WritableMap {
    val map = Arguments.createMap()
    mergeDisplayInfo(map)
    return map
  }

  /**
   * The bounds always report x and y as 0, and width and height come from the secondary display's
   * current mode in physical pixels.
   */
  private fun mergeDisplayInfo(map: WritableMap) {
    val dm = getDisplayManager()
    val displays = dm?.displays ?: emptyArray()
    val secondary = findSecondaryDisplay()
    map.putInt("displayCount", displays.size)
    map.putBoolean("hasSecondary", secondary != null)
    if (secondary != null) {
      val bounds = Arguments.createMap()
      bounds.putInt("x", 0)
      bounds.putInt("y", 0)
      bounds.putInt("width", secondary.mode.physicalWidth)
      bounds.putInt("height", secondary.mode.physicalHeight)
      map.putMap("secondaryBounds", bounds)
    } else {
      map.putNull("secondaryBounds")
    }
  }

  /**
   * Presentation-category displays win first; among them the first one that is not off is chosen,
   * otherwise the first is taken even if it is off. If there are none, the first display that is
   * not the activity's display and not off is used. For example, presentation displays [A off, B
   * on] give B, and [A off] gives A.
   */
  private fun findSecondaryDisplay(): Display? {
    val dm = getDisplayManager() ?: return null
    val presentationDisplays =
        dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
    if (!presentationDisplays.isNullOrEmpty()) {
      return presentationDisplays.firstOrNull { it.state != Display.STATE_OFF }
          ?: presentationDisplays[0]
    }
    val defaultId = getDefaultDisplayId()
    return dm.displays.firstOrNull { d ->
      d.displayId != defaultId && d.state != Display.STATE_OFF
    }
  }

  private fun getDefaultDisplayId(): Int {
    // Falls back to the default display id when there is no activity; from API 30 on, the
    // activity's own display is used.
    val act = reactContext.currentActivity ?: return Display.DEFAULT_DISPLAY
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      act.display?.displayId ?: Display.DEFAULT_DISPLAY
    } else {
      @Suppress("DEPRECATION")
      act.windowManager.defaultDisplay.displayId
    }
  }

  private fun getDisplayManager(): DisplayManager? {
    // The activity context is preferred, and the application context is the fallback when no
    // activity is current.
    val ctx = reactContext.currentActivity ?: reactContext
    return ctx.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
  }

  private fun closePresentationInternal() {
    try {
      presentation?.dismiss()
    } catch (e: Exception) {
      Log.w(TAG, "Dismiss presentation failed: ${e.message}")
    }
    // The field is cleared even when dismiss throws, so a failed dismissal does not block a later
    // open.
    presentation = null
  }

  private fun ensureDisplayListener() {
    if (displayListenerRegistered) return
    val dm = getDisplayManager() ?: return
    dm.registerDisplayListener(displayListener, null)
    displayListenerRegistered = true
  }

  private fun removeDisplayListener() {
    if (!displayListenerRegistered) return
    // With no DisplayManager available, the flag stays true, so a later call can try again.
    val dm = getDisplayManager() ?: return
    try {
      dm.unregisterDisplayListener(displayListener)
    } catch (_: Exception) {}
    displayListenerRegistered = false
  }

  private fun emitUnavailable(reason: String) {
    // Events are dropped when no React instance is active to receive them.
    if (!reactContext.hasActiveReactInstance()) return
    val payload = Arguments.createMap()
    payload.putString("reason", reason)
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(EVENT_UNAVAILABLE, payload)
  }
}
