/*
 * Renders a CP home room: a message list, a boy and a girl master seat, a fixed grid of guest
 * seats, and banquet create, status and record controls. setData is the entry point. It stores the
 * room and its ids, picks the banquet phase by comparing the clock with the start and end times,
 * binds the master seats and refills the guest adapter. Visibility and detach callbacks add or
 * remove a speech listener keyed by hashCode(). Each CP_HOME_TAG event reloads channel games,
 * which either shows the guide dialog under a daily show count or schedules the tag again.
 * needsTalkCheck is armed when the view turns visible and is used up by the next setData, which
 * schedules the first tag timeout.
 */
package com.lannevel.porostwo.business.family.cphome

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CalviRoRoomViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.protwo.business.family.cphome.CalviRoGuestMicView
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ChannelGame
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyGuideDialogParam
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.cpHomeLastPopTalk
import com.lannevel.porostwo.bean.cpHomeTalkCheck
import com.lannevel.porostwo.business.family.activity.CpHomeDinnerCreateActivity
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRuleDialog
import com.lannevel.porostwo.business.family.dialog.FamilyGuideToChannelDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import banquet.BanquetTimerHelper
import app.cloud.CloudManager
import app.media.utils.AppUtils
import app.endpoints.ApiEndpoints
import app.cloud.log.Reporter
import app.http.ApiClient
import app.net.request.postWithToken
import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalviRoRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept as a Lazy object and read through .value only when a guide is about to be shown, so the
     * dialog is built on first real use.
     */
    private val guideToChannelDialog = AppUtils.lazyNone { FamilyGuideToChannelDialog(context) }
    /**
     * Casts the context to BaseActivity, so the view must be inflated inside one; the cast runs on
     * first use, when the create button is clicked.
     */
    private val viewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(FamilyViewModel::class.java)
    }

    val mBinding: CalviRoRoomViewBinding =
        CalviRoRoomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True from the moment the view turns visible until the next setData consumes it or the view
     * is hidden again.
     */
    private var needsTalkCheck = false
    /**
     * Text appended to the ad label while a banquet is running; cleared when the room's team id
     * changes or the phase is upcoming or ended.
     */
    var banquetEvent: String? = null

    private var currentRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Null until the first attach, then tracks attach (false) and detach (true).
     */
    var detached: Boolean? = null

    private val guestMicAdapter = GuestMicAdapter()

    /**
     * Rebuilt on each bindMicViews: 0 for a boy master, 1 for every other on-mic game user.
     */
    private val userGenderMap = HashMap<String, Int>()
    /**
     * Maps user id to its index in on_mic_users, rebuilt on every updateOnMicUsers.
     */
    private val userMicIndexMap = HashMap<String, Int>()

    var familyId: String? = ""
    var familyTeamId: String? = ""

    private val lantaRenHelper = BanquetTimerHelper()

    private val redPacketRuleDialog by AppUtils.lazyNone { BanquetRedPacketRuleDialog(context) }

    /**
     * Only onSpeakText acts; start and state changes are ignored.
     */
    var onSpeakStatusChange: AvKitSpeechRecognitionUtil.SpeakStatusListener =
        object : AvKitSpeechRecognitionUtil.SpeakStatusListener {

            override fun onSpeakStart() {

            }

            override fun onSpeakStateChanged(active: Boolean) {

            }

            override fun onSpeakText(tag: String, time: Long) {
                // Events that arrive while the view is hidden never trigger a request or a dialog.
                if (!isVisible) return
                // setData and loadChannelGame schedule this same tag, so each timeout feeds back
                // into another load.
                if (tag == "CP_HOME_TAG") {
                    loadChannelGame()
                }
            }
        }

    init {
        initViews()
        observeBanquetStart()
    }


    //加载房间活动数据
    private fun loadChannelGame() {
        // Posts the family id and a fixed version with the user token; the response drives either
        // the dialog or another timeout.
        ApiClient.Api.request(ApiEndpoints.channelGameUrl)
            .addParam("family_id", familyId)
            .addParam("version", 5)
            .postWithToken()
            .subscribe(object : ObjectObserver<ChannelGame>() {
                // On failure no timeout is scheduled, so the cycle stops until a later setData
                // re-arms it after the view becomes visible again.
                override fun failed(result: ChannelGame) {}

                override fun success(result: ChannelGame) {
                    // Checked again because the response can arrive after the view was hidden.
                    if (!isVisible) return
                    if (result.active_game.isNotEmpty()) {
                        val guideDialogParam =
                            FamilyGuideDialogParam.getFamilyGuideDialogParam() ?: FamilyGuideDialogParam()
                        // Daily reset: if the last real show was not today, count is refilled from
                        // cp_home_show_times, e.g. to 3, before it is tested.
                        if (!TimeUtils.isToday(guideDialogParam.realShowTime)) {
                            guideDialogParam.count = FamilyGameTypeList.get().cp_home_show_times
                        }
                        // With count at 0 nothing is scheduled, so the speech cycle ends for the
                        // day.
                        if (guideDialogParam.count > 0) {
                            // Cooldown: if the last show was within cpHomeLastPopTalk
                            // milliseconds, e.g. 10 000 ms ago with a limit of 60 000, the tag is
                            // scheduled again and no dialog is shown.
                            if (guideDialogParam.showTime != 0L && System.currentTimeMillis() - guideDialogParam.showTime <= FamilyGameTypeList.get().cpHomeLastPopTalk) {
                                AvKitSpeechRecognitionUtil.scheduleTagTimeout(
                                    "CP_HOME_TAG",
                                    FamilyGameTypeList.get().cpHomeTalkCheck
                                )
                                return
                            }
                            // Count and times are persisted before the dialog is posted, so this
                            // show is counted even if the dialog never appears.
                            guideDialogParam.count -= 1
                            guideDialogParam.showTime = System.currentTimeMillis()
                            guideDialogParam.realShowTime = guideDialogParam.showTime
                            FamilyGuideDialogParam.update(guideDialogParam)
                            // The dialog is built and shown on the main thread, whatever thread
                            // delivers the callback.
                            ThreadUtils.runOnUiThread {
                                val dialog: FamilyGuideToChannelDialog =
                                    guideToChannelDialog.value
                                dialog.setFamilyId(familyId)
                                dialog.setStoreId(familyTeamId)
                                dialog.showGames(result.active_game)
                                dialog.showPopupWindow()
                            }
                        }
                    } else {
                        // With no active game, the tag is scheduled again so the check repeats
                        // later.
                        AvKitSpeechRecognitionUtil.scheduleTagTimeout(
                            "CP_HOME_TAG",
                            FamilyGameTypeList.get().cpHomeTalkCheck
                        )
                    }
                }
            })
    }


    private fun observeBanquetStart() {
        // Observed with the activity as lifecycle owner, so the observer lasts as long as the
        // activity, not this view's attachment.
        AppUtils.getAppViewModel().banquetStartLive().observe(context as BaseActivity<*>) {
            onBanquetStart(it)
        }
    }

    private fun onBanquetStart(it: Long?) {
        Reporter.log("CalviRoRoomView: createBanquet, room_number=${currentRoomInfo?.room_number} startTime=$it")
        // Only the team id is posted onward; the start time is used just in the log line.
        AppUtils.getAppViewModel().cpHomeBanquetLiveData().postValue(familyTeamId)
    }

    /**
     * Always shows 18 seats; positions past the member list get a blank FamilyMemberBean, and
     * members past index 17 are not bound.
     */
    class GuestMicAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val members = mutableListOf<FamilyMemberBean>()
        private var familyId: String? = null
        private var familyTeamId: String? = null

        /**
         * Replaces the whole list and rebinds every cell.
         */
        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        fun setFamilyId2(s: String?) {
            this.familyId = s
        }

        fun setFamilyTeamId2(s: String?) {
            this.familyTeamId = s
        }

        /**
         * Fixed at 18; in the 5-column grid that is three full rows and a fourth row of three.
         */
        override fun getItemCount(): Int = 18

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as CalviRoGuestMicView

            var member = FamilyMemberBean()
            if (position < members.size) {
                member = members[position]
            }
            // The ids are read at bind time, so they must be set before setMembers triggers the
            // rebind.
            view.bindMember(member, familyId, familyTeamId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = CalviRoGuestMicView(parent.context)
            return GuestMicViewHolder(view)
        }

        class GuestMicViewHolder(view: CalviRoGuestMicView) :
            RecyclerView.ViewHolder(view)
    }

    private fun initViews() {

        // 设置消息列表
        mBinding.messageListView.setCpHome(true)

        // 设置麦位列表
        mBinding.guestMicRv.adapter = guestMicAdapter
        // Five columns; horizontal scrolling is turned off and vertical scrolling is left on.
        mBinding.guestMicRv.layoutManager = object : GridLayoutManager(context, 5) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = true
        }

        // 创建宴会
        mBinding.cpKinCreateBt.setClickListener {
            viewModel.createDinner(familyTeamId) { params ->
                CpHomeDinnerCreateActivity.start(context, params, familyTeamId ?: "")
            }
        }

        // Routes to the banquet live view only while the stored room reports a running banquet;
        // otherwise a short toast says it has not started.
        mBinding.cpKinAdInfoLayout.setClickListener { info ->
            val cdReady = currentRoomInfo?.isBanqueting() == true
            if (cdReady) {
                AppRouter.routeToPelreMexLive(familyTeamId ?: "", currentRoomInfo?.banquetId)
            } else {
                ToastUtils.showShort("宴会尚未开始")
            }
        }

        // 红包规则
        mBinding.redPacketTime.setClickListener {
            showRedPacketRule()
        }

        mBinding.banquetRecordBt.setClickListener {
            AppRouter.routeToPelreMexRecord(familyTeamId ?: "")
        }
    }

    private fun bindMicViews(familyLantaRenInfo: FamilyLantaRenInfo) {

        // Cleared first so users from an earlier room do not stay in the map.
        userGenderMap.clear()
        familyLantaRenInfo.game_on_mic_users?.forEach { user ->
            val userId = user.user_id ?: return@forEach
            // Anyone who is not a boy master, girl masters included, is stored as 1.
            if (user.isBoyMaster()) {
                userGenderMap[userId] = 0
            } else {
                userGenderMap[userId] = 1
            }
        }

        // With no boy master a placeholder with role "100" is bound so the seat still renders; the
        // girl seat uses "180" the same way.
        val boyUser = familyLantaRenInfo.game_on_mic_users?.firstOrNull { option ->
            option.isBoyMaster()
        } ?: FamilyMemberBean(role = "100")

        val girlUser = familyLantaRenInfo.game_on_mic_users?.firstOrNull { option ->
            option.isGirlMaster()
        } ?: FamilyMemberBean(role = "180")

        val info = familyLantaRenInfo

        // The third argument is false for the boy seat and true for the girl seat.
        mBinding.boyMicView.bindMember(
            boyUser, info.family_id, false, info.is_in_this_room, info.family_team_id, info
        )
        mBinding.girlMicView.bindMember(
            girlUser, info.family_id, true, info.is_in_this_room, info.family_team_id, info
        )
    }

    private fun updateOnMicUsers(info: FamilyLantaRenInfo) {

        // A null or empty list is replaced with a new mutable list and written back into the room
        // info, so the loop and the adapter get a non-null list.
        if (info.on_mic_users.isNullOrEmpty()) {
            info.on_mic_users = mutableListOf()
        }

        userMicIndexMap.clear()
        info.on_mic_users.forEachIndexed { index, option ->
            val userId = option.user_id ?: return@forEachIndexed
            userMicIndexMap[userId] = index
        }
        // Ids are set before setMembers because setMembers calls notifyDataSetChanged, which binds
        // with the current ids.
        guestMicAdapter.setFamilyId2(info.family_id)
        guestMicAdapter.setFamilyTeamId2(info.family_team_id)
        guestMicAdapter.setMembers(info.on_mic_users)
    }

    /**
     * 显示宴会时间
     * @param family_game_start_time Long
     */
    private fun showBanquetStartTime(family_game_start_time: Long) {
        mBinding.cpKinCreateBt.setGone()
        mBinding.cpKinAdInfoLayout.setVisible()
        // Formats in the device's default time zone as year-month-day hour:minute.
        val formatTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(family_game_start_time))
        // Label is the ad string, the time string, a space and the formatted start time.
        mBinding.cpKinAdInfoTv.text = "${context.getString(R.string.cp_home_kin_ad)}${
            context.getString(R.string.cp_home_kin_time)
        } $formatTime"
    }

    private fun showRedPacketRule() {
        redPacketRuleDialog.showPopupWindow()
    }

    private fun showRedPacketTipOnce(info: FamilyLantaRenInfo) {
        // Stores the last banquet id whose rule dialog was shown automatically, so each banquet id
        // pops it only once per device store.
        val preId = MmkvUtil.decodeString("banquet_red_tip", "")
        if (preId != info.banquetId) {
            showRedPacketRule()
            MmkvUtil.encode("banquet_red_tip", info.banquetId)
        }
    }

    fun clearMessages() {
        mBinding.messageListView.clearMessages()
    }

    @SuppressLint("SetTextI18n")
    fun updateBanquetState(roomInfo: FamilyLantaRenInfo) {
        // All banquet controls stay hidden and the timer helper is reset unless the dev flag is on
        // and the user is in this room.
        if (!AppConfigManager.isDevFlag() || !roomInfo.is_in_this_room) {
            mBinding.cpKinCreateBt.setGone()
            mBinding.cpKinAdInfoLayout.setGone()
            mBinding.redPacketTime.setGone()

            lantaRenHelper.reset()
            return
        }
        // Rebound on every update with this view and the latest room.
        lantaRenHelper.bind(this, roomInfo)

        mBinding.banquetRecordBt.isVisible = roomInfo.banquetRecord == true

        val now = System.currentTimeMillis()
        // Three phases: before getBanquetStartTime_2 is upcoming, after banquetEndTime is ended,
        // anything else (both exact bounds included) is running.
        if (now < roomInfo.getBanquetStartTime_2()) { // 未开始
            // 创建宴会入口
            mBinding.cpKinCreateBt.setGone()

            // 显示宴会信息
            mBinding.cpKinAdInfoLayout.setVisible()
            // 隐藏红包时间
            mBinding.redPacketTime.setGone()

            this.banquetEvent = null

            showBanquetStartTime(roomInfo.getBanquetStartTime_2())

        } else if (now > roomInfo.banquetEndTime) { // 已结束

            // In the ended phase the create button shows only when isMineInMyCpHome is true.
            mBinding.cpKinCreateBt.isVisible = roomInfo.isMineInMyCpHome()

            // 宴会活动隐藏
            mBinding.cpKinAdInfoLayout.setGone()
            // 隐藏红包时间
            mBinding.redPacketTime.setGone()

            this.banquetEvent = null

        } else {  // 进行中
            mBinding.cpKinCreateBt.setGone()

            mBinding.cpKinAdInfoLayout.setVisible()
            // 显示红包时间
            mBinding.redPacketTime.setVisible()

            // Falls back to the invitation string when no event text has been set.
            val event = banquetEvent ?: context.getString(R.string.cp_home_kin_invitation)
            mBinding.cpKinAdInfoTv.text = context.getString(R.string.cp_home_kin_ad) + event

            // Runs on every running-phase update; the stored id keeps the popup to once per
            // banquet.
            showRedPacketTipOnce(roomInfo)
        }
    }

    // 引导弹窗还有剩余次数时才监听说话状态
    fun registerSpeakListener() {
        // A missing stored param counts as 1, so a first-time user still gets the listener.
        if ((FamilyGuideDialogParam.getFamilyGuideDialogParam()?.count ?: 1) > 0) {
            // Keyed by hashCode(), the same key used by removeSpeakListener.
            AvKitSpeechRecognitionUtil.addSpeakListener(hashCode(), onSpeakStatusChange)
        }
    }


    fun setData(roomInfo: FamilyLantaRenInfo) {
        // Also true on the first call, when there is no current room and the team id is non-null.
        if (roomInfo.family_team_id != currentRoomInfo?.family_team_id) {
            banquetEvent = null
        }

        // Stored before updateBanquetState so the banquet click handler sees the new room.
        currentRoomInfo = roomInfo
        familyId = roomInfo.family_id
        familyTeamId = roomInfo.family_team_id

        mBinding.messageListView.mImRoomId = roomInfo.imRoomId
        mBinding.messageListView.msgTime = roomInfo.switch_time
        // Fixed system tip telling users this is a CP-only space for chatting, making CP companion
        // gifts and inviting friends.
        mBinding.messageListView.mTipMessage = "系统：这里是CP专属空间，CP可以在家里聊天合成CP陪伴礼物，还可以邀请朋友来家里一起聊天哦"

        updateBanquetState(roomInfo)

        bindMicViews(roomInfo)

        updateOnMicUsers(roomInfo)

        // Only the first setData after the view becomes visible schedules the tag.
        if (needsTalkCheck) {
            needsTalkCheck = false

            // Schedules only when the user is in this room and the IM room for this team id is
            // joined.
            if (roomInfo.is_in_this_room && CloudManager.isRoomInIm(null, roomInfo.family_team_id ?: "")) {
                if ((FamilyGuideDialogParam.getFamilyGuideDialogParam()?.count ?: 1) > 0) {
                    AvKitSpeechRecognitionUtil
                        .scheduleTagTimeout(
                            "CP_HOME_TAG",
                            FamilyGameTypeList.get().cpHomeTalkCheck
                        )
                }
            }
        }
    }

    /**
     * Forwards the flag to the banquet timer helper.
     */
    fun setDialogShowing(isShowing: Boolean) {
        lantaRenHelper.setDialogShowing(isShowing)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops the speech listener, empties the message list, marks the view detached
        // and stops the timer helper.
        AvKitSpeechRecognitionUtil.removeSpeakListener(hashCode())
        clearMessages()
        detached = true
        lantaRenHelper.reset()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isVisible reads only this view's own visibility, so hiding an ancestor does not count as
        // hidden here.
        if (!isVisible) {
            // 不可见
            if (isAttachedToWindow) {
                // Messages are cleared only while attached; detach clears them anyway.
                clearMessages()
            }
            AvKitSpeechRecognitionUtil.removeSpeakListener(hashCode())
            needsTalkCheck = false
        } else {
            // 可见
            registerSpeakListener()
            // Arms the talk check for the next setData.
            needsTalkCheck = true
        }
    }

}
