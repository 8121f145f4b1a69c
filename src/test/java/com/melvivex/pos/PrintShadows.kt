package com.melvivex.pos

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers

/**
 * Stands in for the WebView renderer: every page loads, data without a base URL as about:blank as
 * on a device, and its print adapter holds the page.
 */
@Implements(WebView::class)
class ShadowRenderingWebView : ShadowWebView() {
  init {
    performSuccessfulPageLoadClientCallbacks()
  }

  @Implementation
  override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) =
      super.loadDataWithBaseURL(baseUrl ?: "about:blank", data, mimeType, encoding, historyUrl)

  @Implementation
  fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = PageAdapter(lastLoadDataWithBaseURL?.data)

  class PageAdapter(val page: String?) : PrintDocumentAdapter() {
    override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {}

    override fun onWrite(pages: Array<out PageRange>?, file: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) {}
  }
}

/** Records each print job; like Android, it refuses a PrintManager that is not an activity's. */
@Implements(PrintManager::class)
class ShadowRecordingPrintManager {
  @RealObject private lateinit var realManager: PrintManager

  @Implementation
  fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
    check(ReflectionHelpers.getField<Context>(realManager, "mContext") is Activity) { "Can print only from an activity" }
    jobs += printJobName to documentAdapter
    return null
  }

  companion object {
    val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()
  }
}
