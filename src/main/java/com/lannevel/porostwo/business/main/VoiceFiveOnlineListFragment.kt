/*
 * Shows a paged, pull-to-refresh list of voice rooms filtered by an externally supplied game tag,
 * topped by a header row of acquaintances. Refresh and load-more set the page counter and call
 * requestData. The view model answers through roomListLiveData or errorLiveData, whose observers
 * settle the refresh layout, the page counter and the loading view. Tapping a room or an
 * acquaintance requests room details, and roomDetailsLiveData then drives openRoom, which routes
 * by room type and reports analytics. An exposure tracker for the header's acquaintances is built
 * once the header is the first list child, and is started and stopped with resume, pause and
 * visibility hints.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentVoiceFiveOnlineListBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.adapter.VoiceFiveOnlineAdapter
import com.lannevel.porostwo.business.main.view.HeaderItemView
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import acquaintance.AcquaintanceAdapter
import analytics.EventReporter
import analytics.ExposureTracker
import app.media.utils.RoomViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VoiceFiveOnlineListFragment : BaseFragment<FragmentVoiceFiveOnlineListBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    companion object

    /**
     * Zero-based page index. Load-more increments it before requesting, and the error observer
     * decrements it again so that a failed page is requested again next time.
     */
    private var page = 0
    private var loadMore = false
    /**
     * When set, it is invoked after every pull-to-refresh, right after the first-page request has
     * been issued.
     */
    private var callback: (() -> Unit)? = null
    /**
     * When set, it is read at each request and each tracking-source build, so whatever tag it
     * returns at that moment is used. No tag means a null filter id is sent.
     */
    private var tagCallback: (() -> RoomGameTag?)? = null
    /**
     * Stays null until the header view is found as the first list child, and is then reused for
     * the fragment's lifetime.
     */
    private var impressionTracker: ExposureTracker<AcquaintanceAdapter, Acquaintance>? = null

    /**
     * Holds a back-reference to this fragment so that header and room clicks can reach
     * selectAcquaintance and the view model.
     */
    private val voiceAdapter by lazy {
        FragmentListAdapter(this)
    }
    private val viewModel by lazy {
        getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    override fun getPageName(): String {
        return "voice_cp_together"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        requestData()
    }

    /**
     * Resetting to 0 makes renderList treat the response as a first page, which replaces the data,
     * scrolls to the top and may show the empty state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        requestData()
        callback?.invoke()
    }

    /**
     * The page and tag id are read at call time. With no tag callback, or a null tag, the id
     * argument is null.
     */
    private fun requestData() {
        viewModel.fetchGameFilteredPage(page, loadMore, tagCallback?.invoke()?.id)
    }
    //添加埋点
    private fun trackingSource(): String {
        // For example, a tag with id 12 yields "voice_list_12", and no tag yields "voice_list".
        val tag = tagCallback?.invoke()
        return if (tag != null) {
            "voice_list_${tag.id}"
        } else {
            "voice_list"
        }
    }

    private fun initViews() {
        // The loading view wraps the list and shows its spinner until the first response or error
        // arrives.
        binding.pageLoadingView.setContentView(binding.rvVoiceList)
        binding.pageLoadingView.showLoading()
        binding.container.setOnRefreshListener(this)
        binding.container.setEnableLoadMore(true)
        binding.container.setOnLoadMoreListener(this)
        binding.rvVoiceList.adapter = voiceAdapter
        binding.rvVoiceList.addItemDecoration(
            GridSpacingItemDecoration3(
                1,
                DimensionUtils.dpToPxInt(6)
            )
        )
        requestData()
    }

    private fun observeViewModel() {
        viewModel.roomListLiveData.observe(viewLifecycleOwner) { list ->
            renderList(list)
        }
        // Both finish calls run so that either gesture's indicator stops. An empty list switches
        // to the error page, while a non-empty one keeps its items and only toasts the message, or
        // the net_error string when the message is null or empty.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            binding.container.finishRefresh()
            binding.container.finishLoadMore()
            // For example, if loading page 2 fails, page drops back to 1, so the next load-more
            // asks for page 2 again. Page 0 is never decremented.
            if (page > 0) {
                page--
            }
            if (voiceAdapter.itemCount <= 0) {
                binding.pageLoadingView.showError()
            } else {
                ToastUtils.showShort(if (message.isNullOrEmpty()) getString(R.string.net_error) else message)
            }
        }
        viewModel.roomDetailsLiveData.observe(viewLifecycleOwner) { details ->
            openRoom(details)
        }
        // Watches room status from the application-wide RoomViewModel. A status of 3 or 7 reloads
        // the first page, but only while this fragment is resumed.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRoomStatus()
            .observe(viewLifecycleOwner) { status ->
                if ((status == 3 || status == 7) && isResumed) {
                    page = 0
                    requestData()
                }
            }
    }

    private fun renderList(beans: List<CoupleRoomListInfoV2>) {
        binding.container.finishRefresh() //关闭刷新
        binding.container.finishLoadMore()
        // A first page with no rooms clears the adapter and disables load-more, so the empty state
        // can show. An empty later page goes to the else branch instead and leaves load-more
        // enabled.
        if (page == 0 && beans.isEmpty()) {
            voiceAdapter.clearData()
            binding.container.setEnableLoadMore(false)
            updateLoadingState()
            // Runs after clearData and updateLoadingState, passing the empty list with page 0.
            voiceAdapter.updateData(beans, page)
        } else {
            // 第一页且列表已有内容时滚动回顶部
            if (page == 0 && binding.rvVoiceList.childCount > 0 ) {
                binding.rvVoiceList.scrollToPosition(0)
            }
            binding.container.setEnableLoadMore(true)
            binding.pageLoadingView.toggleContent()
            voiceAdapter.updateData(beans, page)
        }
    }

    private fun updateLoadingState() {
        // On the path from renderList, the adapter has just been cleared, so this picks between
        // the empty state and content based on what clearData left behind.
        if (voiceAdapter.isDataEmpty()) {
            binding.pageLoadingView.showEmptyState(false) //如果列表为空，且网络请求内容成功则展示 无直播
        } else {
            binding.pageLoadingView.toggleContent()
        }
    }

    // 按房间类型进入对应房间并上报
    private fun openRoom(bean: RoomDetailsInfoV2) {
        // Type 7 opens the CP room. Type 6 and every other type go through enterLantaRen, and the
        // branches differ only in the "five" or "three" room-type label sent to analytics.
        when (bean.room_type) {
            6 -> {
                // If the details came from an acquaintance click, the entrance is the fixed
                // acquaintance string, and the score and female uid come from the last selected
                // acquaintance. Otherwise the tag-based source is used and both are null.
                val entrance = if (bean.is_click_from_acquaintance) {
                    "acquaintance_entrance"
                } else {
                    trackingSource()
                }
                val acquaintanceNum = if (bean.is_click_from_acquaintance) {
                    nearScore.toString()
                } else {
                    null
                }

                AppRouter.enterLantaRen(
                    bean.im_room_id,
                    bean.room_id,
                    room_type = bean.room_type,
                    entrance = entrance,
                    acquaintance_num = acquaintanceNum,
                    female_uid = if (bean.is_click_from_acquaintance) selectedAcquaintance?.female_uid else null
                )
                // Recomputed with the same rule as acquaintanceNum, for the analytics call.
                val acquaintanceNumValue = if (bean.is_click_from_acquaintance) {
                    nearScore.toString()
                } else {
                    null
                }
                Analytics.trackLantaRenEnter(bean, "five",
                    if (!bean.is_click_from_acquaintance) trackingSource()
                    else "acquaintance_entrance",
                    acquaintanceNumValue,
                    "find_cp",
                    if (bean.is_click_from_acquaintance) selectedAcquaintance?.female_uid else null)
            }
            7 -> {
                AppRouter.enterCpRoom(bean.im_room_id, bean.room_id)
                Analytics.trackCpRoomClick(bean)
            }
            else -> {
                val entrance = if (bean.is_click_from_acquaintance) {
                    "acquaintance_entrance"
                } else {
                    trackingSource()
                }
                val acquaintanceNum = if (bean.is_click_from_acquaintance) {
                    nearScore.toString()
                } else {
                    null
                }
                AppRouter.enterLantaRen(
                    bean.im_room_id,
                    bean.room_id,
                    room_type = bean.room_type,
                    entrance = entrance,
                    acquaintance_num = acquaintanceNum,
                    female_uid = if (bean.is_click_from_acquaintance) selectedAcquaintance?.female_uid else null
                )
                val acquaintanceNumValue = if (bean.is_click_from_acquaintance) {
                    nearScore.toString()
                } else {
                    null
                }
                Analytics.trackLantaRenEnter(bean, "three",
                    if (!bean.is_click_from_acquaintance) trackingSource() else "acquaintance_entrance",
                    acquaintanceNumValue,
                    "find_cp",
                    if (bean.is_click_from_acquaintance) selectedAcquaintance?.female_uid else null)
            }
        }
    }

    /**
     * Set by selectAcquaintance and read later by openRoom when the details response arrives, so
     * it holds the most recently tapped acquaintance.
     */
    private var selectedAcquaintance: Acquaintance? = null
    /**
     * A copy of the selected acquaintance's near_score, passed as a string to routing and
     * analytics. It stays 0 until the first selection.
     */
    private var nearScore: Int = 0

    /**
     * Called when the fragment becomes visible while resumed. Unlike onResume, it does not set the
     * from-page before starting.
     */
    fun reportHeaderExposure() {
        if (impressionTracker == null) {
            // When the first list child is not a HeaderItemView nothing is tracked yet; the
            // tracker is built once and reused.
            val header = binding.rvVoiceList.getChildAt(0) as? HeaderItemView ?: return
            val adapter = header.adapter
            impressionTracker = ExposureTracker<AcquaintanceAdapter, Acquaintance>(adapter, acquaintances).apply {
                setRecyclerView(header.recyclerView)
            }
        }
        // Non-null here, because the earlier return exits whenever no tracker could be built.
        impressionTracker!!.startTracking()
    }

    /**
     * An acquaintance with no room_id triggers no details fetch, but the click is still reported.
     * The true flag passed with the fetch distinguishes this request from plain room clicks.
     */
    fun selectAcquaintance(acquaintance: Acquaintance) {
        selectedAcquaintance = acquaintance
        nearScore = acquaintance.near_score
        acquaintance.room_id?.let { viewModel.fetchRoomDetails(it, true) }

        //埋点
        Analytics.trackAcquaintanceEntrance(
            acquaintance.female_uid,
            acquaintance.room_id,
            if (acquaintance.has_male) "no" else "yes",
            acquaintance.near_score.toString(),
            acquaintance.mic_pos.toString()
        )
    }

    /**
     * Tracking is stopped first, and then the items currently visible are reported.
     */
    override fun onPause() {
        super.onPause()
        impressionTracker?.stopTracking()
        impressionTracker?.reportVisibleItems()
    }

    /**
     * Builds the tracker with the same first-child header check as reportHeaderExposure, then tags
     * it with the "voice" page before starting.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        if (impressionTracker == null && binding.rvVoiceList.getChildAt(0) is HeaderItemView) {
            val adapter = (binding.rvVoiceList.getChildAt(0) as HeaderItemView).adapter
            impressionTracker = ExposureTracker<AcquaintanceAdapter, Acquaintance>(adapter, acquaintances).apply {
                setRecyclerView(((binding.rvVoiceList.getChildAt(0) as HeaderItemView).recyclerView))
            }
        }
        impressionTracker?.setFromPage("voice")
        impressionTracker?.startTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    /**
     * Acts only while resumed. Becoming hidden stops the tracker and reports its visible items,
     * just as onPause does.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            if (isVisibleToUser) {
                reportHeaderExposure()
            } else {
                impressionTracker?.stopTracking()
                impressionTracker?.reportVisibleItems()
            }
        }
    }

    /**
     * A header click position is used directly as an index into the fragment's acquaintances, so
     * that list must match the header's item order.
     */
    class FragmentListAdapter(val fragment: VoiceFiveOnlineListFragment) : VoiceFiveOnlineAdapter() {
        override fun onHeaderItemClick(position: Int) {
            val acquaintance = fragment.acquaintances[position]
            fragment.selectAcquaintance(acquaintance)
        }

        override fun onRoomClick(roomId: String) {
            // Sets the shared match-source value before fetching details, so anything reading
            // trackValue later sees this room-entry source.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.HOME_FIVE_ROOM_ENTER
            fragment.viewModel.fetchRoomDetails(roomId)
        }
    }

    /**
     * Indexed by header click position and handed to each exposure tracker as its data.
     */
    private val acquaintances = ArrayList<Acquaintance>()

    /**
     * Builds the property maps and hands them to EventReporter. The acquaintance click uses
     * reportNow, while the other two events use report.
     */
    object Analytics {
        fun trackLantaRenEnter(
            bean: RoomDetailsInfoV2,
            roomType: String,
            entrance: String?,
            acquaintanceNum: String?,
            roomStage: String?,
            acquaintanceId: String?
        ) {
            val properties = hashMapOf<String, String?>().apply {
                put("live_room_id", bean.room_id)
                put("voice_room_type", roomType)
                put("entrance", entrance)
                put("acquaintance_num", acquaintanceNum)
                put("room_stage", roomStage)
                put("acquaintance_id", acquaintanceId)
                // A null anchor_id is sent as an empty string.
                put("anchor_id", bean.anchor_id ?: "")
            }
            EventReporter.report("b_go_voice_room", properties)
        }

        //埋点
        fun trackAcquaintanceEntrance(
            guestId: String?,
            roomId: String?,
            micNullStatus: String,
            cpLevel: String,
            micPosition: String
        ) {
            val properties = hashMapOf<String, String?>().apply {
                put("guest_id", guestId)
                put("room_id", roomId)
                put("room_stage", "find_cp")
                put("c_mic_null", micNullStatus)
                put("acquaintance_num", cpLevel)
                put("guest_mic", micPosition)
            }
            EventReporter.reportNow("b_voice_acquaintance_entrance_click", properties)
        }

        fun trackCpRoomClick(bean: RoomDetailsInfoV2) {
            // If there is no user info, union_id and family_id fall back to empty strings, as does
            // a null room_id.
            val properties = hashMapOf(
                "location" to "1",
                "union_id" to (AccountUtil.getUserInfo()?.union_id ?: ""),
                "family_id" to (AccountUtil.getUserInfo()?.family_id ?: ""),
                "room_id" to (bean.room_id ?: "")
            )
            EventReporter.report("b_union_enter_official_ann_cp_room_click", properties)
        }
    }
}
