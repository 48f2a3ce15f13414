/*
 * Shows a centered invite popup for a received data card, filled from a DataCardRecvAttachment
 * with the room cover, description and member count. Tapping outside does not close it. The
 * companion show() decides whether it appears at all. It returns early when the top activity is a
 * LiveVoiceActivity already on the attachment's room, or when FentaTiaManager reports the user is
 * in that room. Join builds the live voice route from the attachment's IM room id and room id,
 * then dismisses.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogDataCardRecvBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.DataCardRecvAttachment
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.widgets.DimensionUtils

class DataCardRecvDialog(
    context: Context,
    private val attach: DataCardRecvAttachment
) : BaseDialog(context) {

    private lateinit var binding: DialogDataCardRecvBinding

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_data_card_recv)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogDataCardRecvBinding.bind(contentView)

        // The cover gets 20dp corners, converted to pixels for the current screen density.
        binding.ivCover.loadPlaceholderAndCorners(attach.roomCover, 0, DimensionUtils.dpToPxInt(20))
        binding.tvContent.text = attach.desc
        binding.tvNumInfo.text = attach.memberNumDesc

        binding.ivClose.setClickListenerGuarded {
            dismiss()
        }

        binding.btJoin.setClickListenerGuarded {
            // Both the IM room id and the room id are passed to the router, and the popup closes
            // right after the route call.
            AppRouter.buildLiveVoiceRoute(attach.imRoomId, attach.roomId)
            dismiss()
        }
    }

    companion object Launcher {
        /**
         * Shows the invite only when the user is not already in the card's room, either as the top
         * LiveVoiceActivity or as tracked by FentaTiaManager.
         */
        fun show(attach: DataCardRecvAttachment) {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is LiveVoiceActivity) {
                // A null coupleRoom makes the comparison below fail for a non-null roomId, so the
                // check falls through to FentaTiaManager.
                val room = topActivity.coupleRoom
                // 是当前房间
                if (room?.roomId == attach.roomId) {
                    return
                }
            }

            // 判断当前是否在房间中
            val inRoom = FentaTiaManager.isInRoom("ROOM_LIVE_VOICE", attach.roomId)
            if (inRoom) {
                // 已经在房间中
                return
            }

            // The top activity doubles as the popup's context; when there is none, nothing is
            // shown.
            topActivity?.let { DataCardRecvDialog(topActivity, attach).showPopupWindow() }
        }

    }
}
