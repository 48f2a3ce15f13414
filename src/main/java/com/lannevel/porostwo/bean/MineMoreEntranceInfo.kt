package com.lannevel.porostwo.bean

import androidx.annotation.DrawableRes

/** One entry of the "more" grid on the mine page: what it opens (type), its icon and its text. */
class MineMoreEntranceInfo(
    val type: Int,
    @DrawableRes val resId: Int,
    val desc: String,
    val isSmallCaptain: Boolean = false
) {
    /** Whether the entry shows its red dot. */
    var showTip: Boolean = false
}
