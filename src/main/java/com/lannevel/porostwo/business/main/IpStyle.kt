/*
 * Bundles a background drawable, a color int and an icon drawable, all with defaults.
 */
package com.lannevel.porostwo.business.main

import android.graphics.Color
import com.lannevel.poros.R

class IpStyle(
    val backgroundRes:Int = R.drawable.liive_ip_bg_haines,
    val ipColorInt:Int = Color.parseColor("#931715"),
    val ipBackgroundRes:Int = R.drawable.icon_pb_haines_render,
)
