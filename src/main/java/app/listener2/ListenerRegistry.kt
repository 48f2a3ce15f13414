/*
 * Holds text-event callbacks through weak references, so registering does not keep them alive. On
 * notify it calls onDismiss on each live callback, then prunes the collected entries.
 */
package app.listener2

import app.fentatia.callback.TextEventCallback
import java.lang.ref.WeakReference

object ListenerRegistry {
    private val listeners = mutableListOf<WeakReference<TextEventCallback>>()

    fun addListener(listener: TextEventCallback) {
        val weakRef = WeakReference(listener)
        // Duplicates are detected by identity.
        if (listeners.none { it.get() === listener }) {
            listeners.add(weakRef)
        }
    }

    fun notifyListeners(key: String, roomId: String) {
        listeners.forEach { it.get()?.onDismiss(key, roomId) }
        removeDeadListeners()
    }

    private fun removeDeadListeners() {
        listeners.removeAll { it.get() == null }
    }
}
