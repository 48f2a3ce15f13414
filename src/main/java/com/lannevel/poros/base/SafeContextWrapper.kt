/*
 * Wraps a Context so that two-argument receiver registrations made through it are marked not
 * exported on Android 13 and later.
 */
package com.lannevel.poros.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * @ClassName: SafeContextWrapper
 * @Description: 对于Android 13，在需要动态注册广播时自动补充flag
 */
class SafeContextWrapper(base: Context) : ContextWrapper(base) {

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // RECEIVER_NOT_EXPORTED and the three-argument overload with flags exist only from API 33,
        // so older releases keep the plain call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = Context.RECEIVER_NOT_EXPORTED
            super.registerReceiver(receiver, filter, flags)
        } else {
            super.registerReceiver(receiver, filter)
        }
    }
}
