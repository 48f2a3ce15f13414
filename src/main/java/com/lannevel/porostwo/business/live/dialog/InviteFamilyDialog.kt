/*
 * Shows a centered popup inviting the user to join a family and sends their answer through
 * RoomLiveViewModel. Callers set inviteDetail, roomId, sessionId and roomType before showing,
 * because onShowing reads them to fill the views and to build the button actions. A click only
 * sends the request, and the observers in observeViewModel close the dialog once a result arrives.
 * Result code 20901 opens a second confirmation that can resend the accept, while any other result
 * shows a toast and closes. InviteFamilyTracker reports the popup exposure and each button choice,
 * and counts an outside touch as "other".
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.InviteFamilyDetailBean
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInviteJoinFamilyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.setClickListener

@SuppressLint("NonConstantResourceId")
class InviteFamilyDialog(context: Context) : BaseDialog(context) {

    /**
     * Created once in init, so both buttons and the LiveData observers share the same instance.
     */
    private var viewModel: RoomLiveViewModel? = null
    /**
     * Bound in onViewCreated, and onShowing reads it, so the view must be bound before the dialog
     * is shown.
     */
    lateinit var binding: DialogInviteJoinFamilyBinding
    /**
     * Null fields are passed on as null to respondInvite and the views, and the trackers report
     * them as empty strings.
     */
    var inviteDetail: InviteFamilyDetailBean? = null
    var roomId:String? = null
    var sessionId:String? = null
    var roomType:String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_join_family)
        viewModel = createViewModel(RoomLiveViewModel::class.java)
        observeViewModel()
    }

    // 观察ViewModel的LiveData
    private fun observeViewModel() {

        // The dialog is the lifecycle owner, so observation follows the dialog's lifecycle.
        viewModel?.dispatchResultLive?.observe(this){
            // For 20901 the confirmation is built from this dialog's context before this dialog
            // closes, so the user sees the follow-up prompt instead of a toast.
            if (it.code == 20901) {
                showConfirmDialog(it.msg)
                dismiss()
            } else {
                showToastAndDismiss(it.msg)
            }
        }

        // An unmute result also ends the invite flow, with its message shown as a toast.
        viewModel?.roomUnmuteLive?.observe(this) {
            showToastAndDismiss(it.msg)
        }
    }
    
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogInviteJoinFamilyBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        binding.ivHead.loadAvatar(inviteDetail?.invitor_avatar_url)
        binding.tvNickName.text = inviteDetail?.nick_name
        binding.tvFamilyName.text = "邀请你加入家族【${inviteDetail?.family_name}】"
        // The dialog stays open after a click until dispatchResultLive delivers the server result.
        binding.tvJoinGroup.setClickListener {
            viewModel?.respondInvite("accept",inviteDetail?.invite_id,sessionId)
            InviteFamilyTracker.trackButtonClick(inviteDetail, roomId, roomType, "agree")
        }
        binding.tvReject.setClickListener {
            viewModel?.respondInvite("refuse",inviteDetail?.invite_id,sessionId)
            InviteFamilyTracker.trackButtonClick(inviteDetail, roomId, roomType, "refuse")
        }
        // 弹窗曝光
        InviteFamilyTracker.trackPopupExposure(inviteDetail, roomId, roomType)
    }

    // 显示二次确认对话框
    private fun showConfirmDialog(message: String?) {
        NewCommonDialog.Builder(context)
            .setMessageText(message)
            .setMessageGravity(Gravity.CENTER)
            .setLineText(PorosApplication.instance.getString(R.string.str_tips))
            .setConfirmText(PorosApplication.instance.getString(R.string.str_continue))
            .setConfirmCallback {
                //上麦中不能退出当前家族
                if (AvKitManager.isInTalteTor()) {
                    ToastUtils.showShort("您正在上麦中，请下麦后再退出家族")
                } else {
                    // The retry uses a newly created RoomLiveViewModel, while the observers from
                    // observeViewModel stay on the instance created in init.
                    val viewModel = createViewModel(RoomLiveViewModel::class.java)
                    // The extra true argument sets the confirmed retry apart from the first accept
                    // sent by tvJoinGroup.
                    viewModel.respondInvite("accept", inviteDetail?.invite_id, sessionId, true)
                }
            }
            .create()
            .showPopupWindow()
    }

    // 提示并关闭弹窗
    private fun showToastAndDismiss(message: String?) {
        ToastUtils.showShort(message)
        this.dismiss()
    }

    /**
     * Every outside touch is reported before the base class decides whether to dismiss.
     */
    override fun onOutSideTouch(
        event: MotionEvent?,
        touchInBackground: Boolean,
        isPressed: Boolean
    ): Boolean {
        InviteFamilyTracker.trackButtonClick(inviteDetail, roomId, roomType, "other")
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    /**
     * Each null input becomes an empty string, so every value in the map is a non-null String.
     * Exposure goes through trackEvent and clicks go through trackClick.
     */
    object InviteFamilyTracker {

        // 页面曝光
        fun trackPopupExposure(
            inviteDetail: InviteFamilyDetailBean?,
            roomId: String?,
            roomType: String?
        ) {
            val params = mutableMapOf<String, String>()
            params["from_user_id"] = inviteDetail?.invitor_user_id ?: ""
            params["room_id"] = roomId ?: ""
            params["room_type"] = roomType ?: ""

            // 上报事件
            EventTracker.trackEvent("b_voice_room_invited_join_family_popup_exposure", params)
        }

        // 按钮点击
        fun trackButtonClick(
            inviteDetail: InviteFamilyDetailBean?,
            roomId: String?,
            roomType: String?,
            buttonClickType: String
        ) {
            val params = mutableMapOf<String, String>()
            params["from_user_id"] = inviteDetail?.invitor_user_id ?: ""
            params["room_id"] = roomId ?: ""
            params["room_type"] = roomType ?: ""
            // Callers pass "agree", "refuse" or "other".
            params["button_click"] = buttonClickType

            // 上报事件
            EventTracker.trackClick("b_voice_room_invited_join_family_button_click", params)
        }
    }

}
