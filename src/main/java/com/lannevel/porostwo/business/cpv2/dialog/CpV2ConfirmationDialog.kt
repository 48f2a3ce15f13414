/*
 * Confirmation dialog for sending a CP invite with a token gift. show stores the parameters and
 * requests first-invite info for the female user ID. It then fills the gift, price, duration,
 * decoration and both users' avatars and names. The send button runs a throttled CP open with the
 * stored parameters. Its callback replaces those parameters and then sends the gift through the
 * inherited sendTokenGift.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2ConfirmationBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger

class CpV2ConfirmationDialog(context: Context) : CPV2BaseSendTokenDialog(context) {

    private lateinit var binding: DialogCpV2ConfirmationBinding
    private val cpViewModel: CPViewModel by lazy { createViewModel(CPViewModel::class.java) }

    init {
        setContentView(R.layout.dialog_cp_v2_confirmation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = DialogCpV2ConfirmationBinding.bind(contentView)

        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        binding.btnSendInvite.clickWithTrigger {
            // When no parameters have been stored through show, tapping send does nothing.
            cpParamInfo?.let {
                cpViewModel.openCpWithThrottle(
                    context as Activity,
                    it,
                    true,
                    ""
                ) { info ->
                    cpParamInfo = info
                    sendTokenGift()
                }
            }
        }
    }

    /**
     * Used by the span below: textColor for the fixed wording and highlightColor for the gift
     * name.
     */
    private val textColor = Color.parseColor("#FFFFFF")
    private val highlightColor = Color.parseColor("#FF80CC")

    fun show(cpParamInfo: CPViewModel.CpParamInfo, integer: Int?) {
        this.cpParamInfo = cpParamInfo
        this.giftMessage = cpParamInfo.female_user_id

        // With a null or empty female user ID no request is made, but the parameters stored above
        // stay set.
        if (giftMessage.isNullOrEmpty()) return

        // The callback writes into binding, so the content view must already have been bound by
        // onViewCreated.
        viewModel.requestFirstInviteInfo(
            userId = giftMessage,
            giftId = integer,
            room_id = cpParamInfo.room_id
        ) {
            // giftItem is overwritten even with null. In that case the gift views are skipped,
            // while the decoration, avatars and names below are still filled.
            giftItem = it?.giftItem
            giftItem?.let { item ->
                this.cpParamInfo?.giftId = item.id

                binding.ivGiftIcon.loadWithPlaceholder(item.icon)

                binding.ivCenterIcon.loadWithPlaceholder(item.icon)

                // A price of 520 shows as "520金币".
                binding.tvGiftPrice.text = "${item.price}金币"

                binding.tvDurationDesc.text = "一起 ${it?.cpTogetherDays} 天"

                SpanUtils.with(binding.tvGiftActionDesc)
                    .append("你将送出")
                    .setForegroundColor(textColor)
                    .append(" 【${item.name}】 ")
                    .setForegroundColor(highlightColor)
                    .append("发起申请")
                    .setForegroundColor(textColor)
                    .create()
            }

            binding.ivDecor.loadImage(it?.cpGiftBgImg)
            // The left side always shows the logged-in account and the right side the target
            // returned by the request.
            binding.ivUser1Avatar.loadAdaptivePlaceholder(AccountUtil.getUserInfo()?.avatar_url)
            binding.ivUser2Avatar.loadAdaptivePlaceholder(it?.targetAvatarUrl)
            binding.tvUser1Name.text = AccountUtil.getUserInfo()?.nick_name
            binding.tvUser2Name.text = it?.targetNickName
        }
    }
}
