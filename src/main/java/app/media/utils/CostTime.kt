package app.media.utils

import app.utils.LogUtils2

/** Logs how long has passed since [startTime] (System.currentTimeMillis() then). */
fun printCostTime(startTime: Long) {
    LogUtils2.logWithTag("CostTime", "cost ${System.currentTimeMillis() - startTime} ms")
}
