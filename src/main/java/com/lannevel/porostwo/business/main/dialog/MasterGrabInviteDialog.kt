/*
 * Builds an invite popup from a MasterGrabSuccessAttachment, with one of two background styles, an
 * HTML description and a confirm button. The confirm button opens the attachment's room as an
 * invite and then closes the popup. setData writes into mBinding, so it must follow onViewCreated.
 * When master_bell_test is true, the close icon, outside taps and back press are all turned off,
 * which leaves confirm as the visible way out.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setGone
import com.lannevel.base.ext.setVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMasterGrabInviteBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.MasterGrabSuccessAttachment
import com.lannevel.porostwo.utils.*

class MasterGrabInviteDialog(context: Context) : BaseDialog(context){

    private lateinit var mBinding: DialogMasterGrabInviteBinding

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_master_grab_invite)
    }

    fun setData(data: MasterGrabSuccessAttachment){

        // A dispatch_type of 39 selects the gold background and shows the master's avatar and
        // nickname. Any other value selects silver and shows the point title instead.
        if (data.dispatch_type == 39){
            mBinding.ivBg.setImageResource(R.mipmap.bg_dialog_gold)
            setVisible(mBinding.ivAvatar)
            setVisible(mBinding.tvNickname)
            setGone(mBinding.ivPointTitle)
            mBinding.ivAvatar.loadAvatarImage(data.master_avatar)
            mBinding.tvNickname.text = data.master_nick_name
        }else{
            mBinding.ivBg.setImageResource(R.mipmap.bg_dialog_silver)
            setGone(mBinding.ivAvatar)
            setGone(mBinding.tvNickname)
            setVisible(mBinding.ivPointTitle)
        }
        // 特殊情况 不能手动关闭
        if (data.master_bell_test == true){
            setOutSideTouchable(false)
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setGone(mBinding.ivClose)
        }
        // A null popup_desc renders as empty text.
        mBinding.tvDesc.text = HtmlCompat.fromHtml(data.popup_desc ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        mBinding.btnConfirm.setClickListenerGuarded {
            // The room id comes from the data passed to this setData call.
            AppRouter.openRoom(roomId = data.room_id, fromInvite = true)
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMasterGrabInviteBinding.bind(contentView)
        mBinding.ivClose.setClickListenerGuarded {
            dismiss()
        }
    }
}
