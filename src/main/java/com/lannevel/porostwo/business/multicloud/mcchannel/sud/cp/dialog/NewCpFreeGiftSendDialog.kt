/*
 * Offers the user a free gift to send to their CP partner after a game, sends it through
 * SendGiftViewModel and reports exposure, click and result events. bind must run before the send
 * button does anything. It stores the end-game parameters used for tracking and routes the click
 * by room type to a family send or a room send. The view model is created in onViewCreated, and
 * its observers close the dialog on both success and failure. Every dismissal sets the same user
 * flag that the hint dialog checks.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog

import android.content.Context
import android.view.View
import analytics.EventReporter
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view.NewCpFreeGiftSendView
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.setDebouncedClick
import gift.send.SendGiftViewModel

class NewCpFreeGiftSendDialog(
    context: Context,
) : AbsWelfareDialog(context) {

    private val view by lazy { createView(context) }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var giftViewModel: SendGiftViewModel

    /**
     * Kept so onShowing and the result observers can report the game type; while it is null, the
     * tracker gets getTrackGameType(0).
     */
    private var endGameParam: EndGameDialogParam? = null

    override fun createContentView(): View = view

    private fun createView(context: Context): NewCpFreeGiftSendView {
        return NewCpFreeGiftSendView(context)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        giftViewModel = createViewModel(SendGiftViewModel::class.java)
        observeGiftViewModel()
    }

    fun bind(
        roomInfo: EndGameDialogParam,
        info: SudGameAchievementPopAttach.Info
    ) {
        endGameParam = roomInfo
        view.setData(info)
        view.binding.tvSendGift.setDebouncedClick {
            sendGiftByRoomType(roomInfo, info)
            // The click is logged even when the send stops early on missing data.
            Tracker.logGiftPopClick(FamilyLantaRenInfo.getTrackGameType(endGameParam?.gameType ?: 0))
        }
    }

    private fun sendGiftByRoomType(
        roomInfo: EndGameDialogParam,
        info: SudGameAchievementPopAttach.Info
    ) = when (roomInfo.roomType) {
        1 -> {
            sendFamilyGift(roomInfo, info)
        }

        2 -> {
            sendRoomGift(roomInfo, info)
        }

        else -> {
            //nothing
        }
    }

    private fun sendRoomGift(
        roomInfo: EndGameDialogParam,
        info: SudGameAchievementPopAttach.Info
    ) {
        // Returns without sending when the gift id, gift name, CP user id or room id is missing,
        // so the view model is never called.
        val giftId = info.giftInfo?.id ?: return
        val giftName = info.giftInfo.name ?: return
        val userId = info.cpUserId ?: return
        val roomId = roomInfo.roomId
        if (roomId.isEmpty()) {
            return
        }
        // True only when the CP user is in micUsers and flagged as anchor; a user absent from
        // micUsers gets toAnchor false.
        val isAnchor = roomInfo.micUsers.find { it.userId == userId && it.isAnchor } != null
        giftViewModel.sendRoomGift(
            roomId,
            userId,
            giftId,
            giftName,
            1,
            toAnchor = isAnchor,
            pos = -1,
            isGiftBoost = false,
            scene = info.scene
        )
    }

    private fun sendFamilyGift(
        roomInfo: EndGameDialogParam,
        info: SudGameAchievementPopAttach.Info
    ) {
        val giftId = info.giftInfo?.id ?: return
        val giftName = info.giftInfo.name ?: return
        val userId = info.cpUserId ?: return
        val familyId = roomInfo.familyId
        val teamId = roomInfo.familyTeamId
        // Both ids must be non-empty. Unlike the room path, this call marks the gift as free and
        // as coming from welfare.
        if (familyId.isEmpty() || teamId.isEmpty()) {
            return
        }
        giftViewModel.sendFamilyGift(
            roomInfo.sendGiftScene, familyId, userId, giftId, giftName,
            1, false, -1, true, "", "", -1, "channels",
            familyTeamId = teamId, isFreeGift = true, scene = info.scene, fromWelfare = true
        )
    }

    private fun observeGiftViewModel() {
        // Observed with this dialog as lifecycle owner. Each outcome closes the dialog first and
        // then logs the result string.
        giftViewModel.successGiftInfo.observe(this) {
            dismiss()
            Tracker.logGiftResult(FamilyLantaRenInfo.getTrackGameType(endGameParam?.gameType ?: 0), "success")
        }
        giftViewModel.failGiftInfo.observe(this) {
            dismiss()
            Tracker.logGiftResult(FamilyLantaRenInfo.getTrackGameType(endGameParam?.gameType ?: 0), "fail")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Set on every dismissal, including after a failed send or a plain close.
        UserFlagStore.setNewCpWelfareDialogShown(true)
    }

    override fun onShowing() {
        super.onShowing()
        Tracker.logGiftPopExpose(FamilyLantaRenInfo.getTrackGameType(endGameParam?.gameType ?: 0))
    }

    /**
     * All three events carry the same room_type string, while click and result also carry pop_type
     * cp_settle_gift.
     */
    object Tracker {

        fun logGiftPopExpose(roomType: String) {
            val properties: MutableMap<String, String> = hashMapOf()
            properties["room_type"] = roomType
            EventReporter.reportEventWithParams("all_family_room_game_cp_free_gift_pop_expose", properties)
        }

        fun logGiftPopClick(roomType: String) {
            val properties: MutableMap<String, String> = hashMapOf()
            properties["pop_type"] = "cp_settle_gift"
            properties["room_type"] = roomType
            // Only the click event goes through reportEventWithUser; exposure and result use
            // reportEventWithParams.
            EventReporter.reportEventWithUser("all_family_room_game_gift_pop_click", properties)
        }

        fun logGiftResult(roomType: String, result: String) {
            val properties: MutableMap<String, String> = hashMapOf()
            properties["pop_type"] = "cp_settle_gift"
            properties["room_type"] = roomType
            properties["send_result"] = result
            EventReporter.reportEventWithParams("all_family_room_game_gift_pop_result", properties)
        }

    }

}
