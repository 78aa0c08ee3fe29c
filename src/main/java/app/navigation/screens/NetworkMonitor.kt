/*
 * Tracks device connectivity through one ConnectivityManager registration and hands its events to
 * any number of per-subscriber callbacks. The constructor registers a single
 * NetworkCallbackForwarder for Wi-Fi and cellular networks; observeConnection puts a callback into
 * the shared callbacks list, and the forwarder relays every system event to each entry. Those
 * events only prompt a fresh getConnectionType check, and the stream emits only when the connected
 * state flips. Disposing the last subscriber, or calling stopMonitoring, empties the list and
 * unregisters the forwarder, after which observeConnection registers it again.
 */
package app.navigation.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.TimeUnit

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Per-subscription callbacks that the forwarder relays to; the synchronized wrapper guards
     * single add, remove and clear calls coming from different threads.
     */
    private val callbacks = Collections.synchronizedList(ArrayList<NetworkCallback>())
    /**
     * Keeps the forwarder from being registered twice; set before registration and cleared only
     * when unregistering succeeds.
     */
    private var registered = false

    /**
     * Used both for the registration request and for currentTransport's lookup; the order decides
     * which transport findTransport reports when a network has both.
     */
    private val transportTypes = listOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR
    )

    // === 🔧 Adds transport types to NetworkRequest
    private fun addTransports(builder: NetworkRequest.Builder, types: List<Int>): NetworkRequest.Builder {
        for (type in types) {
            builder.addTransportType(type)
        }
        return builder
    }

    // === 📡 Finds active transport type
    private fun findTransport(capabilities: NetworkCapabilities?, types: List<Int>): Int {
        // A network whose capabilities come back null counts as having no matching transport.
        capabilities ?: return -1
        for (type in types) {
            if (capabilities.hasTransport(type)) return type
        }
        return -1
    }

    // === 📶 Returns current connected transport
    private fun currentTransport(): Int {
        // Collects one transport per known network and prefers Wi-Fi over cellular: networks
        // reporting [CELLULAR, WIFI] give WIFI, while no networks, or only other transports, give
        // -1.
        return connectivityManager.allNetworks
            .map { connectivityManager.getNetworkCapabilities(it) }
            .map { findTransport(it, transportTypes) }
            .let {
                when {
                    it.contains(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
                    it.contains(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
                    else -> -1
                }
            }
    }

    /**
     * Lazy so the inner forwarder is built on first registration; the same instance is then
     * reused, so unregistering targets exactly the callback that was registered.
     */
    private val networkCallback by lazy { NetworkCallbackForwarder() }

    // === 🔌 Register NetworkCallback for connectivity
    init {
        // Runs after the property initializers above it, so the manager, transport list and lazy
        // callback already exist; moving this block above them would register with uninitialized
        // fields.
        registerCallback()
    }

    private fun registerCallback() {
        if (!registered) {
            registered = true
            // A request with several transport types matches networks on any of them, so this
            // covers Wi-Fi and cellular but not Ethernet.
            val request = addTransports(NetworkRequest.Builder(), transportTypes).build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    // === 🔁 Forwards network callbacks to multiple listeners
    inner class NetworkCallbackForwarder : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Each relay calls every registered callback in turn on the thread ConnectivityManager
            // delivers on; a callback that throws stops the ones after it.
            callbacks.forEach { it.onAvailable(network) }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            super.onBlockedStatusChanged(network, blocked)
            callbacks.forEach { it.onBlockedStatusChanged(network, blocked) }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, capabilities)
            callbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            callbacks.forEach { it.onLinkPropertiesChanged(network, linkProperties) }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            callbacks.forEach { it.onLosing(network, maxMsToLive) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            callbacks.forEach { it.onLost(network) }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            callbacks.forEach { it.onUnavailable() }
        }
    }

    /**
     * From API 23 reads the active network's capabilities, checking Wi-Fi, then cellular, then
     * Ethernet; older versions fall back to the deprecated NetworkInfo type. Any other transport,
     * or no active network, yields UNAVAILABLE.
     */
    @Suppress("DEPRECATION")
    fun getConnectionType(): ConnectionType {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork: Network = connectivityManager.activeNetwork ?: return ConnectionType.UNAVAILABLE
            val networkCapabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return ConnectionType.UNAVAILABLE

            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
                else -> ConnectionType.UNAVAILABLE
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> ConnectionType.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
                    ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
                    else -> ConnectionType.UNAVAILABLE
                }
            } else {
                ConnectionType.UNAVAILABLE
            }
        }
    }

    // === 🌐 Current transport type, -1 on error
    fun observeTransport(): Single<Int> {
        // An exception, or a scan taking longer than one second, becomes -1 instead of an error.
        return Single.fromCallable { currentTransport() }
            .timeout(1, TimeUnit.SECONDS)
            .onErrorReturnItem(-1)
    }

    private fun toType(type: ConnectionType): Int = type.type

    fun observeConnection(): Observable<Int> {
        // Registers the forwarder again if stopMonitoring ran earlier; otherwise does nothing.
        registerCallback()
        // Captured when observeConnection is called, not at subscription, and shared by every
        // subscription of the returned Observable; the filter below compares against it and
        // updates it.
        var lastConnectionType = getConnectionType()
        var isConnected = lastConnectionType != ConnectionType.UNAVAILABLE
        var callback: NetworkCallback? = null

        // Emitted values only trigger a re-check of the connection type;
        // the result is passed on only when connectivity flips
        return Observable
            .create<Int> { emitter ->
                callback = object : NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        // Before Android O the trigger is onAvailable, from O on it is
                        // onCapabilitiesChanged, and onLost triggers on every version.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !emitter.isDisposed) {
                            emitter.onNext(toType(ConnectionType.UNAVAILABLE))
                        }
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !emitter.isDisposed) {
                            emitter.onNext(toType(ConnectionType.UNAVAILABLE))
                        }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        if (!emitter.isDisposed) {
                            emitter.onNext(toType(ConnectionType.UNAVAILABLE))
                        }
                    }
                }
                // Adding to the shared list is what links this subscription to the forwarder;
                // until then no events reach it.
                callbacks.add(callback!!)
            }
            .doOnDispose {
                // Removes this subscription's callback; when it was the last one the whole monitor
                // unregisters, so a later observeConnection call registers again.
                callback?.let {
                    callbacks.remove(it)
                    if (callbacks.isEmpty()) {
                        stopMonitoring()
                    }
                }
            }
            .debounce(50, TimeUnit.MILLISECONDS)
            .map { getConnectionType() }
            .filter {
                // Example: starting on Wi-Fi (isConnected true), a loss that yields UNAVAILABLE
                // passes and emits -1; a later switch to cellular passes and emits the cellular
                // constant; a Wi-Fi to cellular handover with no gap is dropped because both
                // states count as connected.
                val nowConnected = it != ConnectionType.UNAVAILABLE
                if (isConnected == nowConnected) return@filter false
                isConnected = nowConnected
                true
            }
            .map { toType(it) }
    }

    fun stopMonitoring() {
        // Clears every subscriber's callback, not only the caller's, so live observeConnection
        // streams stop receiving events.
        callbacks.clear()
        try {
            // ConnectivityManager throws IllegalArgumentException for a callback it does not hold,
            // such as on a second call; that case is logged and registered is left as it was.
            connectivityManager.unregisterNetworkCallback(networkCallback)
            registered = false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
