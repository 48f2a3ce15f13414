/*
 * Shows a centered same-city invitation popup that only its buttons can close, and reports
 * analytics for it. A caller binds an InviteRoomInfo, an exposure is logged on show, and each
 * button calls InviteDialogListener and logs a click. Confirm also fetches the couple room through
 * SameCityInviteViewModel, observes one result and logs whether the room was live. InviteTracker
 * builds each event from the bound info plus a per-dialog id.
 */
package com.lannevel.porostwo.business.invite

import com.lannevel.poros.R
import common.HomeTabViewModel
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import app.samecity.SameCityInviteViewModel
import app.ui.setGenderAge
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.databinding.DialogInviteSameCityBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SameCityInvite
import com.lannevel.porostwo.business.account.RechargeActivity
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.game.EditOtherGameActivity
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.photo.PhotoManageActivity
import com.lannevel.porostwo.business.setting.AboutPorosActivity
import com.lannevel.porostwo.business.setting.BlackListActivity
import com.lannevel.porostwo.business.setting.PrivacySettingsActivity
import com.lannevel.porostwo.business.setting.SettingActivity
import com.lannevel.porostwo.business.user.GiftRankListActivity
import com.lannevel.porostwo.business.user.UpdateUserInfoActivity
import com.lannevel.porostwo.business.user.UserInfoSettingActivity
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import java.util.UUID

class SameCityInviteDialog(
    context: Context,
    private val listener: InviteDialogListener
) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated; calling bindInviteInfo before the content view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogInviteSameCityBinding

    /**
     * Null until bindInviteInfo runs; while null, tracking is skipped and confirm fetches no room.
     */
    private var inviteInfo: SameCityInvite.InviteRoomInfo? = null
    /**
     * Created once per dialog and sent with every exposure and click, so all events from one popup
     * share a pop_relate_id.
     */
    private val popRelateId: String = UUID.randomUUID().toString()

    /**
     * The getter would otherwise compile to getViewModel() and clash with the private function of
     * that name. The instance is created on the first confirm tap.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by lazy { getViewModel() }

    private val roomObserver = Observer<CoupleRoom> { room ->
        handleRoomResult(room)
    }

    /**
     * Outside taps and the back key are ignored, so only the listener closes the popup; the popup
     * also takes no focus and needs no soft keyboard.
     */
    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_same_city)
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogInviteSameCityBinding.bind(contentView)
        bindClickListeners()
    }

    fun bindInviteInfo(result: SameCityInvite.InviteRoomInfo) {
        inviteInfo = result
        binding.ivAvatar.loadRoundedWithPlaceholder(result.avatar)
        // A null gender falls back to "2" and a null age to "0".
        binding.tvAge.setGenderAge("${result.gender ?: 2}", "${result.age ?: 0}")
        binding.tvCity.text = result.city
        binding.tvName.text = result.name
        binding.tvCityDesc.text = "TA和你${result.cityType}哦，快去一起上麦聊天吧～"
        binding.tvCity.isSelected = true
    }

    override fun onShowing() {
        super.onShowing()
        // Logged on every show, but only once info has been bound.
        inviteInfo?.let {
            InviteTracker.trackExposure(it, popRelateId)
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setClickListener {
            listener.onClose(this)
            InviteTracker.trackClick(inviteInfo, popRelateId, InviteTracker.CLICK_CLOSE_BUTTON)
        }
        binding.tvCancel.setClickListener {
            listener.onClose(this)
            InviteTracker.trackClick(inviteInfo, popRelateId, InviteTracker.CLICK_CANCEL)
        }
        binding.tvConfirm.setClickListener {
            // The listener is told first, even with no info bound; the lookup below needs info and
            // a LifecycleOwner context.
            listener.onConfirm(this, inviteInfo)
            val info = inviteInfo ?: return@setClickListener
            (context as? LifecycleOwner)?.let {
                // A second tap registers the same observer with the same owner, which LiveData
                // does not add twice.
                viewModel.roomLiveData.observe(it, roomObserver)
                viewModel.fetchCoupleRoom(info.roomId, info.roomType)
            }
        }
    }

    @JvmName("newViewModel")
    private fun getViewModel(): SameCityInviteViewModel {
        return SameCityInviteViewModel()
    }

    private fun handleRoomResult(room: CoupleRoom) {
        if (room.successful()) {
            // Success needs the room online and with anchor info, otherwise room_no_exist; an
            // unsuccessful reply logs nothing.
            if (room.is_online && room.anchor_info != null) {
                InviteTracker.trackClick(inviteInfo, popRelateId, InviteTracker.CLICK_SUCCESS)
            } else {
                InviteTracker.trackClick(inviteInfo, popRelateId, InviteTracker.CLICK_ROOM_NO_EXIST)
            }
        }
        // Removed after the first result, so later emissions do not log the click again.
        viewModel.roomLiveData.removeObserver(roomObserver)
    }

    interface InviteDialogListener {
        fun onConfirm(dialog: BaseDialog, info: SameCityInvite.InviteRoomInfo?)
        fun onClose(dialog: BaseDialog)
    }

    object InviteTracker {
        /**
         * Missing ids become empty strings, so every event carries the same keys.
         */
        private fun buildParams(info: SameCityInvite.InviteRoomInfo, popRelateId: String): Map<String, String> {
            return mapOf(
                "room_id" to (info.roomId ?: ""),
                "room_type" to (info.roomType?.toString() ?: ""),
                "anchor_id" to (info.anchorId ?: ""),
                "2_user_id" to (info.user2Id ?: ""),
                "3_guest_id" to (info.guest3Id ?: ""),
                "4_user_id" to (info.user4Id ?: ""),
                "5_guest_id" to (info.guest5Id ?: ""),
                "pop_relate_id" to popRelateId,
            )
        }

        fun trackExposure(info: SameCityInvite.InviteRoomInfo?, popRelateId: String) {
            if (info == null) return
            // Exposure adds a scene key; the click event below adds click_result instead.
            EventTracker.trackEvent("b_intra_city_invite_popup_exposure", (buildParams(info, popRelateId) + mapOf("scene" to currentPageName())).toMutableMap())
        }

        fun trackClick(info: SameCityInvite.InviteRoomInfo?, popRelateId: String, clickResult: String) {
            if (info == null) return
            EventTracker.trackClick("b_intra_city_invite_popup_click", (buildParams(info, popRelateId) + mapOf("click_result" to clickResult)).toMutableMap())
        }

        /** Names the page on top of the activity stack for the exposure event. */
        private fun currentPageName(): String {
            return when (val top = ActivityUtils.getTopActivity()) {
                is MainActivity -> {
                    // Reads a static MainActivity flag by reflection (null receiver); when true,
                    // the scene is the edit-game page whatever tab is selected.
                    val singleField = MainActivity::class.java.getDeclaredField("showingEditGameDialog")
                    singleField.isAccessible = true
                    val value = singleField.get(null) as? Boolean
                    if (value == true) {
                        return "home_tab_mine_edit_game"
                    }
                    val appViewModel = AppUtils.getAppViewModelOf(HomeTabViewModel::class.java)
                    // The selected tab value picks the scene, e.g. 2 gives home_tab_voice_3; any
                    // other value, null included, gives home_tab_mine.
                    when (appViewModel.selectedTabType.value) {
                        12 -> return "home_tab_index"
                        2 -> return "home_tab_voice_3"
                        3 -> return "home_tab_voice_5"
                        4 -> return "home_tab_message"
                        else -> return "home_tab_mine"
                    }
                }

                is LiveVoiceActivity -> "voice_room"
                is SessionActivity -> "session"
                is SettingActivity -> "setting"
                is UserInfoSettingActivity -> "user_info_setting"
                is PhotoManageActivity -> "photo_manage"
                is RechargeActivity -> "recharge"
                is GiftRankListActivity -> "gift_rank_list"
                is EditOtherGameActivity -> "edit_other_game"
                is UpdateUserInfoActivity -> {
                    // The activity's mUpdateType value picks the scene, e.g. 3 gives
                    // user_info_edit_audio; other values give other.
                    val field = UpdateUserInfoActivity::class.java.getDeclaredField("mUpdateType")
                    when (field.get(top)) {
                        0 -> "user_info_edit_nickname"
                        1 -> "user_info_edit_tag"
                        2 -> "user_info_edit_cp_want"
                        3 -> "user_info_edit_audio"
                        4 -> "user_info_edit_game_want"
                        else -> "other"
                    }
                }

                is BlackListActivity -> "setting_black_list"
                is PrivacySettingsActivity -> "setting_privacy_setting"
                is AboutPorosActivity -> "setting_about"
                else -> "other"
            }
        }

        /**
         * Sent as click_result: the close and cancel buttons, then the two outcomes of the lookup
         * after confirm.
         */
        const val CLICK_CANCEL = "cancel"
        const val CLICK_CLOSE_BUTTON = "close_button"
        const val CLICK_SUCCESS = "success"
        const val CLICK_ROOM_NO_EXIST = "room_no_exist"
    }
}
