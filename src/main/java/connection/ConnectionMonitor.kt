/*
 * A single shared monitor that subscribes to NetworkUtils only while at least one listener is
 * registered. It fans each connect or disconnect out to every current listener. The first add
 * registers it, and the last remove unregisters it.
 */
package connection

import com.blankj.utilcode.util.NetworkUtils
import java.util.concurrent.CopyOnWriteArrayList

/** Watches the network state (through utilcode's NetworkUtils) while it has listeners, and tells each one. */
class ConnectionMonitor private constructor() : NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * A copy-on-write list lets a listener add or remove itself while a callback is going through
     * the list.
     */
    private val listeners = CopyOnWriteArrayList<ConnectionListener>()

    fun addListener(listener: ConnectionListener) {
        // Adding the same listener twice changes nothing, and only the add that makes the size 1
        // registers with NetworkUtils.
        if (listeners.addIfAbsent(listener) && listeners.size == 1) {
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }
    }

    fun removeListener(listener: ConnectionListener) {
        // Removing a listener that is not present does nothing; removing the last one stops the
        // NetworkUtils callbacks.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        listeners.forEach { it.onConnected() }
    }

    /**
     * The network type given to onConnected is not passed on; listeners only learn that the state
     * changed.
     */
    override fun onDisconnected() {
        listeners.forEach { it.onDisconnected() }
    }

    companion object {
        private val instance = ConnectionMonitor()

        @JvmStatic
        fun getInstance(): ConnectionMonitor = instance
    }
}
