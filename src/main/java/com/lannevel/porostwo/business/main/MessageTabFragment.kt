/*
 * Shows the message tab's session list and keeps it in step with view-model data, push payloads
 * and app-wide events. The view model first delivers cached sessions, which are applied only while
 * the list is empty, and then fresh ones. Each delivery gets a trailing empty_block row, goes into
 * the inner SessionAdapter, and rebuilds FamilyDataInfoManager's map. Push payloads and group or
 * family events find rows by building a probe SessionCommBean and matching it by equality, then
 * edit the adapter's list in place. Long-pressing a friend row opens FriendMessageDialog, whose
 * menu choices call back into onMenuClick.
 */
package com.lannevel.porostwo.business.main

import com.lannevel.porostwo.base.DialogManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentMessageBinding
import com.lannevel.poros.databinding.ItemFriendMessageBinding
import com.lannevel.poros.entity.FamilyInfoForMessageManager
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.ui.popupwindow.FriendMessageDialog
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilySwitchRoomParams
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionNewestMsg
import com.lannevel.porostwo.business.main.session.SessionCommViewModel
import com.lannevel.porostwo.business.main.session.SessionManager
import com.lannevel.porostwo.business.main.session.SessionComparator as SessionSortComparator
import com.lannevel.porostwo.business.main.session.viewholder.BannerLooperViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.CPMemDayTipsViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.CoinRecordViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.EmptyBlockViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.FriendMessageViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.GamePartnerViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.MessageEnterViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.MyHomeViewHolder
import com.lannevel.porostwo.business.main.session.viewholder.SecurityCenterViewHolder
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.poros.ui.fragment.viewmodel.UserInfoViewModel as UserRelationViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.MmkvUtil as SpHelper
import com.lannevel.porostwo.utils.runInMainThread as runOnMainThread
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.PageLoadingView
import com.lannevel.base.ext.dpToPx
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClickListener
import connection.ConnectionListener
import connection.ConnectionMonitor
import app.media.utils.RoomViewModel as MessageEventViewModel
import app.media.utils.AppUtils.getAppViewModel as appEventViewModel
import family.FamilyDataInfoManager
import com.blankj.utilcode.util.LogUtils as LogUtil
import app.cybeza.NearestEntranceController
import com.blankj.utilcode.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves as the pull-to-refresh listener, the menu listener for FriendMessageDialog and the
 * error-page retry listener. The refresh and retry callbacks both end in refreshSessions.
 */
class MessageTabFragment : BaseFragment<FragmentMessageBinding>(), OnRefreshListener,
    FriendMessageDialog.OnMenuClickListener, PageLoadingView.ErrorRefreshListener {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder, so each value must stay
     * distinct. Any code onCreateViewHolder does not recognise falls back to
     * FriendMessageViewHolder.
     */
    companion object {
        val viewTypeDefault = 0
        val viewTypeOfficialAccount = 7
        val viewTypeCoinRecord = 5
        val viewTypeBanner = 6
        val viewTypeGroup = 1
        val viewTypeEmptyBlock = 8
        val viewTypeCpMemDay = 10
        val viewTypeGamePartner = 11

        val viewTypeAnnounce = 12

        /**
         * Static, so it is shared by every instance of this fragment. It stays true until the
         * first onResume. It is read by the delayed refresh in updateSessionFromPlayload.
         */
        @JvmField
        var isPaused: Boolean = true
    }

    private var adapter = SessionAdapter()
    /**
     * Layout position of the last long-pressed row, passed to loadExpireSessions when that row is
     * deleted.
     */
    private var clickPosition = 0
    /**
     * Set on each long press and read later by the menu actions; while it is null those actions
     * use an empty id and item type.
     */
    private var selectedSession: SessionCommBean? = null
    /**
     * Built lazily because it needs requireContext(), so the first access must happen while the
     * fragment is attached.
     */
    private val expressionDialog: FriendMessageDialog by lazy {
        FriendMessageDialog(requireContext())
    }
    private val viewModel: UserRelationViewModel
            by lazy { getFragmentViewModel(UserRelationViewModel::class.java) }
    private val sessionCommViewModel: SessionCommViewModel
            by lazy { getFragmentViewModel(SessionCommViewModel::class.java) }
    private val voiceOnlineViewModel: VoiceOnlineListFragmentViewModel by lazy {
        getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    /**
     * Observed in onViewCreated, resumed and paused with the fragment, and stopped in
     * onDestroyView.
     */
    private val entranceHelper: NearestEntranceController by lazy { NearestEntranceController(voiceOnlineViewModel) }


    /**
     * Stops the entrance controller before the view is torn down. It then detaches the menu
     * listener so the dialog no longer calls into a fragment with no view.
     */
    override fun onDestroyView() {
        entranceHelper.stop()
        super.onDestroyView()
        expressionDialog.setOnMenuClickListener(null)
    }

    /**
     * Refreshes sessions on every resume, so returning to the tab always re-fetches the list.
     */
    override fun onResume() {
        super.onResume()
        isResumedFlag = false
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        sessionCommViewModel.refreshSessions()
        isPaused = false
        refreshNetworkTips()
        // Publishes the paused state to the app-wide event view model, mirroring the static
        // isPaused flag.
        appEventViewModel().messageTabPausedEvent.value = false
        PermissionHelper.requestPostNotificationPermission(this)
        entranceHelper.resume()
    }

    /**
     * The pause state is set both statically and app-wide, so the delayed refresh and other
     * screens see the tab as hidden.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        appEventViewModel().messageTabPausedEvent.value = true
        entranceHelper.pause()
    }

    /**
     * Yields false when the fragment is detached, because a null activity makes the comparison
     * with true fail.
     */
    private fun isDialogShowingState() = activity?.let { DialogManager.isDialogShowing(it) } == true

    /**
     * Checks for a dialog both before scheduling and again 100 ms later, since one may appear in
     * between. The banner is shown only while NetworkUtils reports no connection.
     */
    private fun refreshNetworkTips() {
        if (isDialogShowingState()) return
        binding.networkTipsLayout.postDelayed({
            if (!isDialogShowingState()) {
                val connected = NetworkUtils.isConnected()
                binding.networkTipsLayout.setVisibleOrGone(!connected)
            }
        }, 100)
    }

    /**
     * Raises the first high_score row's unread count only when it has none: 0 becomes 1, while 3
     * stays 3. It does not notify the adapter; its caller redraws the list afterwards.
     */
    private fun markHighScoreUnread() {
        val highScoreSession = adapter.getSessions().firstOrNull {
            it.itemType == "high_score"
        } ?: return
        if (highScoreSession.unreadCount <= 0) {
            highScoreSession.unreadCount = highScoreSession.unreadCount + 1
        }
    }

    /**
     * Picks the notice text by whether the selected row is of type normal.
     */
    private fun showDeleteMessageDialog() {
        val newBuilder = NewCommonDialog.Builder(null, this)
        val noticeString = if (selectedSession?.itemType == "normal") {
            R.string.delete_normal_message_notice
        } else {
            R.string.delete_message_notice
        }
        newBuilder.title = resources.getString(noticeString)
        // selectedSession and clickPosition are read when confirm is pressed, not when the dialog
        // is built, so they reflect the latest long press.
        newBuilder.confirmCallback = {
            sessionCommViewModel.loadExpireSessions(clickPosition, selectedSession?.id ?: "", false, selectedSession?.itemType ?: "")
        }
        newBuilder.create().showPopupWindow()
    }

    /**
     * Dispatches on the exact menu label text. Labels that do not match are ignored, and a missing
     * selection sends empty strings.
     */
    override fun onMenuClick(text: String) {
        val id = selectedSession?.id ?: ""
        val itemType = selectedSession?.itemType ?: ""
        when (text) {
            "拉黑TA" -> showBlacklistDialog()
            "举报" -> AppRouter.routeToReportUser(id, entrance = "message")
            "置顶消息"  -> sessionCommViewModel.pinSession(id, itemType)
            "取消置顶"  -> sessionCommViewModel.unpinSession(id, itemType)
            "删除消息"  -> showDeleteMessageDialog()
            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sessionCommViewModel.refreshSessions()
    }

    private var isResumedFlag = false


    /**
     * Wires the loading view, list, refresh layout and observers. The local sessions are loaded
     * before the refresh so cached rows can fill an empty list first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageLoadingView.getLoadingView().setBackgroundColor(Color.parseColor("#00000000"))
        // Registers the list as the content that toggleContent, showEmpty and showError swap in
        // and out.
        binding.pageLoadingView.setContentView(binding.rvFriendMessageList)
        binding.pageLoadingView.showLoading()
        binding.pageLoadingView.setOnErrorRefreshClickListener(this)
        expressionDialog.setOnMenuClickListener(this)
        // Turning off change animations stops notifyItemChanged from cross-fading a row. Any
        // failure, such as a different animator type, is swallowed and the default animator is
        // kept.
        try {
            val defaultItemAnimator = binding.rvFriendMessageList.itemAnimator
            (defaultItemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        } catch (e: Exception) {
        }
        binding.rvFriendMessageList.layoutManager = LinearLayoutManager(activity)
        binding.rvFriendMessageList.adapter = adapter
        sessionCommViewModel.loadLocalSessions()
        sessionCommViewModel.refreshSessions()
        // Only pull-to-refresh is used; paging is switched off.
        binding.container.setEnableLoadMore(false)
        binding.container.setOnRefreshListener(this)
        binding.networkTipsLayout.setOnSingleClickListener {
            LogUtil.d("MessageTabFragment,networkTipsLayout=OnSingleClick")
            AppRouter.openNetworkSetting()
        }

        val nearView = binding.nearView
        entranceHelper.observeData(this, nearView)
        // Family-leave events remove the matching family_group row.
        PorosApplication.instance.getViewModel(MessageEventViewModel::class.java)
            .familyLeaveEvent
            .observe(this) {
                removeFamilyGroup(it)
            }

        // Push payloads that are not null update the matching row in place, or trigger a delayed
        // reload when no row matches.
        PorosApplication.instance.getViewModel(MessageEventViewModel::class.java)
            .getPayloadInfo()
            .observe(this) {
                it?.let {
                    updateSessionFromPlayload(it)
                }
            }
        //监听会话列表数据
        sessionCommViewModel.sessionListLiveData.observe(viewLifecycleOwner) { (listInfo, requestEvent, unionMsgCnt) ->
            if (listInfo.onlyFetch) {
                // A fetch-only delivery just redraws the current rows. The badge, the loading
                // state and the family map are left untouched.
                adapter.notifyDataSetChanged()
                return@observe
            }
            (activity as? MainActivity)?.updateUnionTabBadge(unionMsgCnt)
            // startRender, endRender and reportRequestSessionTime belong to requestEvent.
            // endRender is posted so it runs on a later main-thread turn, after the data-set
            // change has been queued.
            requestEvent.run {
                startRender()

                binding.container.finishRefresh()
                binding.pageLoadingView.toggleContent()
                // The delivered list is copied, so appending the empty_block row does not change
                // the view model's list.
                val sessionCommBeans: CopyOnWriteArrayList<SessionCommBean> = CopyOnWriteArrayList(listInfo.list)
                val msgEnterSession = SessionCommBean()
                msgEnterSession.itemType = "empty_block"
                // A trailing empty_block row is appended to a copy of the list delivered by the view model.
                // It always renders last, through EmptyBlockViewHolder.
                sessionCommBeans.add(msgEnterSession)
                // Without forceReplace, the adapter also seeds SessionManager's cache when that
                // cache is still null.
                adapter.replaceSessions(sessionCommBeans)
                adapter.notifyDataSetChanged()

                binding.rvFriendMessageList.post {
                    endRender()
                    reportRequestSessionTime()
                }
                if (adapter.itemCount > 0) {
                    binding.pageLoadingView.toggleContent()
                } else {
                    binding.pageLoadingView.showEmpty()
                }
                // Family, family_group and union rows are keyed by item type, so there is one
                // entry per type. If two family_group rows arrive, only the later one is kept.
                val familyInfoMap = HashMap<String, FamilyInfoForMessageManager>()
                if (sessionCommBeans.isNotEmpty()) {
                    for (session in sessionCommBeans) {
                        if (session.itemType == "family" || session.itemType == "family_group" || session.itemType == "union") {
                            familyInfoMap.put(session.itemType ?: "", FamilyInfoForMessageManager(session.name ?: "", session.avatarUrl, session.imRoomId ?: "", session.id ?: "", session.itemType))
                        }
                        // 社区会话按会话 id 存放
                        if (session.itemType == "community") {
                            familyInfoMap.put(session.id ?: "", FamilyInfoForMessageManager(session.name ?: "", session.avatarUrl, session.imRoomId ?: "", session.id ?: "", session.itemType))
                        }
                    }
                }
                // The whole map is replaced on each delivery, so rows that have gone also drop out
                // of FamilyDataInfoManager.
                FamilyDataInfoManager.setFamilyInfoMap(familyInfoMap)
            }
        }

        // 订阅会话列表
        sessionCommViewModel.cachedSessionLiveData.observe(this) { (listInfo, unionMsgCnt) ->
            if (adapter.getSessions().isNotEmpty()) return@observe
            // The cached list is copied before the empty_block row is appended. A null or empty
            // cache returns early and leaves the loading view showing.
            val sessions = listInfo.sessionList?.toMutableList()
            if (sessions.isNullOrEmpty()) return@observe
            (activity as? MainActivity)?.updateUnionTabBadge(unionMsgCnt)
            binding.container.finishRefresh()
            binding.pageLoadingView.toggleContent()
            val msgEnterSession = SessionCommBean()
            msgEnterSession.itemType = "empty_block"
            sessions.add(msgEnterSession)
            // forceReplace is true here, so cached data never seeds SessionManager's cache.
            adapter.replaceSessions(sessions, true)
            adapter.notifyDataSetChanged()

            if (adapter.itemCount > 0) {
                binding.pageLoadingView.toggleContent()
            } else {
                binding.pageLoadingView.showEmpty()
            }
            // Unlike the fresh-list path, this path adds no community entries to the map.
            val familyInfoMap = HashMap<String, FamilyInfoForMessageManager>()
            if (sessions.isNotEmpty()) {
                for (session in sessions) {
                    if (session.itemType != "family" && session.itemType != "family_group" && session.itemType != "union") continue
                    familyInfoMap.put(session.itemType ?: "", FamilyInfoForMessageManager(session.name ?: "", session.avatarUrl, session.imRoomId ?: "", session.id ?: "", session.itemType))
                }
            }
            FamilyDataInfoManager.setFamilyInfoMap(familyInfoMap)
        }

        // A failed request shows a toast, with the server's message or a generic network error,
        // when rows are already shown. Otherwise it shows the error page, whose retry reaches
        // onErrorRefresh.
        sessionCommViewModel.indexInfoLiveData.observe(this) {
            binding.container.finishRefresh()
            if (adapter.itemCount > 0) {
                ToastUtils.showShort(if (!TextUtils.isEmpty(it.msg)) it.msg else getString(R.string.net_error))
            } else {
                binding.pageLoadingView.showError()
            }
        }

        // Dismissing a group and quitting one both drop that group's tx_user_group row.
        appEventViewModel()
            .groupDismissEvent
            .observe(this) {
                removeUserGroup(it)
            }

        appEventViewModel()
            .groupQuitEvent
            .observe(this) {
                removeUserGroup(it)
            }

        appEventViewModel()
            .sessionRefreshEvent
            .observe(this) {
                // The flag is cleared before refreshing, so the same true value is not acted on
                // again if it is delivered once more.
                if (it) {
                    appEventViewModel()
                        .sessionRefreshEvent.clear()
                    sessionCommViewModel.refreshSessions()
                }
            }

        // Paired with removeListener in onDestroy.
        ConnectionMonitor.getInstance().addListener(connectionListener)
    }

    /**
     * The probe carries only itemType and id, so the row is found through SessionCommBean's
     * equals. When nothing matches, the list is unchanged but is still redrawn.
     */
    private fun removeUserGroup(groupId: String?) {
        val sessions: MutableList<SessionCommBean> = adapter.getSessions()
        val friendMessageBean = SessionCommBean()
        friendMessageBean.itemType = "tx_user_group"
        friendMessageBean.id = groupId
        sessions.remove(friendMessageBean)
        adapter.notifyDataSetChanged()
    }

    /**
     * A null params gives the probe a null id.
     */
    private fun removeFamilyGroup(params: FamilySwitchRoomParams?) {
        val sessions: MutableList<SessionCommBean> = adapter.getSessions()
        val friendMessageBean = SessionCommBean()
        friendMessageBean.itemType = "family_group"
        friendMessageBean.id = params?.familyId
        sessions.remove(friendMessageBean)
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds its own list object. getSessions hands out that same mutable list, so the fragment's
     * direct edits must be followed by a notify call.
     */
    private inner class SessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var sessions: MutableList<SessionCommBean> = ArrayList()

        fun getSessions(): MutableList<SessionCommBean> {
            return sessions
        }

        /**
         * Binds by the holder's runtime class. EmptyBlockViewHolder is never bound, and only
         * friend rows get the long-press menu.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chatBean: SessionCommBean = sessions[position]
            if (holder is FriendMessageViewHolder) {
                holder.bind(chatBean)
                holder.itemView.setOnLongClickListener { v ->
                    clickPosition = holder.layoutPosition
                    selectedSession = chatBean
                    // The pin argument is the inverse of the current pin state, so an unpinned row
                    // offers pinning.
                    expressionDialog.showMenu(
                        (holder.binding as ItemFriendMessageBinding).tvFriendContent,
                        !chatBean.pin(),
                        chatBean.userRole,
                        chatBean.itemType
                    )
                    true
                }
            }

            if (holder is MessageEnterViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is CoinRecordViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is SecurityCenterViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is BannerLooperViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is CPMemDayTipsViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is GamePartnerViewHolder) {
                holder.bind(chatBean)
            }

            if (holder is MyHomeViewHolder) {
                holder.bind(chatBean)
            }
        }

        override fun getItemCount(): Int {
            return sessions.size
        }

        /**
         * A null item type maps to the default friend row. For example, union gives viewTypeGroup,
         * which onCreateViewHolder turns into MessageEnterViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val itemType = sessions[position].itemType ?: return viewTypeDefault
            return when (itemType) {
                "family", "anti_fraud", "high_score", "community", "family_group", "union" -> {
                    viewTypeGroup
                }
                "official_account" -> viewTypeOfficialAccount
                "coin_record" -> viewTypeCoinRecord
                "banner_looper" -> viewTypeBanner
                "empty_block" -> viewTypeEmptyBlock
                "cp_mem_day" -> viewTypeCpMemDay
                "game_mate_enter" -> viewTypeGamePartner

                "announce_voice_channel" -> viewTypeAnnounce

                else -> viewTypeDefault
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == viewTypeDefault) {
                return FriendMessageViewHolder(parent.context)
            } else if (viewType == viewTypeGroup) {
                val enterViewHolder = MessageEnterViewHolder(parent.context)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with an 8 dp inset on each side for
                // group rows.
                val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
                layoutParams.marginStart = 8.dpToPx()
                layoutParams.marginEnd = 8.dpToPx()
                enterViewHolder.itemView.layoutParams = layoutParams
                return enterViewHolder
            } else if (viewType == viewTypeCoinRecord) {
                return CoinRecordViewHolder(parent.context)
            } else if (viewType == viewTypeOfficialAccount) {
                return SecurityCenterViewHolder(parent.context)
            } else if (viewType == viewTypeBanner) {
                return BannerLooperViewHolder(parent.context, this@MessageTabFragment)
            } else if (viewType == viewTypeEmptyBlock) {
                return EmptyBlockViewHolder(parent.context)
            } else if (viewType == viewTypeCpMemDay) {
                return CPMemDayTipsViewHolder(parent.context)
            } else if (viewType == viewTypeGamePartner) {
                return GamePartnerViewHolder(parent.context)
            } else if (viewType == viewTypeAnnounce) {
                return MyHomeViewHolder(parent.context)
            } else {
                return FriendMessageViewHolder(parent.context)
            }
        }

        /**
         * A null argument leaves the rows as they are. Otherwise the existing list object is
         * cleared and refilled, so references from getSessions stay valid. That list is then
         * passed to SessionManager only when its cache is null and forceReplace is false.
         */
        fun replaceSessions(sessions: List<SessionCommBean>?, forceReplace: Boolean = false) {
            sessions?.let {
                this.sessions.clear()
                this.sessions.addAll(it)
                if (!forceReplace) {
                    if (SessionManager.getCachedSessions() == null) {
                        SessionManager.setCachedSessions(this.sessions)
                    }
                }
            }
        }

    }

    /**
     * Retry from the error page.
     */
    override fun onErrorRefresh() {
        sessionCommViewModel.refreshSessions()
    }

    override fun getPageName(): String {
        return "message_friend"
    }

    /**
     * Read from MMKV when the fragment is constructed, defaulting to false.
     */
    private var hasShownGameAccompanyGuide = SpHelper.decodeBool(
        "has_show_game_accompany_msg_entrance_guide",
        false
    )

    /**
     * The id to block is read when confirm is pressed, from the row most recently long-pressed.
     */
    private fun showBlacklistDialog() {
        val builder = CommonDialog.Builder(null, this@MessageTabFragment)
        builder.setTitle("确定要拉黑TA么？")
        builder.setDesc("拉黑后你将不再收到对方消息和呼叫")
        builder.setConfirmCallback {
            viewModel.blockUser(selectedSession?.id ?: "")
        }
        builder.build().showPopupWindow()
    }

    /**
     * Builds a probe whose id follows a precedence: account overrides family_id, which overrides
     * group_id. For example, group_id g1 with account a1 gives id a1. A community payload takes
     * family_id even when it is empty.
     */
    private fun updateSessionFromPlayload(info: PlayloadInfo) {
        val sessions: MutableList<SessionCommBean> = adapter.getSessions()
        val friendMessageBean = SessionCommBean()
        if (!info.group_id.isNullOrEmpty()) {
            friendMessageBean.id = info.group_id
        }
        if (!info.family_id.isNullOrEmpty() || info.item_type == "community") {
            friendMessageBean.id = info.family_id
        }
        if (!info.account.isNullOrEmpty()) {
            friendMessageBean.id = info.account
        }

        friendMessageBean.itemType = info.item_type
        // A probe that matches no row gives -1, which falls to the delayed-refresh branch.
        val intexOf = sessions.indexOf(friendMessageBean)
        if (intexOf >= 0 && intexOf < adapter.getSessions().size) {
            val currentBean: SessionCommBean = adapter.getSessions()[intexOf]
            // Family payloads set unread to exactly 1 rather than adding to it, and keep hasAt
            // once set. Only that row is redrawn and the list is not re-sorted.
            if (!info.family_id.isNullOrEmpty()) {
                currentBean.hasAt =
                    currentBean.hasAt || info.has_at?.toInt() == 1
                currentBean.unreadCount = 1
                val newestMsg =
                    SessionNewestMsg()

                newestMsg.body = info.msg_body
                newestMsg.msgTimestamp = info.msg_time?.toLong() ?: 0L
                currentBean.newestMsg = newestMsg
                adapter.getSessions()[intexOf] = currentBean
                adapter.notifyItemChanged(intexOf)
            } else {
                // A payload count of zero or less adds one to the local count: 4 becomes 5. A
                // positive count replaces it: with 7, the count becomes 7.
                if (info.unread_count <= 0) {
                    currentBean.unreadCount = currentBean.unreadCount + 1
                } else {
                    currentBean.unreadCount = info.unread_count
                }
                // The at-mention flag is tracked only for tx_user_group rows in this branch.
                if (currentBean.itemType == "tx_user_group") {
                    currentBean.hasAt =
                        currentBean.hasAt || info.has_at?.toInt() == 1
                }
                val newestMsg =
                    SessionNewestMsg()

                newestMsg.body = info.msg_body
                newestMsg.msgTimestamp = info.msg_time?.toLong() ?: 0L
                currentBean.newestMsg = newestMsg
                adapter.getSessions()[intexOf] = currentBean
                if (currentBean.isHighscore) {
                    markHighScoreUnread()
                }
                // Sort order comes from the base config's sessionSorts; with no config, the
                // comparator receives null.
                val config = AppConfigManager.getBaseConfig()
                var sessionSortPair: Array<Array<String>>? = null
                if (config != null) {
                    sessionSortPair = config.sessionSorts
                }

                adapter.getSessions()
                    .sortWith(SessionSortComparator(sessionSortPair))
                // A full redraw is needed because sorting may have moved rows.
                adapter.notifyDataSetChanged()
            }

        } else {
            //列表中没有该会话，延迟250ms重新拉取列表
            binding.rvFriendMessageList.postDelayed({
                // isPaused is checked 250 ms later, when the callback runs, so no reload happens
                // if the tab has been paused by then.
                if (!isPaused) {
                    sessionCommViewModel.refreshSessions()
                }
            }, 250)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectionMonitor.getInstance().removeListener(connectionListener)
    }

    /**
     * Both callbacks switch to the main thread before touching the banner's visibility.
     */
    private val connectionListener = object : ConnectionListener {
        override fun onConnected() {
            runOnMainThread {
                refreshNetworkTips()
            }
        }

        override fun onDisconnected() {
            runOnMainThread {
                refreshNetworkTips()
            }
        }
    }

    /**
     * Sends an anti-fraud-center click event with the user id, or an empty id, plus the time in
     * epoch milliseconds as a string. LinkedHashMap keeps the fields in insertion order.
     */
    object AntiFraudReporter {
        fun reportClick(clickPosition: String) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["event_time"] = System.currentTimeMillis().toString()
            map["click_position"] = clickPosition
            EventTracker.trackEvent("b_against_fraud_center_click", map)
        }
    }
}
