/*
 * Shows a transparent, non-touchable popup near the top of the screen in which each like slides
 * across as a small avatar-and-medal view. obtain hands out one shared dialog per activity.
 * showDanmu opens the popup, records the time and animates a new view. A six-second timer
 * dismisses the popup once no danmu has arrived for four seconds.
 */
package com.lannevel.porostwo.business.live.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLikeDanmuBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadWithOptions
import com.lannevel.base.ext.runDelayed
import com.lannevel.base.ext.dp
import io.reactivex.rxjava3.disposables.Disposable

class LikeDanmuDialog(context: Context) : BaseDialog(context) {
    companion object {
        /**
         * Cleared when the popup closes itself, so the next obtain builds a fresh dialog.
         */
        private var INSTANCE: LikeDanmuDialog? = null

        fun obtain(context: Activity): LikeDanmuDialog {
            // A null instance or a different activity yields a new dialog, while the same activity
            // reuses the existing one even after dismissal.
            if (context != INSTANCE?.context) {
                INSTANCE = LikeDanmuDialog(context)
            }
            return INSTANCE!!
        }
    }

    private lateinit var binding: DialogLikeDanmuBinding
    /**
     * Time of the latest showDanmu, which the close timer compares against.
     */
    private var lastShowTime: Long = 0L
    private var timerDisposable: Disposable? = null

    private val animationListener = DanmuAnimationListener()

    inner class DanmuAnimationListener : AnimationListener {
        // Removes index 0, the oldest child: every view animates for 4000 ms, so views finish in
        // the order they were added.
        override fun onAnimationEnd(animation: Animation) {
            // 将动画结束的View从容器中删除
            if (binding.root.childCount > 0) {
                val view = binding.root.getChildAt(0)
                binding.root.removeView(view)
            }
        }

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}
    }
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setBackPressEnable(false)
        // Pushes the top-gravity popup 100 dp down.
        setOffsetY(SizeUtils.dp2px(100f))
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_like_danmu)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLikeDanmuBinding.bind(contentView)
    }

    fun showDanmu(userPic: String, medalPic: String) {
        if (!isShowing) {
            showPopupWindow()
        }
        lastShowTime = System.currentTimeMillis()
        val danmuView = View.inflate(context, R.layout.item_like_danmu, null).apply {
            val params = ViewGroup.LayoutParams(
                118.dp, 30.dp
            )
            layoutParams = params
        }
        val userIv = danmuView.findViewById<ImageView>(R.id.userIv)
        val medalIv: ImageView = danmuView.findViewById(R.id.medalIv)

        userIv.loadWithOptions(userPic)
        medalIv.loadWithOptions(medalPic)

        // Moves from x = screen width to x = -118 dp, the view's own width, so it ends fully off
        // the left edge.
        val animate = TranslateAnimation(
            ScreenUtils.getAppScreenWidth().toFloat(),
            (-118).dp.toFloat(), 0f, 0f
        )
        animate.duration = 4000

        binding.root.addView(danmuView)
        danmuView.animation = animate
        animate.start()
        animate.setAnimationListener(animationListener)
        // 延时关闭自己
        if (timerDisposable == null ||
            timerDisposable?.isDisposed == true
        ) {
            scheduleClose()
        }
    }

    private fun scheduleClose() {
        timerDisposable =
            runDelayed(6000L, java.util.concurrent.TimeUnit.MILLISECONDS, observeOnMain = true) {
                // With danmu at 0 ms and 5000 ms, the check at 6000 ms sees 1000 ms elapsed and
                // reschedules, closing at 12000 ms.
                if (System.currentTimeMillis() - lastShowTime >= 4000L) {
                    binding.root.removeAllViews()
                    binding.root.childCount
                    dismiss()
                    // The identity check keeps a newer dialog created for another activity from
                    // being cleared.
                    if (INSTANCE === this@LikeDanmuDialog) {
                        INSTANCE = null
                    }
                } else {
                    scheduleClose()
                }
            }
    }
}
