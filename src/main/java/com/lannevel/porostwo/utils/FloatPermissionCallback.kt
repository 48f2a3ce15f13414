package com.lannevel.porostwo.utils

/** The answer to a request for the draw-over-other-apps permission. */
interface FloatPermissionCallback {
    fun onPermission(value: Boolean)
}
