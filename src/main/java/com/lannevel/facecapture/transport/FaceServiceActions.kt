package com.lannevel.facecapture.transport

import java.util.Locale

/** Normalizes liveness action names: blank becomes null, the rest upper case in [Locale.ROOT]. */
object FaceServiceActions {
    /**
     * Whitespace-only input returns null rather than an empty string. Locale.ROOT keeps casing
     * independent of the device locale, e.g. Turkish dotted i.
     */
    fun normalize(action: String?): String? = action?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)
}
