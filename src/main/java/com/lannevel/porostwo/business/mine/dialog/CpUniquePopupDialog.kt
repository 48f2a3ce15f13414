/*
 * Shows a centered popup with two avatars and a description, then closes itself after a
 * five-second countdown. onViewCreated creates the binding and wires the close and enter buttons,
 * and bindPopupData writes into that binding, so it only works once the view exists. Each
 * onShowing starts the countdown on the main thread.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpUniquePopupBinding
import com.lannevel.poros.entity.CpUniquePopup
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CP专属弹窗，展示双方头像与描述，倒计时结束后自动关闭
 */
class CpUniquePopupDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogCpUniquePopupBinding

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_unique_popup)
    }

    /**
     * Calling this before onViewCreated has run throws, because mBinding is lateinit.
     */
    fun bindPopupData(data: CpUniquePopup) {
        mBinding.ivAvatarLeft.loadAvatar(data.user_avatar)
        mBinding.ivAvatarRight.loadAvatar(data.cp_user_avatar)
        mBinding.tvDesc.text = data.desc
    }

    private fun initEvents() {
        mBinding.ivClose.setClickListener {
            dismiss()
        }

        // For a 2000 px screen the zone dialog gets 1800 px. It is opened for the current
        // account's id, or an empty id, before this popup dismisses.
        mBinding.btnEnterSpace.setClickListener {
            // 弹窗高度为屏幕高度的90%
            UserCpZoneDialog(context,AccountUtil.getUserIdOrEmpty()).setHeight((ScreenUtils.getScreenHeight()*0.9).toInt()).showPopupWindow()
            dismiss()
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpUniquePopupBinding.bind(contentView)
        initEvents()
    }

    @SuppressLint("SetTextI18n")
    override fun onShowing() {
        super.onShowing()
        lifecycleScope.launch(Dispatchers.Main) {
            var time = 5
            // Trace: the label reads 5s, 4s, 3s, 2s and 1s, each held for one 1000 ms delay, so
            // dismiss runs about five seconds after showing.
            while (time > 0) {
                mBinding.tvTime.text = "${time}s后自动关闭"
                --time
                delay(1000)
            }

            // 倒计时结束，自动关闭该弹窗
            dismiss()
        }
    }
}
