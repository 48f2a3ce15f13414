/*
 * Describes a divider's height, colour, optional margins, tag and drawable resource, while its
 * identity comes from the tag alone.
 */
package com.lannevel.porostwo.business.union.rv

import android.graphics.Color
import com.lannevel.porostwo.widgets.DimensionUtils

class DividerBean(
    val dividerHeight: Int = DimensionUtils.dpToPxInt(1),
    val dividerColor: Int = Color.parseColor("#E6E6E6"),
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
    val marginLeft: Int? = null,
    val marginRight: Int? = null,
    val tag: String? = null,
    val drawableRes: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false

        other as DividerBean

        // Only the tag is compared, so dividers with the same tag but different sizes or colours
        // are equal, and two untagged dividers are also equal.
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: a null tag hashes to 0.
        return tag?.hashCode() ?: 0
    }
}
