/*
 * Appends up to three valid badges to a SpanUtils chain, each as a 4 dp space plus a zero-width
 * character carrying an AnimatedDrawableSpan sized from the badge's dp dimensions.
 */
package com.lannevel.porostwo.widgets

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.business.live.tencent.bean.DynamicBadge

/**
 * Invisible carrier character that holds each badge span.
 */
private const val zeroWidthSpace = "\u200B"

fun SpanUtils.appendBadges(badges: List<DynamicBadge>?): SpanUtils {
    // Null, empty or all-invalid lists return the builder unchanged.
    val validBadges = badges
        ?.filter { it.isValid }
        ?.take(3)
        ?.takeIf { it.isNotEmpty() }
        ?: return this

    validBadges.forEach { badge ->
        appendSpace(DensityUtils.dpToPxInt(4))
            .append(zeroWidthSpace)
            .setSpans(
                AnimatedDrawableSpan(
                    DensityUtils.dpToPxInt(badge.widthDp),
                    DensityUtils.dpToPxInt(badge.heightDp),
                    0,
                    badge.localPath
                )
            )
    }
    return this
}
