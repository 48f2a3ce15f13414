/*
 * Click listener that forwards a click to real at most once per throttle milliseconds, measured on
 * the uptime clock.
 */
package com.lannevel.base.ext

import android.os.SystemClock
import android.view.View

class ThrottledClickListener<T : View>(
    private val real: (T) -> Unit,
    private val throttle: Int,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        // 用 SystemClock.uptimeMillis()  返回的是 系统启动至今的运行时间（单调递增，不受系统时间修改影响）
        //  防抖逻辑不会因为用户调系统时间而出错
        var currentTime = SystemClock.uptimeMillis()
        // The first click always passes, and so does any click when throttle is zero or less. With
        // throttle 500 and an accepted click at 1000, the next accepted click must come after
        // 1500, because lastClickTime moves only on accepted clicks.
        if (throttle <= 0 || lastClickTime == 0L || currentTime > lastClickTime + throttle) {
            view?.let {
                real(it as T)
            }
            lastClickTime = currentTime
        }
    }
}
