package com.lannevel.porostwo.utils

import android.view.View
import android.widget.TextView

/** A count badge: the count after [prefix] ("x3"); with hideWhenEmpty, no count hides the badge. */
object BadgeViewStyler {
    fun updateBadge(view: TextView, count: Int, hideWhenEmpty: Boolean, prefix: String) {
        view.text = "$prefix$count"
        view.visibility = if (hideWhenEmpty && count <= 0) View.GONE else View.VISIBLE
    }
}
