package connection

/** Told when the device's network connection comes and goes. */
interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
}
