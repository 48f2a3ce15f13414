/*
 * Shows one union's detail page. It reads the union id and an optional discover bean from the
 * arguments, loads data through detailViewModel, and passes each LiveData result to
 * unionController or the title view. Many app-wide LiveData signals trigger reloads of union or
 * family data, often only after UserInfoLoader.fetchOrganization calls back. familyDetail is
 * shared state: it is set from successful family results and applyTotalInfo, and cleared on a
 * family request signal. It also drives a treasure-hunt banner whose pulse is gated by
 * DailyPromptGate.
 */
package com.lannevel.porostwo.business.union.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.Observer

import app.media.utils.AppUtils
import app.union.list.UnionListTracker

import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.dialog.DailyPromptGate
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntDialog
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener

class UnionDetailFragment : BaseDetailFragment() {

    /**
     * Readable from outside but written only here. It holds the last successful family detail and
     * is null until one arrives or after familyDetailRequestLiveData resets it.
     */
    var familyDetail: FamilyDetail? = null
        private set

    private var discoverInfo: UnionDiscoverInfoBean? = null

    /**
     * Kept so a running pulse can be cancelled before a restart, on reset, and when the view is
     * destroyed.
     */
    private var treasureAnimator: ObjectAnimator? = null

    override fun getPageName(): String = "home_union_detail"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated, so any base setup started from there already
        // sees it. The as? cast gives null when the key is absent, which happens whenever
        // newInstance dropped a mismatched bean.
        discoverInfo = (requireArguments().getSerializable("detail_bean") as? UnionDiscoverInfoBean)
        super.onViewCreated(view, savedInstanceState)
    }

    fun refreshUnionDetail() {
        detailViewModel.requestUnionDetailInfo(unionId)
    }

    override fun initView() {
        super.initView()
        updateJoinUnionTip()
        // Tapping the banner stops the pulse, restores the banner's scale and hides the guide
        // before the dialog opens.
        binding.ivBannerTreasureHunt.setClickListener {
            resetTreasureBanner()
            FamilyTreasureHuntDialog(requireContext()).showPopupWindow()
        }
    }

    private fun updateJoinUnionTip() {
        // The join tip is visible only when AccountUtil.isOtherUnionId is true for this union.
        // Otherwise GONE removes it from the layout. The tip LiveData observers below re-run this
        // check.
        if (AccountUtil.isOtherUnionId(unionId)) {
            binding.joinUnionTip.visibility = android.view.View.VISIBLE
            binding.joinUnionTip.setupView(unionId, true, position = "union_list")
        } else {
            binding.joinUnionTip.visibility = android.view.View.GONE
        }
    }

    override fun initData(refresh: Boolean) {
        // The union is marked read before the detail load is requested.
        MessageRedDotHelper.markUnionRead(unionId)
        detailViewModel.loadUnionDetail(unionId, refresh)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // With no sharedViewModel, only the base observers exist, and nothing below is registered,
        // including platformRoomObserver.
        val ownerActivity = sharedViewModel ?: return

        detailViewModel.detailInfo.observe(viewLifecycleOwner) { bean ->
            setVisible(binding.unionTitle)
            binding.unionTitle.setData(bean)
            unionController.onUnionDetailLoaded(bean)
            ownerActivity.detailInfo.postValue(bean)
        }

        AppUtils.appViewModel.discoverToggleLiveData.observe(viewLifecycleOwner) { isSubscription ->
            if (!isSubscription) {
                detailViewModel.requestUnionDetailInfo(unionId)
            }
        }

        detailViewModel.familyDetail.observe(viewLifecycleOwner) { detail ->
            if (detail.successful()) {
                familyDetail = detail
            }
            unionController.onFamilyDetailLoaded(unionId, detail)
            updateTreasureBanner(detail.takeIf { it.successful() })
        }

        detailViewModel.leaderPlayRooms.observe(viewLifecycleOwner) { bean ->
            unionController.onLeaderPlayRoomsLoaded(bean)
        }

        detailViewModel.cpSpecialRooms.observe(viewLifecycleOwner) { bean ->
            unionController.onCpSpecialRoomsLoaded(bean)
        }

        detailViewModel.unionCoupleRooms.observe(viewLifecycleOwner) { bean ->
            unionController.onUnionCoupleRoomsLoaded(bean)
        }

        detailViewModel.familyCoupleRooms.observe(viewLifecycleOwner) { bean ->
            unionController.onCoupleRoomsLoaded(bean)
        }

        detailViewModel.otherFamilyList.observe(viewLifecycleOwner) { bean ->
            unionController.onOtherFamiliesLoaded(bean)
        }

        AppUtils.appViewModel.joinUnionTipLiveData.observe(viewLifecycleOwner) {
            updateJoinUnionTip()
        }

        AppUtils.appViewModel.getUserInfoRefresh().observe(viewLifecycleOwner) {
            UserInfoLoader.fetchOrganization { detailViewModel.loadUnionDetail(unionId, true) }
        }

        AppUtils.appViewModel.treasureHuntCheckLiveData.observe(viewLifecycleOwner) {
            // This acts only while attached, with a live binding, and only for the current user's
            // own union. The signal is cleared before the full reload.
            if (!isDetached && !isBindingReleased() && unionId == AccountUtil.unionId) {
                AppUtils.appViewModel.treasureHuntCheckLiveData.clear()
                initData(refresh = true)
            }
        }

        detailViewModel.sectionInfo.observe(viewLifecycleOwner) { info ->
            unionController.applySectionInfo(info)
        }

        AppUtils.appViewModel.removedSectionLiveData.observe(viewLifecycleOwner) { sectionId ->
            unionController.removeSectionEntries(sectionId)
        }

        AppUtils.appViewModel.nameUpdateLiveData.observe(viewLifecycleOwner) {
            detailViewModel.refreshFreePlayRooms(unionId)
            unionController.removeFamilyEntry(it)
        }

        AppUtils.appViewModel.integerUpdateLiveData.observe(viewLifecycleOwner) {
            UserInfoLoader.fetchOrganization { detailViewModel.fetchFamilyDetail(unionId) }
        }

        detailViewModel.familyDetailResult.observe(viewLifecycleOwner) { detail ->
            unionController.updateFamilyDetail(detail)
        }

        AppUtils.appViewModel.userLookupLiveData.observe(viewLifecycleOwner) {
            UserInfoLoader.fetchOrganization { detailViewModel.fetchFamilyDetail(unionId) }
        }

        AppUtils.appViewModel.tipRefreshLiveData.observe(viewLifecycleOwner) {
            updateJoinUnionTip()
        }

        AppUtils.appViewModel.userInfoRequestLiveData.observe(viewLifecycleOwner) {
            UserInfoLoader.fetchOrganization { detailViewModel.fetchFamilyDetail(unionId) }
        }

        AppUtils.appViewModel.familyDetailRequestLiveData.observe(viewLifecycleOwner) {
            // The old id is captured before familyDetail is nulled, so the controller can remove
            // that entry once the organization fetch calls back.
            val oldFamilyId = familyDetail?.family_id
            familyDetail = null
            UserInfoLoader.fetchOrganization {
                unionController.removeFamilyEntry(oldFamilyId)
                detailViewModel.refreshOtherFamilyData(unionId)
            }
        }

        // Removed again in onDestroyView
        AppUtils.appViewModel.getSpecialRoomInfo().observeForever(platformRoomObserver)

        AppUtils.appViewModel.pairUpdateLiveData.observe(viewLifecycleOwner) { pair ->
            unionController.updateFamilyStatus(pair.first, pair.second)
        }

        InquireCenter.register(
            viewLifecycleOwner, object : InquireCenter.Answerable<InquireCenter.InquireParam.FamilyIdParam, Boolean> {
            // The answer is true when no entrance bean exists for the family id. It is false when
            // the param data is not a String or when an entry is already present.
            override fun answer(params: InquireCenter.InquireParam.FamilyIdParam): Boolean {
                val familyId = (params.data as? String) ?: return false
                return unionController.findEntranceBean(familyId) == null
            }
        })
    }

    override fun applyTotalInfo(info: UnionTotalInfo) {
        super.applyTotalInfo(info)
        // Only successful totals update state. A success without familyInfo sets familyDetail to
        // null and hides the banner.
        if (info.success) {
            val detail = info.familyInfo?.familyDetail
            familyDetail = detail
            updateTreasureBanner(detail)
        }
    }

    override fun applyHintInfo(info: P2pActionAttachment.HintInfo?) {
        super.applyHintInfo(info)
        MessageRedDotHelper.markUnionRead(unionId)
    }

    private fun updateTreasureBanner(detail: FamilyDetail?) {
        // This is called from observers and callbacks that may run after the binding is released,
        // so it returns early to avoid touching views.
        if (isBindingReleased()) return

        // A null detail or a null flag both count as false, so the banner is hidden.
        val shouldShow = detail?.family_evening_active == true
        binding.ivBannerTreasureHunt.visibility = if (shouldShow) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }

        if (shouldShow) {
            startTreasureAnimation()
        } else {
            resetTreasureBanner()
        }
    }

    private fun startTreasureAnimation() {
        // The guide and the pulse run only when the gate allows this key. The key is marked right
        // away, so later calls skip the animation while the banner stays visible.
        if (!DailyPromptGate.shouldPrompt("family_treasure_hunt_guide_banner")) return
        DailyPromptGate.markPrompted("family_treasure_hunt_guide_banner")
        binding.ivTreasureGuide.show()

        treasureAnimator?.cancel()
        // Each cycle scales 1 → 1.025 → 1 over 900 ms. A repeatCount of 2 gives three cycles, 2700
        // ms in all.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.025f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.025f, 1f)
        treasureAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivBannerTreasureHunt, scaleX, scaleY).apply {
            duration = 900
            repeatCount = 2
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun resetTreasureBanner() {
        binding.ivTreasureGuide.hide()
        treasureAnimator?.cancel()
        treasureAnimator = null
        // Cancelling an ObjectAnimator leaves the view at its current mid-pulse scale, for example
        // 1.02, so the scale is set back to 1 explicitly.
        binding.ivBannerTreasureHunt.scaleX = 1f
        binding.ivBannerTreasureHunt.scaleY = 1f
    }

    override fun onDestroyView() {
        // observeForever is not bound to a lifecycle, so the observer must be removed here or it
        // would outlive the view. The animator is also stopped before the view goes away.
        AppUtils.appViewModel.getSpecialRoomInfo().removeObserver(platformRoomObserver)
        treasureAnimator?.cancel()
        treasureAnimator = null
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(
            unionId: String, isGuest: Boolean,
            discoverInfo: UnionDiscoverInfoBean?
        ): UnionDetailFragment {
            val fragment = UnionDetailFragment()
            val bundle = Bundle()
            bundle.putString("union_id", unionId)
            bundle.putBoolean("is_guest", isGuest)
            // The bean is stored only when its id equals unionId. For example, a discover bean for
            // union A passed while opening union B is dropped.
            if (discoverInfo != null && unionId == discoverInfo.id) {
                bundle.putSerializable("detail_bean", discoverInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val platformRoomObserver = Observer<UnionPlatformActivityRoomListBean.SpecialRoomInfo> { room ->
        if (unionId.isNullOrBlank()) return@Observer
        // A room is applied only when it belongs to this union and to the current user's
        // family_id. Rooms for other unions or families are skipped.
        if (room.unionId != unionId || room.familyId != AccountUtil.getUserInfo()?.family_id) return@Observer
        unionController.updateSpecialRoom(room)
    }

    override fun onResume() {
        super.onResume()
        // The union detail is re-requested on every resume, including the first display after
        // initData's load.
        refreshUnionDetail()
        UnionListTracker.reportTouristListExpose()
    }
}
