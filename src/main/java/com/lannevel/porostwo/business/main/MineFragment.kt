/*
 * Shows the signed-in user's own page: a profile header, wallet and cash figures, a level badge
 * and a list of entry rows that route to other screens. onViewCreated lays out the views, attaches
 * LiveData observers and sets click listeners. onResume, pull-to-refresh and app-wide change
 * signals ask UserInfoViewModel2 to reload user, coin and level data, and the observers write the
 * results into the views and back into the user info cached by AccountUtil. The game-room row runs
 * a chain of calls: broadcastPrepare, then either an enter-or-close dialog or a naming dialog,
 * then an audio permission check, then openBroadcast. A live-room guide is shown at the bottom of
 * the scroll view until it is dismissed once, and that state is kept in MMKV.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.base.guideview.GuideUtils
import com.lannevel.base.guideview.GuideView
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentMineNewBinding
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.widgets.ObservableScrollView
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.UserCoinInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.main.viewmodel.UserInfoViewModel2
import com.lannevel.porostwo.business.mine.dialog.InviteBindDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaNameDialog
import com.lannevel.porostwo.business.zalvenia.list.ZalveNiaViewModel
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.dialog.InviteCodeEditDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.AnnounceConfigManager
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.SobotChatHelper
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.DimensionUtils
import app.utils.LogUtils2
import app.utils.AppContextHolder
import app.cloud.log.Reporter
import analytics.EventReporter
import app.media.utils.RoomViewModel
import com.lannevel.porostwo.copyTextToClipboard as copyToClipboard
import com.lannevel.base.ext.lazyNone as fastLazy
import app.media.utils.AppUtils.getAppViewModel
import app.friend.FriendListTracker
import app.push.toast.GuideImageItem
import app.ui.setGenderAge
import app.ui.appendUserLevel
import app.ui.setLevelBadge
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MineFragment : BaseFragment<FragmentMineNewBinding>(), ObservableScrollView.ScrollViewListener, OnRefreshListener {
    /**
     * Groups the analytics calls; each function sends one named event with a string map through
     * EventReporter.
     */
    object EventTracker {

        /** 点击CP空间入口：b_cp_space_entrance_click */
        fun trackCpSpaceEntranceClick() {
            // event_time is the current epoch time in milliseconds, as a string; click_position is
            // always "mine".
            EventReporter.reportEventWithParams("b_cp_space_entrance_click", hashMapOf(
                "user_id" to AccountUtil.getUserIdOrEmpty(),
                "event_time" to System.currentTimeMillis().toString(),
                "click_position" to "mine"
            ))
        }

        /** 点击创建语音开黑房间：pro_b_create_voice_room_entrance_click */
        fun trackCreateLantaRenClick() {
            // Sends the event with an empty parameter map.
            EventReporter.reportEventWithParams("pro_b_create_voice_room_entrance_click", HashMap<String, String>())
        }

        /** 我的页面-点击平台账户：b_mine_page_mine_account_click */
        fun trackMineAccountClick(clickPosition: String) {
            EventReporter.reportEventWithParams("b_mine_page_mine_account_click", hashMapOf("click_position" to clickPosition))
        }

        /** 我的钱包：b_my_wallet */
        fun trackWalletClick(userId: String, walletAmount: String) {
            EventReporter.reportEventWithParams("b_my_wallet", hashMapOf(
                "user_id" to userId,
                "wallet_amount" to walletAmount
            ))
        }

    }


    companion object {
        private const val PAGE_NAME = "home_mine"
    }

    /**
     * Last non-null user info from the view model, assigned near the end of updateUserInfo.
     */
    private var userInfo: PorosUserInfo? = null
    /**
     * Holds the guide while it is on screen; onDismiss sets it back to null, and each
     * showLiveGuide call builds a new one.
     */
    private var guideView: GuideView? = null
    /**
     * Recomputed on every scroll event in onScrolled.
     */
    private var scrolledPastThreshold = false
    private val scrollThreshold = 800
    /**
     * Both view models are resolved through getFragmentViewModel on first access, not when the
     * fragment is created.
     */
    private val mineViewModel: UserInfoViewModel2 by fastLazy { getFragmentViewModel(UserInfoViewModel2::class.java) }
    private val gameRoomViewModel: ZalveNiaViewModel by fastLazy { getFragmentViewModel(ZalveNiaViewModel::class.java) }

    override fun getPageName() = PAGE_NAME

    /**
     * Pull-to-refresh. The spinner stops when updateUserInfo or updateCashView calls finishRefresh
     * after results arrive.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mineViewModel.loadUserInfo()
        mineViewModel.loadCoinInfo()
    }

    override fun onScrolled(
        scrollView: ObservableScrollView,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        // Strictly greater than: y = 801 gives true, y = 800 gives false.
        scrolledPastThreshold = y > scrollThreshold
    }

    /**
     * Reloads coin and user info each time the page comes back to the foreground, so values
     * changed on other screens show up here.
     */
    override fun onResume() {
        super.onResume()

        BarUtils.setStatusBarLightMode(requireActivity(), true)
        mineViewModel.loadCoinInfo()
        mineViewModel.loadUserInfo()
        AnnounceConfigManager.fetchConfig()
        // The callback only turns the unread dot on; opening the chat from this row turns it off
        // again.
        SobotChatHelper.checkUnread(requireContext()) { showLiveEntryIfNeeded() }
        // The exposure event is sent only when the romantic entrance flag is true; cp_id may be
        // null, which is why the map allows null values.
        if (AccountUtil.getUserInfo()?.romanticDetail?.entrance == true) {
            val map = HashMap<String, String?>()
            map["cp_id"] = AccountUtil.getUserInfo()?.romanticDetail?.cpUserId
            EventReporter.reportEventWithParams("all_romantic_list_mine_exposure", map)
        }
    }

    /**
     * setupViews starts loadUserInfo before observeViewModels attaches observers; LiveData hands
     * the latest value to an observer once it becomes active, so an early result still reaches
     * updateUserInfo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the header down by the status bar height so it is not drawn under the translucent
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headCl)
        setupViews()
        observeViewModels()
        initListener()
    }

    // 客服有未读消息时显示提示点
    private fun showLiveEntryIfNeeded() {
        // The unread check answers asynchronously, so the binding may already be released when the
        // callback runs.
        if (!isBindingReleased()) {
            binding.itemCustomService.noticeView.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        binding.tvCopy.setClickListener {
            it.copyToClipboard(AccountUtil.displayUid)
        }
        binding.itemSetting.setClickListener {

            AppRouter.routeToSetting()
        }
        binding.myFamily.setClickListener {
            AppRouter.routeToFamilyData()
        }
        // Reports the game career click with this user as both target and source page, then opens
        // the user's detail on the "record_all" tab.
        binding.itemGame.setClickListener {
            val map = HashMap<String, String>()
            map["target_user_id"] = AccountUtil.getUserIdOrEmpty()
            map["source"] = "home_mine"
            EventReporter.reportEventWithUser("all_home_mine_page_game_career_click", map)
            AppRouter.routeToUnionOtherDetail(AccountUtil.getUserIdOrEmpty(), "record_all")
        }
        // If AvKitManager.judgeIsInAllTalteTor returns true, the row can only jump back to a
        // running ROOM_LIVE_VOICE room. All five checks must hold: the room has a non-empty rtc
        // id, this user is its anchor, the role is HOST, the floating manager reports the room
        // running, and IM is logged in for that room id. In every other case a toast says a mic
        // connection is in progress and nothing is created.
        binding.rlCpLive.setClickListener {
            if (AvKitManager.judgeIsInAllTalteTor()) {
                val floatManager = FentaTiaManager
                val config = floatManager.getFentaTiaConfig("ROOM_LIVE_VOICE")
                val isRunningOwnLantaRen = config != null &&
                    config.roomRtcId.isNotEmpty() &&
                    config.anchorUserId == AccountUtil.getUserIdOrEmpty() &&
                    config.lantaRenRole == FentaTiaRoleType.HOST &&
                    floatManager.isRoomRunning("ROOM_LIVE_VOICE") &&
                    AvKitManager.isImLoginAs(config.roomRtcId)
                if (isRunningOwnLantaRen) {
                    floatManager.backToRoom("ROOM_LIVE_VOICE")
                } else {
                    ToastUtils.showShort("正在连麦中，无法开启")

                }
                // Returns early, so the create-room route and its analytics event only run when
                // judgeIsInAllTalteTor is false.
                return@setClickListener
            }
            AppRouter.routeToCreateLiveRoom()
            EventTracker.trackCreateLantaRenClick()
        }
        // Starts the game-room flow: loadUserLevel calls broadcastPrepare, which leads on to
        // showGameRoomPrompt.
        binding.itemGameRoom.setClickListener {
            loadUserLevel()
        }
        binding.itemCustomService.setClickListener {
            SobotChatHelper.openChat(requireContext())
            binding.itemCustomService.noticeView.visibility = View.GONE
        }
        binding.userLevelTv.setClickListener {
            AppRouter.routeToWealthLevel()
        }
        binding.walletClickArea.setClickListener {
            AppRouter.routeToRecharge(1)
            // The wallet amount is the cached coin string, or "" when there is no cached user or
            // coin value.
            EventTracker.trackWalletClick(AccountUtil.getUserIdOrEmpty(), AccountUtil.getUserInfo()?.coin ?: "")
        }
        binding.itemIncome.setClickListener {

            AppRouter.routeToRevenueManagement()
            EventTracker.trackMineAccountClick("point")
        }
        binding.itemFeedback.setClickListener {
            //反馈与建议
            ToastUtils.showShort("未开放～")
        }

        binding.headCl.setClickListener {
            AppRouter.routeToUserInfoSetting(AccountUtil.getUserIdOrEmpty(),"mine")
        }
        binding.itemCertified.setClickListener {
            AppRouter.routeToRealNameVerify()
        }
        binding.itemViolations.setClickListener {
            // Passes an empty URL when the base config or its violation link is missing.
            AppRouter.routeToCpZalreVan(AppConfigManager.getBaseConfig()?.violationLink?.mineUrl?:"")
        }
        binding.itemInviteCode.setClickListener {
            activity?.let { InviteCodeEditDialog.show(it) }
        }
        binding.itemMyFriend.setClickListener {
            AppRouter.routeToMyFriendDetail()
            FriendListTracker.trackEntranceClick()
        }
        binding.rlSecurityCenter.setClickListener {
            // Missing assistant id and name both become "". The row is only visible when the id is
            // non-empty (see updateUserInfo).
            val assistantId = AccountUtil.getUserInfo()?.assistantId ?: ""
            val assistantName = AccountUtil.getUserInfo()?.assistantName ?: ""
            val friendInfo = FriendMessageInfo().apply {
                user_id = assistantId
                nick_name = assistantName
            }
            AppRouter.routeToP2pSession(assistantId, friendInfo)
        }
        binding.itemInviteFriend.setClickListener {
            AppRouter.routeToInviteFriendDetail()
        }
        binding.itemInviteBind.setClickListener {
            activity?.let { InviteBindDialog.show2(it) }
        }
    }

    private fun observeViewModels() {
        // Every emission is forwarded, including null; updateUserInfo still ends the refresh
        // spinner before it bails out on null.
        mineViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            Log.e("MineFragment","userInfo is "+userInfo)
            updateUserInfo(userInfo)
        }
        // The emitted value is ignored. checkLiveGuide runs one second later through a post on
        // rlCpLive, and only if the binding still exists at that point.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).liveEntryChanged().observe(viewLifecycleOwner) { open ->
            binding.rlCpLive.postDelayed({
                if (!isBindingReleased()) checkLiveGuide()
            }, 1000)
        }

        // A response without user_info is treated as level 0.
        mineViewModel.userLevelLiveData.observe(viewLifecycleOwner) { result ->
            updateUserLevel(result.user_info?.user_level ?: 0)
        }
        mineViewModel.coinInfoLiveData.observe(viewLifecycleOwner) { info ->
            onCoinInfoLoaded(info!!)
        }
        // A wallet change anywhere in the app reloads the coin info and this user's level.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).walletChanged().observe(viewLifecycleOwner) {
            mineViewModel.loadCoinInfo()
            mineViewModel.loadUserLevel(AccountUtil.getUserIdOrEmpty())
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).userInfoChanged().observe(viewLifecycleOwner) {
            mineViewModel.loadUserInfo()
        }
        getAppViewModel().inviteSuccess().observe(viewLifecycleOwner) { success ->
            Reporter.log("MineFragment: receive invite success")
            // After a successful invite the invite-code row is hidden for the rest of this view's
            // life.
            binding.itemInviteCode.setGone()
        }
        getAppViewModel().friendApplyChanged().observe(viewLifecycleOwner) {
            LogUtils2.log("Friend_:收到好友申请状态变更信令 update 我的好友状态更新")

            // The dot shows only when the value is exactly true; false or null hides it.
            binding.itemMyFriend.noticeView.visibility = if (it == true) View.VISIBLE else View.GONE
        }

    }

    private fun updateWinterDress(userInfo: PorosUserInfo) {
        // A missing winterMetal is looked up as id 0. The tag image is set and shown only when
        // WinterDressManager returns a resource id; otherwise it is gone.
        val dressId = userInfo.winterMetal ?: 0
        val resId = WinterDressManager.getIconResId(dressId)
        if (resId != null) {
            binding.ivWinterDressTag.setImageResource(resId)

        }
        binding.ivWinterDressTag.setVisibleOrGone(resId!=null )


    }

    private fun loadUserLevel() {
        // broadcastPrepare reports this user's current game-room state, and showGameRoomPrompt
        // decides which dialog to show.
        gameRoomViewModel.broadcastPrepare {
            showGameRoomPrompt(it)
        }
    }

    private fun showGameRoomPrompt(response: ZalveNiaBroadcastPrepareResponse) {
        // A blank room id counts as no room, so a room flagged open with a blank id falls through
        // to the create dialog.
        val roomId = response.roomId?.takeIf { !it.isBlank() }
        // 是否已开播
        if (response.isOpen && roomId != null) {
            // An already open room gets a choice between entering its prepare screen and closing
            // it. The return keeps the naming dialog from also appearing.
            val dialog = CommonDialog.Builder(requireContext())
                .setTitle("游戏房间已开启")
                .setDesc("可以直接进入当前游戏房间，或关闭当前房间")
                .setConfirmText("进入房间")
                .setCancelText("关播")
                .setConfirmCallback {
                    openGameRoomPrepare(roomId)
                }
                .setCancelCallback {
                    closeGameRoom(roomId)
                }
                .create()
            dialog.showPopupWindow()
            return
        }

        // The dialog is pre-filled with the current room name. The default name falls back to a
        // fixed text when the server sends none. The length limit falls back to 15 when
        // nameMaxLength is 0 or negative, so 0 gives 15 and 20 gives 20.
        val dialog = ZalveNiaNameDialog(
            requireContext(),
            "创建游戏房间",
            "开启",
            response.roomName,
            response.defaultRoomName
                ?: "快来牛牛冲锋，获得家族荣誉",
            response.nameMaxLength.takeIf { it > 0 } ?: 15,
            true,
            true,
            { roomName ->
                createGameRoom(response, roomName)
            }
        )
        dialog.showPopupWindow()
    }

    private fun closeGameRoom(roomId: String) {
        // The first close request is sent with needClose false; loadRoomStatus handles the server
        // asking for confirmation.
        loadRoomStatus(roomId, false)
    }

    private fun openGameRoomPrepare(roomId: String) {
        ZalveNiaPrepareActivity.start(requireContext(), roomId)
    }

    private fun createGameRoom(response: ZalveNiaBroadcastPrepareResponse, roomName: String) {
        // The room is only requested after the RTC permission check passes; after that,
        // onRoomNameConfirmed calls openBroadcast and onCreateRoomResponse handles the result.
        runWithVoicePermission { onRoomNameConfirmed(response, roomName) }
    }

    private fun runWithVoicePermission(action: () -> Unit) {
        // If any permission is refused, a toast explains that broadcasting is not possible and no
        // request is sent.
        PermissionHelper.checkRtcPermissionForActivity(requireActivity()) { allGranted ->
            if (allGranted) {
                action()
            } else {
                ToastUtils.showShort("音频通话所需权限未全部授权，暂时无法开播")
            }
        }
    }

    private fun onRoomNameConfirmed(response: ZalveNiaBroadcastPrepareResponse, roomName: String) {
        // Uses room type 151 when the prepare response carries none.
        gameRoomViewModel.openBroadcast(response.roomType ?: 151, roomName) { openResp ->
            onCreateRoomResponse(openResp)
        }
    }

    private fun onCreateRoomResponse(openResp: ZalveNiaBroadcastResponse) {
        // A non-blank server message is always toasted. With a valid new room id, user info is
        // reloaded and the prepare screen opens; without one, a toast says the room was opened but
        // its info is abnormal.
        openResp.message?.takeIf { it.isNotBlank() }?.let { ToastUtils.showShort(it) }
        val newRoomId = openResp.roomId?.takeIf { it.isNotBlank() }

        if (newRoomId != null) {
            mineViewModel.loadUserInfo()
            ZalveNiaPrepareActivity.start(requireContext(), newRoomId)
        } else {
            ToastUtils.showShort("开启成功，但房间信息异常")
        }
    }

    private fun updateCashAndCoin() {
        // Reads the cached AccountUtil user, not the value just emitted. The balance is scaled by
        // DimensionUtils.scaleLongToFloat and formatted to two decimals with the default locale,
        // so a scaled 12.5 shows as "12.50".
        val userInfo = AccountUtil.getUserInfo()
        val currency = userInfo?.let { DimensionUtils.scaleLongToFloat(it.balance) }
        val cashText = String.format("%.2f", currency)
        binding.viewCashAndCoin.setCash(cashText)
        binding.viewCashAndCoin.setCoin(AccountUtil.getUserInfo()?.coin)
    }

    private fun updateCashView(info: UserCoinInfo) {
        // Ends the refresh spinner, then shows cash and points from the coin response. The new
        // balance is written into the cached user so a later updateCashAndCoin shows the same
        // figure.
        binding.container.finishRefresh()
        binding.viewCashAndCoin.setCash(String.format("%.2f", info.balance.let { DimensionUtils.scaleLongToFloat(it) }))
        binding.viewCashAndCoin.setPoints(info.point)
        AccountUtil.getUserInfo()?.let {
            it.balance = info.balance
            AccountUtil.saveUserInfo(it)
        }
    }

    private fun onCoinInfoLoaded(info: UserCoinInfo) {
        // The income row is shown only for equal_test_user. The coin value is saved into the
        // cached user before updateCashView also saves the balance.
        binding.textWallet.text = info.coin
        binding.itemIncome.visibility = if (info.equal_test_user) View.VISIBLE else View.GONE
        val userInfo = AccountUtil.getUserInfo()
        userInfo?.coin = info.coin
        if (userInfo != null) {
            AccountUtil.saveUserInfo(userInfo)
        }
        updateCashView(info)
    }

    /**
     * Asks the server to close the room. If the reply has needConfirm set, a dialog appears whose
     * confirm button repeats the call with needClose true, and another dialog follows if that
     * reply also asks for confirmation. Otherwise a closed toast is shown and user info reloads so
     * the page reflects the closed room.
     */
    private fun loadRoomStatus(roomId: String, needClose: Boolean) {
        gameRoomViewModel.closeBroadcast(roomId, needClose) { response ->
            if (response.needConfirm) {
                val confirmDialog = CommonDialog.Builder(requireContext())
                    .setTitle("确认关播")
                    .setDesc(response.message ?: "当前房间仍有进行中的内容，确认关播后将结束并踢出房间用户")
                    .setConfirmText("确认关播")
                    .setCancelText("取消")
                    .setConfirmCallback {
                        loadRoomStatus(roomId, true)
                    }
                    .create()
                confirmDialog.showPopupWindow()
                return@closeBroadcast
            }
            ToastUtils.showShort("已关播")
            mineViewModel.loadUserInfo()
        }
    }


    private fun checkLiveGuide() {
        // key_open_live defaults to true and becomes false once the guide is dismissed, so the
        // guide never appears again after that.
        val openLive: Boolean = MmkvUtil.decodeBool("key_open_live", true)
        if (openLive && binding.rlCpLive.visibility == View.VISIBLE) {
            // Fires on every scroll change and counts as at the bottom only when scrollY equals
            // the child's measured height minus the viewport height. For example, a 2400 px child
            // in a 1600 px viewport reaches the bottom at scrollY 800.
            binding.osvScrollView.setOnScrollChangeListener { v: NestedScrollView,
                                                              _: Int,
                                                              scrollY: Int,
                                                              _: Int,
                                                              _: Int ->
                // 滚动到底部时展示引导
                val scrollChange: Boolean = scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight
                // The flag is read again on each event, so scrolling after a dismissal no longer
                // shows the guide.
                val isOpen: Boolean = MmkvUtil.decodeBool("key_open_live", true)
                if (scrollChange && isOpen) {
                    showLiveGuide(binding.rlCpLive)
                }
            }
            // Posted so the scroll runs after layout; reaching the bottom then fires the listener
            // above and shows the guide.
            binding.osvScrollView.post { scrollToBottom() }
        }
    }

    private fun scrollToBottom() {
        // fullScroll with FOCUS_DOWN jumps to the bottom of the scroll content.
        binding.osvScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    private fun showLiveGuide(view: View?) {
        if (view == null) {
            return
        }
        guideView = GuideView()
        // Pins the guide to the given view with dp margins converted by GuideUtils;
        // setCancelable(false) is passed to the guide view.
        guideView!!.attachTo(view)
            .setCancelable(false)
            .setMarginLeft(GuideUtils.dp(AppContextHolder.getContext(), 10f))
            .setMarginRight(GuideUtils.dp(AppContextHolder.getContext(), 15f))
            .setMarginBottom(GuideUtils.dp(AppContextHolder.getContext(), 15f))
            .setShape(153)
            .setRadius(0)
        guideView!!.setListener(object : GuideView.Listener {
            override fun onShow() {}
            // Dismissing persists the flag as false, frees the guide reference and reports the
            // cancel event.
            override fun onDismiss() {
                MmkvUtil.encode("key_open_live", false)
                guideView = null
                EventReporter.reportEvent("pro_b_guide_cancel_video_room_click")
            }
        })
        guideView!!.addItem(GuideImageItem(R.mipmap.guide_open_live, 2, 32, 0, 20))
        guideView!!.addItem(GuideImageItem(R.mipmap.icon_send_dynamic_know_guide, 4, 32, 0, 40))
        // Builds the guide from the two image items added above and shows it over the hosting
        // activity.
        guideView!!.builder().show(activity)
    }

    private fun updateUserLevel(level: Int) {
        // For user_role 180 the badge is hidden and the cached level is left untouched.
        if (AccountUtil.getUserInfo()?.user_role == 180) {
            binding.userLevelTv.visibility = View.GONE
            return
        }
        binding.userLevelTv.visibility = View.VISIBLE
        // The cached level only ever goes up. Cached 5 and incoming 7 saves 7; incoming 3 keeps 5
        // in the cache, but the badge still shows 3.
        if (level > (AccountUtil.getUserInfo()?.user_level ?: 0)) {
            val info = AccountUtil.getUserInfo()
            info?.user_level = level
            if (info != null) {
                AccountUtil.saveUserInfo(info)
            }
        }
        // The level text is built by the appendUserLevel extension on a SpanUtils instance and
        // then set as styled text.
        val spanUtils = SpanUtils.with(null)
        spanUtils.appendUserLevel(level.toString(), binding.userLevelTv.context)
        binding.userLevelTv.text = spanUtils.create()
        Log.e("MineFragment", "updateUserLevel level $level")
    }

    private fun updateUserInfo(userInfo: PorosUserInfo?) {
        // The spinner stops even when the result is null, so a failed load does not leave refresh
        // running.
        binding.container.finishRefresh()

        if (userInfo == null) {
            return
        }
        // Cash and coin come from AccountUtil's cache, which the coin observers keep up to date.
        updateCashAndCoin()

        // The family row needs both the family feature switch and actual membership.
        binding.myFamily.visibility =
            if (AppConfigManager.isFamilyOpen() &&
                AccountUtil.isInFamily()
            ) View.VISIBLE else View.GONE
        // sign_role 1 titles the row as a video recruiting room and 2 as a team-up recruiting
        // room; any other value uses the voice team-up room title.
        when(userInfo.sign_role){
            1-> binding.rlCpLive.titleView.text="创建视频招募房"
            2-> binding.rlCpLive.titleView.text="创建开黑招募房"
            else-> binding.rlCpLive.titleView.text="创建语音开黑房间"

        }

        binding.rlCpLive.visibility = if (
            AccountUtil.hasOpenPermissions
        ) View.VISIBLE else View.GONE
        binding.itemGameRoom.visibility = if (AccountUtil.canCreateGameRoom()) View.VISIBLE else View.GONE
        // The message-tab dot is taken from show_mypage_dot only while no friend-apply change is
        // pending as true.
        val mainActivity = activity as MainActivity?
        if (getAppViewModel().friendApplyChanged().value != true && mainActivity != null) {
            mainActivity.updateMessageTab(AccountUtil.getUserInfo()?.show_mypage_dot == true, true)
        }
        this.userInfo = userInfo
        binding.ivUserHead.loadCroppedRounded(this.userInfo?.avatar_url)
        // The avatar border is shown only when ghat is true.
        binding.ivUserBorder.visibility = if (userInfo.ghat) View.VISIBLE else View.GONE
        binding.tvUserName.setText(this.userInfo?.nick_name ?: "")
        binding.tvUserName.setNickNameColors(this.userInfo?.nickNameColor)
        binding.tvUserId.setText("ID：" + (this.userInfo?.displayUid ?: ""))
        // A missing gender defaults to 1 and is passed as a string; a missing age is passed as "".
        binding.tvUserAge.setGenderAge((this.userInfo?.gender ?: 1).toString(), this.userInfo?.age ?: "")
        binding.tvUserCharm.setLevelBadge(
            this.userInfo?.user_charm ?: 0,
            if (AppConfigManager.isCustomAlt()) SizeUtils.dp2px(3f) else 0,
        )
        // The charm badge width depends on the custom-alt setting; see charmViewWidth.
        binding.tvUserCharm.layoutParams.width = charmViewWidth()
        updateUserLevel(userInfo.user_level)
        updateWinterDress(userInfo)
        // The violations row appears only when the config reports a valid violation link.
        binding.itemViolations.visibility = if (AppConfigManager.isViolationLinkValid()
        ) View.VISIBLE else View.GONE
        val assistantId = AccountUtil.getUserInfo()?.assistantId ?: ""
        binding.rlSecurityCenter.setVisibleOrGone(assistantId.isNotEmpty())
        // The extra entrance grid reloads its items on every user info update.
        binding.mineMoreLayout.loadEntrances()
        binding.itemInviteFriend.visibility = if (userInfo.hasInvitePage) View.VISIBLE else View.GONE
        binding.itemInviteBind.visibility = if (userInfo.hasInviteCode) View.VISIBLE else View.GONE
    }

    /**
     * Wraps content in custom-alt mode; otherwise the width is fixed at 14 dp times 3.2222223. At
     * density 3, dp2px(14) is 42 px, and 42 × 3.2222223 ≈ 135.3, which truncates to 135 px.
     */
    private fun charmViewWidth() = if (
        AppConfigManager.isCustomAlt()) ViewGroup.LayoutParams.WRAP_CONTENT else
        (SizeUtils.dp2px(14f) * 3.2222223f).toInt()

    private fun setupViews() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivUserHead)

        // Load-more is disabled, so this fragment only handles refresh; it also acts as the
        // listener for both refresh and scroll.
        binding.container.setEnableLoadMore(false)
        binding.container.setOnRefreshListener(this)
        binding.osvScrollView.setScrollViewListener(this)
        val userInfo = AccountUtil.getUserInfo()
        // The same role value as in updateUserLevel swaps the wallet group for the combined
        // cash-and-coin view.
        if (userInfo?.user_role == 180) {
            binding.gpWallet.visibility = View.GONE
            binding.viewCashAndCoin.visibility = View.VISIBLE
        } else {
            binding.gpWallet.visibility = View.VISIBLE
            binding.viewCashAndCoin.visibility = View.GONE
        }
        // First load; later loads come from onResume, refresh and the change observers.
        mineViewModel.loadUserInfo()
        // When the base config is missing, each of these three rows is hidden.
        binding.itemCustomService.visibility = if (AppConfigManager.getBaseConfig()?.show_meiqia == true) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        binding.itemInviteCode.visibility = if (AppConfigManager.getBaseConfig()?.isInvitationMy == true) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        binding.itemMyFriend.visibility = if (AppConfigManager.getBaseConfig()?.friendAndGroupSwitch == true) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        // Logs the invitation flag that decided the invite-code row's visibility.
        Reporter.log(
            "MineFragment: inviteConfig isInvitation=${AppConfigManager.getBaseConfig()?.isInvitationMy}")
    }

}
