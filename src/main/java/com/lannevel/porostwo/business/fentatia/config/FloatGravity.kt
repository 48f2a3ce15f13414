/*
 * Holds the gravity flags and x/y offsets that createFloatBuilder passes to setGravity.
 */
package com.lannevel.porostwo.business.fentatia.config

import android.view.Gravity
import com.lannevel.poros.entity.BaseBean

class FloatGravity(
    var gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
    var offsetX: Int = 0,
    var offsetY: Int = 200
): BaseBean()
