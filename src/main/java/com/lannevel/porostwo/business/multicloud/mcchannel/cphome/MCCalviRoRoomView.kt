/*
 * Renders a CP home room: the message list, two master mic seats, an 18-cell guest mic grid and a
 * banquet banner with a red-packet rule dialog. setData is the entry point. It stores the room
 * info and copies ids and message-list settings. It then refreshes the banquet state, master seats
 * and guest seats, and builds index maps that updateMicClose and updateVoiceAnim use later to
 * reach single seats. Becoming visible registers a speak listener and arms pendingTalkCheck, so
 * the next setData schedules the "CP_HOME_TAG" timeout; when that tag fires, loadChannelGame may
 * show the guide dialog, limited by a persisted FamilyGuideDialogParam quota.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.cphome

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import app.net.request.postWithToken
import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyMcCpHomeRoomViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.protwo.business.family.cphome.CalviRoGuestMicView
import com.lannevel.poros.protwo.business.family.cphome.CalviRoMasterView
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
import com.lannevel.porostwo.business.multicloud.helper.BanquetTimerHelper
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MCCalviRoRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last info given to setData; null until then, so onBanquetRefresh does nothing and the banner
     * click only shows the toast.
     */
    private var roomInfo: FamilyLantaRenInfo? = null

    private val familyGuideToChannelDialog: FamilyGuideToChannelDialog by lazyNone {
        FamilyGuideToChannelDialog(context)
    }

    /**
     * The context is cast to BaseActivity on first use, and init casts it the same way in
     * observeBanquetStart, so building this view with any other context throws ClassCastException.
     */
    private val mViewModel: FamilyViewModel by lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(FamilyViewModel::class.java)
    }

    private val binding: FamilyMcCpHomeRoomViewBinding =
        FamilyMcCpHomeRoomViewBinding.inflate(LayoutInflater.from(context), this, true)

    val mBinding: FamilyMcCpHomeRoomViewBinding get() = binding

    private val guestMicAdapter = GuestMicAdapter()

    /**
     * Maps a user id to a child index in masterLayout: 0 for the boy master and 1 for anyone else.
     * It is rebuilt on every setData.
     */
    private val masterIndexMap = HashMap<String, Int>()
    /**
     * Maps a user id to its adapter position in the guest grid, rebuilt on every setData; users
     * without an id are left out.
     */
    private val guestIndexMap = HashMap<String, Int>()
    /**
     * Overwritten by setData and sent as request parameters and route arguments; callers that need
     * a non-null string fall back to "".
     */
    var familyId:String? ="";
    var familyTeamId:String? ="";

    private val banquetHelper = BanquetTimerHelper()

    private val redPacketRuleDialog: BanquetRedPacketRuleDialog by lazyNone {
        BanquetRedPacketRuleDialog(context)
    }

    /**
     * 记录当前开宴的事件
     */
    var banquetEvent: String? = null

    /**
     * initView wires the child views before the banquet observer is attached; that observer
     * follows the activity lifecycle, not this view's attachment.
     */
    init {
        initView()
        observeBanquetStart()
    }

    /**
     * Asks the server whether the family has active channel games (family_id, version 5) and,
     * within the daily quota, shows the guide dialog; otherwise it re-arms the speech tag timeout
     * so the check runs again later.
     */
    private fun loadChannelGame() {
        ApiClient.Api.request(ApiEndpoints.channelGameUrl())
            .addParam("family_id", familyId)
            .addParam("version", 5)
            .postWithToken()
            .subscribe(object: ObjectObserver<ChannelGame>(){
                override fun failed(result: ChannelGame) {

                }

                override fun success(result: ChannelGame) {
                    // The response can arrive after the view was hidden, and in that case it is
                    // dropped with no dialog and no reschedule.
                    if (getVisibility() != View.VISIBLE) {
                        return
                    }

                    if (result.active_game.isNotEmpty()) {
                        // Uses the stored quota state, or a fresh default object when none has
                        // been saved yet.
                        val param = FamilyGuideDialogParam.getFamilyGuideDialogParam()
                            ?: FamilyGuideDialogParam()

                        // Daily refill: if the last real showing was not today, count resets to
                        // cp_home_show_times. For example, quota 3 used up yesterday gives count
                        // 0, which becomes 3 today.
                        if (!TimeUtils.isToday(param.realShowTime)) {
                            param.count = FamilyGameTypeList.get().cp_home_show_times
                        }

                        if (param.count > 0) {
                            // A showTime of 0 means the dialog was never shown. Otherwise, a
                            // showing that is too recent re-arms the tag instead. For example,
                            // with cpHomeLastPopTalk 600000 and the last showing 300000 ms ago,
                            // 300000 <= 600000, so it reschedules and returns.
                            if (param.showTime != 0L) {
                                val diffTime = System.currentTimeMillis() - param.showTime
                                if (diffTime <= FamilyGameTypeList.get().cpHomeLastPopTalk) {
                                    AvKitSpeechRecognitionUtil.scheduleTagTimeout(
                                        "CP_HOME_TAG",
                                        FamilyGameTypeList.get().cpHomeTalkCheck
                                    )
                                    return
                                }
                            }

                            // The quota is spent and both timestamps are stamped and persisted
                            // before the dialog is posted, so a later callback already sees the
                            // reduced count.
                            param.count= param.count - 1

                            param.showTime= System.currentTimeMillis()
                            param.realShowTime = param.showTime

                            FamilyGuideDialogParam.update(param)

                            // The dialog is configured and shown on the main thread, because the
                            // callback thread is not guaranteed.
                            ThreadUtils.runOnUiThread {
                                val guideDialog = familyGuideToChannelDialog
                                guideDialog.setFamilyId(familyId)
                                guideDialog.setStoreId(familyTeamId)
                                guideDialog.showGames(result.active_game)
                                guideDialog.showPopupWindow()
                            }
                        }
                    } else {
                        // No active game, so the tag is re-armed and the server is queried again
                        // after cpHomeTalkCheck.
                        AvKitSpeechRecognitionUtil.scheduleTagTimeout(
                            "CP_HOME_TAG",
                            FamilyGameTypeList.get().cpHomeTalkCheck
                        )
                    }
                }

            })

    }

    /**
     * Logs the start, then publishes the current familyTeamId through postValue, which LiveData
     * accepts from any thread.
     */
    private fun logBanquetStart(startTime: Long?) {
        Reporter.log("CalviRoRoomView: createBanquet, room_number=${roomInfo?.room_number} startTime=$startTime")
        getAppViewModel().cpHomeBanquetLiveData().postValue(familyTeamId)
    }

    /**
     * The observer is bound to the activity's lifecycle, so it keeps receiving events while the
     * activity lives, even after this view is detached.
     */
    private fun observeBanquetStart() {
        val activity = context as BaseActivity<*>
        getAppViewModel().banquetStartLive().observe(activity) {
            logBanquetStart(it)
        }
    }

    private fun initView() {
        binding.messageListView.setCpHome(true)

        binding.guestMicRv.adapter = guestMicAdapter
        // Five columns with horizontal scrolling disabled; the 18 fixed cells fill four rows of 5,
        // 5, 5 and 3.
        binding.guestMicRv.layoutManager = object : GridLayoutManager(context, 5) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = true
        }

        // The server decides the creation status, and the callback opens the creation screen with
        // it and the team id.
        binding.cpKinCreateBt.setClickListener {
            mViewModel.createDinner(familyTeamId) { status ->
                CpHomeDinnerCreateActivity.start(context, status, familyTeamId ?: "")
            }
        }

        // Opens the live banquet only when the stored room info says a banquet is running; a null
        // roomInfo counts as not running.
        binding.cpKinAdInfoLayout.setClickListener {
            val isBanqueting = roomInfo?.isBanqueting ?: false
            if (!isBanqueting) {
                ToastUtils.showShort("宴会尚未开始")
                return@setClickListener
            }
            AppRouter.routeToPelreMexLive(familyTeamId ?: "", roomInfo?.banquetId)
        }

        binding.redPacketTime.setClickListener {
            showRedPacketRule()
        }

        binding.banquetRecordBt.setClickListener {
            AppRouter.routeToPelreMexRecord(familyTeamId ?: "")
        }
    }

    /**
     * Switches the banner to its upcoming-banquet form. The start instant is formatted as
     * yyyy-MM-dd HH:mm in the device's default time zone and appended after the label texts.
     */
    private fun showBanquetTime(time: Long) {
        setGone(binding.cpKinCreateBt)
        setVisible(binding.cpKinAdInfoLayout)

        val timeText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
        binding.cpKinAdInfoTv.text =
            context.getString(R.string.multi_cloud_banquet) + context.getString(R.string.will_be_held) + " " + timeText
    }

    private fun updateOnMicUsers(roomInfo: FamilyLantaRenInfo) {
        // Replaces a null or empty list with a new empty list, so the indexing and the adapter
        // below always get a non-null list.
        if (roomInfo.on_mic_users.isNullOrEmpty()) {
            roomInfo.on_mic_users = arrayListOf()
        }

        guestIndexMap.clear()
        // A user with no id is left out of the map but still takes its position in the adapter, so
        // later positions keep their real index.
        roomInfo.on_mic_users.forEachIndexed { index, user ->
            user.user_id?.let { guestIndexMap[it] = index }
        }

        guestMicAdapter.setFamilyId3(roomInfo.family_id)
        guestMicAdapter.setFamilyTeamId3(roomInfo.family_team_id)

        guestMicAdapter.setMicList(roomInfo.on_mic_users)
    }

    private fun updateGameMicViews(roomInfo: FamilyLantaRenInfo) {

        // 男主位对应 0，其余对应 1
        masterIndexMap.clear()
        // The first game user that is the boy master maps to seat 0; every other id, the girl
        // master included, maps to seat 1.
        roomInfo.game_on_mic_users?.forEachIndexed { index, user ->
            user.user_id?.let { masterIndexMap[it] = if (user.isBoyMaster()) 0 else 1 }
        }

        // When no boy or girl master is on the mic, a placeholder member with role "100" or "180"
        // is bound, so both seat views are always rebound.
        val master =
            roomInfo.game_on_mic_users?.firstOrNull { it.isBoyMaster() } ?: FamilyMemberBean(role = "100")
        val slave =
            roomInfo.game_on_mic_users?.firstOrNull { it.isGirlMaster() } ?: FamilyMemberBean(role = "180")

        binding.boyMicView.bindMember(master, roomInfo.family_id,false,roomInfo.is_in_this_room,roomInfo.family_team_id, roomInfo)

        binding.girlMicView.bindMember(slave, roomInfo.family_id,true,roomInfo.is_in_this_room,roomInfo.family_team_id, roomInfo)
    }

    private fun showRedPacketRule() {
        redPacketRuleDialog.showPopupWindow()
    }

    private fun showBanquetRedTipOnce(roomInfo: FamilyLantaRenInfo) {
        // Shows the rule dialog once per banquet. For example, if the stored id is "b1" and the
        // new banquetId is "b2", the dialog shows and "b2" is saved; later refreshes of "b2" skip
        // it.
        if (MmkvUtil.decodeString("banquet_red_tip", "") != roomInfo.banquetId) {
            showRedPacketRule()
            MmkvUtil.encode("banquet_red_tip", roomInfo.banquetId)
        }
    }

    fun addMessages(msgList: List<JQIMMessage>) {
        binding.messageListView.appendMessages(msgList)
    }

    fun clearMessages() {
        binding.messageListView.clearMessages()
    }

    fun updateMicClose(user: FamilyMemberBean) {
        // The bounds check protects against a map built for more seats than masterLayout currently
        // holds. An action equal to "357" marks the mic closed, and any other action marks it
        // open.
        val index = masterIndexMap[user.user_id]
        if (index != null && index in 0 until binding.masterLayout.childCount) {
            (binding.masterLayout.getChildAt(index) as CalviRoMasterView).setMicClose(user.action== "357")
        }

        // The adapter's live list is changed in place, then the whole grid is rebound.
        guestMicAdapter.getMicList().forEach {
            if (it.user_id == user.user_id) {
                it.mic_close = user.action== "357"
            }
        }
        guestMicAdapter.notifyDataSetChanged()
    }

    /**
     * Pushes a per-user voice animation value to the matching master seat and guest cell.
     */
    fun updateVoiceAnim(voiceMap: Map<String, Int>) {
        voiceMap.forEach { (userId, anim) ->
            masterIndexMap[userId]?.let { index ->
                if (index in 0 until binding.masterLayout.childCount)
                    (binding.masterLayout.getChildAt(index) as CalviRoMasterView).setVoiceAnim(anim)
            }
            // findViewHolderForAdapterPosition returns null for cells not laid out, so guests
            // scrolled off screen miss this update; the value is not stored anywhere.
            guestIndexMap[userId]?.let { index ->
                val holder = binding.guestMicRv.findViewHolderForAdapterPosition(index)
                if (holder != null) {
                    (holder.itemView as CalviRoGuestMicView).updateVoiceAnim(
                        userId,
                        anim
                    )
                }
            }
        }
    }

    fun refreshMessageList() {
        binding.messageListView.loadIfVisible()
    }

    @SuppressLint("SetTextI18n")
    fun updateBanquetView(roomInfo: FamilyLantaRenInfo) {
        // Unless the dev flag is set and the user is in this room, the whole banquet area is
        // hidden and the timer helper is reset.
        if (!AppConfigManager.isDevFlag() || !roomInfo.is_in_this_room) {
            setGone(binding.cpKinCreateBt)
            setGone(binding.cpKinAdInfoLayout)
            setGone(binding.redPacketTime)
            banquetHelper.reset()
            return
        }

        banquetHelper.bind(this, roomInfo)

        // 宴会记录按钮
        binding.banquetRecordBt.visibility =
            if (roomInfo.banquetRecord == true) View.VISIBLE else View.GONE

        val now = System.currentTimeMillis()
        // Three phases by current time. With a start at 10:00 and an end at 12:00, 09:00 means not
        // started, 13:00 means ended, and 11:00 means in progress. Exactly 10:00 or 12:00 also
        // counts as in progress, because both comparisons are strict.
        when {
            // 宴会尚未开始
            now < roomInfo.banquetStartTimeMillis -> {
                setGone(binding.cpKinCreateBt)
                setVisible(binding.cpKinAdInfoLayout)
                setGone(binding.redPacketTime)
                banquetEvent = null
                showBanquetTime(roomInfo.banquetStartTimeMillis)
            }
            // 宴会已结束
            now > roomInfo.banquetEndTime -> {
                // After the banquet ends, the create button appears only for the owner's own CP
                // home.
                binding.cpKinCreateBt.visibility =
                    if (roomInfo.isMineInMyCpHome()) View.VISIBLE else View.GONE
                setGone(binding.cpKinAdInfoLayout)
                setGone(binding.redPacketTime)
                banquetEvent = null
            }
            // 宴会进行中
            else -> {
                setGone(binding.cpKinCreateBt)
                setVisible(binding.cpKinAdInfoLayout)
                setVisible(binding.redPacketTime)
                // Uses the latest text from onBanquetEvent, or the default in-progress text when
                // none has arrived.
                val event = banquetEvent ?: context.getString(R.string.multi_cloud_banquet_in_progress)
                binding.cpKinAdInfoTv.text = "${context.getString(R.string.multi_cloud_banquet)}$event"
                showBanquetRedTipOnce(roomInfo)
            }
        }
    }

    private var pendingTalkCheck = false

    /**
     * With no stored param, count defaults to 1, so new users still get the listener. It is keyed
     * by hashCode(), so removeSpeakListener can find the same entry.
     */
    fun checkSpeakStatus() {
        val guideParam = FamilyGuideDialogParam.getFamilyGuideDialogParam()
        val count = guideParam?.count ?: 1
        if (count > 0) {
            AvKitSpeechRecognitionUtil.addSpeakListener(hashCode(), onSpeakStatusChange)
        }
    }

    /**
     * Copies the three pushed banquet fields into the current room info and redraws through
     * setData; before the first setData it does nothing. Because the team is unchanged,
     * banquetEvent is kept.
     */
    fun onBanquetRefresh(event: BanquetHomeRefreshAttachment) {
        roomInfo?.let {
            it.banquetId = event.banquetId
            it.banquetStartTime = event.banquetStartTime
            it.banquetTimeInterval = event.banquetTimeInterval
            setData(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun onBanquetEvent(event: BanquetEventAttachment) {
        // A null description is ignored. Otherwise the text shows at once and is kept for later
        // in-progress redraws until updateBanquetView clears it outside that phase.
        if (event.desc == null) return
        banquetEvent = event.desc
        binding.cpKinAdInfoTv.text =
            context.getString(R.string.multi_cloud_banquet) + banquetEvent
    }

    fun setData(roomInfo: FamilyLantaRenInfo) {
        // Switching to another team drops the previous team's event text before the banner is
        // redrawn.
        if(roomInfo.family_team_id!= this.roomInfo?.family_team_id){
            banquetEvent = null
        }
        this.roomInfo = roomInfo
        familyId = roomInfo.family_id
        familyTeamId = roomInfo.family_team_id
        binding.messageListView.mImRoomId = roomInfo.imRoomId
        binding.messageListView.msgTime = roomInfo.switch_time
        binding.messageListView.mTipMessage = ("系统：这里是CP专属空间，CP可以在家里聊天合成盲盒，还可以邀请朋友来家里一起聊天哦")

        updateBanquetView(roomInfo)
        updateGameMicViews(roomInfo)
        updateOnMicUsers(roomInfo)

        // Armed when the view became visible and used up by the first setData after that. The tag
        // is scheduled only when both the room info and CloudManager place the user in this team's
        // room, and the quota count (default 1) is positive.
        if (pendingTalkCheck) {
            pendingTalkCheck = false
            if (roomInfo.is_in_this_room && CloudManager.isInRoom(null,roomInfo.family_team_id?:"")) {
                val guideParam = FamilyGuideDialogParam.getFamilyGuideDialogParam()
                val count = guideParam?.count ?: 1
                if (count > 0) {
                    AvKitSpeechRecognitionUtil.scheduleTagTimeout(
                        "CP_HOME_TAG",
                        FamilyGameTypeList.get().cpHomeTalkCheck
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    /**
     * Only onSpeakText acts. When the scheduled "CP_HOME_TAG" fires while the view is visible, it
     * starts the channel game check.
     */
    var onSpeakStatusChange: AvKitSpeechRecognitionUtil.SpeakStatusListener =
        object : AvKitSpeechRecognitionUtil.SpeakStatusListener {
            override fun onSpeakStart() {
            }

            override fun onSpeakStateChanged(end: Boolean) {
            }

            override fun onSpeakText(tag: String, time: Long) {
                if (getVisibility() != View.VISIBLE) {
                    return
                }
                if (tag == "CP_HOME_TAG") {
                    loadChannelGame()
                }
            }
        }

    var detached:Boolean? = null
    /**
     * Removes the speak listener, clears messages and resets the banquet helper, so nothing keyed
     * to this view stays registered after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AvKitSpeechRecognitionUtil.removeSpeakListener(hashCode())
        clearMessages()
        detached = true
        banquetHelper.reset()
    }

    fun setDialogShowing(isShowing: Boolean) {
        banquetHelper.setDialogShowing(isShowing)
    }

    /**
     * Reacts to this view's own visibility, not the visibility argument. Hiding an ancestor
     * therefore does not take the hidden branch, while showing an ancestor reruns the visible
     * branch.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (getVisibility() != View.VISIBLE) {
            if (isAttachedToWindow) {
                clearMessages()
            }
            AvKitSpeechRecognitionUtil.removeSpeakListener(hashCode())
            pendingTalkCheck = false
        } else {
            // Registering again under the same hashCode() key keeps one listener entry per view.
            checkSpeakStatus()
            pendingTalkCheck = true
        }
    }

    /**
     * Always reports 18 cells. Positions past the end of the list are bound to an empty
     * FamilyMemberBean, and a list longer than 18 shows only its first 18 users.
     */
    class GuestMicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var familyId:String? = null
        private var familyTeamId:String? = null

        private var micList: ArrayList<FamilyMemberBean> = arrayListOf()

        /**
         * Returns the adapter's own list rather than a copy, so callers that change it must notify
         * the adapter afterwards.
         */
        fun getMicList(): ArrayList<FamilyMemberBean> = micList

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * do not affect the grid.
         */
        fun setMicList(list: List<FamilyMemberBean>) {
            micList.clear()
            micList.addAll(list)
            notifyDataSetChanged()
        }


        fun setFamilyId3(familyid:String?){
            familyId = familyid
        }

        fun setFamilyTeamId3(familyTeamId:String?){
            this.familyTeamId = familyTeamId
        }


        override fun getItemCount(): Int = 18

        class GuestMicViewHolder(v: CalviRoGuestMicView) :
            RecyclerView.ViewHolder(v)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as CalviRoGuestMicView
            val data = if (position >= micList.size)
                FamilyMemberBean()
            else
                micList[position]
            view.bindMember(data, familyId,familyTeamId)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Every cell is a CalviRoGuestMicView built in code; there is a single view type and
            // no layout inflation.
            val view = CalviRoGuestMicView(parent.context)
            return GuestMicViewHolder(view)
        }

    }
}
