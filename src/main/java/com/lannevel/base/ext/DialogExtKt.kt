/*
 * Dismisses a LiquidBaseDialog only when it exists and is showing, and logs any exception from
 * dismiss as a warning instead of rethrowing it.
 */
package com.lannevel.base.ext

import com.lannevel.base.base.LiquidBaseDialog
import app.cloud.lazy.format

fun LiquidBaseDialog?.dismissIfShowing(animated: Boolean = true) {
    this?.let {
        if (it.isShowing) {
            try {
                it.dismiss(animated)
            } catch (e: Exception) {
                e.format().logAndReport("dismissIfShowing", isOtherError = true)
            }
        }
    }
}
