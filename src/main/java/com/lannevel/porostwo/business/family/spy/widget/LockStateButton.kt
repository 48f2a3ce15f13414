/*
 * A centered text button that locks itself on a debounced tap and ignores taps until unlock() is
 * called; lock() and unlock() change the state without invoking the callback.
 */
package com.lannevel.porostwo.business.family.spy.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 锁定状态按钮
 * 点击后进入锁定状态，解锁前忽略后续点击
 */
class LockStateButton : AppCompatTextView {

    private var locked = false

    constructor(context: Context) : super(context) {
        gravity = android.view.Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = android.view.Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = android.view.Gravity.CENTER
    }

    /**
     * 锁定
     */
    fun lock() {
        locked = true
    }

    /**
     * 解锁
     */
    fun unlock() {
        locked = false
    }

    /**
     * 当前是否已锁定
     */
    fun getLockState(): Boolean = locked

    /**
     * 设置点击回调：未锁定时点击会先锁定再回调
     */
    fun setLockStateClickListener(onLockClick: ((LockStateButton) -> Unit)?) {
        this.setDebouncedClick() { view ->
            if (!locked) {
                // 当前未锁定，点击锁定
                locked = true
                // The lock is set before the callback runs, so the callback can call unlock() to
                // accept the next tap; with a null callback, a tap still locks.
                onLockClick?.invoke(this)
            }
        }
    }
}
