/*
 * Shows the union "mine" tab: a header with cross-union PK and activity hall entrances, notice and
 * honor-rank buttons, and a horizontal section-tab strip kept in step with a ViewPager2 whose
 * pages each hold a list of other families or CP rooms. onViewCreated wires the listeners,
 * observes four MineViewModel LiveData streams and only then requests the detail and the section
 * list. When sections arrive, the tabs and pages are rebuilt and each section's own load is
 * started. Family and room results are stored in SectionAdapter by section kind and redraw only
 * the matching page. unionDetail caches the latest detail for the click handlers.
 */
package com.lannevel.porostwo.business.union.v2.mine

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUnionV2MineBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.family.dialog.FamilyUnionRankDialog
import com.lannevel.porostwo.business.family.dialog.NoticeDialog
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.v2.family.FamilyRoomAdapter
import com.lannevel.porostwo.business.union.v2.family.RoomCardItem
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2 as SpacingItemDecoration2
import app.union.track.UnionStatReporter
import app.union.list.UnionListTracker

/**
 * 我的联盟 Tab。
 */
class UnionMineTabFragment : BaseFragment<FragmentUnionV2MineBinding>() {

    companion object {
        /**
         * The "unionId" argument is only written for a non-empty id, so null and "" both leave
         * arguments unset and createViewModel passes null to setUnionId.
         */
        fun newInstance(unionId: String?): UnionMineTabFragment {
            return UnionMineTabFragment().apply {
                if (!unionId.isNullOrEmpty()) {
                    arguments = Bundle().apply {
                        putString("unionId", unionId)
                    }
                }
            }
        }
    }

    /**
     * Lazy, so the ViewModel is fetched and given its union id on first access, which is
     * observeViewModel in onViewCreated, after the fragment arguments exist.
     */
    private val viewModel by lazy { createViewModel() }
    private val tabAdapter by lazy { createTabAdapter() }
    private val pagerAdapter by lazy { createPagerAdapter() }
    /**
     * Stays null until the first detail arrives; the hall and PK click handlers return silently
     * while it is null.
     */
    private var unionDetail: UnionDetailInfoBean? = null

    private fun createViewModel(): MineViewModel {
        return ViewModelProvider(this).get(MineViewModel::class.java).also { it.setUnionId(arguments?.getString("unionId")) }
    }

    private fun createTabAdapter(): MineTabAdapter {
        return MineTabAdapter { onTabSelected(it) }
    }

    private fun createPagerAdapter(): SectionAdapter {
        return SectionAdapter(::handleFamilyClick, ::handleRoomCardClick)
    }

    override fun getPageName(): String = "union_v2_mine_tab"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh reloads the detail and only the current section, not every list.
        binding.smartRefreshLayout.setOnRefreshListener { loadSectionContent() }
        setupCrossPkClicks()
        setupHeaderActions()
        setupSectionList()
        setupViewPager()
        // Observers are registered before the loads below are requested. Families and rooms are
        // not loaded here; applySectionTabs starts them once sections arrive.
        observeViewModel()
        viewModel.loadDetail()
        viewModel.loadSections()
        UnionStatReporter.trackMineTabExposure()
    }

    /** 跨联盟PK + 活动大厅点击监听 */
    private fun setupCrossPkClicks() {
        binding.ivCrossPk.setClickListener { onCrossPkClick(it) }
        binding.flActiveHall.setClickListener { onActiveHallClick(it) }
    }

    /** 跨联盟PK点击 → 打开跨联盟PK大厅 */
    private fun onCrossPkClick(v: View) {
        // Each missing level of the detail ends the click silently. Only a hall that exists but
        // has an empty family or room id shows a toast.
        val detail = unionDetail ?: return
        val unionChannel = detail.across_union_detail?.unionChannel ?: return
        val hall = unionChannel.hall_info ?: return
        val familyId = hall.family_id.orEmpty()
        val imRoomId = hall.im_room_id.orEmpty()
        if (familyId.isEmpty() || imRoomId.isEmpty()) {
            ToastUtils.showShort("跨联盟PK大厅信息缺失")
            return
        }
        UnionStatReporter.trackMineCrossPkClick(familyId)
        // The same room id is passed in both room-id positions, with the twelfth room state code.
        AppRouter.openHallRoute(
                "UnionPkActivityHall",
                familyId,
                imRoomId,
                imRoomId,
                RoomStateCodes.stateTwelve(),
        )
    }

    /** 活动大厅点击 → 打开联盟活动大厅 */
    private fun onActiveHallClick(v: View) {
        // Unlike the PK entrance, this reads hall_info directly on the detail and opens with the
        // third room state code.
        val detail = unionDetail ?: return
        val hall = detail.hall_info ?: return
        val familyId = hall.family_id.orEmpty()
        val imRoomId = hall.im_room_id.orEmpty()
        if (familyId.isEmpty() || imRoomId.isEmpty()) {
            ToastUtils.showShort("联盟活动大厅信息缺失")
            return
        }
        UnionStatReporter.trackMineActiveHallClick(familyId)
        AppRouter.openHallRoute(
                "UnionActivityHall",
                familyId,
                imRoomId,
                imRoomId,
                RoomStateCodes.stateThree(),
        )
    }

    /** 联盟头部右侧两个图标点击 */
    private fun setupHeaderActions() {
        binding.ivUnionAnnounce.setClickListener { onNoticeClick(it) }
        // The honor-rank icon goes through onAnnounceClick, which opens the rank dialog; the
        // notice icon uses onNoticeClick.
        binding.ivUnionHonorRank.setClickListener { onAnnounceClick(it) }
    }

    /** 公告 -> NoticeDialog */
    private fun onNoticeClick(v: View) {
        // Falls back to AccountUtil.unionId only when the hall family id is null. An empty string
        // is still passed on, and the method returns only when both ids are null.
        val familyId = unionDetail?.hall_info?.family_id
                ?: AccountUtil.unionId ?: return
        NoticeDialog(requireContext(), familyId).showPopupWindow()
        UnionListTracker.reportListClick("union_notice")
        UnionStatReporter.trackMineStaffBtnClick("union_notice")
    }

    /** 荣誉榜 -> FamilyUnionRankDialog */
    private fun onAnnounceClick(v: View) {
        FamilyUnionRankDialog(requireContext()).showPopupWindow()
        UnionListTracker.reportListClick("union_honor_list")
        UnionStatReporter.trackMineStaffBtnClick("union_honor_list")
    }

    /** 其他家族点击 → 打开该家族大厅 */
    private fun handleFamilyClick(family: MainUnionOtherFamilyInfo) {
        val familyId = family.familyId
        if (familyId.isNullOrEmpty()) return
        // The second argument is the inverse of isJoin, so it is true for a family the user has
        // not joined.
        UnionStatReporter.trackMineOtherFamilyClick(familyId, !family.isJoin)
        AppRouter.openHallRoute(
                entranceType = "FamilyHall",
                familyId = familyId,
                imRoomId = family.imRoomId.orEmpty(),
                talteTorId = family.talteTorId.orEmpty().ifEmpty { family.imRoomId.orEmpty() },
                type = RoomStateCodes.stateOne(),
        )
    }

    /** CP 房间卡片点击 → 进入 CP 语音房，房内有人有未读消息时一并带上 */
    private fun handleRoomCardClick(item: RoomCardItem) {
        // Only cards whose raw object is a UnionCoupleRoomInfo with both ids present navigate; any
        // other card is ignored.
        val src = item.raw as? UnionCoupleRoomListBean.UnionCoupleRoomInfo ?: return
        val roomId = src.roomId ?: return
        val imRoomId = src.imRoomId ?: return
        // True when any user in the room has a positive msgCount. A null user list yields false.
        val hasMsg = src.roomUserList?.any { it.msgCount > 0 } == true
        // The match source flag is a shared global written just before navigating, so whichever
        // click runs last sets the value.
        UnionStatReporter.trackFamilyRoomCardClick(item.tabKind.name, roomId)
        /* 带上联盟 CP 匹配房的来源标记 */
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.UNION_FAMILY_CP_MATCH_ROOM

        AppRouter.openCpLantaRen(
                imRoomId = imRoomId,
                disputeId = roomId,
                entrance = "cp_voice_room",
                singleGameSwitch = true,
                hasCpOfficialMessageMuted = hasMsg,
        )
    }

    private fun setupSectionList() {
        binding.rvSectionType.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSectionType.adapter = tabAdapter
        // Puts an 8dp gap before every tab except the first.
        binding.rvSectionType.addItemDecoration(SpacingItemDecoration(dpToPx(8)))
    }

    private fun setupViewPager() {
        binding.vpFamilyList.adapter = pagerAdapter
        // Swiping the pager highlights the matching tab and scrolls the strip to it. A tab click
        // goes the other way through onTabSelected.
        binding.vpFamilyList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter.selectItem(position)
                binding.rvSectionType.smoothScrollToPosition(position)
            }
        })
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and observers
        // are re-added with a new view.
        viewModel.detailLiveData.observe(viewLifecycleOwner) { applyUnionDetail(it) }
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) { applySectionTabs(it) }
        viewModel.familyLiveData.observe(viewLifecycleOwner) { applyOtherFamilyRooms(it) }
        viewModel.roomsLiveData.observe(viewLifecycleOwner) { applyCpZoneRooms(it) }
    }

    /** 应用联盟详情：填充 跨联盟PK / 活动大厅 两个按钮 */
    private fun applyUnionDetail(detail: UnionDetailInfoBean) {
        // Both detail and section results end the refresh spinner, so it stops on whichever
        // arrives first.
        binding.smartRefreshLayout.finishRefresh()
        unionDetail = detail

        /* 活动大厅标题：[联盟名]活动大厅 */
        val unionName = detail.name.orEmpty()
        // For a union named "A" the title becomes "A活动大厅". An empty name uses the generic title.
        // The PK icon is shown only when a cross-union channel exists.
        binding.tvActiveHallTitle.text = if (unionName.isNotEmpty()) "${unionName}活动大厅" else "联盟活动大厅"

        /* 活动大厅副标题：王牌家族 */
        val presidentFamily = detail.rank1FamilyName.orEmpty()
        binding.tvActiveHallSubtitle.text = if (presidentFamily.isNotEmpty()) "王牌家族：${presidentFamily}" else ""

        /* 有跨联盟频道时才显示跨联盟PK入口 */
        binding.ivCrossPk.visibility =
            if (detail.across_union_detail?.unionChannel != null) View.VISIBLE else View.GONE
    }

    /** 应用分区 tab 列表，并加载各分区的数据 */
    private fun applySectionTabs(tabs: List<MineSectionTab>) {
        binding.smartRefreshLayout.finishRefresh()
        // An empty list hides the tab strip and leaves the pager with zero pages.
        val displayTabs = if (tabs.isNotEmpty()) tabs else emptyList()
        val sectionVisible = displayTabs.isNotEmpty()
        binding.rvSectionType.visibility = if (sectionVisible) View.VISIBLE else View.GONE
        tabAdapter.setItems(displayTabs)
        // Rebuilding the pages keeps the stored section items, so data already loaded reappears
        // when the pages bind again.
        pagerAdapter.setSections(displayTabs)
        // Starts one load per tab, so two tabs of the same kind request that list twice.
        displayTabs.forEach { tab ->
            when (tab.kind) {
                MineSectionKind.OtherFamily -> viewModel.loadFamilies()
                MineSectionKind.UnionCpZone -> viewModel.loadRooms()
            }
        }
    }

    /** 其他家族列表 -> OtherFamily 分区 */
    private fun applyOtherFamilyRooms(families: List<Any>) {
        pagerAdapter.setSectionItems(MineSectionKind.OtherFamily, families)
    }

    /** CP 房间列表 -> UnionCpZone 分区 */
    private fun applyCpZoneRooms(rooms: List<Any>) {
        pagerAdapter.setSectionItems(MineSectionKind.UnionCpZone, rooms)
    }

    private fun loadSectionContent() {
        // Sections are read back from the LiveData value instead of being kept in a separate copy.
        val tabs = viewModel.sectionsLiveData.value
        // With no sections yet, refreshAll reloads the detail, the sections and both lists.
        if (tabs.isNullOrEmpty()) {
            /* 还没有分区：全量刷新 */
            refreshAll()
            return
        }
        viewModel.loadDetail()
        // Falls back to the first tab when the pager index is out of range, for example an index
        // of 3 with only 2 tabs.
        val tab = tabs.getOrNull(binding.vpFamilyList.currentItem) ?: tabs.first()
        when (tab.kind) {
            MineSectionKind.OtherFamily -> viewModel.loadFamilies()
            MineSectionKind.UnionCpZone -> viewModel.loadRooms()
        }

        /** 刷新后，把 VP2 当前页的内部 RecyclerView 滚回顶部。*/
        scrollFirstPageToTop()
    }

    /**
     * VP2 当前页的内层 RecyclerView 滚回顶部。
     *
     * 依赖 ViewPager2 的实现细节（内部持有一个 RecyclerView），找不到时直接返回。
     */
    private fun scrollFirstPageToTop() {
        // Walks ViewPager2's inner RecyclerView, then the page FrameLayout at the current
        // position, then that page's child 0, which is the section list because onCreateViewHolder
        // adds it before the empty view. It runs right after the loads are requested, not after
        // the data returns.
        val rv = binding.vpFamilyList.getChildAt(0) as? RecyclerView ?: return
        val holder = rv.layoutManager?.findViewByPosition(binding.vpFamilyList.currentItem)
                        as? ViewGroup ?: return
        val section = holder.getChildAt(0) as? RecyclerView ?: return
        section.scrollToPosition(0)
    }

    private fun onTabSelected(tab: MineSectionTab) {
        val tabs = viewModel.sectionsLiveData.value
        // indexOf relies on MineSectionTab equality. A tab not found gives -1 and leaves the page
        // unchanged.
        val tabIndex = tabs?.indexOf(tab) ?: -1
        // Skipping the current page avoids a needless setCurrentItem and another onPageSelected
        // callback.
        if (tabIndex != -1 && binding.vpFamilyList.currentItem != tabIndex) {
            binding.vpFamilyList.setCurrentItem(tabIndex)
        }
        UnionStatReporter.trackMineSectionTabClick(tab.kind.name)
        // Every tab click reloads that section, even when it is already showing.
        when (tab.kind) {
            MineSectionKind.OtherFamily -> viewModel.loadFamilies()
            MineSectionKind.UnionCpZone -> viewModel.loadRooms()
        }
    }

    /**
     * Requests all four loads at once, whether or not any sections exist yet.
     */
    fun refreshAll() {
        viewModel.loadDetail()
        viewModel.loadSections()
        viewModel.loadFamilies()
        viewModel.loadRooms()
    }

    private fun dpToPx(value: Int): Int {
        // Converts dp with the display density and truncates. For example, 9dp at density 2.75
        // gives 24.75, stored as 24px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private class SpacingItemDecoration(
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the left offset is set: 0 for adapter position 0 and the full spacing for every
            // other item.
            outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else spacing
        }
    }

    /**
     * Inner so it can reach dpToPx and the fragment's resources. There is one page per section
     * tab.
     */
    private inner class SectionAdapter(
        private val onFamilyClick: (MainUnionOtherFamilyInfo) -> Unit,
        private val onRoomClick: (RoomCardItem) -> Unit
    ) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

        private var sections: List<MineSectionTab> = emptyList()
        /**
         * Keyed by section kind, not page index, so results can arrive before or after the tabs
         * are set.
         */
        private val sectionItems = mutableMapOf<MineSectionKind, List<Any>>()

        fun setSections(newTabs: List<MineSectionTab>) {
            sections = newTabs
            notifyDataSetChanged()
        }

        fun setSectionItems(kind: MineSectionKind, items: List<Any>) {
            sectionItems[kind] = items
            // Redraws only the first page of that kind. If no such page exists yet, the items wait
            // in the map until a bind reads them.
            val sectionIndex = sections.indexOfFirst { it.kind == kind }
            if (sectionIndex != -1) {
                notifyItemChanged(sectionIndex)
            }
        }

        override fun getItemCount(): Int = sections.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val context = parent.context
            val container = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val recyclerView = RecyclerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // With clipToPadding off, the 12dp bottom padding lets the last item scroll clear
                // of the edge instead of being clipped.
                clipToPadding = false
                setPadding(0, 0, 0, dpToPx(12))
            }
            container.addView(recyclerView)

            // Inflating with the container as parent but not attaching gives
            // FrameLayout.LayoutParams, which the cast below needs for centering.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, container, false).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                }
                // If the layout has no emptyTextView, the text is simply not set.
                findViewById<TextView>(R.id.emptyTextView)?.text = "空空如也，什么都没有哦～"
            }
            container.addView(emptyView)
            return SectionViewHolder(container, recyclerView, emptyView)
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val section = sections[position]
            val items = sectionItems[section.kind].orEmpty()
            val isEmpty = items.isEmpty()
            holder.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            holder.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE

            when (section.kind) {
                MineSectionKind.OtherFamily -> {
                    // An exact class check is used because GridLayoutManager extends
                    // LinearLayoutManager, so a grid left by a recycled CP page is replaced here.
                    if (holder.recyclerView.layoutManager?.javaClass != LinearLayoutManager::class.java) {
                        holder.recyclerView.layoutManager = LinearLayoutManager(holder.recyclerView.context)
                    }
                    // Clears the grid spacing a CP page may have left on this recycled list.
                    while (holder.recyclerView.itemDecorationCount > 0) {
                        holder.recyclerView.removeItemDecorationAt(0)
                    }
                    // An existing adapter of the right type is reused and refreshed through
                    // submitList; otherwise a new one replaces whatever is set.
                    val adapter = holder.recyclerView.adapter as? OtherFamilyAdapter ?: OtherFamilyAdapter(onFamilyClick).also {
                        holder.recyclerView.adapter = it
                    }
                    adapter.submitList(items as List<MainUnionOtherFamilyInfo>)
                }

                MineSectionKind.UnionCpZone -> {
                    // Any layout manager that is not a grid becomes a two-column grid.
                    if (holder.recyclerView.layoutManager !is GridLayoutManager) {
                        holder.recyclerView.layoutManager = GridLayoutManager(holder.recyclerView.context, 2)
                    }
                    // Adding only when no decoration exists keeps rebinding from stacking spacing;
                    // the family branch clears decorations so switching back works.
                    if (holder.recyclerView.itemDecorationCount == 0) {
                        holder.recyclerView.addItemDecoration(
                            SpacingItemDecoration2(
                                2,
                                dpToPx(9),
                                false
                            )
                        )
                    }
                    // An existing FamilyRoomAdapter is reused and refreshed through submitList;
                    // otherwise a new one replaces whatever is set.
                    val adapter = holder.recyclerView.adapter as? FamilyRoomAdapter ?: FamilyRoomAdapter(onRoomClick).also {
                        holder.recyclerView.adapter = it
                    }
                    adapter.submitList(items as List<RoomCardItem>)
                }
            }
        }

        /**
         * @param recyclerView 承载分区数据的列表
         * @param emptyView    当前分区没有数据时显示的空态占位
         */
        inner class SectionViewHolder(private val container: View, val recyclerView: RecyclerView, val emptyView: View) : RecyclerView.ViewHolder(container)
    }
}
