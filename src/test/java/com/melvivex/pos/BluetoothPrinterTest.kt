/*
 * Drives DevicePrinterModule's Bluetooth methods against Robolectric's shadow adapter: listing
 * bonded devices, scanning with each found device sent to JavaScript as an event, connecting,
 * writing Base64 text to the socket, and shutting down when the activity is destroyed. Each test
 * first grants both Bluetooth permissions and launches the app. It then calls module methods by
 * name through reactHost and waits on the promise, checking a rejection by its code and a success
 * by its value. The adapter starts disabled, so most tests enable it first.
 */
package com.melvivex.pos

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper.getMainLooper
import android.util.Base64
import java.io.IOException
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothPrinterTest {
  private val app = RuntimeEnvironment.getApplication()
  private val adapter = BluetoothAdapter.getDefaultAdapter()
  private val printer = device("00:11:22:33:44:55", "Printer")
  private val printerMap = mapOf("name" to "Printer", "address" to printer.address, "id" to printer.address)
  /**
   * Rebuilt on each read from every event the context has recorded so far, as name and payload
   * pairs, so it also counts events from earlier steps of the same test.
   */
  private val events get() = reactHost.reactApplicationContext.emittedEvents.map { it.key to it.value }
  /**
   * Read only after the module has connected, so the tests rely on the shadow device returning the
   * socket it already made for this UUID rather than a new one.
   */
  private val sppSocket get() = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

  /**
   * A null name lets a test see how the module reports a device that has none.
   */
  private fun device(address: String, name: String?) = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }

  private fun call(method: String, vararg args: Any) = reactHost.call("DevicePrinterModule", method, *args).await()

  private fun found(device: BluetoothDevice) {
    app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
    // Sending only queues the broadcast; idling the main looper delivers it to the module's
    // receiver before the test looks at events.
    shadowOf(getMainLooper()).idle()
  }

  /**
   * The module takes Base64, so the text's UTF-8 bytes are encoded first.
   */
  private fun write(text: String) = call("writeToBluetoothDevice", Base64.encodeToString(text.toByteArray(), Base64.DEFAULT))

  private lateinit var controller: ActivityController<Activity>

  @Before
  fun start() {
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    controller = launchApp()
  }

  @Test
  fun pairedDevicesAreListedWhileBluetoothIsOn() {
    shadowOf(adapter).setBondedDevices(setOf(printer, device("AA:BB:CC:DD:EE:FF", null)))
    // Bonded devices are set but the adapter is still off, so the list is empty.
    assertEquals(emptyList<Any>(), call("getPairedBluetoothDevices").value)
    shadowOf(adapter).setEnabled(true)
    // A device without a name is listed as Unknown Device, and both entries use the address as id.
    val unnamed = mapOf("name" to "Unknown Device", "address" to "AA:BB:CC:DD:EE:FF", "id" to "AA:BB:CC:DD:EE:FF")
    // Compared as sets so the check does not depend on listing order.
    assertEquals(setOf(printerMap, unnamed), (call("getPairedBluetoothDevices").value as List<*>).toSet())
  }

  @Test
  fun scanEmitsFoundDevicesRestartsAfterDiscoveryEndsAndStops() {
    assertEquals("BLUETOOTH_ERROR", call("startBluetoothScan").code)
    shadowOf(adapter).setEnabled(true)
    assertEquals(true, call("startBluetoothScan").value)
    assertTrue(adapter.isDiscovering)
    found(printer)
    assertEquals(listOf("DevicePrinter_DeviceFound" to printerMap), events)
    // Cancelling and then broadcasting that discovery finished imitates discovery ending on its
    // own; the next call must be able to start it again.
    adapter.cancelDiscovery()
    app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
    shadowOf(getMainLooper()).idle()
    assertEquals(true, call("startBluetoothScan").value)
    assertTrue(adapter.isDiscovering)

    assertEquals(true, call("stopBluetoothScan").value)
    assertFalse(adapter.isDiscovering)
    // After stop, a found device adds nothing, so the count stays at the one event from the first
    // scan.
    found(printer)
    assertEquals(1, events.size)
  }

  @Test
  fun writesReachTheConnectedSocketUntilDisconnected() {
    shadowOf(adapter).setEnabled(true)
    assertEquals("CONNECTION_ERROR", write("x").code)
    // An address that cannot be parsed gives the generic ERROR code, not CONNECTION_ERROR.
    assertEquals("ERROR", call("connectBluetoothDevice", "not an address").code)

    assertEquals(true, call("connectBluetoothDevice", printer.address).value)
    assertEquals(true, write("Total 4.20\n").value)
    // "Total 4.20\n" is eleven bytes, newline included, so readNBytes(11) takes exactly the
    // written text from what the socket received.
    assertEquals("Total 4.20\n", String(shadowOf(sppSocket).outputStreamSink.readNBytes(11)))

    assertEquals(true, call("disconnectBluetoothDevice").value)
    assertFalse(sppSocket.isConnected)
    assertEquals("CONNECTION_ERROR", write("x").code)
  }

  @Test
  fun connectFallsBackToChannelOne() {
    shadowOf(adapter).setEnabled(true)
    // The UUID socket refuses and is closed, so a successful connect and write can only come from
    // another socket, while sppSocket stays unconnected.
    shadowOf(sppSocket).setConnectException(IOException("refused"))
    sppSocket.close()
    assertEquals(true, call("connectBluetoothDevice", printer.address).value)
    assertFalse(sppSocket.isConnected)
    assertEquals(true, write("x").value)
  }

  @Test
  fun hostDestroyStopsTheScanAndClosesTheSocket() {
    shadowOf(adapter).setEnabled(true)
    call("startBluetoothScan")
    call("connectBluetoothDevice", printer.address)
    // Tearing the activity down must end discovery and close the socket, and no event may follow
    // for a device found afterwards.
    controller.pause().stop().destroy()
    assertFalse(adapter.isDiscovering)
    assertFalse(sppSocket.isConnected)
    found(printer)
    assertEquals(emptyList<Any>(), events)
  }
}
