/*
 * Button text colour and background drawable for the system notification message, one constant per
 * theme. The hex colour uses the AARRGGBB form.
 */
package com.lannevel.libsprite.provider

import android.graphics.Color
import com.lannevel.libsprite.R

enum class GoldenHitSystemNotifyTheme(
    val buttonTextColor: Int,
    val buttonBg: Int,
) {

    //祥龙
    Dragon(
        buttonTextColor = Color.parseColor("#FFE41515"),
        buttonBg = R.drawable.golden_notify_button_bg,
    ),

}
