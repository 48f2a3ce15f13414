/*
 * Shows one tappable banner at the top of the top activity, saying that a user collected a gift
 * set, and replaces any banner still on screen. DelayedViewManager removes the banner after ten
 * seconds. A weak reference lets the next show remove it earlier.
 */
package com.lannevel.porostwo.business.giftwall.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.utils.DelayedViewManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.base.ext.dpToPxInt
import java.lang.ref.WeakReference

object GiftWallToast {
    /**
     * Held weakly, so this object does not keep the view alive once it is gone.
     */
    private var toastRef: WeakReference<View>? = null

    private fun dismissCurrent() {
        toastRef?.get()?.let {
            DelayedViewManager.removeView(it)
            toastRef = null
        }
    }

    @JvmStatic
    fun show(
        mNickName: String?,
        mUserId: String?
    ) {
        // With no nickname nothing happens, and any current banner stays.
        if (mNickName == null) return

        // 先清理旧的（保证只有一个）
        dismissCurrent()
        val context: Context = ActivityUtils.getTopActivity()
        val toastView = LayoutInflater.from(context).inflate(R.layout.gift_wall_toast, null)

        val tv = toastView.findViewById<TextView>(R.id.gift_wall_toast_text)
        // SpanUtils colours only the last appended segment, so the nickname keeps the default
        // colour.
        tv.text = SpanUtils.with(null)
            .append(mNickName)
            .append(context.resources.getString(R.string.gift_wall_get_set_gift))
            .setForegroundColor(Color.parseColor("#FF00C2B2"))
            .create()

        toastView.setOnClickListener {
            // A null user id is routed as an empty string.
            AppRouter.routeToGiftWallWithSource(mUserId?:"","toast_click")
        }

        // 布局参数（顶部水平居中）
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = 40.dpToPxInt()
        }
        DelayedViewManager.addTemporaryView(
            params,
            toastView,
            10 * 1000L
        )
        toastRef = WeakReference(toastView)
    }
}
