// Stand-in for EasyFloat's DragUtils (com.lzf.easyfloat), which no registry serves: while a float
// is dragged, shows a close area at the bottom of the screen (the given layout), tells the
// listener whether the touch is over it, and that the float was dropped there.
package com.lzf.easyfloat.utils

import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.widget.BaseSwitchView
import floatcallbacks.DragCallback

object DragUtils {
    private const val CLOSE_TAG = "CLOSE_TAG"

    @JvmStatic
    fun registerDragClose(event: MotionEvent, listener: DragCallback, layoutId: Int, showPattern: ShowPattern) {
        val closeView = EasyFloat.getFloatView(CLOSE_TAG)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (closeView == null) {
                    val top = EasyFloat.topActivity() ?: return
                    EasyFloat.with(top).setTag(CLOSE_TAG).setLayout(layoutId).setShowPattern(showPattern)
                        .setDragEnable(false).setMatchParent(true, false).setGravity(Gravity.BOTTOM).show()
                    return
                }
                if (closeView is BaseSwitchView) listener.onTouchMove(inRange(closeView, event), closeView)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val over = closeView != null && inRange(closeView, event)
                EasyFloat.dismiss(CLOSE_TAG)
                if (over) listener.onClose()
            }
        }
    }

    private fun inRange(view: android.view.View, event: MotionEvent): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
}
