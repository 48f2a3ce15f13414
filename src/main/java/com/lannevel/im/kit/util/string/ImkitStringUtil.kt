package com.lannevel.im.kit.util.string

/** String checks of the IM kit. */
object ImkitStringUtil {

    /** Null and "" count as empty (blank text does not). */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
