package com.lannevel.porostwo.business.union.v2.family

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUnionV2FamilyBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.AllianceFamilyBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.family.dialog.FamilyStoreDialog
import com.lannevel.porostwo.business.family.dialog.NoticeDialog
import com.lannevel.porostwo.business.family.dialog.RankingListDialog
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.dialog.DailyPromptGate
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntDialog
import com.lannevel.porostwo.business.union.viewmodel.UnionDetailViewModel
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2 as SpacingItemDecoration2
import app.union.list.UnionListTracker
import app.union.track.UnionStatReporter

class UnionFamilyTabFragment : BaseFragment<FragmentUnionV2FamilyBinding>() {
    private val familyViewModel: FamilyRoomViewModel by lazy {
        ViewModelProvider(this)[FamilyRoomViewModel::class.java]
    }
    private val matchEntranceDialog: NormalGameMatchEntranceDialog by lazy {
        NormalGameMatchEntranceDialog(requireContext())
    }
    private val roomTypeAdapter: RoomTabAdapter by lazy {
        RoomTabAdapter { onRoomTabSelectedInternal(it) }
    }
    private val pagerAdapter: RoomPagerAdapter by lazy {
        RoomPagerAdapter { handleRoomCardClick(it) }
    }

    private var hasFamilyMembership = false
    private var showJoinHint = false
    private var returningFromHall = false
    private var bannerAnimator: ObjectAnimator? = null
    private var lastViewedTime = 0L
    private val refreshRunnable = Runnable { markViewed() }
    private val refreshDelayMillis = 3000L

    override fun getPageName(): String = "union_v2_family_tab"

    override fun onDestroyView() {
        view?.removeCallbacks(refreshRunnable)
        hideTreasureGuide()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (returningFromHall) {
            returningFromHall = false
            reloadFamilyState()
        }
        markViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener { refreshSelectedTab() }
        bindHallEntrances()
        bindTopEntrances()
        bindTreasureBanner()
        setupRoomTypeList()
        setupRoomPager()
        observeFamilyData()
        observeRoomTabs()
        observeMembership()
        observeHallUnread()
        refreshJoinState()
        observeHomeLiveData()
        UnionStatReporter.trackFamilyTabExposure()
    }

    private fun bindHallEntrances() {
        binding.flFamilyHall.setClickListener {
            val familyId = AccountUtil.getFamilyIdSafe()
            if (familyId.isNullOrEmpty()) {
                ToastUtils.showShort("尚未加入家族")
                return@setClickListener
            }
            UnionStatReporter.trackFamilyHallEntryClick(familyId)
            returningFromHall = true
            AppRouter.routeToFamilyHall(
                entryFrom = "FamilyHall",
                screenId = familyId,
                familyIMRoomId = familyViewModel.allianceFamily.value?.family_im_room_id.orEmpty(),
                allianceRoomListTitle = familyViewModel.allianceFamily.value?.family_im_room_id.orEmpty(),
                matchRoomState = RoomStateCodes.getStateOne()
            )
        }
        binding.flGroupHall.setClickListener {
            val groupId = familyViewModel.allianceFamily.value?.group_id
            if (groupId.isNullOrEmpty()) {
                ToastUtils.showShort("尚未加入小组")
                return@setClickListener
            }
            UnionStatReporter.trackGroupHallEntryClick(groupId)
            returningFromHall = true
            AppRouter.routeToFamilyHall(
                entryFrom = "GroupHall",
                screenId = groupId,
                familyIMRoomId = familyViewModel.allianceFamily.value?.group_im_room_id.orEmpty(),
                allianceRoomListTitle = familyViewModel.allianceFamily.value?.group_im_room_id.orEmpty(),
                matchRoomState = RoomStateCodes.getStateTwelve()
            )
        }
    }

    private fun bindTopEntrances() {
        binding.llTopAnnounce.setClickListener {
            val familyId = AccountUtil.getFamilyIdSafe() ?: return@setClickListener
            NoticeDialog(requireContext(), familyId).showPopupWindow()
            UnionListTracker.reportListClick("family_notice")
            UnionStatReporter.trackFamilyStaffBtnClick("family_notice")
        }
        binding.llTopHonor.setClickListener {
            val familyId = AccountUtil.getFamilyIdSafe() ?: return@setClickListener
            RankingListDialog(requireContext(), familyId).showPopupWindow()
            UnionListTracker.reportListClick("family_honor_list")
            UnionStatReporter.trackFamilyStaffBtnClick("family_honor_list")
        }
        binding.llTopWarehouse.setClickListener {
            val familyId = AccountUtil.getFamilyIdSafe() ?: return@setClickListener
            FamilyStoreDialog(requireContext()).show(familyId)
            binding.tvTopWarehouseBadge.isVisible = false
            MmkvUtil.encode("FAMILY_STORE_POOL_READ_KEY", System.currentTimeMillis())
            UnionListTracker.reportListClick("family_warehouse")
            UnionStatReporter.trackFamilyStaffBtnClick("family_warehouse")
        }
        binding.llTopCharge.setClickListener {
            familyViewModel.loadPkEntrance()
        }
    }

    private fun bindTreasureBanner() {
        binding.ivBannerTreasureHunt.setClickListener {
            hideTreasureGuide()
            FamilyTreasureHuntDialog(requireContext()).showPopupWindow()
        }
    }

    private fun observeFamilyData() {
        familyViewModel.allianceFamily.observe(viewLifecycleOwner) {
            bindFamilyInfo(it)
        }
        familyViewModel.pkEntrance.observe(viewLifecycleOwner) {
            showPkTimeSlots(it)
        }
        familyViewModel.actionResult.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                ToastUtils.showShort("报名成功")
                familyViewModel.loadAllianceFamily()
            } else {
                ToastUtils.showShort(it.msg?.takeIf { msg -> msg.isNotBlank() } ?: "报名失败，请稍后再试")
            }
        }
    }

    private fun observeRoomTabs() {
        familyViewModel.roomTabs.observe(viewLifecycleOwner) { tabs ->
            binding.smartRefreshLayout.finishRefresh()
            if (tabs != pagerAdapter.getTabs()) {
                binding.rvRoomType.isVisible = tabs.isNotEmpty()
                val currIndex = binding.vpRoomList.currentItem
                roomTypeAdapter.setTabs(tabs, currIndex)
                pagerAdapter.submitTabs(tabs)
                if (currIndex in tabs.indices) {
                    binding.vpRoomList.setCurrentItem(currIndex, false)
                }
            }
            tabs.forEach { tab ->
                familyViewModel.refreshRoomTabs(tab.kind)
            }
        }
        familyViewModel.tabRooms.observe(viewLifecycleOwner) { (kind, cards) ->
            pagerAdapter.updateTabCards(kind, cards)
        }
    }

    private fun observeMembership() {
        familyViewModel.eveningActive.observe(viewLifecycleOwner) {
            hasFamilyMembership = it
            updateHallButtons(it)
            updateWarehouseBadge()
        }
    }

    private fun observeHallUnread() {
        AppUtils.getAppViewModel().getFamilyHallUnreadCount().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            updateHallCounts(it.family_hall_unread_count, it.family_hall_group_unread_count)
        }
        AppUtils.getAppViewModel().getHintInfo().observe(viewLifecycleOwner) { hintInfo ->
            if (hintInfo?.room_id != null) {
                refreshWithDelay(allowImmediate = true)
            }
        }
        AppUtils.getAppViewModel().getReceivedMessage().observe(viewLifecycleOwner) { msg ->
            handleImRoomMessage(msg)
        }
        AppUtils.getAppViewModel().getUnreadBlackMsgRoom().observe(viewLifecycleOwner) { eventInfo ->
            // Only reacts once a room reports no more unread messages
            if (eventInfo == null || eventInfo.hasUnread) return@observe
            val imRoomId = eventInfo.imRoomId ?: return@observe
            val familyImRoomId = familyViewModel.allianceFamily.value?.family_im_room_id
            val groupImRoomId = familyViewModel.allianceFamily.value?.group_im_room_id
            val isHallRoom = (!familyImRoomId.isNullOrEmpty() && imRoomId == familyImRoomId) ||
                (!groupImRoomId.isNullOrEmpty() && imRoomId == groupImRoomId)
            if (isHallRoom) {
                refreshWithDelay(allowImmediate = true)
            }
        }
    }

    private fun observeHomeLiveData() {
        val appViewModel = AppUtils.getAppViewModel()
        appViewModel.getFamilyStatusChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getFamilyMemberChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getFamilyRoleChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getFamilyIdChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getUnionStatusChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getUnionIdChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getGroupMemberChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getGroupRoleChanged().observe(viewLifecycleOwner) { refreshJoinState() }
        appViewModel.getFamilyLevelChanged().observe(viewLifecycleOwner) { refreshJoinState() }
    }

    private fun setupRoomTypeList() {
        binding.rvRoomType.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRoomType.adapter = roomTypeAdapter
        binding.rvRoomType.addItemDecoration(SpacingItemDecoration(dpToPx(8)))
    }

    private fun setupRoomPager() {
        binding.vpRoomList.adapter = pagerAdapter
        binding.vpRoomList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                roomTypeAdapter.selectTab(position)
                binding.rvRoomType.smoothScrollToPosition(position)
            }
        })
    }

    private fun bindFamilyInfo(familyInfo: AllianceFamilyBean) {
        binding.smartRefreshLayout.finishRefresh()
        binding.tvFamilyName.text = familyInfo.family_name
        binding.tvFamilyName.isVisible = !familyInfo.family_name.isNullOrEmpty()
        val cover = familyInfo.cover_image
        if (cover.isNullOrBlank()) {
            binding.ivFamilyCover.setImageResource(R.mipmap.ic_new_union_default_family_cover)
        } else {
            binding.ivFamilyCover.loadRounded(cover, 8.dpToPxInt())
        }
        binding.tvGroupName.text =
            if (familyInfo.group_name.isNullOrEmpty()) "暂无小组" else familyInfo.group_name
        binding.tvGroupName.isVisible = true

        binding.normalGamePelvoTroEntranceView.setData(null)
        updatePkBadge(familyInfo.normalGamePelvoTroEntrance)
        markViewed()
        applyHallCounts()
    }

    private fun updatePkBadge(info: NormalGamePelvoTroEntrance?) {
        when {
            info?.isSignupBadge == true -> {
                binding.ivTopChargeBadge.setImageResource(R.drawable.ic_tag_signup)
                binding.ivTopChargeBadge.visibility = View.VISIBLE
            }
            info?.isPkIngBadge == true -> {
                binding.ivTopChargeBadge.setImageResource(R.drawable.ic_tag_pking)
                binding.ivTopChargeBadge.visibility = View.VISIBLE
            }
            else -> binding.ivTopChargeBadge.visibility = View.GONE
        }
    }

    private fun showPkTimeSlots(data: NormalGamePelvoTroEntrance) {
        matchEntranceDialog.showEntrance(data) { entrance, times ->
            val familyId = entrance.family?.familyId
                ?: familyViewModel.allianceFamily.value?.family_id
                ?: AccountUtil.getFamilyIdSafe()
            if (familyId.isNullOrBlank()) {
                ToastUtils.showShort("尚未加入家族")
                return@showEntrance
            }
            familyViewModel.submitTimeSlots(familyId, times)
        }
    }

    private fun onRoomTabSelectedInternal(tab: RoomTabInfo) {
        val idx = familyViewModel.roomTabs.value.orEmpty().indexOf(tab)
        if (idx != -1 && binding.vpRoomList.currentItem != idx) {
            binding.vpRoomList.setCurrentItem(idx)
        }
        familyViewModel.refreshRoomTabs(tab.kind)
        UnionStatReporter.trackFamilyRoomTabClick(tab.kind.name)
        if (tab.kind == RoomTabKind.VoiceChannel) {
            UnionStatReporter.trackVoiceChannelListExposure(tab.kind.name)
        }
    }

    private fun handleRoomCardClick(card: RoomCardItem) {
        val raw = card.raw
        if (raw is UnionPlatformActivityRoomListBean.SpecialRoomInfo) {
            UnionStatReporter.trackFamilyRoomCardClick(card.tabKind.name, null)
            val unionDetailVM = ViewModelProvider(this)[UnionDetailViewModel::class.java]
            unionDetailVM.receiveCpSpecialRoom(raw, UnionDetailViewModel.ReceiveCpSpecialRoom.RoomList)
            unionDetailVM.getTotalInfo().removeObservers(viewLifecycleOwner)
            unionDetailVM.getTotalInfo().observe(viewLifecycleOwner) {
                reloadFamilyState()
            }
            return
        }
        when (card.tabKind) {
            RoomTabKind.VoiceChannel, RoomTabKind.FamilyCpSpecial -> {
                val room = raw as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo ?: return
                val familyTeamId = room.familyTeamId ?: return
                val hasUnreadMessage = room.onMicUsers?.any { it.msgCount > 0 } == true
                val isCpMode = card.tabKind == RoomTabKind.FamilyCpSpecial
                UnionStatReporter.trackFamilyRoomCardClick(card.tabKind.name, familyTeamId)
                UnionStatReporter.trackVoiceChannelCardClick(familyTeamId, isCpMode)
                AppRouter.routeToVoiceChannel(
                    familyTeamId,
                    "list",
                    FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
                    false,
                    isCpMode,
                    hasUnreadMessage,
                    isFromSpecialRoomList = true,
                )
            }
            RoomTabKind.FamilyCp, RoomTabKind.UnionCp -> {
                val room = raw as? UnionCoupleRoomListBean.UnionCoupleRoomInfo ?: return
                val roomId = room.roomId ?: return
                val imRoomId = room.imRoomId ?: return
                val hasUnreadMessage = room.roomUserList?.any { it.msgCount > 0 } == true
                UnionStatReporter.trackFamilyRoomCardClick(card.tabKind.name, roomId)
                PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.UNION_FAMILY_CP_MATCH_ROOM
                AppRouter.routeToCpLantaRen(
                    imRoomId = imRoomId,
                    roomId = roomId,
                    jumpFrom = "cp_voice_room",
                    isFromRoomList = true,
                    hasUnreadMessage = hasUnreadMessage,
                )
            }
        }
    }

    private fun refreshJoinState() {
        val userInfo = AccountUtil.getUserInfo()
        val inFamily = !userInfo?.family_id.isNullOrEmpty()
        val inUnion = !userInfo?.union_id.isNullOrEmpty()
        if (inFamily || inUnion) {
            showJoinHint = true
        }
        familyViewModel.loadAllianceFamily()
        familyViewModel.loadRoomTabs()
        familyViewModel.loadEveningActive()
    }

    private fun updateWarehouseBadge() {
        val show = hasFamilyMembership && !DateUtils.isToday(MmkvUtil.decodeLong("FAMILY_STORE_POOL_READ_KEY", 0L))
        binding.tvTopWarehouseBadge.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateHallCounts(familyUnread: Int, groupUnread: Int) {
        val familyId = familyViewModel.allianceFamily.value?.family_id
        val groupId = familyViewModel.allianceFamily.value?.group_id
        val hasFamily = !familyId.isNullOrEmpty()
        val hasGroup = !groupId.isNullOrEmpty()
        setBadgeCount(binding.tvFamilyHallCount, if (hasFamily) familyUnread else 0)
        setBadgeCount(binding.tvGroupHallCount, if (hasGroup) groupUnread else 0)
    }

    private fun setBadgeCount(view: TextView, count: Int) {
        when {
            count in 1..99 -> {
                view.text = count.toString()
                view.visibility = View.VISIBLE
            }
            count > 99 -> {
                view.text = "99+"
                view.visibility = View.VISIBLE
            }
            else -> view.visibility = View.GONE
        }
    }

    private fun updateHallButtons(eveningActive: Boolean) {
        binding.flTreasureHuntBannerContainer.visibility = if (eveningActive) View.VISIBLE else View.GONE
        if (eveningActive) {
            showTreasureGuide()
        } else {
            hideTreasureGuide()
        }
    }

    private fun applyHallCounts() {
        AppUtils.getAppViewModel().getFamilyHallUnreadCount().value?.let {
            updateHallCounts(it.family_hall_unread_count, it.family_hall_group_unread_count)
        }
    }

    private fun refreshSelectedTab() {
        val tabs = familyViewModel.roomTabs.value.orEmpty()
        if (tabs.isEmpty()) {
            refreshJoinState()
            return
        }
        familyViewModel.loadAllianceFamily()
        familyViewModel.loadRoomTabs()
        val current = tabs.getOrNull(binding.vpRoomList.currentItem) ?: tabs.first()
        familyViewModel.refreshRoomTabs(current.kind)
        scrollCurrentRoomToTop()
    }

    private fun scrollCurrentRoomToTop() {
        // ViewPager2 hosts its pages in an internal RecyclerView
        val pagerRecycler = binding.vpRoomList.getChildAt(0) as? RecyclerView ?: return
        val page = pagerRecycler.layoutManager
            ?.findViewByPosition(binding.vpRoomList.currentItem) as? ViewGroup ?: return
        // Page layout: root -> content column -> [banner, room list]
        val content = page.getChildAt(0) as? ViewGroup ?: return
        (content.getChildAt(1) as? RecyclerView)?.scrollToPosition(0)
    }

    private fun handleImRoomMessage(msg: JQIMMessage?) {
        msg ?: return
        val roomId = msg.roomId ?: return
        if (roomId == MessageRedDotHelper.currentRoomId) return
        val familyImRoomId = familyViewModel.allianceFamily.value?.family_im_room_id
        val groupImRoomId = familyViewModel.allianceFamily.value?.group_im_room_id
        val isFamilyRoom = !familyImRoomId.isNullOrEmpty() && roomId == familyImRoomId
        val isGroupRoom = !groupImRoomId.isNullOrEmpty() && roomId == groupImRoomId
        if (isFamilyRoom || isGroupRoom) {
            refreshWithDelay(allowImmediate = false)
        }
    }

    fun reloadFamilyState() {
        refreshJoinState()
    }

    private fun markViewed() {
        lastViewedTime = System.currentTimeMillis()
        MessageRedDotHelper.fetchFamilyHallUnread()
    }

    // Runs at once when allowed, otherwise waits until refreshDelayMillis after the last view
    private fun refreshWithDelay(allowImmediate: Boolean) {
        val currentView = view ?: return
        currentView.removeCallbacks(refreshRunnable)
        if (allowImmediate) {
            refreshRunnable.run()
            return
        }
        val last = System.currentTimeMillis() - lastViewedTime
        val delayMillis = (refreshDelayMillis - last).coerceAtLeast(0L)
        currentView.postDelayed(refreshRunnable, delayMillis)
    }

    private fun showTreasureGuide() {
        if (!DailyPromptGate.shouldPrompt("family_treasure_hunt_guide_banner")) {
            return
        }
        DailyPromptGate.markPrompted("family_treasure_hunt_guide_banner")
        binding.ivTreasureGuide.visibility = View.VISIBLE
        bannerAnimator?.cancel()
        bannerAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivBannerTreasureHunt,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.025f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.025f, 1f)
        ).apply {
            duration = 900L
            repeatCount = 2
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun hideTreasureGuide() {
        binding.ivTreasureGuide.visibility = View.GONE
        bannerAnimator?.cancel()
        bannerAnimator = null
        binding.ivBannerTreasureHunt.scaleX = 1f
        binding.ivBannerTreasureHunt.scaleY = 1f
    }

    private fun dpToPx(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private inner class RoomPagerAdapter(
        private val onCardClick: (RoomCardItem) -> Unit,
    ) : RecyclerView.Adapter<RoomPagerAdapter.RoomPageViewHolder>() {

        private var tabs: List<RoomTabInfo> = emptyList()
        private var tabsByKind: MutableMap<RoomTabKind, List<RoomCardItem>> = mutableMapOf()
        private val cardSpacing = SpacingItemDecoration2(2, dpToPx(9), false)

        fun submitTabs(newTabs: List<RoomTabInfo>) {
            tabs = newTabs
            notifyDataSetChanged()
        }

        fun updateTabCards(kind: RoomTabKind, cards: List<RoomCardItem>) {
            tabsByKind[kind] = cards
            val position = tabs.indexOfFirst { it.kind == kind }
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        fun getTabs(): List<RoomTabInfo> = tabs

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomPageViewHolder {
            val context = parent.context
            val root = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val banner = FrameLayout(context).apply {
                val height = dpToPx(36)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    bottomMargin = dpToPx(8)
                }
                visibility = View.GONE
            }
            val bannerImage = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.mipmap.ic_nma_family_room_voice_card_normal)
            }
            val bannerText = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    marginStart = dpToPx(12)
                }
                text = "随时随地 自由挂麦"
                setTextColor(Color.WHITE)
                textSize = 13f
            }
            banner.addView(bannerImage)
            banner.addView(bannerText)
            content.addView(banner)

            val recyclerView = RecyclerView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            val cardAdapter = FamilyRoomAdapter(onCardClick)
            recyclerView.adapter = cardAdapter
            content.addView(recyclerView)
            root.addView(content)

            val emptyView = LayoutInflater.from(context).inflate(
                R.layout.item_nma_family_room_empty, root, false
            ).apply {
                val emptyParams = layoutParams as FrameLayout.LayoutParams
                emptyParams.gravity = Gravity.CENTER
                emptyParams.topMargin = dpToPx(40)
                emptyParams.bottomMargin = dpToPx(40)
                layoutParams = emptyParams
                findViewById<TextView>(R.id.title_desc)?.text = "空空如也，什么都没有哦～"
            }
            root.addView(emptyView)

            val loadingView = LayoutInflater.from(context).inflate(
                R.layout.loading_view, root, false
            ).apply {
                setBackgroundColor(Color.TRANSPARENT)
                val loadingParams = layoutParams as FrameLayout.LayoutParams
                loadingParams.gravity = Gravity.CENTER
                loadingParams.topMargin = dpToPx(40)
                loadingParams.bottomMargin = dpToPx(40)
                layoutParams = loadingParams
            }
            root.addView(loadingView)
            return RoomPageViewHolder(root, recyclerView, emptyView, loadingView, cardAdapter, banner, bannerImage, bannerText)
        }

        override fun getItemCount(): Int = tabs.size

        override fun onBindViewHolder(holder: RoomPageViewHolder, position: Int) {
            val tab = tabs[position]
            bindTabStyle(holder, tab.kind)
            val cards = tabsByKind[tab.kind]
            if (cards == null) {
                holder.roomRecyclerView.visibility = View.GONE
                holder.emptyView.visibility = View.GONE
                holder.loadingView.visibility = View.VISIBLE
                holder.cardAdapter.submitList(emptyList())
            } else {
                holder.loadingView.visibility = View.GONE
                holder.roomRecyclerView.visibility = if (cards.isNotEmpty()) View.VISIBLE else View.GONE
                holder.emptyView.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
                holder.cardAdapter.submitList(cards)
            }
        }

        private fun bindTabStyle(holder: RoomPageViewHolder, tabKind: RoomTabKind) {
            if (holder.tabKind == tabKind) return
            holder.tabKind = tabKind
            val isVoice = tabKind == RoomTabKind.VoiceChannel
            val isCpSpecial = tabKind == RoomTabKind.FamilyCpSpecial
            if (isVoice) {
                holder.bannerView.visibility = View.VISIBLE
                holder.bannerImage.setImageResource(R.mipmap.ic_nma_family_room_voice_card_normal)
                holder.bannerText.text = "随时随地 自由挂麦"
            } else if (isCpSpecial) {
                holder.bannerView.visibility = View.VISIBLE
                holder.bannerImage.setImageResource(R.mipmap.ic_nma_family_room_cp_special_card)
                holder.bannerText.text = "官宣专属小屋 独属于彼此"
            } else {
                holder.bannerView.visibility = View.GONE
            }
            holder.roomRecyclerView.removeItemDecoration(cardSpacing)
            if (isVoice) {
                holder.roomRecyclerView.layoutManager = LinearLayoutManager(holder.roomRecyclerView.context)
            } else {
                holder.roomRecyclerView.layoutManager = GridLayoutManager(holder.roomRecyclerView.context, 2)
                holder.roomRecyclerView.addItemDecoration(cardSpacing)
            }
        }

        inner class RoomPageViewHolder(
            root: View,
            val roomRecyclerView: RecyclerView,
            val emptyView: View,
            val loadingView: View,
            val cardAdapter: FamilyRoomAdapter,
            val bannerView: View,
            val bannerImage: ImageView,
            val bannerText: TextView
        ) : RecyclerView.ViewHolder(root) {
            var tabKind: RoomTabKind? = null
        }
    }

    private class SpacingItemDecoration(
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = if (position == 0) 0 else spacing
        }
    }

    companion object
}
