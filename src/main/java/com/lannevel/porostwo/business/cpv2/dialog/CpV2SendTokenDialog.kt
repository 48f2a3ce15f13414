/*
 * Dialog that loads a gift offer for a target user and then lets the current user either confirm a
 * coin payment and send the gift, or send an invite. startInvite stores the CpParamInfo, asks the
 * view model for the offer and fills the icon, prices and avatars from the reply. It also writes
 * the returned gift id back into that shared CpParamInfo, so the invite button later posts the id
 * from the latest reply.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2SendTokenBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener as throttleClick
import lanvano.LanvaNoHelper

class CpV2SendTokenDialog(context: Context) : CPV2BaseSendTokenDialog(context) {

    private lateinit var binding: DialogCpV2SendTokenBinding

    init {
        setContentView(R.layout.dialog_cp_v2_send_token)
    }

    fun startInvite(cpParamInfo: CPViewModel.CpParamInfo) {
        this.cpParamInfo = cpParamInfo
        this.giftMessage = cpParamInfo.female_user_id

        val targetUserId = this.giftMessage
        // A null or empty female_user_id stops here, so no request is made and the views keep
        // their layout defaults.
        if (targetUserId.isNullOrEmpty()) return

        viewModel.requestFirstInviteInfo(targetUserId, room_id = cpParamInfo.room_id) { result ->
            this.giftItem = result?.giftItem
            giftItem?.let {
                cpParamInfo.giftId = it.id
                binding.ivToken.loadWithPlaceholder(it.icon)
                
                // For example, price 80 with origin_price 100 shows the original price struck
                // through, while equal values hide it.
                binding.tvPrice.text = it.price.toString()
                binding.tvOriginalPrice.text = "原价" + it.origin_price
                binding.tvOriginalPrice.visibility =
                    if (it.origin_price > it.price) View.VISIBLE else View.GONE

                binding.ivUser1Avatar.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
                binding.ivUser2Avatar.loadAdaptive(result?.targetAvatarUrl)
                
                if (binding.tvOriginalPrice.visibility == View.VISIBLE) {
                    binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // A null result also lands here, which hides the invite button and gives the group
            // button the plain background.
            if (result?.canInvite == true) {
                binding.btnInviteCp.visibility = View.VISIBLE
                binding.btnGroupCp.setBackgroundResource(R.mipmap.three_d_selected)
            } else {
                binding.btnInviteCp.visibility = View.GONE
                binding.btnGroupCp.setBackgroundResource(R.drawable.bg_btn_recharge)
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpV2SendTokenBinding.bind(contentView)

        binding.ivClose.throttleClick { dismiss() }
        
        binding.btnGroupCp.throttleClick {
            // The coin confirmation comes first, and the inherited sendTokenGift only runs once it
            // calls back.
            LanvaNoHelper.confirmGiftWithCoins(context) { sendTokenGift() }
        }
        
        binding.btnInviteCp.throttleClick {
            // If startInvite never ran, cpParamInfo is null and the tap does nothing.
            cpParamInfo?.let { param ->
                viewModel.sendXinWuGift(param) { result ->
                    if (result.successful()) {
                        ToastUtils.showShort("邀请发送成功！")
                        dismiss()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }
        }
    }
}
