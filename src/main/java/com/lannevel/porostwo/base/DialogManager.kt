/*
 * Holds added dialogs weakly so callers can ask whether an Activity shows one, and notifies
 * registered listeners on every dismissal.
 */
package com.lannevel.porostwo.base

import android.app.Activity
import logging.printLog
import java.util.Collections
import java.util.WeakHashMap

object DialogManager {
    /**
     * Weak keys let a dialog that is never dismissed still be garbage-collected.
     */
    private val dialogs = Collections.newSetFromMap(WeakHashMap<BaseDialog, Boolean>())

    private val dismissListeners = mutableListOf<() -> Unit>()

    fun addDialog(dialog: BaseDialog) {
        dialogs.add(dialog)
    }

    fun isDialogShowing(host: Activity) =
        dialogs.any { dialog -> dialog.context == host && dialog.isDialogShowing }
    fun addDismissListener(listener: () -> Unit) {
        if (!dismissListeners.contains(listener)) {
            dismissListeners.add(listener)
        }
    }
    fun onDialogDismissed(dialog: BaseDialog) {
        dialogs.remove(dialog)
        // A copy is iterated so listeners can register others; runCatching logs failures and
        // continues.
        dismissListeners.toList().forEach { listener ->
            runCatching { listener.invoke() }.onFailure { "dialogDismissListener error: ${it.message}".printLog(null, true) }
        }
    }
}
