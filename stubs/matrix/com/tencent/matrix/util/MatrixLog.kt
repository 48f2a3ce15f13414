// Stand-in for Tencent Matrix (com.tencent.matrix): its log, written to the Android log.
package com.tencent.matrix.util

import android.util.Log

object MatrixLog {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
