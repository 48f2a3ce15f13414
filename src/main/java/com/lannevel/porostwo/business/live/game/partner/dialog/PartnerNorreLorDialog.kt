/*
 * A dialog anchored to the bottom of the screen that works in one of two modes, chosen by isShare.
 * In share mode the user types a game room number and publishes it as a share attachment.
 * Otherwise it shows the given gameRoomId, which can be copied. The layout is set in init, and
 * onViewCreated binds mBinding and then calls setupViews. Submitting makes no request itself: it
 * assigns the attachment to the holder returned by getLiveVoicePartnerShare, and whoever observes
 * that holder delivers it.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.base.ext.loadImageWithDefaultTransform
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartnerNorreLorBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoicePartnerShareAttachment
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import app.media.utils.AppUtils

/**
 * Partner 房间信息分享弹窗。
 * - isShare = true : 展示房间号输入框 + 发送按钮 + GIF 教程
 * - isShare = false: 展示房间号 + GIF 教程
 */
class PartnerNorreLorDialog(
    context: Context,
    private val isShare: Boolean,
    private val roomID: String,
    private val targetId: String,
    private val gameRoomId: String
) : BaseDialog(context) {

    /**
     * This is a lateinit binding assigned only in onViewCreated; any read before the content view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DialogPartnerNorreLorBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_partner_room_share)
    }

    private fun setupViews() {
        // The visibility rules are mutually exclusive. With isShare true, the send button and
        // input show and the display row is gone; with false, it is the reverse.
        mBinding.btnSend.setVisibleOrGone(isShare)
        mBinding.etRoomId.setVisibleOrGone(isShare)
        mBinding.llRoomIdDisplay.setVisibleOrGone(!isShare)

        // GIF 教程图
        mBinding.ivScreenshot.loadImageWithDefaultTransform(
            if (isShare)
                "https://static.assets.example/app_resource/gif_partner_get_room_number.gif"
            else
                "https://static.assets.example/app_resource/gif_partner_join_room.gif",
            CenterCrop(),
            CornersTransformation(DimensionUtils.dpToPxInt(16), 0, DimensionUtils.dpToPxInt(16), 0)
        )

        mBinding.tvHint.text = if (isShare) "（房间号获取方式）" else "（房间号进入方式）"

        // Both listeners are attached in either mode; the guarded setter wraps each handler.
        mBinding.btnSend.setClickListenerGuarded { submitRoomId(it) }
        mBinding.btnCopy.setClickListenerGuarded { copyRoomId(it) }

        // The room number only appears in display mode; in share mode, gameRoomId is never written
        // to the screen.
        if (!isShare) {
            mBinding.tvRoomIdDisplay.text = gameRoomId
        }
    }

    /**
     * An empty or null input shows a toast and stops. Otherwise, typing "12345" yields an
     * attachment with gameRoomId "12345", targetUserId = targetId and lantaRenId = roomID. The
     * dialog stays open after sending.
     */
    private fun submitRoomId(v: View) {
        val id = mBinding.etRoomId.text
        if (id.isNullOrEmpty()) {
            ToastUtils.showShort("请填写房间号！")
            return
        }
        val msg = AppUtils.getAppViewModel().getLiveVoicePartnerShare()
        val mAttachment = LiveVoicePartnerShareAttachment(
            "voice_room_partner_share",
            "room_action"
        )
        // The text is Editable, so toString captures the input as it is at the moment of the tap.
        mAttachment.gameRoomId = id.toString()
        mAttachment.targetUserId = targetId
        mAttachment.lantaRenId = roomID
        msg.value = mAttachment
    }

    private fun copyRoomId(v: View) {
        // This copies the constructor's gameRoomId, not anything typed into etRoomId.
        AppUtils.copyToClipboard(v, gameRoomId)
    }

    override fun onShowing() {
        super.onShowing()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding must be created before setupViews, which reads mBinding throughout.
        mBinding = DialogPartnerNorreLorBinding.bind(contentView)
        setupViews()
    }
}
