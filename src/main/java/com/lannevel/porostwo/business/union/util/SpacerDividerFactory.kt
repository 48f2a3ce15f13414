/*
 * Builds a new divider row one dp high, tagged last_spacer, on each call.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil

internal object SpacerDividerFactory : () -> DividerBean {
    override fun invoke(): DividerBean {
        // A colour value of 0 is fully transparent as an Android colour int, so this row adds
        // space without a visible line.
        return DividerBean(dividerHeight = DensityUtil.dpToPxInt(1), dividerColor = 0, tag = "last_spacer")
    }
}
