/*
 * Shows a centered popup that closes on an outside tap and invites the user to join a game. init
 * sets the layout, and onViewCreated binds it and then calls setData to fill the avatar, texts and
 * buttons. binding is lateinit, so setData works only after onViewCreated.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameMatchBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class GameMatchDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogGameMatchBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setContentView(R.layout.dialog_game_match)
    }

    /**
     * Confirm shows a toast and cancel dismisses the dialog.
     */
    fun setData() {
        // 加载头像
        binding.ivAvatar.loadAvatar("")
        binding.tvNickname.text = "昵称昵称"
        binding.tvDesc.text = "正在发起台球 快去和Ta一起玩吧!"

        // 确认按钮
        binding.btnConfirm.setOnSafeClickListener {
            ToastUtils.showShort("加入游戏")
        }

        // 取消按钮 - 退出对话框
        binding.btnCancel.setOnSafeClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // This binding must be created before setData runs, since setData reads the lateinit
        // field.
        binding = DialogGameMatchBinding.bind(contentView)
        setData()
    }
}
