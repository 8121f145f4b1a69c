/*
 * Tests the CustomerDisplay module, which shows a page on a second display. It covers reporting
 * displays, opening the presentation, pushing JSON state into its page and closing it, ending when
 * the display is lost, and failing when no activity exists. ShadowRenderingWebView makes every
 * page load succeed, and the presentation is taken as the latest dialog shown. The call helper
 * idles the main looper before waiting, since results and page updates only appear once the work
 * posted there has run.
 */
package com.melvivex.pos

import android.os.Looper.getMainLooper
import android.view.Display
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRenderingWebView::class])
class CustomerDisplayTest {
  private fun call(method: String, vararg args: Any): Map<*, *> {
    val promise = reactHost.call("CustomerDisplay", method, *args)
    shadowOf(getMainLooper()).idle()
    return promise.await().value as Map<*, *>
  }

  /**
   * Robolectric's default density is 1, so 800 by 480 dp gives the 800 by 480 pixel bounds checked
   * below; the returned id lets a test remove the display.
   */
  private fun addDisplay() = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL)

  private val presentation get() = ShadowDialog.getLatestDialog()

  /**
   * The WebView is the first child of the presentation's content view; its shadow records the last
   * URL loaded and script evaluated.
   */
  private val page get() = shadowOf(presentation.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView)

  @Test
  fun displayInfoReportsTheSecondaryDisplay() {
    launchApp()
    // Only the built-in display exists, so there is no secondary and its bounds are null.
    assertEquals(mapOf("displayCount" to 1, "hasSecondary" to false, "secondaryBounds" to null), call("getDisplayInfo"))
    addDisplay()
    val bounds = mapOf("x" to 0, "y" to 0, "width" to 800, "height" to 480)
    assertEquals(mapOf("displayCount" to 2, "hasSecondary" to true, "secondaryBounds" to bounds), call("getDisplayInfo"))
  }

  @Test
  fun openShowsThePageWithTheKeptStateOnceLoaded() {
    launchApp()
    addDisplay()
    // Not ok before open, yet the state is kept and rendered once the page loads.
    assertEquals(false, call("pushState", """{"total":"4.20"}""")["ok"])
    val promise = reactHost.call("CustomerDisplay", "open")
    // Running a single task lets open resolve while the page's load callbacks are still queued, so
    // no script has been evaluated yet.
    shadowOf(getMainLooper()).runOneTask()
    assertEquals(true, promise.await().value.let { (it as Map<*, *>)["ok"] })
    assertTrue(presentation.isShowing)
    assertEquals("file:///android_asset/customer-display.html", page.lastLoadedUrl)
    assertNull(page.lastEvaluatedJavascript)

    // Idling runs the load callbacks, after which the kept state is passed to
    // renderCustomerDisplay.
    shadowOf(getMainLooper()).idle()
    assertTrue(page.lastEvaluatedJavascript.contains("""renderCustomerDisplay({"total":"4.20"})"""))
    assertEquals(true, call("pushState", """{"items":[{"name":"Tea","price":"2.10"}]}""")["ok"])
    assertTrue(page.lastEvaluatedJavascript.contains("Tea"))
    // Malformed JSON is still answered with ok, but the last evaluated script keeps the previous
    // state.
    assertEquals(true, call("pushState", "{not json")["ok"])
    assertTrue(page.lastEvaluatedJavascript.contains("Tea"))
    // The bundled asset must define the function that the module's scripts call.
    val script = RuntimeEnvironment.getApplication().assets.open("customer-display.html").reader().readText()
    assertTrue(script.contains("window.renderCustomerDisplay = function (state)"))
  }

  @Test
  fun closeAndLosingTheDisplayEndThePresentation() {
    launchApp()
    val displayId = addDisplay()
    call("open")
    assertEquals(true, call("close")["ok"])
    assertFalse(presentation.isShowing)
    assertEquals(false, call("pushState", "{}")["ok"])

    call("open")
    ShadowDisplayManager.removeDisplay(displayId)
    // Display removal reaches the module only once the looper idles.
    shadowOf(getMainLooper()).idle()
    assertFalse(presentation.isShowing)
    val event = reactHost.reactApplicationContext.emittedEvents.single()
    assertEquals("CustomerDisplayUnavailable" to mapOf("reason" to "secondary-display-lost"), event.key to event.value)
  }

  @Test
  fun openFailsWithoutASecondaryDisplayOrAnActivity() {
    // Starting the host without launching an activity leaves no current activity, so open fails
    // even with a display present.
    reactHost.start()
    val displayId = addDisplay()
    assertEquals("No active activity available for the customer display.", call("open")["error"])
    launchApp()
    // Now an activity exists but the only external display is gone, which gives the no-monitor
    // error.
    ShadowDisplayManager.removeDisplay(displayId)
    val result = call("open")
    assertEquals(false, result["ok"])
    assertEquals("No second monitor detected. Connect a customer display and try again.", result["error"])
  }
}
