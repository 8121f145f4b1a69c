/*
 * Tests DevicePrinterModule's printing: the built-in printer reached through InnerPrinterManager,
 * usable only once its service connection has been delivered, and printHTML, which loads HTML into
 * a WebView and passes its print adapter to the print framework. ShadowRenderingWebView keeps the
 * loaded HTML in that adapter, and ShadowRecordingPrintManager records each job name and adapter
 * rather than printing.
 */
package com.melvivex.pos

import android.os.Looper.getMainLooper
import android.util.Base64
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRenderingWebView::class, ShadowRecordingPrintManager::class])
class PrintingTest {
  private fun call(method: String, vararg args: Any) = reactHost.call("DevicePrinterModule", method, *args).await()

  @Test
  fun builtInPrinterPrintsOnceItsServiceHasConnected() {
    reactHost.start() // as MainActivity does, before the binding has connected
    assertEquals(false, call("isAvailable").value)
    assertEquals("PRINTER_ERROR", call("print", "AA==").code)

    shadowOf(getMainLooper()).idle()
    assertEquals(true, call("isAvailable").value)
    assertEquals(true, call("initSunmiPrinter").value)
    val receipt = "Total 4.20\n".toByteArray()
    assertEquals(true, call("print", Base64.encodeToString(receipt, Base64.DEFAULT)).value)
    val printout = InnerPrinterManager.getInstance().printer.printout
    // Only the tail is compared, so the check holds whatever the printer received before the
    // receipt.
    assertArrayEquals(receipt, printout.copyOfRange(printout.size - receipt.size, printout.size))
    // Text that is not valid Base64 rejects with PRINT_ERROR, apart from the PRINTER_ERROR of an
    // unavailable printer.
    assertEquals("PRINT_ERROR", call("print", "not base64!").code)
  }

  @Test
  fun printHtmlHandsTheLoadedPageToThePrintFramework() {
    launchApp()
    // Not awaited yet, since the page loads and the job is sent only when the main looper is
    // idled.
    val promise = reactHost.call("DevicePrinterModule", "printHTML", "<p>Receipt</p>", "Receipt 42")
    shadowOf(getMainLooper()).idle()
    assertEquals(true, promise.await().value)
    val (name, adapter) = ShadowRecordingPrintManager.jobs.last()
    assertEquals("Receipt 42", name)
    assertEquals("<p>Receipt</p>", (adapter as ShadowRenderingWebView.PageAdapter).page)
  }
}
