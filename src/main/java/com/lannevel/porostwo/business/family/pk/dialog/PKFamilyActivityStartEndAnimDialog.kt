/*
 * Plays a one-shot, center-cropped animation in a centered dialog that an outside tap cannot
 * close, then dismisses itself. isStart picks the start or end asset set. It is read when the
 * dialog starts showing, so it must be set before showing. When the animation ends, the listener
 * cancels it, hides the view and dismisses the dialog.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopupStartEndActivityAnimLayoutBinding
import com.lannevel.porostwo.base.BaseDialog

class PKFamilyActivityStartEndAnimDialog(context: Context) : BaseDialog(context) {
    lateinit var mBinding: PopupStartEndActivityAnimLayoutBinding
    var isStart = true
    /**
     * Only the end event acts; start, cancel and repeat events are ignored.
     */
    private val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {
        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            mBinding.anim.cancelAnimation()
            mBinding.anim.visibility = View.GONE
            this@PKFamilyActivityStartEndAnimDialog.dismiss()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {
        }

    }

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.popup_start_end_activity_anim_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopupStartEndActivityAnimLayoutBinding.bind(contentView)

    }

    /**
     * The animation is configured and started each time the dialog begins showing.
     */
    override fun onShowing() {
        super.onShowing()
        playAnimation()
    }

    private fun playAnimation() {
        mBinding.anim.visibility = View.VISIBLE
        mBinding.anim.setAnimation(if (isStart) "pkstartactivity/data.json" else "pkendactivity/data.json")
        mBinding.anim.imageAssetsFolder = if (isStart) "pkstartactivity/images" else "pkendactivity/images"
        mBinding.anim.repeatMode = android.animation.ValueAnimator.RESTART
        // With a repeat count of 0 the animation runs once, so onAnimationEnd fires after a single
        // pass and closes the dialog.
        mBinding.anim.repeatCount = 0
        mBinding.anim.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        mBinding.anim.addAnimatorListener(listener)
        mBinding.anim.playAnimation()
    }
}
