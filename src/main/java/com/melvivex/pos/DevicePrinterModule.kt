/*
 * Exposes three printing paths to React Native JavaScript. The first sends base64-decoded raw
 * bytes to a Sunmi built-in printer service, which is bound asynchronously. The second renders
 * HTML in an offscreen WebView and hands it to the Android print dialog. The third handles classic
 * Bluetooth: it lists paired devices, runs discovery, connects an RFCOMM socket and writes
 * base64-decoded bytes to it. Discovery results reach JS only as "DevicePrinter_DeviceFound"
 * events from the broadcast receiver, so JS must subscribe before calling startBluetoothScan. A
 * single bluetoothSocket is shared: connectBluetoothDevice must succeed before
 * writeToBluetoothDevice, and host destruction stops discovery and closes the socket.
 */
package com.melvivex.pos

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

import java.io.IOException
import java.io.OutputStream
import java.util.UUID

class DevicePrinterModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Guards every unregisterReceiver call, because unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private var isReceiverRegistered: Boolean = false

    /**
     * Written only by the callbacks in bindSunmiService, so it can stay null for a while after a
     * successful bind. It is initialized before the init block runs, so an early onConnected is
     * not overwritten.
     */
    private var sunmiPrinterService: SunmiPrinterService? = null
    /**
     * The one Bluetooth connection. connectBluetoothDevice replaces it, writeToBluetoothDevice
     * uses it, and disconnect and cleanup close it; the connect and write methods reach it from
     * their own threads.
     */
    private var bluetoothSocket: BluetoothSocket? = null
    /**
     * True from a successful startDiscovery until DISCOVERY_FINISHED, stopBluetoothScan or
     * cleanup. While it is true, startBluetoothScan returns early.
     */
    private var isScanning = false
    /**
     * Holds only the most recent WebView, so each printHTML call replaces the previous reference.
     */
    private var printWebView: WebView? = null
    /**
     * Service UUID for the Serial Port Profile, used in the first connection attempt.
     */
    private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Returns the result of bindService, not whether the service is connected; the service
     * reference arrives later through onConnected. Each call binds again with a new callback, and
     * any exception yields false.
     */
    private fun bindSunmiService(): Boolean {
        return try {
            val callback = object : InnerPrinterCallback() {
                override fun onConnected(service: SunmiPrinterService) {
                    sunmiPrinterService = service
                }

                override fun onDisconnected() {
                    sunmiPrinterService = null
                }
            }
            InnerPrinterManager.getInstance().bindService(reactApplicationContext, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Binds at construction. Pause and resume do nothing, so discovery and the socket survive
     * backgrounding until host destroy.
     */
    init {
        bindSunmiService()
        reactContext.addLifecycleEventListener(object : LifecycleEventListener {
            override fun onHostResume() {}

            override fun onHostPause() {}

            override fun onHostDestroy() {
                cleanupResources()
            }
        })
    }

    override fun getName(): String {
        return "DevicePrinterModule"
    }

    /**
     * Each step has its own try/catch, so a failure in one step does not skip the later ones.
     */
    private fun cleanupResources() {
        Log.d("DevicePrinterModule", "Cleaning up resources")
        
        // Stop discovery if running
        try {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null && adapter.isDiscovering) {
                adapter.cancelDiscovery()
            }
        } catch (e: Exception) {
            Log.w("DevicePrinterModule", "Error cancelling discovery: ${e.message}")
        }
        
        // Unregister receiver if registered
        if (isReceiverRegistered) {
            try {
                reactApplicationContext.unregisterReceiver(receiver)
                isReceiverRegistered = false
            } catch (e: Exception) {
                Log.w("DevicePrinterModule", "Error unregistering receiver: ${e.message}")
            }
        }
        
        isScanning = false

        // Close Bluetooth socket
        try {
            bluetoothSocket?.close()
            bluetoothSocket = null
        } catch (e: Exception) {
            Log.w("DevicePrinterModule", "Error closing socket: ${e.message}")
        }
    }

    /**
     * Declared after the init block, so it is assigned only after init has run; code moved into
     * init must not use it.
     */
    private val receiver = BluetoothDiscoveryReceiver()

    /**
     * Inner class, so it can clear isScanning and call sendEvent on the module.
     */
    inner class BluetoothDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            Log.d("DevicePrinterModule", "onReceive action: $action")
            when (action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // API 33 and later use the type-safe getParcelableExtra overload; older
                    // versions use the deprecated one.
                    val device: BluetoothDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    }
                    device?.let {
                        try {
                            // Unnamed devices report a null name and become "Unknown Device". A
                            // SecurityException from name or address drops only this device.
                            val deviceName = it.name ?: "Unknown Device"
                            val params = WritableNativeMap().apply {
                                putString("name", deviceName)
                                putString("address", it.address)
                                // The address doubles as the id, so JS can key devices on either
                                // field.
                                putString("id", it.address)
                            }
                            Log.d("DevicePrinterModule", "Found device: $deviceName (${it.address})")
                            sendEvent("DevicePrinter_DeviceFound", params)
                        } catch (e: SecurityException) {
                            Log.e("DevicePrinterModule", "Security exception getting device info: ${e.message}")
                        }
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    Log.d("DevicePrinterModule", "Bluetooth discovery started")
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    Log.d("DevicePrinterModule", "Bluetooth discovery finished")
                    // The receiver stays registered after discovery finishes, until
                    // stopBluetoothScan, the next start or cleanup unregisters it.
                    isScanning = false
                }
            }
        }
    }

    private fun sendEvent(eventName: String, params: WritableNativeMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * React Native's event emitter calls these on the module; events are emitted whatever the
     * listener count.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty.
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty.
    }

    @ReactMethod
    fun isAvailable(promise: Promise) {
        // Reflects only whether onConnected has run, not whether paper or hardware is ready.
        promise.resolve(sunmiPrinterService != null)
    }

    @ReactMethod
    fun initSunmiPrinter(promise: Promise) {
        // Resolves with the bind result, so true does not mean isAvailable will already report
        // true.
        promise.resolve(bindSunmiService())
    }

    @ReactMethod
    fun print(base64Payload: String, promise: Promise) {
        // Starts a rebind but still rejects this call, so JS has to retry once the service
        // connects.
        if (sunmiPrinterService == null) {
            bindSunmiService()
            promise.reject("PRINTER_ERROR", "Sunmi printer service not connected")
            return
        }

        try {
            // Malformed base64 throws IllegalArgumentException and ends as PRINT_ERROR.
            val bytes = Base64.decode(base64Payload, Base64.DEFAULT)
            // With a null callback, the resolve below only means the bytes were handed to the
            // service.
            sunmiPrinterService?.sendRAWData(bytes, null)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("PRINT_ERROR", e.message)
        }
    }

    @ReactMethod
    fun printHTML(htmlContent: String, jobName: String, promise: Promise) {
        // The WebView has to be created and loaded on the UI thread.
        UiThreadUtil.runOnUiThread {
            try {
                // Kept in a field so that the WebView is not collected before the page finishes.
                val webView = WebView(reactApplicationContext).also { printWebView = it }
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        createWebPrintJob(view, jobName, promise)
                    }
                }
                // There is no base URL, so relative URLs in the HTML have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            } catch (e: Exception) {
                promise.reject("PRINT_ERROR", e.message)
            }
        }
    }

    /**
     * Resolves once the job is handed to the print dialog, not when the page is printed.
     */
    private fun createWebPrintJob(webView: WebView, jobName: String, promise: Promise) {
        try {
            // PrintManager.print accepts only an activity's PrintManager.
            val printManager = reactApplicationContext.currentActivity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
            if (printManager == null) {
                promise.reject("PRINT_ERROR", "PrintManager not available")
                return
            }
            
            val printAdapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter(jobName)
            // Default attributes leave paper size and orientation to the user in the dialog.
            val printAttributes = PrintAttributes.Builder().build()
            printManager.print(jobName, printAdapter, printAttributes)
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("PRINT_ERROR", e.message)
        }
    }

    // Bluetooth methods
    @ReactMethod
    fun getPairedBluetoothDevices(promise: Promise) {
        try {
            Log.d("DevicePrinterModule", "getPairedBluetoothDevices called")
            val adapter = BluetoothAdapter.getDefaultAdapter()
            
            // A missing or disabled adapter resolves an empty array, whereas startBluetoothScan
            // rejects in the same cases.
            if (adapter == null) {
                Log.d("DevicePrinterModule", "Bluetooth adapter is null")
                promise.resolve(WritableNativeArray())
                return
            }
            
            if (!adapter.isEnabled) {
                Log.d("DevicePrinterModule", "Bluetooth is disabled")
                promise.resolve(WritableNativeArray())
                return
            }
            
            // A SecurityException here reaches the outer PERMISSION_ERROR catch, while one inside
            // the loop skips only that device.
            val pairedDevices = adapter.bondedDevices
            val array = WritableNativeArray()
            
            Log.d("DevicePrinterModule", "Found ${pairedDevices.size} paired devices")
            
            pairedDevices.forEach { device ->
                try {
                    val deviceName = device.name ?: "Unknown Device"
                    val map = WritableNativeMap().apply {
                        putString("name", deviceName)
                        putString("address", device.address)
                        putString("id", device.address)
                    }
                    array.pushMap(map)
                    Log.d("DevicePrinterModule", "Paired device: $deviceName (${device.address})")
                } catch (e: SecurityException) {
                    Log.w("DevicePrinterModule", "Could not get device name: ${e.message}")
                }
            }
            promise.resolve(array)
        } catch (e: SecurityException) {
            // Handle permission errors specifically
            Log.e("DevicePrinterModule", "SecurityException: ${e.message}")
            promise.reject("PERMISSION_ERROR", "Bluetooth permission missing. Please grant BLUETOOTH_CONNECT permission. Error: ${e.message}")
        } catch (e: Exception) {
            Log.e("DevicePrinterModule", "Exception: ${e.message}")
            promise.reject("BLUETOOTH_ERROR", e.message)
        }
    }

    @ReactMethod
    fun startBluetoothScan(promise: Promise) {
        try {
            Log.d("DevicePrinterModule", "startBluetoothScan called")
            
            // Check if Bluetooth adapter is available
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null) {
                Log.e("DevicePrinterModule", "Bluetooth adapter is null")
                promise.reject("BLUETOOTH_ERROR", "Bluetooth not available on this device")
                return
            }
            
            // Check if Bluetooth is enabled
            if (!adapter.isEnabled) {
                Log.e("DevicePrinterModule", "Bluetooth is disabled")
                promise.reject("BLUETOOTH_ERROR", "Bluetooth is disabled. Please enable Bluetooth.")
                return
            }
            
            // Check if already scanning
            if (isScanning) {
                Log.d("DevicePrinterModule", "Already scanning")
                promise.resolve(true)
                return
            }
            
            // Stop any existing discovery first - wrap in try-catch as it requires permissions
            try {
                // Cancels discovery that was started elsewhere before starting a fresh one.
                if (adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
            } catch (e: SecurityException) {
                Log.w("DevicePrinterModule", "Could not cancel existing discovery: ${e.message}")
                // Continue anyway
            }
            
            // Unregister previous receiver if exists
            if (isReceiverRegistered) {
                // Unregistering first keeps the receiver from being registered twice.
                try {
                    reactApplicationContext.unregisterReceiver(receiver)
                    isReceiverRegistered = false
                } catch (e: IllegalArgumentException) {
                    // Receiver was not registered, ignore
                }
            }
            
            // Register the receiver - use RECEIVER_NOT_EXPORTED for Android 13+
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
            
            // On API 33 and later, RECEIVER_NOT_EXPORTED keeps other apps from sending to the
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ accepts an export flag
                reactApplicationContext.registerReceiver(
                    receiver, 
                    filter, 
                    android.content.Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                reactApplicationContext.registerReceiver(receiver, filter)
            }
            // The receiver is registered before startDiscovery, so the first broadcasts are not
            // missed. The flag is set before startDiscovery so the failure path, stop and cleanup
            // know to unregister.
            isReceiverRegistered = true
            Log.d("DevicePrinterModule", "BroadcastReceiver registered")
            
            // Start discovery
            if (adapter.startDiscovery()) {
                isScanning = true
                Log.d("DevicePrinterModule", "Bluetooth discovery started successfully")
                promise.resolve(true)
            } else {
                Log.e("DevicePrinterModule", "Failed to start discovery - startDiscovery returned false")
                // Unregister receiver on failure
                try {
                    reactApplicationContext.unregisterReceiver(receiver)
                    isReceiverRegistered = false
                } catch (e: IllegalArgumentException) {
                    // Ignore
                }
                // The receiver is unregistered before this rejection, so a failed start leaves
                // nothing registered.
                promise.reject("SCAN_ERROR", "Failed to start Bluetooth discovery. Make sure Bluetooth and Location are enabled.")
            }
        } catch (e: SecurityException) {
            Log.e("DevicePrinterModule", "SecurityException: ${e.message}")
            promise.reject("PERMISSION_ERROR", "Bluetooth permission missing. Please grant Bluetooth and Location permissions. Error: ${e.message}")
        } catch (e: Exception) {
            Log.e("DevicePrinterModule", "Exception: ${e.message}")
            promise.reject("SCAN_ERROR", "Error starting scan: ${e.message}")
        }
    }

    @ReactMethod
    fun stopBluetoothScan(promise: Promise) {
        try {
            Log.d("DevicePrinterModule", "stopBluetoothScan called")
            val adapter = BluetoothAdapter.getDefaultAdapter()
            
            // Cancel discovery if active
            if (adapter != null && adapter.isDiscovering) {
                adapter.cancelDiscovery()
                Log.d("DevicePrinterModule", "Discovery cancelled")
            }
            
            // Unregister receiver if registered
            if (isReceiverRegistered) {
                try {
                    reactApplicationContext.unregisterReceiver(receiver)
                    isReceiverRegistered = false
                    Log.d("DevicePrinterModule", "Receiver unregistered")
                } catch (e: IllegalArgumentException) {
                    // Receiver was not registered, ignore
                    Log.w("DevicePrinterModule", "Receiver was not registered")
                }
            }
            
            isScanning = false
            // Resolves true even when no scan was running.
            promise.resolve(true)
        } catch (e: SecurityException) {
            Log.e("DevicePrinterModule", "SecurityException stopping scan: ${e.message}")
            promise.reject("PERMISSION_ERROR", "Bluetooth permission missing: ${e.message}")
        } catch (e: Exception) {
            Log.e("DevicePrinterModule", "Exception stopping scan: ${e.message}")
            promise.reject("SCAN_ERROR", e.message)
        }
    }

    @ReactMethod
    fun connectBluetoothDevice(address: String, promise: Promise) {
        // Runs on its own thread because socket.connect() blocks until the link is made or fails.
        Thread {
            try {
                val adapter = BluetoothAdapter.getDefaultAdapter()
                if (adapter == null || !adapter.isEnabled) {
                    promise.reject("BLUETOOTH_ERROR", "Bluetooth not available")
                    return@Thread
                }

                val device = adapter.getRemoteDevice(address)
                // An ongoing discovery competes with the connection attempt, so it is cancelled
                // first.
                adapter.cancelDiscovery()
                
                // Close existing socket if any
                if (bluetoothSocket != null) {
                    try {
                        bluetoothSocket?.close()
                    } catch (ignored: Exception) {
                    }
                    bluetoothSocket = null
                }
                
                // A socket whose connect fails is closed before the next attempt or the rejection.
                var socket: BluetoothSocket? = null
                try {
                    // Try SPP UUID first
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                    socket.connect()
                    bluetoothSocket = socket
                    promise.resolve(true)
                } catch (e: IOException) {
                    try { socket?.close() } catch (ignored: IOException) {}
                    // Fallback to reflection method if SPP UUID fails
                    try {
                        // Fallback: the createRfcommSocket method, called by reflection with 1 as
                        // its Int argument, which passes no UUID.
                        val method = device.javaClass.getMethod("createRfcommSocket", Int::class.java)
                        socket = method.invoke(device, 1) as BluetoothSocket
                        socket.connect()
                        bluetoothSocket = socket
                        promise.resolve(true)
                    } catch (e2: Exception) {
                        try { socket?.close() } catch (ignored: IOException) {}
                        // The message reports the first failure e, not e2. A SecurityException in
                        // the fallback also ends here as CONNECTION_ERROR.
                        promise.reject("CONNECTION_ERROR", "Failed to connect: ${e.message}")
                    }
                } catch (e: SecurityException) {
                    // Permission errors (BLUETOOTH_CONNECT)
                    promise.reject("PERMISSION_ERROR", "Permission denied: ${e.message}")
                }
            } catch (e: Exception) {
                // An invalid address from getRemoteDevice, for example, ends here as ERROR.
                promise.reject("ERROR", e.message)
            }
        }.start()
    }

    @ReactMethod
    fun writeToBluetoothDevice(base64Data: String, promise: Promise) {
        // The write runs on its own thread because stream writes can block.
        Thread {
            try {
                // A null socket makes this comparison false, so the call rejects with "Not
                // connected".
                if (bluetoothSocket?.isConnected == true) {
                    val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                    val outputStream: OutputStream = bluetoothSocket!!.outputStream
                    // The lock keeps the bytes of two payloads from interleaving on the stream.
                    synchronized(outputStream) {
                        outputStream.write(decodedBytes)
                        outputStream.flush()
                    }
                    // Resolving after flush means the bytes were written to the stream, not that
                    // they were printed.
                    promise.resolve(true)
                } else {
                    promise.reject("CONNECTION_ERROR", "Not connected")
                }
            } catch (e: Exception) {
                promise.reject("WRITE_ERROR", e.message)
            }
        }.start()
    }

    @ReactMethod
    fun disconnectBluetoothDevice(promise: Promise) {
        try {
            // Resolves true even when no socket was open.
            bluetoothSocket?.close()
            bluetoothSocket = null
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject("ERROR", e.message)
        }
    }
}
