/*
 * Builds a new light grey divider row tagged server_top_spacer each time it is invoked.
 */
package com.lannevel.porostwo.business.union.util

import android.graphics.Color
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.view.UnionDetailTitle

internal object ServerTopSpacerDividerFactory : () -> DividerBean {
    override fun invoke(): DividerBean {
        // The height is read from UnionDetailTitle.expandedWidth at call time, so this spacer
        // changes with that value.
        return DividerBean(
            dividerHeight = UnionDetailTitle.expandedWidth,
            dividerColor = Color.parseColor("#F7F7F7"),
            tag = "server_top_spacer",
        )
    }
}
