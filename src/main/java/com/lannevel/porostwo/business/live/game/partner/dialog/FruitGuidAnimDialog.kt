/*
 * Shows a guide animation over a chosen anchor view, centered on it, as an overlay that lets
 * touches pass through and has no show or dismiss transition. It dismisses itself when the app
 * view model's tag event carries this dialog's guidTag, which other code sends through
 * postGuidTag. It also dismisses when an animation update finds the anchor no longer shown. It
 * must be opened with showPopupWindow(anchorView), which installs that visibility check and
 * positions the animation before delegating to the base popup.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFruitGuidAnimBinding
import com.lannevel.porostwo.base.BaseDialog
import razerdp.basepopup.BasePopupWindow
import app.media.utils.AppUtils

/**
 * 水果机新手指引动画的弹窗。
 * 允许穿透点击。
 * 收到指定tag时隐藏。
 *
 * 无过度动画。
 */
class FruitGuidAnimDialog(
    context: Context,
    private val guidTag: String?,
) : BaseDialog(context) {

    private lateinit var mBinding: DialogFruitGuidAnimBinding

    init {
        setPopupGravity(Gravity.TOP or Gravity.START)
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        useShortLifeCycle()
        setOutSideTouchable(true)
        // Not touchable, combined with outside-touchable, lets taps reach the views underneath the
        // guide.
        setTouchable(false)
        setBackground(null)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_fruit_guid_anim)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFruitGuidAnimBinding.bind(contentView)

        AppUtils.getAppViewModel()
            .fruitGuidTagEvent()
            .observe(this) { tag: String ->
                //隐藏逻辑
                if (guidTag != null && tag == guidTag && isShowing) {
                    dismiss()
                }
            }
    }

    override fun onShowing() {
        super.onShowing()

        // The animation runs only while showing and is stopped in onBeforeDismiss, before the base
        // dismissal proceeds.
        mBinding.animView.show()
    }

    override fun onBeforeDismiss(): Boolean {

        mBinding.animView.hide()
        return super.onBeforeDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    override fun showPopupWindow(anchorView: View) {

        // Runs on each animation update, so the guide disappears as soon as the anchor is hidden
        // or detached.
        mBinding.animView.onAnimUpdate = {
            if (anchorView.isShown.not()) {
                dismiss()
            }
        }

        val width = anchorView.width
        val height = anchorView.height

        // 动画定位到锚点中心
        mBinding.animView.setMargins(
            left = width / 2,
            top = height / 2
        )

        super.showPopupWindow(anchorView)
    }

    companion object {

        fun postGuidTag(guidTag: String) {

            AppUtils.getAppViewModel()
                .fruitGuidTagEvent()
                .postValue(guidTag)
        }
    }
}
