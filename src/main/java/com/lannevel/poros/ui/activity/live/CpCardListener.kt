/*
 * Takes a CP card result and ignores it, whether it was accepted or not.
 */
package com.lannevel.poros.ui.activity.live

import callback.OnCpCardResultListener

class CpCardListener : OnCpCardResultListener {
    override fun onResult(accept: Boolean) = Unit
}
