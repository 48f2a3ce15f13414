/*
 * Renders one microphone seat of a voice live room and turns taps on it into joining, gifting,
 * profile, CP, phone-binding and permission prompts. Only bind() assigns the lateinit roomInfo and
 * roomId, so it must run before any tap or room-action update that reads them. Two views of the
 * seat holder coexist: userInfo is the user passed to bind() and drives most display and
 * isCurrentUser, while user reads micUserInfos at micPosition and drives click routing, so they
 * agree only when the caller passes that array entry. Actions leave the view through the host
 * LiveVoiceActivity, the app view model's LiveData, or popup dialogs.
 */
package com.lannevel.porostwo.business.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutLiveMoreVoiceViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.dialog.CoupleUserInfoDialog
import com.lannevel.porostwo.business.live.dialog.PartyRoomGiftRankDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.im.extension.MetalSpanHelper
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.invisible
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOr
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import networkstatus.NetworkStatusManager
import callback.BooleanCallback
import app.host.routes.PermissionRequester as OverlayPermissionUtil

/**
 * Needs a context that is a BaseActivity: the room-action observer registered in
 * bindClickListeners casts it without a check.
 */
class MoreLiveVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this FrameLayout; the first access happens in
     * bindClickListeners during init, so the layout exists from construction.
     */
    val mBinding: LayoutLiveMoreVoiceViewBinding by lazy { LayoutLiveMoreVoiceViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val coupleUserInfoDialog by lazy {
        CoupleUserInfoDialog(context = context).apply {
            setAnchorId(roomInfo.anchor_info?.user_id)
            setTargetSelectedCallback { onInteractionClicked() }
        }
    }

    /**
     * Reading roomId or roomInfo before bind() throws UninitializedPropertyAccessException;
     * isAnchor, the gift rank, CP and phone-binding taps all read them.
     */
    private lateinit var roomId: String
    private lateinit var roomInfo: CoupleRoom
    /**
     * The user passed to bind(), null for an empty seat; used for display, isCurrentUser, the
     * network icon filter and medal updates.
     */
    private var userInfo: MicUserInfo? = null
    /**
     * Seat index; 0 marks the first seat (isFirstMic) and the value also indexes micUserInfos for
     * user.
     */
    private var micPosition: Int = 0
    private var roomLiveViewModel: RoomLiveViewModel? = null
    private var cpViewModel: CPViewModel? = null

    /**
     * View models come from the host activity, so every seat in the room shares the same
     * instances; in edit mode they stay null and cpBtnView taps return early.
     */
    init {
        if (!isInEditMode) {
            val activity = context as BaseActivity<*>
            roomLiveViewModel = activity.getActivityViewModel(RoomLiveViewModel::class.java)
            cpViewModel = activity.getActivityViewModel(CPViewModel::class.java)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.ivUserIcon.setDebouncedClick {
            onMicClicked()
        }
        mBinding.llNameAndNum.setDebouncedClick {
            // Tapping your own name does nothing here, although showUserInfoDialog would route
            // self to onSelfMicClick.
            if (user?.user_id == AccountUtil.getUserIdOrEmpty()) {
                return@setDebouncedClick
            }
            showUserInfoDialog()
        }
        // Shared by the gift count and medal taps; roomId, micPosition and user are read at tap
        // time, so the dialog reflects the latest bind().
        val showGiftRankDialog = {
            val dialog = PartyRoomGiftRankDialog(context)
            dialog.setRoomInfo(roomId, micPosition, user)
            dialog.showPopupWindow()
        }
        mBinding.llGiftNum.setClickListener {
            showGiftRankDialog()
        }
        mBinding.ivMedal.setClickListener {
            showGiftRankDialog()
        }
        // tvOpenMic is shown only when the viewer is the anchor or the seat owner (see bind), so
        // the first branch is the anchor looking at another user's seat and gets an informational
        // dialog with an empty confirm action, while the seat owner is offered the audio
        // permission request.
        mBinding.tvOpenMic.setClickListener {
            if (!isCurrentUser && isAnchor) {
                CommonDialog.Builder(this.context).apply {
                    setDesc("用户未打开连麦权限，提醒用户去设置页面打开权限～")
                    setCancelVisible(false)
                    setConfirmText("")
                    setCancelable(false)
                    setConfirmCallback { }
                }.create().showPopupWindow()
            } else {
                CommonDialog.Builder(this.context).apply {
                    setDesc("打开连麦权限对方才能够听到你的声音哦～")
                    setCancelVisible(false)
                    setCancelable(false)
                    setConfirmText("")
                    setConfirmCallback {enableLantaRenMic(this)}
                }.create().showPopupWindow()
            }
        }
        // Tracking reads user and fires only for cp_level_text_status 3; the CP request itself
        // uses userInfo and stops if it or cpViewModel is null, passing the seat holder as the
        // female side with keepContributionTop set.
        mBinding.cpBtnView.setClickListener {
            if (user?.cp_level_text_status == 3) {
                LiveVoiceView.TrackingHelper.reportCpUpButton(roomId, this.user?.user_id ?: "")
            }
            val micUser = userInfo ?: return@setClickListener
            val vm = cpViewModel ?: return@setClickListener
            vm.openCpWithThrottle(
                context = context,
                cpParamInfo = CPViewModel.createCpParamInfo(
                    femaleUserId = micUser.user_id,
                    femaleUserHead = micUser.avatar_url,
                    femaleUserName = micUser.nick_name,
                    riseTo = "",
                    anchorId = roomInfo.anchor_info?.user_id,
                    roomId = roomInfo.roomId
                ),
                keepContributionTop = true,
                entrance = "voice_room"
            )
        }
        mBinding.imgUnbindPhone.setClickListener {
            // Binding is needed only when bindPhoneTest is true and bindPhone is null or empty;
            // e.g. bindPhoneTest true with bindPhone "" gives true, while bindPhoneTest false
            // gives false whatever bindPhone holds.
            val needUnbindPhone = if (user?.bindPhoneTest == true) user?.bindPhone.isNullOrEmpty() else false
            if (isCurrentUser && needUnbindPhone) {
                LoginHelper.openBindPhone(context, "voice_mic", roomInfo.im_room_id ?: "")
            }
        }
        // The seat owner is sent to the bind-phone flow with the IM room id, or an empty string
        // when it is null.
        mBinding.imgUnbindPhoneTip.setDebouncedClick {
            if (isCurrentUser) {
                LoginHelper.openBindPhone(context, "voice_mic", roomInfo.im_room_id ?: "")
            } else {
                mBinding.imgUnbindPhoneTip.isVisible = true
            }
        }
        mBinding.tvAddOrPrivate.setClickListener {
            showSendGiftView(userInfo, "add_friend", micPosition)
        }
        // Observes for the activity's lifecycle; every room action reaches each seat, and
        // updateNetworkIcon keeps only those aimed at this seat's user.
        AppUtils.getAppViewModel().getRoomAction()
            .observe(context as BaseActivity<*>, Observer(::onRoomActionAttachment))
        mBinding.tvOpenFloat.setClickListener {
            showFloatPermissionDialog()
        }
    }

    /**
     * Acts only when the builder's context is a LiveVoiceActivity; otherwise the confirm does
     * nothing.
     */
    private fun enableLantaRenMic(it: CommonDialog.Builder) {
        (it.context as? LiveVoiceActivity)?.requestAudioPermission(true)
    }

    /**
     * Picks the tag name: with a LiveVoiceActivity host whose chatStateTriple is set, it is
     * triple.first when triple.second maps this user's id to true, else an empty string; any other
     * case gives null and falls back to remoteTagName. The empty string is non-null, so it blocks
     * that fallback.
     */
    private fun updateCpInfo() {
        val chatRelatedFirstEntity = if (context is LiveVoiceActivity) {
            if ((context as LiveVoiceActivity).chatStateTriple == null) {
                null
            } else {
                val triple = (context as LiveVoiceActivity).chatStateTriple
                val hasChatWithFirstEntity = triple?.second?.get(userInfo?.user_id) == true
                if (hasChatWithFirstEntity) triple?.first else ""
            }
        } else null
        updateCpViews(
            userInfo?.cp_icon,
            userInfo?.cp_avatar_url,
            userInfo?.cp_leve_text,
            userInfo?.cp_avatar_frame_url,
            userInfo?.role_attr,
            userInfo?.qiYuBellTest,
            chatRelatedFirstEntity ?: userInfo?.remoteTagName
        )
    }

    /**
     * Icon precedence: a non-empty cpIcon URL wins; otherwise a cached metal bitmap for
     * remoteTagName; otherwise role 0, 1 or 3 picks a bundled icon, role 3 switching to the
     * super-level image when qiYuBellTest is true; any other role, including null, hides the icon.
     */
    private fun updateCpViews(
        cpIcon: String?,
        cpUserAvatar: String?,
        cpText: String?,
        zeckIcon: String?,
        role: Int?,
        qiYuBellTest: Boolean?,
        remoteTagName: String?
    ) {
        if (cpIcon.isNullOrEmpty()) {
            if (MetalSpanHelper.shared.getMetalBitmap(remoteTagName) != null) {
                mBinding.cpIcon.isVisible = true
                mBinding.cpIcon.setImageBitmap(MetalSpanHelper.shared.getMetalBitmap(remoteTagName))
            } else {
                when (role) {
                    0 -> {
                        mBinding.cpIcon.isVisible = true
                        mBinding.cpIcon.setImageResource(R.mipmap.cp_ic_cp_cheerer)
                    }
                    1 -> {
                        mBinding.cpIcon.isVisible = true
                        mBinding.cpIcon.setImageResource(R.mipmap.cp_ic_cp_cherishing)
                    }
                    3 -> {
                        mBinding.cpIcon.isVisible = true
                        if (qiYuBellTest == true) {
                            mBinding.cpIcon.setImageResource(R.mipmap.cp_level_super)
                        }else {
                            mBinding.cpIcon.setImageResource(R.mipmap.cp_ic_cp_bell)
                        }
                    }
                    else -> mBinding.cpIcon.isVisible = false
                }
            }
        } else {
            mBinding.cpIcon.isVisible = true
            mBinding.cpIcon.loadRounded(cpIcon)
        }
        mBinding.cpUserIcon.apply {
            visibility = if (cpUserAvatar.isNullOrEmpty()) GONE else VISIBLE
            loadAdaptive(cpUserAvatar, isBitmap = true)
        }

        mBinding.cpBtnView.apply {
            // The CP button is visible only with non-empty text, so its click handler can fire
            // only for seats that carry a CP label.
            visibility = if (cpText.isNullOrEmpty()) GONE else VISIBLE
            text = cpText
        }
    }

    /**
     * Uses user, the array entry, not userInfo. Self goes to LiveVoiceActivity.onSelfMicClick,
     * others get a LiveUserInfoDialogFragment whose selection opens the gift panel for this seat,
     * and an empty seat does nothing. show() needs a FragmentActivity host.
     */
    fun showUserInfoDialog() {
        if (user?.user_id == AccountUtil.getUserIdOrEmpty()) {
            ((context as? LiveVoiceActivity)?.onSelfMicClick(user?.user_id!!))
            return
        }
        user?.user_id?.let { userId ->
            LiveUserInfoDialogFragment.newInstance(
                roomInfo.im_room_id,
                roomId,
                roomInfo.room_type,
                roomInfo.anchor_info?.user_id,
            ).setUserId(userId)
                .setHost(isAnchor)
                .setOnUserSelectedListener(object : LiveUserInfoDialogFragment.OnUserSelectedListener {
                    override fun onUserSelected(uid: String) {
                        showSendGiftView(user, "iv_interaction", micPosition)
                    }
                })
                .show((context as FragmentActivity).supportFragmentManager, LiveUserInfoDialogFragment::class.java.name)
        }
    }

    /**
     * Branches are tried in order: empty seat, own first seat, own other seat, anyone else's seat.
     * On an empty seat the anchor does nothing; with the float window showing, the apply goes
     * through applyMicPositionLiveData only when the IM login matches this room's jq_rtc_room_id,
     * else a toast and log; with no float window a JoinMicInfo for this position is posted.
     */
    fun onMicClicked() {
        when {
            user == null -> {
                if (isAnchor) {
                    return
                }
                val showingFloatWindow = AvKitManager.isFentaTiaShowing()
                if (showingFloatWindow) {
                    if (AvKitManager.isImLoginAs(roomInfo.jq_rtc_room_id)) {
                        AppUtils.getAppViewModel().applyMicPositionLiveData.postValue(micPosition)
                    } else {
                        ToastUtils.showShort("您已经在麦上了哦")
                        Reporter.log("onMicFailed: local LantaRenApplyMicView, AvKitIsJoinOtherChannel=${AvKitManager.isFentaTiaShowing()}")
                    }
                } else {
                    AppUtils.getAppViewModel().getJoinMicInfo().postValue(JoinMicInfo(true, null, null, micPosition))
                    Reporter.log("LiveVoiceView voice user is null")
                }
            }

            user?.user_id == AccountUtil.getUserIdOrEmpty() && isFirstMic -> {
                // 自己在首个麦位时不处理
            }
            // The non-empty check stops an empty id from matching an empty logged-in id in this
            // branch.
            this.user?.user_id.isNullOrEmpty().not()
                    && this.user?.user_id == AccountUtil.getUserIdOrEmpty()
                    && !isFirstMic -> {
                (context as? LiveVoiceActivity)?.onSelfMicClick(user?.user_id!!)
            }
            // Any other occupied seat opens the gift panel for that user.
            this.user?.user_id != null -> {
                showSendGiftView(user, "iv_interaction", micPosition)
            }
        }
    }

    /**
     * Reads the lateinit roomInfo, so it is valid only after bind().
     */
    val isAnchor: Boolean
        get() = roomInfo.anchor_info?.user_id == AccountUtil.getUserIdOrEmpty()

    /**
     * Seat array for the whole room, indexed by micPosition through user; set by bind().
     */
    var micUserInfos: Array<MicUserInfo?>? = null

    /**
     * Order matters: fields are set before updateCpInfo and the visibility checks that read them,
     * and tvOpenMic and imgUnbindPhone are settled before updateFloatButton, which hides the float
     * button while either is visible.
     */
    fun bind(
        roomInfo: CoupleRoom,
        roomId: String,
        position: Int,
        user: MicUserInfo?, micUserInfos: Array<MicUserInfo?>
    ) {
        userInfo = user
        this.roomInfo = roomInfo
        this.roomId = roomId
        micPosition = position
        this.micUserInfos = micUserInfos
        updateCpInfo()
        // Shown only when this seat's user rejected mic permission and the viewer is the anchor or
        // that user.
        mBinding.tvOpenMic.visibility =
            if (userInfo?.isRejected_permission() == true && (isAnchor || isCurrentUser)) View.VISIBLE else View.GONE
        val needUnbindPhone = if (user?.bindPhoneTest == true) user.bindPhone.isNullOrEmpty() else false
        // Both branches set the same visibility and differ only in the hint text, one for the
        // viewer's own seat and one for others.
        if (isCurrentUser) {
            mBinding.imgUnbindPhone.isVisible = needUnbindPhone
            mBinding.imgUnbindPhoneTip.isVisible = needUnbindPhone
            if (needUnbindPhone) {
                mBinding.imgUnbindPhoneTip.text = context.getString(R.string.living_room_unbind_hint)
            }
        } else {
            mBinding.imgUnbindPhone.isVisible = needUnbindPhone
            mBinding.imgUnbindPhoneTip.isVisible = needUnbindPhone
            if (needUnbindPhone) {
                mBinding.imgUnbindPhoneTip.text = context.getString(R.string.living_room_other_unbind_hint)
            }
        }
        // Shown when binding is needed, else when the mic is closed. For an empty seat the ?:
        // default is true, but setUnbindPhoneVisible still hides the icon because userInfo is
        // null.
        setUnbindPhoneVisible(if (needUnbindPhone) true else user?.isMic_close() ?: true)
        mBinding.apply {
            if (userInfo != null) {
                ivVoiceAvatar.visible()
                tvUserName.visible()
                flVoiceAvatar.visible()
                ivUserIcon.gone()
                updateAvatarFrame()
                llGiftNum.visible()
                ivMedal.visible()
                updateMedal(user?.partyRoomTaskLevel)
                tvUserName.text = userInfo?.nick_name
                NickNameGradientHelper.applyNickNameColors(tvUserName, userInfo?.nickNameColor)
                // Falls back to "0" when rankTopCoins is null or empty.
                if (userInfo?.rankTopCoins.isNullOrEmpty().not()) {
                    tvGiftValue.text = userInfo?.rankTopCoins
                } else {
                    tvGiftValue.text = "0"
                }
                ivVoiceAvatar.loadAvatar(userInfo?.avatar_url)
                tvAddOrPrivate.visibleOr(userInfo?.isShow_add_friend_button() == true)
            } else {
                ivVoiceAvatar.gone()
                llGiftNum.gone()
                ivMedal.gone()
                pagImageHead.gone()
                ivUserIcon.visible()
                flVoiceAvatar.invisible()
                tvAddOrPrivate.gone()
                // An empty seat other than position 0 shows its index as the name, e.g. position 3
                // shows "3"; at position 0 the name text is left unchanged.
                if (position != 0) {
                    tvUserName.text = position.toString()
                }
                NickNameGradientHelper.applyNickNameColors(tvUserName, null)
            }
        }
        mBinding.tvAddOrPrivate.isVisible = userInfo?.isShow_add_friend_button() == true
        updateFloatButton(user?.ballStatus)
        // Only an empty seat hides the network icon here; occupied seats get it from room-action
        // updates.
        if (userInfo == null) {
            mBinding.networkIconView.visibility = View.GONE
        }
    }

    /**
     * Never shows the icon for an empty seat, whatever b is.
     */
    fun setUnbindPhoneVisible(b: Boolean) {
        mBinding.imgUnbindPhone.isVisible = b && userInfo != null
    }

    /**
     * Ignores a null id and updates for other users, so one level change can be offered to every
     * seat.
     */
    fun updateMedalForUser(userId: String?, medalLevel: Int?) {
        if (userId != null && userId == userInfo?.user_id) {
            updateMedal(medalLevel)
        }
    }

    /**
     * Null before bind() or for an empty entry; get throws when micPosition lies outside the
     * array.
     */
    val user: MicUserInfo?
        get() = micUserInfos?.get(micPosition)

    /**
     * Compares against userInfo, not user.
     */
    private val isCurrentUser: Boolean get() = AccountUtil.getUserIdOrEmpty() == userInfo?.user_id

    private val isFirstMic: Boolean
        get() = micPosition == 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.let { }
    }

    private fun onInteractionClicked() {
        showSendGiftView(user, "iv_interaction", micPosition)
    }

    private fun onRoomActionAttachment(attachment: RoomActionAttachment) {
        updateNetworkIcon(attachment.target_account, attachment.network_status)
    }

    /**
     * targetAccount is non-null, so on an empty seat, where userInfo's id is null, every event
     * returns early.
     */
    private fun updateNetworkIcon(targetAccount:String,networkStatus:Int){
        if (targetAccount != userInfo?.user_id) return
        NetworkStatusManager.updateNetworkIcon(networkStatus, mBinding.networkIconView, targetAccount, "live_voice")
    }

    /**
     * Shows the frame only when getAvatarFrameInfo returns one with a non-empty avatar_id;
     * otherwise the view goes INVISIBLE and keeps its layout space.
     */
    private fun updateAvatarFrame() {
        val avatarFrame = userInfo?.getAvatarFrameInfo()
        if (avatarFrame != null) {
            if (!avatarFrame.avatar_id.isNullOrEmpty()) {
                mBinding.pagImageHead.visible()
                mBinding.pagImageHead.showAvatarFrame(avatarFrame, "")
                return
            }
        }
        mBinding.pagImageHead.visibility = View.INVISIBLE
    }

    /**
     * Only a LiveVoiceActivity host gets a dialog: the seat owner can confirm to request overlay
     * permission, others see an informational dialog.
     */
    private fun showFloatPermissionDialog() {
        context?.let {
            if (it is LiveVoiceActivity) {
                if (isCurrentUser) {
                    CommonDialog.Builder(it).apply {
                        setDesc("打开悬浮球权限，打游戏不掉麦~")
                        setCancelVisible(false)
                        setCancelable(true)
                        setConfirmText("")
                        setConfirmCallback { requestFloatPermission(it) }
                        setCancelCallback { }
                    }.create().showPopupWindow()
                }else {
                    CommonDialog.Builder(it).apply {
                        setDesc("用户未打开悬浮球权限，提醒用户去设置页面打开权限，打游戏不掉麦~")
                        setConfirmText("")
                        setCancelVisible(false)
                        setCancelable(true)
                        setConfirmCallback { }
                    }.create().showPopupWindow()
                }

            }
        }
    }

    /**
     * The cast holds for the call above, which passes the LiveVoiceActivity checked in
     * showFloatPermissionDialog.
     */
    private fun requestFloatPermission(context: Context) {
        OverlayPermissionUtil.requestOverlayPermission(context as Activity, object : BooleanCallback {
            override fun onResult(enabled: Boolean) {
            }
        })
    }

    /**
     * Levels 1 to 4 have their own image; null, 0 and any other value use the level-0 image, e.g.
     * level 7 shows medal 0.
     */
    private fun updateMedal(level: Int?) {
        val medalRes = when (level ?: 0) {
            1 -> R.mipmap.ic_party_room_medal_1
            2 -> R.mipmap.ic_party_room_medal_2
            3 -> R.mipmap.ic_party_room_medal_3
            4 -> R.mipmap.ic_party_room_medal_4
            else -> R.mipmap.ic_party_room_medal_0
        }
        mBinding.ivMedal.setImageResource(medalRes)
    }

    /**
     * Forwards to LiveVoiceActivity.showSendGiftView when userInfo is non-null and the host is
     * that activity; when userInfo is null, or the host is another context type, handled stays
     * false and the final log fires.
     */
    private fun showSendGiftView(userInfo: MicUserInfo?, from: String, position: Int) {
        var handled = false
        if (userInfo != null) {
            if (context != null) {
                if (context is LiveVoiceActivity) {
                    (context as LiveVoiceActivity).showSendGiftView(userInfo, from)
                    handled = true
                }
            } else {
                Reporter.log("LiveVoiceView showSendGiftView error, context is $context from = $from")
                handled = true
            }
        }
        if (!handled) {
            Reporter.log("LiveVoiceView showSendGiftView user is null from = $from")
        }
    }

    /**
     * Visible only when ballStatus is 2 and neither the mic prompt nor the phone icon is showing;
     * on the viewer's own seat overlay permission must also be missing. E.g. ballStatus 2 with
     * both hidden: shown on another user's seat, hidden on your own once permission is granted.
     */
    private fun updateFloatButton(ballStatus: Int?) {
        var isShowFloatButton = ballStatus == 2
                && (mBinding.tvOpenMic.visibility != View.VISIBLE
                && mBinding.imgUnbindPhone.visibility != View.VISIBLE)
        if (isShowFloatButton) {
            if (isCurrentUser) {
                // 本机且没有打开设置悬浮球时才展示
                isShowFloatButton = isCurrentUser && !OverlayPermissionUtil.hasOverlayPermission(context)
            }
        }
        mBinding.tvOpenFloat.isVisible = isShowFloatButton
    }

    companion object
}
