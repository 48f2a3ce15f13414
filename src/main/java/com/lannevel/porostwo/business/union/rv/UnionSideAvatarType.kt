/*
 * Pairs each side-avatar kind with a drawable resource id and a private text label.
 */
package com.lannevel.porostwo.business.union.rv

import androidx.annotation.DrawableRes
import com.lannevel.porostwo.R

enum class UnionSideAvatarType(
        @DrawableRes val resId: Int,
        private val desc: String
){
    Discover(R.drawable.home_greet_icon, "发现"),
    Union(0, "联盟")
}
