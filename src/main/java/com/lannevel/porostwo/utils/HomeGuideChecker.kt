package com.lannevel.porostwo.utils

import com.lannevel.porostwo.business.main.MainActivity

/** On home start, lets the live home screen offer the safety-question guide that the base config asks for. */
object HomeGuideChecker {
    fun check() {
        (MainActivityHolder.get() as? MainActivity)?.checkShowGuideDialog(null)
    }
}
