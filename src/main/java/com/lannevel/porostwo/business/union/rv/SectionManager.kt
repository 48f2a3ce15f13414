/*
 * Process-wide singleton that owns a private mutable list of Section instances, shared by all code
 * that reaches the object.
 */
package com.lannevel.porostwo.business.union.rv

import android.view.View

object SectionManager {

    private val sectionList = mutableListOf<Section<*>>()

    fun refreshDataAfterExpand() {
    }

    fun isHeader(view: View): Boolean {
        return false
    }
}
