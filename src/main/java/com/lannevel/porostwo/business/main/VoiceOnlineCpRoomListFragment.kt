/*
 * Shows a paged two-column grid of couple voice rooms with pull-to-refresh and load-more, and
 * routes the user into a room once its details arrive. The fragment asks the view model for a
 * page, and the LiveData observers hand the result to renderList, which appends it to the adapter
 * or shows an empty or error state. A room click, or a change of the app's current room, requests
 * room details, and onRoomDetailsLoaded then picks a route by room type. The page counter is
 * shared across refresh, load-more and the failure rollback. Two exposure trackers are started and
 * stopped with resume, pause and visibility changes.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentVoiceCpRoomListBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.view.HeaderItemView
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.WifiTrackPoint
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import acquaintance.AcquaintanceAdapter
import analytics.EventReporter
import analytics.ExposureTracker
import analytics.ExposureTracker2
import app.cloud.log.Reporter
import app.config2.UrlConfig
import app.main.tabs.CoupleRoomListAdapter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The fragment is its own refresh and load-more listener, so the page counter changes only in
 * onRefresh, onLoadMore, onMainTabSelected and onLoadFailed.
 */
class VoiceOnlineCpRoomListFragment : BaseFragment<FragmentVoiceCpRoomListBinding>(), OnLoadMoreListener,
    OnRefreshListener {

    /**
     * String values sent to routing and analytics to tell the room flavour, source and entrance
     * apart.
     */
    companion object {
        private const val VOICE_ROOM_FROM_FIND_CP = "find_cp"
        private const val VOICE_ROOM_TYPE_THREE = "three"
        private const val VOICE_ROOM_TYPE_FIVE = "five"
        private const val VOICE_ROOM_ENTRANCE_VOICE_LIST = "voice_list"
        private const val VOICE_ROOM_ENTRANCE_ACQUAINTANCE = "acquaintance_entrance"
    }

    /**
     * Zero-based page index of the last request; page 0 means the list is replaced rather than
     * appended.
     */
    private var page: Int = 0
    private var acquaintanceNum: Int = 0
    private var acquaintance: Acquaintance? = null

    private val viewModel: VoiceOnlineListFragmentViewModel by lazy {
        getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    private val adapter: RoomClickListener by lazy {
        RoomClickListener(this)
    }

    /**
     * Set when the first list arrives; updatePageLoading shows nothing before that, so the loading
     * view is not swapped for an empty view too early.
     */
    private var dataLoaded: Boolean = false
    /**
     * Tracks exposure of the header's horizontal acquaintance list, and is created only once the
     * header view exists as the grid's first child.
     */
    private var exposureHelper: ExposureTracker<AcquaintanceAdapter, Acquaintance>? = null
    /**
     * Tracks visibility of the room grid items themselves.
     */
    private var visibilityHelper: ExposureTracker2? = null
    /**
     * Passed to every page request, and traceEvent logs only while it is true.
     */
    private var hasMore = true
    private var acquaintances: ArrayList<Acquaintance> = arrayListOf()

    override fun getPageName(): String {
        return "voice_online_list"
    }

    /**
     * Resetting here means a recreated view waits for fresh data before updatePageLoading may show
     * the empty state.
     */
    override fun onDestroyView() {
        dataLoaded = false
        super.onDestroyView()
    }

    /**
     * Reports the items currently on screen before tracking stops, so exposures seen just before
     * pausing are not lost.
     */
    override fun onPause() {
        super.onPause()
        exposureHelper?.apply {
            reportVisibleItems()
            stopTracking()
        }
        visibilityHelper?.stopTracking()
    }

    override fun onResume() {
        super.onResume()
        WifiTrackPoint.trackPoint(this)
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        // The header may not be laid out on the first resume, so the tracker is built on the first
        // resume where child 0 is a HeaderItemView.
        if (exposureHelper == null && binding.rvVoiceList.getChildAt(0) is HeaderItemView) {
            exposureHelper = ExposureTracker(
                (binding.rvVoiceList.getChildAt(0) as HeaderItemView).adapter, acquaintances
            )
            exposureHelper?.setRecyclerView((binding.rvVoiceList.getChildAt(0) as HeaderItemView).recyclerView)
        }
        exposureHelper?.setFromPage("voice")
        exposureHelper?.startTracking()
        // Grid tracking starts 1.5 seconds after resume, giving the list time to lay out before
        // visible items are checked.
        ThreadUtils.getMainHandler().postDelayed({
            visibilityHelper?.startTracking()
            visibilityHelper?.checkVisibleItems()
        }, 1500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindObservers()
    }

    /**
     * Only acts while resumed, because onResume and onPause already cover tracking when the
     * fragment itself starts or stops.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            if (isVisibleToUser) {
                WifiTrackPoint.trackPoint(this)
                exposeHeader()
            } else {
                exposureHelper?.apply {
                    reportVisibleItems()
                    stopTracking()
                }
            }
        }
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView)
        binding.titleView.text = getString(R.string.voice_online_title)

        // The loading view wraps the list, so showLoading, showEmpty, showError and toggleContent
        // swap between those states and the grid.
        binding.pageLoadingView.setContentView(binding.rvVoiceList)
        binding.pageLoadingView.showLoading()

        binding.rvVoiceList.addItemDecoration(
            GridSpacingItemDecoration3(2, DimensionUtils.dpToPxInt(8), DimensionUtils.dpToPxInt(4))
        )
        // Two spans, matching the span count of 2 given to the spacing decoration above.
        binding.rvVoiceList.layoutManager = WrapContentGridLayoutManager(context, 2)

        binding.container.setOnRefreshListener(this)
        binding.container.setEnableLoadMore(true)
        binding.container.setOnLoadMoreListener(this)

        binding.rvVoiceList.adapter = adapter
        visibilityHelper = ExposureTracker2(binding.rvVoiceList, adapter)

        // First request is for page 0; the result reaches renderList through roomListLiveData.
        viewModel.fetchGameFilteredPage(page, hasMore)
        traceEvent("ui_init_view", "trigger=init_view")
    }

    /**
     * Both refresh and load-more are finished on every result, because the same path serves both
     * kinds of request.
     */
    private fun renderList(list: List<CoupleRoomListInfoV2>) {
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        // An empty first page clears old rooms and turns off load-more; a later empty page keeps
        // the rows and only calls addRooms.
        if (page == 0 && list.isEmpty()) {
            adapter.clearRooms()
            binding.container.setEnableLoadMore(false)
            updatePageLoading()
            traceEvent("ui_render_empty", "data_id=${System.identityHashCode(list)} adapter_count=${adapter.itemCount}")
            return
        }
        // On a fresh first page the grid jumps to the top so new rooms are not shown from an old
        // scroll position.
        if (page == 0 && binding.rvVoiceList.childCount > 0) {
            binding.rvVoiceList.scrollToPosition(0)
        }
        binding.container.setEnableLoadMore(true)
        binding.pageLoadingView.toggleContent()
        // The adapter gets the page index so it can tell a replacement (page 0) from an append.
        adapter.addRooms(list, page)
        traceEvent(
            "ui_render_content",
            "count=${list.size} data_id=${System.identityHashCode(list)} adapter_count=${adapter.itemCount}"
        )
    }

    /**
     * Chooses the room screen from room_type: 6 opens a room tagged "five", 7 opens a union room,
     * and any other value opens a room tagged "three".
     */
    private fun navigateToRoom(detailsInfo: RoomDetailsInfoV2) {
        when (detailsInfo.room_type) {
            // Acquaintance count and id are sent only when the click came from the acquaintance
            // header, though femaleUid is passed whenever an acquaintance is held.
            6 -> {
                AppRouter.routeToLantaRen(
                    imRoomId = detailsInfo.im_room_id,
                    roomId = detailsInfo.room_id,
                    roomType = detailsInfo.room_type,
                    entrance = if (detailsInfo.is_click_from_acquaintance) VOICE_ROOM_ENTRANCE_ACQUAINTANCE else VOICE_ROOM_ENTRANCE_VOICE_LIST,
                    acquaintanceNum = if (detailsInfo.is_click_from_acquaintance) acquaintanceNum.toString() else null,
                    femaleUid = acquaintance?.female_uid
                )
                // Reports entry with the same entrance and acquaintance values used for routing,
                // so the event matches the screen that was opened.
                Tracker.reportRoomEnter(
                    roomDetailsInfo = detailsInfo,
                    lantaRenType = VOICE_ROOM_TYPE_FIVE,
                    entrance = if (detailsInfo.is_click_from_acquaintance) VOICE_ROOM_ENTRANCE_ACQUAINTANCE else VOICE_ROOM_ENTRANCE_VOICE_LIST,
                    acquaintanceNumText = if (detailsInfo.is_click_from_acquaintance) acquaintanceNum.toString() else null,
                    roomStage = VOICE_ROOM_FROM_FIND_CP,
                    acquaintanceId = if (detailsInfo.is_click_from_acquaintance) acquaintance?.female_uid else null,
                    anchor_id = detailsInfo.anchor_id ?: ""
                )
            }

            // Union rooms are opened by id alone and reported with a separate event.
            7 -> {
                AppRouter.routeToUnionRoom(detailsInfo.im_room_id, detailsInfo.room_id)
                Tracker.reportUnionEnter(detailsInfo)
            }

            else -> {
                AppRouter.routeToLantaRen(
                    imRoomId = detailsInfo.im_room_id,
                    roomId = detailsInfo.room_id,
                    roomType = detailsInfo.room_type,
                    entrance = if (detailsInfo.is_click_from_acquaintance) VOICE_ROOM_ENTRANCE_ACQUAINTANCE else VOICE_ROOM_ENTRANCE_VOICE_LIST,
                    acquaintanceNum = if (detailsInfo.is_click_from_acquaintance) acquaintanceNum.toString() else null,
                    femaleUid = acquaintance?.female_uid
                )
                Tracker.reportRoomEnter(
                    roomDetailsInfo = detailsInfo,
                    lantaRenType = VOICE_ROOM_TYPE_THREE,
                    entrance = if (detailsInfo.is_click_from_acquaintance) VOICE_ROOM_ENTRANCE_ACQUAINTANCE else VOICE_ROOM_ENTRANCE_VOICE_LIST,
                    acquaintanceNumText = if (detailsInfo.is_click_from_acquaintance) acquaintanceNum.toString() else null,
                    roomStage = VOICE_ROOM_FROM_FIND_CP,
                    acquaintanceId = if (detailsInfo.is_click_from_acquaintance) acquaintance?.female_uid else null,
                    anchor_id = detailsInfo.anchor_id ?: ""
                )
            }
        }
    }

    /**
     * The rank page URL is the configured base with the user id appended, or with nothing appended
     * when there is no user id.
     */
    private fun onCpRankEntryClick(view: View){
        AppRouter.routeToWebView(
            UrlConfig.CP_RANKLIST_URL +
                    AccountUtil.getUserIdOrEmpty(),
            false,
            true
        )
    }

    /**
     * Opens room search and reports the search box click without parameters.
     */
    private fun onSearchClick(view: View) {
        AppRouter.routeToSearchRoom()
        EventReporter.reportEventNoParams("b_search_box_click")
    }

    /**
     * All observers use viewLifecycleOwner, so they detach when the view is destroyed and reattach
     * when it is recreated.
     */
    private fun bindObservers() {
        viewModel.roomListLiveData.observe(viewLifecycleOwner, ::onListLoaded)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::onLoadFailed)
        viewModel.roomDetailsLiveData.observe(viewLifecycleOwner, ::onRoomDetailsLoaded)
        // Application-wide tab selection drives reloads of this list (see onMainTabSelected).
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getMainTabLiveData()
            .observe(viewLifecycleOwner, ::onMainTabSelected)
        AppUtils.getAppViewModel().getCurrentRoomLiveData().observe(viewLifecycleOwner, ::onCurrentRoomChanged)

        binding.cpRankEntryView.setClickListener(::onCpRankEntryClick)
        binding.titleSearch.setClickListener(::onSearchClick)
    }

    /**
     * dataLoaded is set before rendering so that updatePageLoading inside renderList may show the
     * empty view.
     */
    private fun onListLoaded(list: List<CoupleRoomListInfoV2>) {
        traceEvent("ui_list_observer", "count=${list.size} data_id=${System.identityHashCode(list)}")
        dataLoaded = true
        renderList(list)
    }

    private fun onLoadFailed(msg: String?) {
        traceEvent("ui_failed_observer", "msg=${sanitizeMessage(msg)}")
        binding.container.finishRefresh()
        // Passing false marks the load-more as failed in the refresh layout.
        binding.container.finishLoadMore(false)
        // Rolls back the page that failed, so the next load-more asks for it again; for example a
        // failed page 3 leaves page at 2, and the next load-more requests 3.
        if (page > 0) {
            page--
        }
        // A full-screen error is shown only when nothing is listed; otherwise existing rooms stay
        // and a toast shows the message or a default network error.
        if (adapter.itemCount <= 0) {
            binding.pageLoadingView.showError()
        } else {
            ToastUtils.showShort(if (msg.isNullOrEmpty()) getString(R.string.toast_network_error) else msg)
        }
    }

    private fun onRoomDetailsLoaded(detailsInfo: RoomDetailsInfoV2) {
        navigateToRoom(detailsInfo)
    }

    /**
     * Tab type 2 reloads from page 0; any other value, including null, only logs.
     */
    private fun onMainTabSelected(type: Int?) {
        val willRefresh = type == 2
        if (willRefresh) {
            page = 0
            viewModel.fetchGameFilteredPage(page, hasMore)
        }
        traceEvent("main_tab_event", "tab_type=$type will_refresh=$willRefresh tab_cp=2 tab_cp_v2=11")
    }

    /**
     * Requests details for the adapter's first normal room, which then reaches navigateToRoom
     * through roomDetailsLiveData; nothing happens when there is no such room.
     */
    private fun onCurrentRoomChanged(currentId: Int?) {
        // The observer may fire after the binding is released, and the view must not be touched
        // then.
        if (isBindingReleased()) return
        val currentRoom = adapter.getFirstNormalRoom()
        if (currentRoom != null) {
            viewModel.fetchRoomDetails(currentRoom.room_id ?: "")
        }
    }

    /**
     * Chooses between the empty view and the grid from the adapter's contents, but only after a
     * list has arrived.
     */
    private fun updatePageLoading() {
        if (!dataLoaded) {
            return
        }
        if (adapter.isEmpty()) {
            binding.pageLoadingView.showEmpty()
        } else {
            binding.pageLoadingView.toggleContent()
        }
    }

    /**
     * Builds the header tracker on demand in the same way as onResume, then starts it; called when
     * the fragment becomes visible to the user.
     */
    fun exposeHeader() {
        if (exposureHelper == null && binding.rvVoiceList.getChildAt(0) is HeaderItemView) {
            exposureHelper =
                ExposureTracker((binding.rvVoiceList.getChildAt(0) as HeaderItemView).adapter, acquaintances)
            exposureHelper?.setRecyclerView((binding.rvVoiceList.getChildAt(0) as HeaderItemView).recyclerView)
        }
        exposureHelper?.startTracking()
    }

    /**
     * Adapter subclass that sends room clicks to the fragment's view model; details then arrive
     * through roomDetailsLiveData.
     */
    class RoomClickListener(private val fragment: VoiceOnlineCpRoomListFragment) : CoupleRoomListAdapter() {
        override fun onRoomClick(roomId: String) {
            // Sets the global partner-match source before the request, so code that reads it later
            // sees the home room entrance.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.HOME_THREE_ROOM_ENTER
            fragment.viewModel.fetchRoomDetails(roomId)
        }
    }

    /**
     * The page is bumped before the request; onLoadFailed undoes the bump if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.fetchGameFilteredPage(page, hasMore)
        traceEvent("ui_load_more", "adapter_count=${adapter.itemCount}")
    }

    /**
     * Pull-to-refresh restarts from page 0, so renderList replaces the grid.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        viewModel.fetchGameFilteredPage(page, hasMore)
        traceEvent("ui_pull_refresh", "adapter_count=${adapter.itemCount}")
    }

    /**
     * Writes one trace line with the stage, the view model trace ids, fragment and view lifecycle
     * state, thread and page.
     */
    private fun traceEvent(stage: String, extra: String) {
        if (!hasMore) {
            return;
        }
        // viewLifecycleOwner throws when the fragment has no view, so the state is read in
        // runCatching and falls back to "unavailable".
        val viewState = runCatching { viewLifecycleOwner.lifecycle.currentState.toString() }.getOrDefault("unavailable")
        Reporter.log(
            "stage=$stage trace_id=${viewModel.lastTraceId} req_trace_id=${viewModel.refreshTraceId}" +
                    " fragment=${System.identityHashCode(this)} fragment_state=${lifecycle.currentState}" +
                    " view_state=$viewState is_added=$isAdded is_resumed=$isResumed" +
                    " thread=${Thread.currentThread().name} page=$page $extra",
            true, "LantaRenListTrace"
        )
    }

    /**
     * Makes a message fit on one log line: CR and LF become spaces, the text is cut to 100
     * characters, and null becomes an empty string; "a\nb" gives "a b".
     */
    private fun sanitizeMessage(msg: String?): String {
        return msg?.replace('\n', ' ')?.replace('\r', ' ')?.take(100).orEmpty()
    }

    /**
     * Builds the analytics events for room entry.
     */
    object Tracker {
        /**
         * Sends "b_go_voice_room" with the room id, flavour, entrance, acquaintance data, stage
         * and anchor id; null values are put into the map as given.
         */
        fun reportRoomEnter(
            roomDetailsInfo: RoomDetailsInfoV2,
            lantaRenType: String?,
            entrance: String?,
            acquaintanceNumText: String?,
            roomStage: String?,
            acquaintanceId: String?,
            anchor_id: String,
        ) {
            val map: HashMap<String, Any?> = HashMap<String, Any?>()
            map["live_room_id"] = roomDetailsInfo.room_id
            map["voice_room_type"] = lantaRenType
            map["entrance"] = entrance
            map["acquaintance_num"] =acquaintanceNumText
            map["room_stage"] =roomStage
            map["acquaintance_id"] = acquaintanceId
            map["anchor_id"] = anchor_id
            EventReporter.reportEventWithUser("b_go_voice_room", map)
        }

        /**
         * Sends the union room click with location "1"; a missing user, union id, family id or
         * room id is sent as an empty string.
         */
        fun reportUnionEnter(roomDetailsInfo: RoomDetailsInfoV2) {
            EventReporter.reportEventWithUser(
                "b_union_enter_official_ann_cp_room_click", mapOf(
                    "location" to "1",
                    "union_id" to (AccountUtil.getUserInfo()?.union_id ?: ""),
                    "family_id" to (AccountUtil.getUserInfo()?.family_id ?: ""),
                    "room_id" to (roomDetailsInfo.room_id ?: "")
                )
            )
        }

    }
}
