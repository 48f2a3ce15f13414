/*
 * A bottom popup that offers to send a first-invite gift to another user in a room. openInvite
 * stores the room, target and flag, then asks the view model for invite info; its callback
 * remembers the gift item and fills in the icon, the prices and both avatars. The close button
 * dismisses the popup, and the send button calls sendInvite, which passes the stored values to
 * sendRoomGift. A success result refreshes the LanvaNo state and closes the popup. A failure goes
 * to LanvaNoHelper, and if it reports code 1028, the gift is sent again with the amounts from the
 * failed result.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogVoiceAddFriendBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPV2FirstInviteInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import lanvano.LanvaNoHelper
import com.lannevel.base.ext.lazyNone
import gift.send.SendGiftViewModel

class VoiceAddFriendDialog (context: Context): BaseDialog(context) {
    private var roomId: String? = null
    private var targetUid: String? = null
    private var inviteFlag: Boolean = false
    private var giftItem: GiftItem? = null

    /**
     * Built lazily on first access, whether that is here, in onViewCreated or in openInvite.
     */
    val viewModel by lazyNone {
        createViewModel(SendGiftViewModel::class.java)
    }
    private lateinit var binding: DialogVoiceAddFriendBinding

    // Runs after the view model is set up, since setting the content view creates the views.
    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_voice_add_friend)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogVoiceAddFriendBinding.bind(contentView)

        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.btnGroupCp.setClickListener {
            sendInvite()
        }

        viewModel.successGiftInfo.observe(this) {
            viewModel.fetchLanvaNoState()
            dismiss()
        }

        viewModel.failGiftInfo.observe(this) { giftInfo: GiftInfo ->
            handleGiftInfo(giftInfo)
        }
    }

    private fun handleGiftInfo(giftInfo: GiftInfo) {
        // A result with code -1 stops here and never reaches the helper.
        if (giftInfo.code == -1) return
        LanvaNoHelper.handleGiftResultCode(
            giftInfo,
            null,
            giftItem
        ) { code ->
            // 1028: send again with the coin and cash amounts from the result
            if (code == 1028) {
                sendInvite(giftInfo.coin_from_cash, giftInfo.cash_cost)
            }
        }
    }

    private fun bindInviteInfo(info: CPV2FirstInviteInfo?) {
        // giftItem is replaced even when info is null, so a later send would use id 0 and an empty
        // name.
        giftItem = info?.giftItem
        giftItem?.let { giftItem ->
            binding.ivToken.loadWithPlaceholder(giftItem.icon)
            binding.tvPrice.text = giftItem.price.toString()
            binding.tvOriginalPrice.text = "原价${giftItem.origin_price}"
            binding.tvOriginalPrice.isVisible = giftItem.origin_price > giftItem.price
            binding.ivUser1Avatar.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
            binding.ivUser2Avatar.loadAdaptive(info?.targetAvatarUrl)
            // The strike-through flag is only ORed in and nothing here clears it, so it stays set
            // after it is first added.
            if (binding.tvOriginalPrice.isVisible) {
                binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    fun sendInvite(toCashCoin: String? = null, cashCost: Int? = null) {
        // The count 1, the -1 and true are fixed values. The flag after them is true only when the
        // original price is above 0, so origin_price 0 gives false.
        viewModel.sendRoomGift(roomId, targetUid, giftItem?.id ?: 0, giftItem?.name ?: "", 1, inviteFlag,
            -1,
            true, (giftItem?.origin_price ?: 0) > 0, toCashCoin, cashCost)
    }

    fun openInvite(roomId: String, targetUid: String, inviteFlag: Boolean, source: String) {
        this.inviteFlag = inviteFlag
        this.targetUid = targetUid
        this.roomId = roomId
        // The fields are stored before this check, so an empty targetUid still updates roomId and
        // inviteFlag. It requests no info, and giftItem keeps its earlier value.
        if (targetUid.isEmpty()) return
        viewModel.requestFirstInviteInfo(targetUid, source = source) {
            bindInviteInfo(it)
        }
    }
}
