/*
 * Shows a centered invitation dialog for a gift-poke attachment, built from two paths that share
 * the stored key and giver nickname. bindData fills the texts and images from the attachment and
 * keeps the key and nickname. The confirm button builds an acceptance message from the current
 * user's nickname and the giver's nickname and hands it to the callback. The binding is created
 * only in onViewCreated, so a bindData call made before that updates no views, though the key and
 * nickname are still stored.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAdventureBeInvitedBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import border.BorderTransformation

class MCAdventureBeInvitedDialog(context: Context) : BaseDialog(context) {

    private var binding: DialogAdventureBeInvitedBinding? = null
    /**
     * Acts only as a gate: while it is null, confirm closes the dialog without calling the accept
     * callback.
     */
    private var pendingKey: String? = null
    private var giverNickname: String? = null
    private var onAcceptCallback: ((String) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_adventure_be_invited)
        setPopupGravity(Gravity.CENTER)
    }

    fun setOnAcceptCallback(callback: ((String) -> Unit)?) {
        onAcceptCallback = callback
    }

    fun bindData(attachment: FamilySendGiftAttachment, key: String?) {
        pendingKey = key
        giverNickname = attachment.sendDetail?.giver_nickname
        binding?.tvReceivedThing?.text = attachment.sendDetail?.attached_msg
        binding?.tvWhoPoke?.text = "“${attachment.sendDetail?.giver_nickname}”戳了戳你"
        binding?.ivGiftIcon?.let { imageView ->
            imageView.loadImage(attachment.giftBean?.icon)
        }
        binding?.tvCoinValue?.text = "价值：${attachment.giftBean?.price}金币"
        binding?.tvGiftName?.text = attachment.giftBean?.name

        // The 2dp border width is converted to pixels, so the white ring looks the same on screens
        // of any density.
        binding?.ivUserAvatar?.let { imageView ->
            imageView.loadTransformedWithPlaceholderAll(
                attachment.sendDetail?.giver_avatar,
                -1,
                BorderTransformation(DensityUtils.dpToPx(2f), Color.WHITE)
            )
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.binding = DialogAdventureBeInvitedBinding.bind(contentView)

        binding?.tvConfirm?.setDebouncedClick {
            // The callback fires only when both a key and a callback are set, and the dialog is
            // dismissed in either case.
            if (pendingKey != null && onAcceptCallback != null) {
                onAcceptCallback?.invoke("${AccountUtil.getUserInfo()?.nick_name}同意 ${giverNickname}的请求")
            }
            dismiss()
        }
    }

}
