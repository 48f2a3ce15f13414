/*
 * Shows the room leader a waiting dialog during a game switch, with the origin and target game
 * icons, the members who accepted, the members still unconfirmed, and a countdown. Call
 * setSwitchInfo before showWithData, because its values feed both the switch request and the
 * tracking calls. Once the countdown reaches zero or the leader taps the switch button,
 * FamilyGameViewModel sends the request. Two LiveData observers then handle the reply. On success
 * the new game type goes to the room view model, a flag is stored and the dialog closes; on
 * failure it closes only after a timeout.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.google.gson.JsonObject
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLeaderWaitingConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyRoomSwitchDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameViewModel
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

import app.media.utils.RoomViewModel

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 游戏切换请求弹窗（房主等待成员确认）
 */
class GameSwitchConfirmLeaderDialog(context: Context) : BaseDialog(context) {
    companion object {
        /**
         * Number of ticks before the switch is sent on its own; each tick lowers remainingSeconds
         * by one.
         */
        private const val TOTAL_COUNTDOWN = 10
    }

    private val delegate = GameSwitchConfirmDialogDelegate(context)
    private val viewModel: FamilyGameViewModel by lazy {
        createViewModel(FamilyGameViewModel::class.java)
    }

    /**
     * These fields are set only through setSwitchInfo and are read by submitSwitch and both
     * tracking calls.
     */
    private var roomId: String? = null
    private var gameType: Int? = 0
    private var ownerId: String? = null
    private var memberCount: Int? = 0
    private var isLeader: Boolean = false
    private var forceSwitch: Boolean = false
    private var isTimeUp: Boolean = false
    private var extraInfo: JsonObject? = null
    /**
     * Copied from the invite's ts in bindInviteInfo and sent only with the success tracking call;
     * the failure call passes null instead.
     */
    private var timestamp: String? = null

    /**
     * Refilled only when a non-empty accepted list arrives, so an empty list leaves the earlier
     * entries in place.
     */
    private val acceptedUsers = ArrayList<GameSwitchConfirmLeaderUser>()

    /**
     * Non-null only while a countdown runs; startCountdown checks it so that only one ticker is
     * active.
     */
    private var countdownDisposable: Disposable? = null
    private var remainingSeconds = TOTAL_COUNTDOWN
    private var binding: DialogLeaderWaitingConfirmBinding? = null

    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_leader_waiting_confirm)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * Returns without showing anything when data or its invite_info is null. Because the
     * showPopupWindow overrides below pass null, showWithData is the only way to open this dialog.
     */
    fun showWithData(data: GameSwitchConfirmLeaderData?) {
        val inviteInfo = data?.invite_info ?: return
        super.showPopupWindow()
        bindInviteInfo(data)
        showAcceptedUsers(inviteInfo.accepted_users)
        showUnacceptedUsers(inviteInfo.unconfirmed_users)
        showUsers(inviteInfo.accepted_users, inviteInfo.unconfirmed_users)
        startCountdown()
    }

    override fun showPopupWindow() {
        showWithData(null)
    }

    override fun showPopupWindow(anchorView: View) {
        showWithData(null)
    }

    override fun showPopupWindow(x: Int, y: Int) {
        showWithData(null)
    }

    fun setSwitchInfo(
        roomId: String?,
        gameType: Int?,
        isLeader: Boolean?,
        ownerId: String?,
        count: Int?,
        forceSwitch: Boolean,
        extra: JsonObject?
    ) {
        this.roomId = roomId
        this.gameType = gameType
        // A null flag counts as not leader.
        this.isLeader = isLeader == true
        this.ownerId = ownerId
        this.extraInfo = extra
        this.memberCount = count
        this.forceSwitch = forceSwitch
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the flag means a later showing does not start with taps blocked, and a failure
        // does not close the dialog because of an earlier timeout.
        isTimeUp = false
        stopCountdown()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLeaderWaitingConfirmBinding.bind(contentView)

        // Success path. If the reply lists any users, a KickOutUserListDialog shows them, but the
        // switch is still tracked as a success. The new game type is then published, the stat flag
        // is written and the dialog closes.
        viewModel.getLastVersionUserListLiveData().observe(this) { data ->
            val list = data.lastVersionUser
            if (!list.isNullOrEmpty()) {
                val kickOutDialog = KickOutUserListDialog(context)
                data.lastVersionUser?.let {
                    kickOutDialog.setUserList(it)
                    kickOutDialog.showPopupWindow()
                }
            }
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .gameTypeLiveData.postValue(gameType)
            FamilyRoomSwitchDialog.RoomTracker.trackRoomCutResult(
                roomId, memberCount, ownerId, gameType,
                "success", null, timestamp, false
            )
            reportGameTypeStat()
            dismiss()
        }

        // Failure path. Code 20000 is tracked as "no_user" and any other code as "other". After a
        // manual tap the dialog stays open and the countdown keeps running; after a timeout it
        // closes.
        viewModel.getBaseBeanLiveData().observe(this) { bean ->
            FamilyRoomSwitchDialog.RoomTracker.trackRoomCutResult(
                roomId, memberCount, ownerId, gameType,
                "fail", if (bean.code == 20000) "no_user" else "other", null, false
            )
            if (isTimeUp) {
                dismiss()
            }
        }

        binding?.switchImmediatelyBtn?.apply {
            setClickListener { onSwitchClick(it) }
        }
    }

    private fun bindInviteInfo(data: GameSwitchConfirmLeaderData?) {
        binding?.switchGameTargetImage?.apply {
            loadWithPlaceholder(data?.invite_info?.to_game_s_team_icon)
        }
        binding?.switchGameOriginImage?.apply {
            loadWithPlaceholder(data?.invite_info?.from_game_s_team_icon)
        }
        timestamp = data?.invite_info?.ts
    }

    private fun showAcceptedUsers(users: List<GameSwitchConfirmLeaderUser>?) {
        binding?.dialogAcceptedTitle?.apply {
            // The count in the title is the list size, or 0 when the list is null.
            text = context.getString(R.string.game_confirming_switch_count, users?.size ?: 0)
        }
        binding?.acceptedAvatarLineLayout?.apply {
            this.removeAllViews()
            // With no accepted users, the row shows a single placeholder item wrapped in its own
            // LinearLayout.
            if (users.isNullOrEmpty()) {
                val layout = LinearLayout(context)
                layout.addView(delegate.createPlaceholderItem())
                addView(layout)
            } else {
                acceptedUsers.clear()
                acceptedUsers.addAll(users)
                delegate.populateAcceptedRows(this, users)
            }
        }
    }

    private fun showUnacceptedUsers(users: List<GameSwitchConfirmLeaderUser>?) {
        binding?.dialogUnacceptedTitle?.apply {
            text = context.getString(R.string.family_game_switch_waiting_confirm, users?.size ?: 0)
        }
        binding?.unacceptedAvatarLineLayout?.apply {
            this.removeAllViews()
            if (!users.isNullOrEmpty()) {
                // Unconfirmed users are laid out with the same row builder as accepted users; a
                // null or empty list leaves the area blank.
                delegate.populateAcceptedRows(this, users)
            }
        }
    }

    fun showUsers(
        acceptedUsers: List<GameSwitchConfirmLeaderUser>?,
        unacceptedUsers: List<GameSwitchConfirmLeaderUser>?
    ) {
        showAcceptedUsers(acceptedUsers)
        showUnacceptedUsers(unacceptedUsers)
    }

    // 切换成功后为目标玩法写入标记
    private fun reportGameTypeStat() {
        // Known game types map to fixed keys on FamilyRoomSwitchDialog. Any other type falls back
        // to that game's badge tag key, and if that key is missing or empty, nothing is written.
        val key = when (gameType) {
            FamilyLantaRenInfo.KARAOKE_TYPE -> FamilyRoomSwitchDialog.ktvClickKey
            FamilyLantaRenInfo.SPY_TYPE -> FamilyRoomSwitchDialog.spyClickKey
            FamilyLantaRenInfo.GAME_TYPE -> FamilyRoomSwitchDialog.gameClickKey
            FamilyLantaRenInfo.CHAT_TYPE -> FamilyRoomSwitchDialog.chatClickKey
            FamilyLantaRenInfo.PUB_TYPE -> FamilyRoomSwitchDialog.pubClickKey
            FamilyLantaRenInfo.WZQ_TYPE -> FamilyRoomSwitchDialog.wzqClickKey
            FamilyLantaRenInfo.NHWC_TYPE -> FamilyRoomSwitchDialog.nhwcClickKey
            FamilyLantaRenInfo.ZDM_TYPE -> FamilyRoomSwitchDialog.zdmClickKey
            FamilyLantaRenInfo.YJCG_TYPE -> FamilyRoomSwitchDialog.yjcgClickKey
            FamilyLantaRenInfo.MQTZ_TYPE -> FamilyRoomSwitchDialog.mqtzClickKey
            FamilyLantaRenInfo.XXL_TYPE -> FamilyRoomSwitchDialog.xxlClickKey
            FamilyLantaRenInfo.LRS_TYPE -> FamilyRoomSwitchDialog.lrsClickKey
            FamilyLantaRenInfo.ZNM_TYPE -> FamilyRoomSwitchDialog.znmClickKey
            FamilyLantaRenInfo.GJZQ_TYPE -> FamilyRoomSwitchDialog.gjzqClickKey
            FamilyLantaRenInfo.WZQ3D_TYPE -> FamilyRoomSwitchDialog.wzq3dClickKey
            FamilyLantaRenInfo.TKDZ_TYPE -> FamilyRoomSwitchDialog.tkdzClickKey
            FamilyLantaRenInfo.VWZDM_TYPE -> FamilyRoomSwitchDialog.vwzdmClickKey
            else -> {
                val badgeKey = FamilyLantaRenInfo.getGameInfo(gameType)?.gameBadgeTagKey.orEmpty()
                if (badgeKey.isEmpty()) return
                badgeKey
            }
        }
        KeyValueStore.encode(key, true)
    }

    private fun startCountdown() {
        // A countdown that is already running is not restarted, so repeated showWithData calls
        // keep the current count.
        if (countdownDisposable != null) return
        remainingSeconds = TOTAL_COUNTDOWN
        showCountdown(remainingSeconds)
        countdownDisposable = delegate.subscribeTicker { tick ->
            onCountdownTick(tick)
        }
    }

    private fun stopCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    private fun onCountdownTick(tick: Long) {
        // Example: the count starts at 10, so the first tick shows 9 and the tenth tick shows 0,
        // which sets isTimeUp and submits. The tick value itself is not used.
        remainingSeconds--
        showCountdown(remainingSeconds)
        if (remainingSeconds <= 0) {
            // The flag is set before submitting so that the failure observer dismisses the dialog
            // and further taps are ignored.
            isTimeUp = true
            submitSwitch()
        }
    }

    private fun showCountdown(seconds: Int) {
        binding?.dialogSwitchTitleText?.apply {
            text = context.getString(R.string.game_confirming_switch_time, seconds)
        }
    }

    private fun onSwitchClick(view: View) {
        // Once the timeout has sent its own request, taps do nothing.
        if (isTimeUp) return
        submitSwitch(true)
    }

    // 手动点击切换时倒计时继续，倒计时结束触发时停止计时
    private fun submitSwitch(force: Boolean = false) {
        if (!force) {
            stopCountdown()
        }
        // The result comes back only through the two observers registered in onViewCreated.
        viewModel.fetchMatchedLastVersionUsers(roomId, gameType, isLeader, forceSwitch, extraInfo)
    }
}
