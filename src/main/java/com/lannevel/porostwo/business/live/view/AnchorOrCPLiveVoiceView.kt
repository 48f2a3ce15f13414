/*
 * Draws one mic seat of a couple voice room and turns taps on it into dialogs, popups, calls on
 * the hosting LiveVoiceActivity and analytics events. The seat occupant is read on every access
 * from `pos`: index `pos` of micUserInfos, or the room's CP companion when pos is 100. The host
 * stores room ids, the CoupleRoom and the seat array through setData, which also redraws the seat.
 * Later calls such as refreshCpInfo, setCpRankList, setCouponStatus, updateMicStatus and
 * refreshCountDown redraw single parts and all read that stored state. Outside edit mode the
 * context must be a BaseActivity that is also a FragmentActivity, because init casts it.
 * VoiceViewTracker keeps the last gift-icon location and target user for the whole process.
 */
package com.lannevel.porostwo.business.live.view

import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import analytics.EventReporter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import callback.BooleanCallback
import app.cloud.log.Reporter as LogReporter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.AnchorOrCpLayoutLiveVoiceViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.CpLiveGiftRankPopupWindow
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.dialog.VoiceAddFriendDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.dialog.LiveSeatUserInfoDialog
import com.lannevel.porostwo.business.live.dialog.LovedUpLevelDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.FlippedViewModel
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.im.extension.MetalSpanHelper
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.RtcAppraiseManager
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.loadRounded as loadUrl
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.room.CpCountdownHelper
import lanvano.LanvaNoHelper
import networkstatus.NetworkStatusManager
import app.host.routes.PermissionRequester
import razerdp.basepopup.BasePopupWindow
import app.zalrevan.viewmodel.CpRelationViewModel
import app.showphoto.ShowPhotoManager

/**
 * The JvmOverloads constructor lets the view be inflated from XML with either two or three
 * arguments.
 */
class AnchorOrCPLiveVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var imRoomId: String? = null
    var mRoomId: String? = null
    var roomInfo: CoupleRoom? = null
    /**
     * Seats indexed by `pos`; a short array just yields null through getOrNull, which renders the
     * seat as empty.
     */
    var micUserInfos: Array<MicUserInfo?>? = null
    /**
     * Seat index: 0 is the anchor, 2 and 4 are guest seats, and 100 is the CP companion, which is
     * read from roomInfo rather than from micUserInfos.
     */
    var pos = 0
    /**
     * Holds at most one running countdown; refreshCountDown and onDetachedFromWindow dispose it
     * before it is replaced or dropped.
     */
    private var countDownHelper: CpCountdownHelper? = null
    /**
     * Filled only when the rank row is tapped, just before it is passed to the rank popup.
     */
    var mMicName: String? = null
    /**
     * Inflated from the binding stub the first time the return-user reward must show, then reused
     * and only hidden or shown afterwards.
     */
    private var returnUserView: ReturnUserCPRewardView? = null
    private var cpViewModel: CPViewModel? = null
    private var activityViewModel: CpRelationViewModel? = null

    /**
     * Worked cases: with pos 100 this returns roomInfo.cpCompanionInfo even if micUserInfos is
     * null; with pos 5 and a five-element array it returns null and the seat shows as empty.
     */
    val user: MicUserInfo?
        get() {
            if (pos == 100) {
                return roomInfo?.cpCompanionInfo
            }
            return micUserInfos?.getOrNull(pos)
        }

    private val userActionPopup: UserActionPopup by AppUtils.lazyNone {
        UserActionPopup(context)
    }

    /**
     * One dialog instance is built on first use and reused; its roomId and userId are overwritten
     * before each show.
     */
    private val lovedUpLevelDialog: LovedUpLevelDialog by AppUtils.lazyNone {
        LovedUpLevelDialog(context)
    }

    private var timeoutMillis: Long = 30000

    val cpQuestionViewModel: FlippedViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(FlippedViewModel::class.java)
    }

    /**
     * Accessed for the first time in init, which inflates the layout and attaches it to this
     * FrameLayout.
     */
    val mBinding: AnchorOrCpLayoutLiveVoiceViewBinding by AppUtils.lazyNone {
        AnchorOrCpLayoutLiveVoiceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The coupon tip is shown only when this equals 2, and only together with a visible CP button
     * on the signed-in user's own seat.
     */
    private var couponStatus: Int? = 0

    /**
     * A reused list that setCpRankList clears and refills in display order; the rank adapter is
     * given this list.
     */
    var cpRankReverse: ArrayList<String> = ArrayList()

    /**
     * Skipped in edit mode so that the layout preview does not cast its context to an activity.
     */
    init {
        if (!isInEditMode) {
            val activity = context as BaseActivity<*>
            cpViewModel = activity.getActivityViewModel(CPViewModel::class.java)
            activityViewModel = activity.getActivityViewModel(CpRelationViewModel::class.java)
        }
        // A tap anywhere on the seat that no child button handles ends up in onSeatClick.
        setDebouncedClick {
            onSeatClick(context)
        }

        mBinding.tvOpenMic.setClickListener {
            onOpenMicClick(context)
        }

        mBinding.tvOpenFloat.setClickListener {
            showFloatBallPermissionDialog()
        }

        mBinding.ivGift.setClickListener {
            onGiftIconClick()
        }

        mBinding.tvAddOrPrivate.setClickListener {
            onAddFriendClick(context)
        }
        mBinding.tvMaster.setClickListener {
            onMasterBindClick()
        }
        mBinding.rlInteractionInfo.setClickListener {
            onInteractionInfoClick()
        }
        mBinding.llCpRankRv.setClickListener {
            onCpRankClick(context)
        }
        mBinding.cpBtnView.setClickListener {
            onCpButtonClick(context)
        }
        mBinding.cpOnlyBtn.setClickListener {
            onCpOnlyBtnClick()
        }
        mBinding.lovedUpLevelTv.setClickListener {
            showLovedLevelDialog()
        }

        // Observes with the fragment at live_layout when there is one, otherwise with the
        // activity, so the gift-panel request stops being delivered when that owner is destroyed.
        if (!isInEditMode) {
            val fragment = (context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.live_layout)
            val owner = (fragment ?: context) as LifecycleOwner
            PorosApplication.instance
                .getViewModel(RoomViewModel::class.java)
                .getGiftDialogEvent()
                .observe(owner) {
                    // 收到通知后弹出送礼面板
                    showSendGiftView("")
                }
        }

        mBinding.imgUnbindPhone.setClickListener {
            onUnbindPhoneClick(context)
        }

        mBinding.imgUnbindPhoneTip.setClickListener {
            onUnbindPhoneTipClick(context)
        }

        // Room actions arrive for every user in the room; updateNetworkIcon drops those whose
        // target_account is not this seat's user.
        AppUtils.getAppViewModel().getRoomAction().observe(context as BaseActivity<*>) {
            val targetAccount = it.target_account
            val networkStatus = it.network_status
            updateNetworkIcon(targetAccount, networkStatus)
        }
    }

    /**
     * An empty seat starts the join flow and an occupied seat opens that user's info.
     */
    private fun onSeatClick(context: Context) {
        if (user == null) {
            // The companion seat (pos 100) only accepts the anchor's CP; anyone else gets the
            // toast and nothing is posted.
            if (isCpCompanionPos()) {
                val anchorInfo = roomInfo?.anchor_info
                if (!LanvaNoHelper.isOnlyCpUser(anchorInfo?.user_id ?: "")) {
                    ToastUtils.showShort("仅主持人的CP可上此麦位")
                    return
                }
            }
            // When the AvKitManager view is showing and the IM login matches the room's
            // jq_rtc_room_id, the seat index is posted as a mic switch; otherwise a join request
            // for this seat is posted and the apply-mic view opens.
            if (AvKitManager.isFentaTiaShowing()) {
                if (AvKitManager.isImLoginAs(roomInfo?.jq_rtc_room_id)) {
                    AppUtils.getAppViewModel().switchMicLiveData().postValue(pos)
                }
            } else {
                AppUtils.getAppViewModel().getJoinMicInfo()
                    .postValue(JoinMicInfo(true, null, null, pos))
                LantaRenApplyMicView.Launcher.show(context, mRoomId, isVideoMode())
            }
            return
        }
        showUserInfo()
    }

    /**
     * Only the seat owner can act here; the dialog has no cancel and cannot be dismissed, so
     * confirming asks LiveVoiceActivity for audio permission.
     */
    private fun onOpenMicClick(context: Context) {
        if (!isSelf()) return
        val builder = CommonDialog.Builder(context)
        builder.setDesc("打开连麦权限对方才能够听到你的声音哦～")
        builder.setCancelVisible(false)
        builder.setConfirmText("")
        builder.setCancelable(false)
        builder.setConfirmCallback {
            if (context is LiveVoiceActivity) {
                context.requestAudioPermission(true)
            }
        }
        builder.create().showPopupWindow()
    }

    /**
     * Records "head" as the gift-icon location in VoiceViewTracker so the later gift-send report
     * can read where the panel was opened from.
     */
    private fun onGiftIconClick() {
        showSendGiftView("iv_gift")
        VoiceViewTracker.trackGiftIconClick(context, "head", user?.user_id, isVideoMode())
    }

    /**
     * With the add-friend flag set, opens the invite dialog and reports the click; user is
     * non-null at user!! because the flag check just passed. Without the flag the tap is reported
     * as an engagement click instead.
     */
    private fun onAddFriendClick(context: Context) {
        if (user?.isShow_add_friend_button == true) {
            val dialog = VoiceAddFriendDialog(context)
            dialog.openInvite(
                mRoomId ?: "",
                user?.user_id ?: "",
                isAnchorSelf(),
                PorosSendGiftDialog.TYPE_LIVE
            )
            dialog.showPopupWindow()
            val map = HashMap<String, String?>()
            map["female_guest_id"] = user!!.user_id
            map["live_room_id"] = imRoomId
            map[""] = if (isVideoMode()) "2" else "1"
            EventReporter.onEvent("b_add_friends_click", map)
        } else {
            trackEngagementClick()
        }
    }

    /**
     * Opens master binding only when the seat user carries show_master_bind_button.
     */
    private fun onMasterBindClick() {
        if (user?.show_master_bind_button == true) {
            LiveVoiceView.openMasterBind(mRoomId, user?.user_id)
        }
    }

    /**
     * Forwards the tap to whichever visible button applies, so the handlers of tvMaster or
     * tvAddOrPrivate decide what happens.
     */
    private fun onInteractionInfoClick() {
        if (user?.show_master_bind_button == true) {
            if (mBinding.tvMaster.isVisible) {
                mBinding.tvMaster.performClick()
            } else {
                mBinding.tvAddOrPrivate.performClick()
            }
        } else {
            mBinding.tvAddOrPrivate.performClick()
        }
    }

    /**
     * The name is taken from the seat array first, then from user; for the companion seat (pos
     * 100) the array lookup is usually null, so the companion's nick_name is used.
     */
    private fun onCpRankClick(context: Context) {
        runCatching {
            mMicName = micUserInfos?.getOrNull(pos)?.nick_name ?: user?.nick_name
        }
        val window = CpLiveGiftRankPopupWindow(context)
        window.bindCpTitle(mRoomId, pos, mMicName)
        window.setPopupGravity(17)
        window.showPopupWindow()
        trackGiftListClick()
    }

    /**
     * Status 2 ends the tap with no action and no report; status 3 also sends the CP-up report
     * before the CP flow is opened.
     */
    private fun onCpButtonClick(context: Context) {
        if (user?.cp_level_text_status == 2) {
            return
        }
        if (user?.cp_level_text_status == 3) {
            VoiceViewTracker.trackCpUpClick(mRoomId ?: "", user?.user_id ?: "")
        }
        // The CP flow opens only with an occupant and a CPViewModel; the button-click report below
        // is sent in either case.
        if (user != null && cpViewModel != null) {
            val micUser = user!!
            val info = CPViewModel.createCpParamInfo(
                micUser.user_id,
                micUser.avatar_url,
                micUser.nick_name,
                entryType = "",
                anchorId = roomInfo?.anchor_info?.user_id,
                roomId = mRoomId
            )
            cpViewModel?.openCpWithThrottle(context, info, true, "voice_room")
        }
        VoiceViewTracker.trackCpButtonClick(
            mRoomId ?: "",
            user?.user_id ?: "",
            user?.cp_level_text_status
        )
    }

    private fun onCpOnlyBtnClick() {
        if (!isGuestPos() && !isAnchorPos()) {
            showUserInfo()
        } else {
            showUserInfo()
        }
    }

    /**
     * Seat 1 shows the loved-up level of pos_1_info's user; every other seat uses pos_3_info.
     */
    private fun showLovedLevelDialog() {
        val dialog = this.lovedUpLevelDialog
        dialog.roomId = mRoomId
        dialog.userId =
            if (pos == 1) {
                roomInfo?.pos_1_info?.user_id
            } else {
                roomInfo?.pos_3_info?.user_id
            }
        dialog.showPopupWindow()
    }

    /**
     * The seat owner is sent to phone binding; on someone else's seat the tap only reveals the tip
     * image.
     */
    private fun onUnbindPhoneClick(context: Context) {
        if (isSelf()) {
            LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
        } else {
            mBinding.imgUnbindPhoneTip.isVisible = true
        }
    }

    /**
     * Same routing as the icon, but on another user's seat the tip is hidden again, so the icon
     * and the tip toggle it.
     */
    private fun onUnbindPhoneTipClick(context: Context) {
        if (isSelf()) {
            LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
        } else {
            mBinding.imgUnbindPhoneTip.isVisible = false
        }
    }

    /**
     * Reads seats 0 and 2 as the anchor and the guest whatever this seat's pos is.
     */
    private fun trackEngagementClick() {
        val map = HashMap<String, String?>()
        map["female_guest_id"] = micUserInfos?.get(2)?.user_id
        map["room_id"] = mRoomId
        map["anchor_id"] = micUserInfos?.get(0)?.user_id
        map["event_time"] = System.currentTimeMillis().toString()
        map[""] = if (isVideoMode()) "2" else "1"
        EventReporter.onEvent("b_go_engagement_button", map)
    }

    /**
     * No dialog opens while offline; an empty seat returns silently.
     */
    private fun showUserInfo() {
        if (!NetworkUtils2.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.network_not_available))
            return
        }
        val userId = user?.user_id ?: return
        // Tapping your own seat opens the seat dialog with your account info, unless you are the
        // anchor, who gets the full info fragment.
        if (userId == AccountUtil.getUserIdOrEmpty() && !isAnchorSelf()) {
            val dialog = LiveSeatUserInfoDialog(context)
            dialog.bindUserInfo(AccountUtil.getUserInfo())
            dialog.showPopupWindow()
            return
        }
        // The full info fragment opens only in a normal test room or on the anchor, guest or
        // companion seats; taps on other seats open nothing.
        if (roomInfo?.normalTestRoom == true || isGuestPos() || isAnchorPos() || isCpCompanionPos()) {
            val roomType: Int = roomInfo?.room_type!!
            val fragment = LiveUserInfoDialogFragment.newInstance(
                imRoomId,
                mRoomId,
                roomType,
                roomInfo?.anchor_info?.user_id
            )
                .setIsAnchor(isAnchorSelf())
                .setTargetUserId(userId)
                .setIsAnchor(isAnchorSelf())
                .setOnAddFriendListener(createAddFriendListener())
                .setOnAddFriendListener(createAddFriendListener())
            val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
            fragment.show(supportFragmentManager, LiveUserInfoDialogFragment::class.java.name)
            val map = HashMap<String, String?>()
            map["female_guest_id"] = userId
            map["live_room_id"] = imRoomId
            map[""] = if (isVideoMode()) "2" else "1"
            EventReporter.onEvent("b_guest_avatar_click", map)
        }
    }

    /**
     * When the user chooses to add a friend in the info fragment, the gift panel opens with
     * "iv_info" as its source and the add is reported.
     */
    private fun createAddFriendListener(): LiveUserInfoDialogFragment.OnAddFriendListener {
        return object : LiveUserInfoDialogFragment.OnAddFriendListener {
            override fun onAddFriend(s: String?) {
                showSendGiftView("iv_info")
                trackAddFriendFromInfo()
            }
        }
    }

    // 2、4 号麦为嘉宾位
    private fun isGuestPos(): Boolean {
        return pos == 2 || pos == 4
    }

    private fun isSelf(): Boolean {
        return AccountUtil.getUserIdOrEmpty() == user?.user_id
    }

    private fun isVideoMode(): Boolean {
        return false
    }

    /**
     * Icon priority: a cpIcon URL, then the bitmap registered for remoteTagName, then a built-in
     * icon for roleAttr 0, 1 or 3; any other roleAttr hides the icon.
     */
    private fun setCpInfo(
        cpIcon: String?,
        cpAvatarUrl: String?,
        cpLevelText: String?,
        cpLevelStatus: Int? = 0,
        cpAvatarFrameUrl: String?,
        roleAttr: Int? = -1,
        qiYuBellTest: Boolean? = false,
        isGhat: Boolean? = false,
        remoteTagName: String? = null
    ) {
        if (!cpIcon.isNullOrEmpty()) {
            mBinding.cpIcon.isVisible = true
            mBinding.cpIcon.loadUrl(cpIcon)
        } else {
            if (MetalSpanHelper.getTagBitmap(remoteTagName) != null) {
                mBinding.cpIcon.isVisible = true
                mBinding.cpIcon.setImageBitmap(MetalSpanHelper.getTagBitmap(remoteTagName))
            } else {
                when (roleAttr) {
                    0 -> {
                        mBinding.cpIcon.isVisible = true
                        mBinding.cpIcon.setImageResource(R.mipmap.icon_meng_female)
                    }
                    1 -> {
                        mBinding.cpIcon.isVisible = true
                        mBinding.cpIcon.setImageResource(R.mipmap.icon_meng_male)
                    }
                    3 -> {
                        mBinding.cpIcon.isVisible = true
                        if (qiYuBellTest == true) {
                            mBinding.cpIcon.setImageResource(R.mipmap.icon_meng_leader_new)
                        } else {
                            mBinding.cpIcon.setImageResource(R.mipmap.icon_meng_leader)
                        }
                    }
                    else -> mBinding.cpIcon.isVisible = false
                }
            }
        }
        // The CP button is first shown whenever there is level text, then shown only if
        // cpLevelStatus is above 0, then hidden when the master-bind button applies. Example: text
        // "Lv3" with status 0 ends up hidden.
        mBinding.cpUserIcon.visibility = if (cpAvatarUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.cpUserIcon.loadCircleImage(cpAvatarUrl, isCircle = true)
        mBinding.cpBtnView.visibility = if (cpLevelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.cpBtnView.text = cpLevelText
        mBinding.cpBtnView.setVisibleOrGone((cpLevelStatus ?: 0) > 0)
        if (user?.show_master_bind_button == true) {
            mBinding.cpBtnView.setGone()
        }
        // Statuses 2 and 3 drop the leading add icon and differ only in text colour; every other
        // status keeps the add icon.
        when (cpLevelStatus) {
            2 -> {
                mBinding.cpBtnView.setTextColor(resources.getColor(R.color.color_FFC1E5))
                mBinding.cpBtnView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            3 -> {
                mBinding.cpBtnView.setTextColor(resources.getColor(R.color.color_ffffff))
                mBinding.cpBtnView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            else -> {
                mBinding.cpBtnView.setTextColor(resources.getColor(R.color.color_ffffff))
                mBinding.cpBtnView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_cp_btn, 0, 0, 0)
            }
        }
        mBinding.cpUserIcon.visibility = if (cpAvatarUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Runs last because the coupon tip depends on the CP button visibility set above.
        updateCouponTip()
    }

    private fun updateNetworkIcon(targetAccount: String, networkStatus: Int) {
        if (targetAccount != user?.user_id) {
            return
        }
        // Only reached for this seat's own user; the shared manager draws the icon from the status
        // code.
        NetworkStatusManager.updateNetworkIcon(networkStatus, mBinding.networkIconView, targetAccount, "live_voice")
    }

    /**
     * Hides all occupant views; the companion seat shows the boy icon with no label, other seats
     * show the default icon and the join label.
     */
    private fun showEmptySeat() {
        mBinding.rlInteractionInfo.visibility = View.GONE
        mBinding.ivGift.visibility = View.GONE
        mBinding.ivVoiceAvatar.visibility = View.GONE
        mBinding.pagImageHead.visibility = View.GONE
        mBinding.lavVoiceAvatar.visibility = View.GONE
        mBinding.tvUserName.visibility = View.VISIBLE
        mBinding.ivUserIcon.visibility = View.VISIBLE
        if (isCpCompanionPos()) {
            mBinding.ivUserIcon.setImageResource(R.mipmap.icon_interaction_boy)
            mBinding.tvUserName.text = ""
        } else {
            mBinding.ivUserIcon.setImageResource(R.mipmap.icon_interaction_default)
            mBinding.tvUserName.text = context.getString(R.string.cp_join_mic)
        }
        mBinding.imgUnbindPhone.isVisible = false
        mBinding.imgUnbindPhoneTip.isVisible = false
        mBinding.tvOpenFloat.isVisible = false
    }

    /**
     * Does nothing unless hosted by LiveVoiceActivity. On your own seat, confirming asks for
     * overlay permission; on another user's seat the dialog only tells you that user lacks it.
     */
    private fun showFloatBallPermissionDialog() {
        val context = context ?: return
        EventReporter.onClick("C_coupleroom_suspension_ball_warn_click")
        if (context is LiveVoiceActivity) {
            if (isSelf()) {
                val builder = CommonDialog.Builder(context)
                builder.setDesc("打开悬浮球权限，打游戏不掉麦~")
                builder.setCancelVisible(false)
                builder.setCancelable(true)
                builder.setConfirmText("")
                builder.setConfirmCallback {
                    onFloatPermissionConfirm(context)
                }
                builder.create().setOnPopupWindowShowListener {
                    EventReporter.onExposure("C_coupleroom_suspension_ball_warn_pop_exposure")
                }.showPopupWindow()
            } else {
                val builder = CommonDialog.Builder(context)
                builder.setDesc("用户未打开悬浮球权限，提醒用户去设置页面打开权限，打游戏不掉麦~")
                builder.setConfirmText("")
                builder.setCancelVisible(false)
                builder.setCancelable(true)
                builder.setConfirmCallback { }
                builder.create().showPopupWindow()
            }
        }
    }

    /**
     * When permission is granted, the float ball is initialised, shown and its tip refreshed, in
     * that order.
     */
    private fun onFloatPermissionConfirm(context: Context) {
        PermissionRequester.requestOverlayPermission(context as Activity, object : BooleanCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    (context as LiveVoiceActivity).initFloatBall()
                    (context as LiveVoiceActivity).showFloatBall()
                    (context as LiveVoiceActivity).refreshFloatTip()
                }
            }
        })
        EventReporter.onClick("C_coupleroom_suspension_ball_warn_pop_start_click")
    }

    private fun trackGiftListClick() {
        val map = HashMap<String, String?>()
        map["room_id"] = imRoomId
        map["anchor_id"] = roomInfo?.anchor_info?.user_id
        map["guest_id"] = roomInfo?.pos_2_info?.user_id
        map[""] = if (isVideoMode()) "2" else "1"
        EventReporter.onEvent("b_gift_list_click", map)
    }

    /**
     * Opens the gift panel for this seat's user through LiveVoiceActivity; under another activity
     * nothing opens. An empty seat is only logged.
     */
    private fun showSendGiftView(from: String) {
        val micUser = user
        if (micUser != null) {
            if (context != null) {
                val activity = context as? LiveVoiceActivity
                activity?.showSendGiftView(micUser, from)
            } else {
                LogReporter.log("LiveVoiceView showSendGiftView error, context is $context from = $from")
            }
            // The anchor seat and the guest seats send different click events; other seats send
            // none.
            if (isAnchorPos()) {
                EventReporter.onEvent(
                    "b_host_video_click",
                    hashMapOf(
                        "host_id" to micUser.user_id,
                        "" to if (!isVideoMode()) "1" else "2"
                    )
                )
            } else if (isGuestPos()) {
                EventReporter.onEvent(
                    "b_guest_video_click",
                    hashMapOf(
                        "female_guest_id" to micUser.user_id,
                        "live_room_id" to imRoomId,
                        "" to if (!isVideoMode()) "1" else "2"
                    )
                )
            }
        } else {
            LogReporter.log("LiveVoiceView showSendGiftView user is null from = $from")
        }
    }

    /**
     * Without a frame id the frame goes INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private fun updateAvatarFrame() {
        val info = user?.avatarFrameInfo
        if (info != null && !info.avatar_id.isNullOrEmpty()) {
            mBinding.pagImageHead.setVisible()
            mBinding.pagImageHead.showAvatarFrame(info, "")
            return
        }
        mBinding.pagImageHead.visibility = View.INVISIBLE
    }

    /**
     * Called both from setCpInfo and from setCouponStatus, so it must be re-run whenever the
     * button, the seat user or couponStatus changes.
     */
    private fun updateCouponTip() {
        mBinding.cpCouponTipTv.isVisible = mBinding.cpBtnView.isVisible &&
                user?.user_id == AccountUtil.getUserIdOrEmpty() &&
                couponStatus == 2
    }

    /**
     * The first call builds a horizontal adapter; later calls only swap its data, so the binding
     * code below runs again for each bind.
     */
    private fun bindCpRankList(recyclerView: RecyclerView, list: List<String>) {
        if (recyclerView.adapter == null) {
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = manager
            val rankAdapter = object : BaseRecyclerAdapter<String>(context, 2131559459) {
                override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
                    // Badges for a reordered list: with one avatar, position 0 gets the
                    // first-place badge. With two ([2nd, 1st]), position 0 gets second and
                    // position 1 first. With three ([2nd, 1st, 3rd]), positions 0, 1 and 2 get
                    // second, first and third.
                    val defaultBg = R.mipmap.icon_cp_gift_rank_num_one
                    val borderColor: Int
                    when (position) {
                        0 -> {
                            holder.setImageResource(R.id.iv_cp_room_gift_head_tip, if (datas.size != 1) R.mipmap.icon_cp_gift_rank_num_two else defaultBg)
                            borderColor = if (datas.size == 1) {
                                this@AnchorOrCPLiveVoiceView.resources.getColor(R.color.cp_room_gift_rank_num_one)
                            } else {
                                this@AnchorOrCPLiveVoiceView.resources.getColor(R.color.cp_room_gift_rank_num_two)
                            }
                        }
                        1 -> {
                            holder.setImageResource(R.id.iv_cp_room_gift_head_tip, if (datas.size == 1) R.mipmap.icon_cp_gift_rank_num_two else defaultBg)
                            borderColor = if (datas.size != 1) {
                                this@AnchorOrCPLiveVoiceView.resources.getColor(R.color.cp_room_gift_rank_num_one)
                            } else {
                                this@AnchorOrCPLiveVoiceView.resources.getColor(R.color.cp_room_gift_rank_num_two)
                            }
                        }
                        2 -> {
                            holder.setImageResource(R.id.iv_cp_room_gift_head_tip, R.mipmap.icon_cp_gift_rank_num_three)
                            borderColor = this@AnchorOrCPLiveVoiceView.resources.getColor(R.color.cp_room_gift_rank_num_three)
                        }
                        else -> borderColor = -1
                    }
                    // A border colour of -1 is passed for positions past 2.
                    val avatarView = holder.getView(R.id.iv_cp_room_gift_head) as View
                    (avatarView as ImageView).loadCircleImage(item, 1.0f, borderColor, isCircle = true)
                    if ((holder.getView(R.id.ll_cp_room_gift) as View).layoutParams is ViewGroup.MarginLayoutParams) {
                        val params = (holder.getView(R.id.ll_cp_room_gift) as View).layoutParams as ViewGroup.MarginLayoutParams
                        val size = datas.size
                        // With two or more avatars, position 1 (first place) stays at full scale
                        // and the others shrink to 0.8. Negative 10dp margins pull them together,
                        // and with three the middle one also gets a higher translationZ so it
                        // draws on top.
                        if (size >= 2) {
                            // 多人时中间位置放大并与两侧重叠
                            holder.itemView.scaleX = if (position == 1) 1.0f else 0.8f
                            holder.itemView.scaleY = if (position != 1) 0.8f else 1.0f
                            if (datas.size == 3 && position == 1) {
                                params.setMargins(-SizeUtils.dp2px(10.0f), 0, -SizeUtils.dp2px(10.0f), 0)
                                holder.itemView.translationZ = 10.0f
                            } else if (position == 1) {
                                params.setMargins(-SizeUtils.dp2px(10.0f), 0, 0, 0)
                            } else {
                                params.setMargins(0, 0, 0, 0)
                            }
                        } else {
                            // Scale and margins are reset on every bind because holders are
                            // recycled and may carry values from an earlier multi-avatar layout.
                            holder.itemView.scaleX = 1.0f
                            holder.itemView.scaleY = 1.0f
                            params.setMargins(0, 0, 0, 0)
                        }
                        (holder.getView(R.id.ll_cp_room_gift) as View).invalidate()
                    }
                }
            }
            recyclerView.adapter = rankAdapter
            rankAdapter.setData(list)
        } else {
            val adapter = recyclerView.adapter
            if (adapter is BaseRecyclerAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                (adapter as BaseRecyclerAdapter<String>).setData(list)
                recyclerView.adapter = adapter
            }
        }
        // Frozen after binding, so the RecyclerView drops scroll requests and its own touch
        // events.
        recyclerView.setLayoutFrozen(true)
    }

    /**
     * Shown only for an occupied seat 1 in a room of room_type 0 that reports showReturnUserView;
     * in all other cases an already inflated view is hidden.
     */
    private fun updateReturnUserView(room: CoupleRoom) {
        val show = room.showReturnUserView() && pos == 1 && user != null && room.room_type == 0
        if (show) {
            if (returnUserView == null) {
                returnUserView = mBinding.returnUserCPVs.inflate() as ReturnUserCPRewardView
            }
            returnUserView?.setData(room)
            returnUserView?.setVisible()
        } else {
            returnUserView?.setGone()
        }
    }

    private fun trackAddFriendFromInfo() {
        val map = HashMap<String, String?>()
        map["female_guest_id"] = user?.user_id ?: ""
        map["live_room_id"] = mRoomId ?: ""
        map["is_add"] = (user?.isIs_friend ?: false).toString()
        EventReporter.onEvent("b_guest_detail_add_friends_click", map)
    }

    /**
     * Called from setData for seat 0 and seat 100 only.
     */
    private fun showMicUser(
        avatarUrl: String?,
        nameRes: Int,
        showAddFriend: Boolean = false,
        showInteractionTag: Boolean = false
    ) {
        // The avatar URL goes through ShowPhotoManager with the seat user's id before loading.
        mBinding.ivVoiceAvatar.loadAvatar(ShowPhotoManager.resolvePhotoUrl(user?.user_id, avatarUrl))
        mBinding.tvUserName.text = context.getString(nameRes)
        mBinding.ivVoiceAvatar.visibility = View.VISIBLE
        mBinding.tvUserName.visibility = View.GONE
        mBinding.ivUserIcon.visibility = View.GONE
        updateAvatarFrame()
        if (showAddFriend) {
            mBinding.tvAddOrPrivate.visibility = View.VISIBLE
            mBinding.tvAddOrPrivate.text = context.getString(R.string.live_room_and_friend)
        } else {
            mBinding.tvAddOrPrivate.visibility = View.GONE
        }
        // The master-bind button takes the place of add-friend when both apply.
        if (user?.show_master_bind_button == true) {
            mBinding.tvAddOrPrivate.visibility = View.GONE
            mBinding.tvMaster.isVisible = true
        } else {
            mBinding.tvMaster.isVisible = false
        }
        mBinding.tvInteractionTag.isVisible = showInteractionTag
        // On your own seat the phone prompt follows LoginHelper; on other seats it shows when the
        // user is in bindPhoneTest and has no bindPhone.
        if (isSelf()) {
            val needBindPhone = LoginHelper.needBindPhone()
            mBinding.imgUnbindPhone.isVisible = needBindPhone
            mBinding.imgUnbindPhoneTip.isVisible = needBindPhone
            if (needBindPhone) {
                mBinding.imgUnbindPhoneTip.setImageResource(R.mipmap.unbind_phone_tip_my)
            }
        } else {
            val showBindPhone = user?.bindPhoneTest == true && user?.bindPhone.isNullOrEmpty()
            mBinding.imgUnbindPhone.isVisible = showBindPhone
            mBinding.imgUnbindPhoneTip.isVisible = showBindPhone
            if (showBindPhone) {
                mBinding.imgUnbindPhoneTip.setImageResource(R.mipmap.unbing_phone_tip_guest)
            }
        }
        // Runs after the phone prompt is set, because the float-ball tip is hidden while that
        // prompt shows.
        updateFloatBallTip(user?.ballStatus)
    }

    /**
     * The old helper is always disposed first, so at most one countdown writes into tvCountDown.
     */
    fun refreshCountDown(stop: Boolean) {
        if (stop) {
            countDownHelper?.dispose()
            mBinding.tvCountDown.setGone()
        } else {
            countDownHelper?.dispose()
            val helper = CpCountdownHelper()
            countDownHelper = helper
            helper.bindCpCountdown(user?.user_id, mBinding.tvCountDown)
        }
    }

    fun isCpCompanionPos(): Boolean {
        return pos == 100
    }

    fun isAnchorSelf(): Boolean {
        return roomInfo?.anchor_info?.user_id == AccountUtil.getUserIdOrEmpty()
    }

    fun isAnchorPos(): Boolean {
        return pos == 0
    }

    /**
     * Does nothing for an empty seat.
     */
    fun refreshCpInfo() {
        val micUser = user ?: return
        // Tag name resolution: if LiveVoiceActivity has remote tag info and its map marks this
        // user true, its first value is used. If the info exists but does not mark this user, the
        // name is empty, not null, so the user's own remoteTagName is not used. Without the info
        // or that activity, the name falls back to remoteTagName.
        val tagName: String? = if (context is LiveVoiceActivity) {
            if ((context as LiveVoiceActivity).getRemoteTagInfo() != null) {
                val triple = (context as LiveVoiceActivity).getRemoteTagInfo()
                if (triple != null && triple.second?.get(micUser.user_id) == true) {
                    triple.first
                } else {
                    ""
                }
            } else {
                null
            }
        } else {
            null
        }
        setCpInfo(
            micUser.cp_icon,
            micUser.cp_avatar_url,
            micUser.cp_leve_text,
            micUser.cp_level_text_status,
            micUser.cp_avatar_frame_url,
            micUser.role_attr,
            micUser.qiYuBellTest,
            user?.isGhat,
            tagName ?: micUser.remoteTagName
        )
    }

    /**
     * The fields must be stored first, because `user` and every later step read them.
     */
    fun setData(roomId: String?, imRoomId: String?, roomInfo: CoupleRoom, micUserInfos: Array<MicUserInfo?>) {
        this.mRoomId = roomId
        this.imRoomId = imRoomId
        this.roomInfo = roomInfo
        this.micUserInfos = micUserInfos
        // This first pass has no remote tag; refreshCpInfo below redraws it with one for occupied
        // seats.
        setCpInfo(
            user?.cp_icon,
            user?.cp_avatar_url,
            user?.cp_leve_text,
            user?.cp_level_text_status,
            user?.cp_avatar_frame_url,
            user?.role_attr,
            user?.isGhat
        )
        // These buttons are hidden here and re-shown below only where the occupant's flags allow.
        mBinding.lovedUpLevelTv.isVisible = false
        mBinding.tvAddOrPrivate.isVisible = false
        mBinding.tvMaster.isVisible = false
        mBinding.tvOpenMic.isVisible = false
        val micUser = user
        if (micUser != null) {
            mBinding.rlInteractionInfo.visibility = View.VISIBLE
            mBinding.tvInteractionName.text = micUser.nick_name
            NickNameGradientHelper.setNickNameColor(mBinding.tvInteractionName, micUser.nickNameColor)
            mBinding.ivGift.visibility = if (micUser.isShow_gift_icon) View.VISIBLE else View.GONE
            mBinding.tvOpenMic.visibility =
                if (micUser.isRejected_permission && isSelf()) View.VISIBLE else View.GONE
            // A convene progress still running from the empty-seat state is stopped once someone
            // sits down.
            if (mBinding.pbConvene.isVisible) {
                mBinding.pbConvene.stopConvene()
                mBinding.pbConvene.isVisible = false
            }
            refreshCpInfo()
            when (pos) {
                0 -> {
                    mBinding.ivUserIcon.setImageResource(R.mipmap.icon_interaction_girl)
                    showMicUser(micUser.avatar_url, R.string.interaction_member_empty_anchor, micUser.isShow_add_friend_button, true)
                }
                100 -> showMicUser(micUser.avatar_url, R.string.interaction_member_empty_girl, micUser.isShow_add_friend_button)
            }
        }
        // Runs after tvOpenMic has been set for this occupant because it reads tvOpenMic's
        // visibility.
        updateFloatBallTip(user?.ballStatus)
        // An empty seat passes true, but updateMicStatus still hides the icon because user is
        // null.
        updateMicStatus(user?.isMic_close ?: true)
        if (user == null) {
            showEmptySeat()
            mBinding.networkIconView.isVisible = false
            mBinding.cpCouponTipTv.setGone()
        }
        updateReturnUserView(roomInfo)
    }

    /**
     * Example: another user's seat with ballStatus 2 and neither the mic nor the phone prompt
     * visible shows the tip. Your own seat shows it only while overlay permission is missing.
     */
    fun updateFloatBallTip(ballStatus: Int?) {
        mBinding.tvOpenFloat.isVisible = !mBinding.tvOpenMic.isVisible &&
                !mBinding.imgUnbindPhone.isVisible &&
                ballStatus == 2 &&
                (!isSelf() || (isSelf() && !PermissionRequester.hasOverlayPermission(context)))
    }

    fun updateMicStatus(micClose: Boolean) {
        mBinding.imgMicStatus.isVisible = micClose && user != null
    }

    fun setInteractValueVisible(visible: Boolean) {
        mBinding.rlInteractionInfo.isVisible = visible
    }

    /**
     * Reordering: [A, B] becomes [B, A] and [A, B, C] becomes [B, A, C], so first place sits in
     * the middle; other sizes keep their order. A null list hides the row but rebinds the previous
     * order, while an empty list clears it.
     */
    fun setCpRankList(list: List<String>?) {
        mBinding.llCpRankRv.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (list != null) {
            cpRankReverse.clear()
            when (list.size) {
                2 -> cpRankReverse.addAll(list.reversed())
                3 -> {
                    // 第一名放在中间
                    cpRankReverse.add(list[1])
                    cpRankReverse.add(list[0])
                    cpRankReverse.add(list[2])
                }
                else -> cpRankReverse.addAll(list)
            }
        }
        bindCpRankList(mBinding.cpRankRv, cpRankReverse)
    }

    /**
     * Stops the countdown so it no longer updates a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownHelper?.dispose()
    }

    /**
     * Stores the status and re-evaluates the coupon tip at once.
     */
    fun setCouponStatus(accompanyVoucher: Int?) {
        couponStatus = accompanyVoucher
        updateCouponTip()
    }

    companion object

    /**
     * Process-wide state: the location and target stored here survive across seats and rooms until
     * the next gift-icon tap overwrites them.
     */
    object VoiceViewTracker {
        private var giftIconLocation: String? = ""
        private var targetUserId: String? = ""

        /** Where the last tapped gift icon sat and whose seat it was; the gift-send report reads them. */
        fun iconLocation(): String? = giftIconLocation

        fun targetUserId(): String? = targetUserId

        /**
         * Stores the location and target before reporting. The event map starts from
         * LiveVoiceActivity's track params when hosted there, otherwise from an empty map.
         */
        fun trackGiftIconClick(context: Context, location: String?, targetUserId: String?, isVideo: Boolean) {
            giftIconLocation = location
            this.targetUserId = targetUserId
            @Suppress("UNCHECKED_CAST")
            val map = (if (context is LiveVoiceActivity) {
                context.getTrackParams()
            } else {
                HashMap<String, String?>()
            }) as MutableMap<String, String?>
            map["gift_icon_location"] = location
            map["target_user_id"] = targetUserId
            map[""] = if (isVideo) "2" else "1"
            EventReporter.onEvent("b_voice_gift_icon_click", map)
        }

        /**
         * The status is sent through toString, so a null status is reported as the text "null".
         */
        fun trackCpButtonClick(roomId: String, targetUserId: String, cpLevelTextStatus: Int?) {
            EventReporter.reportEvent(
                "all_voice_room_cp_buttom_click",
                mapOf(
                    "room_id" to roomId,
                    "target_user_id" to targetUserId,
                    "cp_level_text_status" to cpLevelTextStatus.toString()
                )
            )
        }

        fun trackCpUpClick(roomId: String, targetUserId: String) {
            EventReporter.reportEvent(
                "cp_up_button_click",
                mapOf(
                    "room_id" to roomId,
                    "target_user_id" to targetUserId
                )
            )
        }
    }

    /**
     * A popup placed beside its anchor, shifted 5dp horizontally, that offers leaving the mic.
     */
    private inner class UserActionPopup(context: Context) : BasePopupWindow(context) {
        init {
            setPopupGravity(8388693)
            setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            setOffsetX(SizeUtils.dp2px(5.0f))
            setContentView(2131559937)
        }

        /**
         * The popup closes as soon as the confirm dialog is shown; leaving happens only if it is
         * confirmed.
         */
        private fun onLeaveMicClick() {
            val builder = CommonDialog.Builder(context)
            builder.setTitle("是否确定下麦")
            builder.setCancelText("")
            builder.setConfirmText("")
            builder.setConfirmCallback {
                onLeaveMicConfirm(builder)
            }
            builder.create().showPopupWindow()
            dismiss()
        }

        /**
         * The manual-leave flag in RtcAppraiseManager is set before LiveVoiceActivity is asked to
         * quit the mic.
         */
        private fun onLeaveMicConfirm(builder: CommonDialog.Builder) {
            RtcAppraiseManager.setLeaveMicManually(true)
            if (builder.context is LiveVoiceActivity) {
                (builder.context as LiveVoiceActivity).quitMic()
            }
        }

        /**
         * Hides the tv_set_makeup entry and wires the leave-mic view to the confirm flow.
         */
        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            contentView.findViewById<View>(R.id.tv_set_makeup).visibility = View.GONE
            val leaveMicView = contentView.findViewById<View>(2131368522)
            leaveMicView.setClickListener {
                onLeaveMicClick()
            }
        }
    }
}
