/*
 * Hosts the union tab. A side avatar list selects either a discover page or a union. A selected
 * union's detail panel goes into a side bar, and one hall fragment (family, group, union or PK
 * hall) fills a content area under a drag layout that slides open and closed. Entrance requests
 * arrive mostly as LiveData events and are first checked against the hall already shown. Otherwise
 * they go through initHallFragment, which calls setRoomListDataEvent to leave the previous room
 * before the new hall replaces the old one. The fields oldRoomId, oldImRoomId and oldMcRoomType
 * record the hall last entered and are shared by the switching, hall-type and tiger-dialog code.
 * onViewCreated sets up the list, then the observers, then the listeners, and the observeForever
 * observers added there are removed in onDestroyView.
 */
package com.lannevel.porostwo.business.union.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils.getActivityByContext as getActivityOrNull
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.porostwo.isActivityAlive
import logging.printLog
import com.lannevel.porostwo.takeIfTrue
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.logger.Logger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUnionBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GroupInfo
import com.lannevel.porostwo.bean.OpenServerHallParams
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionUnReadInfo
import com.lannevel.porostwo.business.family.FamilyCommon
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.base.BaseFamilyFragment
import com.lannevel.porostwo.business.multicloud.base.HallType
import com.lannevel.porostwo.business.multicloud.mcfamily.MCPelvoTroFragment
import com.lannevel.porostwo.business.multicloud.mcfamily.MCSimpleFamilyFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.adapter.UnionAvatarAdapter
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.business.union.rv.UnionSideAvatar
import com.lannevel.porostwo.business.union.rv.UnionSideAvatarType
import com.lannevel.porostwo.business.union.view.RomanticListStickerView
import com.lannevel.porostwo.utils.HallTypeStore
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.utils.PageTracer
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.UnionPreference
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.runInMainThread as runOnMain
import com.lannevel.porostwo.widgets.DragLayout
import app.family.cache.OperationFamilyManager
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.isEmptyOrZero
import tablog.TabStateLogger
import uniondata.UnionDataManager
import uniondata.UnionRoomCache
import app.union.list.UnionListTracker as UnionTracker
import app.union.data.UnionViewModel

/**
 * Acts as the avatar adapter's listener, so avatar taps arrive in onClickAvatar.
 */
class UnionFragment : BaseFragment<FragmentUnionBinding>(), UnionAvatarAdapter.Listener {
    override fun getPageName(): String = "home_union"
    private val adapter by lazy { UnionAvatarAdapter(this) }
    /**
     * Obtained through the host activity and treated as nullable, so every use goes through a safe
     * call, and observeLiveData registers nothing when it is null.
     */
    private val unionViewModel by lazy { activity.getViewModelOrNew(UnionViewModel::class.java) }
    /**
     * Detail of the selected union. It is set only from detailInfo or totalInfo events whose id
     * matches the selected union, and cleared when the side panel is replaced.
     * openPendingServerHall and switchToUnionHall wait on it.
     */
    private var unionDetail: UnionDetailInfoBean? = null
    /**
     * When true, closeCurrentUnionDetail rebuilds the side panel even for the same union id;
     * selectUnionAvatar clears it after each selection.
     */
    private var isSwitchUnion: Boolean = false
    private var unionDetailFragment: BaseDetailFragment? = null
    private var familyFragment: BaseFamilyFragment<*>? = null
    private var mDiscoverBean: UnionDiscoverInfoBean? = null
    /**
     * Last tapped avatar; its unionId is the current union used for reporting, detail matching and
     * server-hall routing.
     */
    private var selectedAvatar: UnionSideAvatar? = null
    /**
     * Set in onStop and consumed by onResume, so the resume work runs only on a return from the
     * stopped state.
     */
    private var hasBeenStop = false
    private var romanticListStickerView: RomanticListStickerView? = null
    private var unionStickerView: View? = null
    /**
     * Pending request to open a community hall in a union that is not yet shown; it is kept until
     * that union's detail has loaded.
     */
    private var serverHallParams: OpenServerHallParams? = null
    /**
     * False until the first default entrance opens. openDefaultEntrance passes its negation as
     * isTabPage, so only that first default hall counts as a tab-page load.
     */
    private var isShowFamilyAnim = false
    /**
     * Cleared at the end of every initHallFragment call; the room-ready callback reads it when
     * that callback runs.
     */
    private var isTabPageFirstLoad = true
    /**
     * With oldRoomId and oldImRoomId, this describes the hall last entered: hall type, room id and
     * IM room id. setRoomListDataEvent compares against these and overwrites them. They start as
     * the family hall type with empty ids, which means there is no room to leave.
     */
    private var oldMcRoomType: Int = HallType.familyHall
    private var oldRoomId: String = ""
    private var fentaTiaId: String = ""
    private var oldImRoomId: String = ""
    /**
     * Result flag of setRoomListDataEvent. It is reset on every call, set only when the switch is
     * refused, and checked by initHallFragment right after the call.
     */
    private var hallSwitchBlocked = false

    /**
     * Registered on unionHallRefresh with observeForever. The string value is ignored, and each
     * event tries switchToUnionHall.
     */
    private val unionEntranceObs = Observer<String> {
        switchToUnionHall()
    }
    /**
     * Registered on familyHallRefresh with observeForever; each event tries switchToFamilyHall.
     */
    private val unionListRefreshObs = Observer<String> {
        switchToFamilyHall()
    }
    /**
     * Reacts to a single action value and ignores all others. It refreshes the selected union's
     * data, clears and then reloads that union's room cache, and refreshes the family named in the
     * attachment.
     */
    private val unionNoticeTypeRefreshObs = Observer<FamilyActionAttach> { attach ->
        if (attach.action == "580") {
            UnionDataManager.refreshUnion(getCurrentUnionId())
            UnionRoomCache.clear(getCurrentUnionId())
            UnionRoomCache.refresh(getCurrentUnionId())
            UnionDataManager.refreshFamily(attach.family_id)
        }
    }
    /**
     * Any change of the view model's counter, whatever its value, drops the current hall fragment.
     */
    private val unionTotalObs = Observer<Int> {
        removeOldFamilyFragment()
    }

    companion object {
        /**
         * Posts to openRoomList, which observeLiveData turns into opening (true) or closing
         * (false) the drag layout. postValue lets this be called off the main thread, and only the
         * latest pending value is delivered.
         */
        fun postShowUnion(isShowUnion: Boolean) {
            getAppViewModel().openRoomList.postValue(isShowUnion)
        }

        /** Back on the union page: closeRoomList closes the open room list, as postShowUnion(false). */
        fun requestBack(closeRoomList: Boolean) {
            if (closeRoomList) postShowUnion(false)
        }

        /**
         * Creates the fragment with an empty arguments bundle; no arguments are read in this
         * class.
         */
        fun newInstance(): UnionFragment {
            return UnionFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Binds the avatar adapter and installs the drag callbacks. The open and close callbacks
     * publish state only while a hall fragment exists. The opening, closing and dragging callbacks
     * act regardless of whether a hall exists.
     */
    private fun initListener() {
        binding.rvSideAvatar.adapter = adapter
        binding.rootDragLayout.setDragStatusListener(object : DragLayout.DragStatusListener() {
            private var previousStatus = binding.rootDragLayout.status

            // On close, it hides the tap-to-close overlay and publishes that the room list is
            // closed. It also publishes whether the visible hall is the user's own family, then
            // tries hiding the main tab bar.
            override fun onClosed() {
                if (familyFragment != null) {
                    previousStatus = DragLayout.Status.Close
                    binding.viewCloseRoomList.visibility = View.GONE
                    getAppViewModel().roomListOpened.postValue(false)
                    getAppViewModel().inOwnFamilyHall.postValue(isFamilyRoomVisible())
                    onHideTabIfNeeded("initListener")
                }
            }

            // Every drag step forwards its percentage to the sticker, even when there is no hall.
            override fun onDragging(percent: Float) {
                if (familyFragment != null) {
                    previousStatus = DragLayout.Status.Draging
                }
                updateRomanticStickLayout(percent)
            }

            // On open, it shows the tap-to-close overlay, publishes the open state and own-family
            // flag, and hides the soft keyboard.
            override fun onOpened() {
                if (familyFragment != null) {
                    previousStatus = DragLayout.Status.Open
                    binding.viewCloseRoomList.visibility = View.VISIBLE
                    getAppViewModel().roomListOpened.postValue(true)
                    getAppViewModel().inOwnFamilyHall.postValue(isFamilyRoomVisible())
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }

            // Closing and opening both publish roomListOpening and hide the keyboard, with or
            // without a hall.
            override fun onClosing() {
                TabStateLogger.log("DragLayout onStartClose fHash=${this@UnionFragment.hashCode()}")
                getAppViewModel().roomListOpening.postValue(false)
                KeyboardUtils.hideSoftInput(requireActivity())
            }

            override fun onOpening() {
                getAppViewModel().roomListOpening.postValue(true)
                KeyboardUtils.hideSoftInput(requireActivity())
            }

        })
        // The overlay asks for the drag layout to close; the request is ignored when there is no
        // hall.
        binding.viewCloseRoomList.setShouldICloseCallBack {
            if (familyFragment != null) {
                binding.rootDragLayout.close()
            }
        }
    }

    /**
     * Example: at percent 0.4 for a user viewing their own union, this calls show(0.4, true); at
     * percent 0 it calls show(0, false). In the empty or mismatch case the sticker is hidden
     * whatever the percent.
     */
    private fun updateRomanticStickLayout(percent: Float) {
        val isEmptyOrMismatch: Boolean = isUnionFragmentInEmptyOrMismatch()
        if (isEmptyOrMismatch) {
            showRomanticSticker(1, null, false)
            return
        }
        showRomanticSticker(3, percent, percent > 0)
        "handleRomanticListSticker, percent: $percent".printLog()
    }

    /**
     * True when any one condition holds: logged out, a channel user, no family id, a side panel
     * that is not a UnionDetailFragment, or a selected union that is not the user's own.
     */
    private fun isUnionFragmentInEmptyOrMismatch(): Boolean {
        return !AccountUtil.isLogin() || UnionPreference.isChannelUser(AccountUtil.getUserIdIfValid()) ||
                !AccountUtil.hasFamilyId() || unionDetailFragment !is UnionDetailFragment || getCurrentUnionId() != AccountUtil.unionId
    }

    /**
     * Discover avatars act only outside the tab page. Union avatars close the drag layout from the
     * tab page and select the union otherwise.
     */
    override fun onClickAvatar(avatar: UnionSideAvatar, isTabPage: Boolean) {
        selectedAvatar = avatar
        if (avatar.isDiscover()) {
            if (!isTabPage) selectDiscoverAvatar()
        } else {
            if (isTabPage) closeUnionCards() else selectUnionAvatar(avatar)
        }
    }

    /**
     * Null until an avatar has been tapped, or when the tapped avatar has no union id.
     */
    private fun getCurrentUnionId(): String? {
        return selectedAvatar?.unionId
    }

    /**
     * Returns true only when the side panel was replaced or dropped, which callers take to mean a
     * different union is now shown. Example: the panel shows union A and A is tapped again with
     * isSwitchUnion false, so A's panel is refreshed and false is returned. Tapping B instead
     * releases A's panel, adds one for B and returns true. An avatar without a union id returns
     * false and changes nothing.
     */
    private fun closeCurrentUnionDetail(avatar: UnionSideAvatar): Boolean {
        val unionId = avatar.unionId ?: return false
        // Having no current panel also counts as a change.
        val changeFragment = unionDetailFragment?.let { unionId != it.unionId || isSwitchUnion }
            ?: true
        if (changeFragment) {
            unionDetail = null
            unionDetailFragment?.release()
            unionDetailFragment = null
        }
        // Only Union avatars get a new panel; for other types the old panel is released but
        // nothing replaces it.
        val newFragment = when (avatar.type) {
            UnionSideAvatarType.Union -> {
                if (changeFragment) {
                    UnionDetailFragment.newInstance(unionId, false, mDiscoverBean)
                } else {
                    (unionDetailFragment as? UnionDetailFragment)?.refresh()
                    null
                }
            }
            else -> null
        }
        newFragment?.let {
            unionDetailFragment = it
            // The page name doubles as the fragment tag. commitAllowingStateLoss lets this run
            // after the state has been saved, but the change is lost if that state is later
            // restored.
            childFragmentManager.beginTransaction().replace(R.id.fragment_side_bar, it, it.getPageName())
                .commitAllowingStateLoss()
        }
        // Sticker visibility depends on which panel is shown, so it is refreshed after every
        // selection.
        showRelationTipIfNeeded()
        return changeFragment
    }

    private fun selectUnionAvatar(avatar: UnionSideAvatar) {
        val unionId = avatar.unionId ?: return
        // Hides the discover page and the room list container, shows the drag layout and keeps its
        // second child invisible.
        setVisibilityUnionDiscover(false)
        binding.flRoomListContanier.setInvisible()
        binding.rootDragLayout.setVisible()
        binding.rootDragLayout.getChildAt(1).setInvisible()
        // 切换到新联盟时打开默认大厅
        if (closeCurrentUnionDetail(avatar)) {
            openDefaultEntrance(unionId)
        }
        getAppViewModel().mainTitle.value = "联盟"
        // Cleared here, so a forced rebuild applies to one selection only.
        isSwitchUnion = false
    }

    private fun closeUnionCards() {
        binding.rootDragLayout.close()
    }

    /**
     * Mirror of selectUnionAvatar: it shows discover and its container, hides the drag layout,
     * makes the second child visible, and reloads the discover fragment's data if it is attached.
     */
    private fun selectDiscoverAvatar() {
        setVisibilityUnionDiscover(true)
        binding.flRoomListContanier.setVisible()
        binding.rootDragLayout.setGone()
        binding.rootDragLayout.getChildAt(1).setVisible()
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_discover_union)
        val discover = fragment as? DiscoverUnionFragment
        if (discover != null && discover.isAdded) discover.initData()
        getAppViewModel().mainTitle.value = "联盟"
    }

    /**
     * Also tells the discover fragment whether it is user-visible, but only once that fragment is
     * added.
     */
    private fun setVisibilityUnionDiscover(visible: Boolean) {
        binding.fragmentDiscoverUnion.visibility = if (visible) View.VISIBLE else View.GONE
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_discover_union)
        val discover = fragment as? DiscoverUnionFragment
        if (discover != null && discover.isAdded) discover.updateUserVisible(visible)
    }

    /**
     * Builds a family or group hall. The float config for the mic-family key is passed only when
     * its float family id is this same family; otherwise null is passed. The enter callback asks
     * to open the room list and returns true.
     */
    private fun createFamilyFragment(
        familyId: String, lantaRenId: String, imRoomId: String, pageType: Int,
        autoOnMic: Boolean? = false
    ): MCSimpleFamilyFragment {
        val instance = MCSimpleFamilyFragment.Factory.create(familyId, lantaRenId, imRoomId,
            pageType)
        instance.setFamilyType("family_hall")
        instance.setFamilyTypeFloat(
            FentaTiaManager.getFentaTiaConfig("ROOM_MC_FAMILY")
                ?.takeIf { FentaTiaManager.getFloatFamilyId("ROOM_MC_FAMILY") == familyId }
        )
        instance.setAutoOnMic(autoOnMic)
        instance.setEnterCallback {
            postShowUnion(true)
            true
        }
        return instance
    }

    /**
     * Every hall built here carries the union hall type, including for the PK entrance; only the
     * recommend flag differs.
     */
    private fun createPkFragment(
        familyId: String,
        imRoomId: String,
        uic: String,
        isEntranceRecommendPkTeam: Boolean = false
    ): MCPelvoTroFragment {
        return MCPelvoTroFragment.Factory.create(
            familyId, imRoomId, uic, HallType.unionHall, isEntranceRecommendPkTeam
        )
    }

    /**
     * Replacing in the content container removes whatever hall was there, so at most one hall
     * fragment is attached to it; the tag names the hall kind.
     */
    private fun showHallFragment(hall: BaseFragment<*>, familyType: String) {
        childFragmentManager.beginTransaction().replace(binding.contentFl.id, hall, familyType)
            .commitAllowingStateLoss()
    }

    /**
     * Observers added with observeForever are not tied to the view lifecycle, so they are removed
     * here; otherwise they would keep firing after the binding is gone. The sticker references
     * belong to the old view hierarchy, so they are dropped and the stub is inflated again for the
     * next view.
     */
    override fun onDestroyView() {
        unionViewModel?.counter?.removeObserver(unionTotalObs)
        getAppViewModel().familyHallRefresh.removeObserver(unionListRefreshObs)
        getAppViewModel().unionHallRefresh.removeObserver(unionEntranceObs)
        getAppViewModel().getFamilyAction().removeObserver(unionNoticeTypeRefreshObs)
        unionStickerView = null
        romanticListStickerView = null
        super.onDestroyView()
    }

    /**
     * The light status bar is set on every resume. Tab hiding and the sticker refresh run only on
     * a return from stop while MainActivity reports the union tab as selected.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        getAppViewModel().unionPageResumed.postValue(true)
        PageTracer.trace("UnionFragment#onResume")
        val showUnion = (context as? MainActivity)?.isUnionTabSelected() ?: false
        "Kai#UnionFragment#onResume hasOnStop: $hasBeenStop, showUnion: $showUnion".printLog(null, true)
        if (hasBeenStop && showUnion) {
            hasBeenStop = false
            onHideTabIfNeeded("onResume")
            showRelationTipIfNeeded()
        }
    }

    override fun onStop() {
        "Kai#UnionFragment#OnStop".printLog()
        hasBeenStop = true
        super.onStop()
    }

    /**
     * Dismisses the float for the mic-family key; setRoomListDataEvent uses this to leave the mic
     * when a float id is set.
     */
    fun onFamilyRoomExitMic() {
        FentaTiaManager.dismissFentaTia("ROOM_MC_FAMILY", "UnionFragment familyRoomExitMic")
    }

    fun isRealMicOn(): Boolean {
        LogUtils.i("rio is real mic = " + (familyFragment?.isRealMic() == true))
        return (familyFragment?.isRealMic() == true)
    }

    /**
     * Removes the hall without replacing it and forgets it, so later checks see no hall.
     */
    private fun removeOldFamilyFragment() {
        familyFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            familyFragment = null
        }
    }

    /**
     * Leaves the previously entered room and records the new one before a new hall is shown. If
     * the current hall has no activity yet, including when there is no hall, the new ids are only
     * recorded, and only when the IM room id is non-empty. A switch happens only when both ids are
     * present and the room id or hall type differs. Example: old room F1 in the family hall, new
     * room G1 in the group hall, mic not on: F1 is left, its IM room exited, and G1 is recorded.
     */
    fun setRoomListDataEvent(imRoomId: String?, roomId: String, hallType: Int) {
        hallSwitchBlocked = false
        val activity = familyFragment?.context?.let { getActivityOrNull(it) }
        if (activity == null) {
            // 大厅页面还未就绪，先记录下来
            if (!imRoomId.isNullOrEmpty()) {
                oldRoomId = roomId
                oldImRoomId = imRoomId
                oldMcRoomType = hallType
            }
            return
        }
        // Without the room-status helper the call ends without recording anything.
        val familyFragmentHelper = familyFragment?.getOperationRoomStatus() ?: return
        if (!imRoomId.isNullOrEmpty() && roomId.isNotEmpty() &&
            (oldRoomId != roomId || oldMcRoomType != hallType)
        ) {
            // Refused while isInLantaRen holds: a toast is shown, and hallSwitchBlocked makes the
            // caller stop.
            if (StringUtils.isInLantaRen()) {
                ToastUtils.showShort("正在语音房围观或上麦, 暂不能操作")
                hallSwitchBlocked = true
                return
            }
            // When entering a union hall, the old room is left only if the user is not really on
            // the mic; its IM room is then exited.
            if (hallType == HallType.unionHall) {
                if (!(familyFragment?.isRealMic() == true) && oldRoomId.isNotEmpty()) {
                    familyFragmentHelper.leaveRoom(oldRoomId, true)
                }
                if (oldRoomId.isNotEmpty()) {
                    familyFragmentHelper.exitImRoom(oldRoomId, oldMcRoomType)
                }
                oldRoomId = roomId
                oldImRoomId = imRoomId
                oldMcRoomType = hallType
            } else {
                // 离开上一个大厅后再切换到新的大厅
                if (isRealMicOn()) {
                    // While on the mic, the old room is left only without overlay permission; with
                    // permission it stays joined, and only its IM room is exited below. The mic is
                    // dropped by dismissing the float when a float id is set, otherwise by leaving
                    // the mic directly.
                    if (!FloatWindowHelper.hasOverlayPermission(requireActivity())) {
                        if (fentaTiaId.isNotEmpty()) {
                            onFamilyRoomExitMic()
                        } else {
                            familyFragmentHelper.leaveMic(oldRoomId, hashCode())
                        }
                        familyFragmentHelper.leaveRoom(oldRoomId, true)
                    }
                } else if (oldRoomId.isNotEmpty()) {
                    familyFragmentHelper.leaveRoom(oldRoomId, true)
                }
                // An empty oldRoomId means no room has been entered yet, so there is nothing to
                // exit.
                if (oldRoomId.isNotEmpty()) {
                    familyFragmentHelper.exitImRoom(oldRoomId, oldMcRoomType)
                }
                oldRoomId = roomId
                oldImRoomId = imRoomId
                oldMcRoomType = hallType
                (familyFragment as? FamilyCommon)?.setUserId(roomId)
            }
        }
    }

    /**
     * Returns true when the default entrance must not open. With no pending community id it
     * returns false. With a pending id but no loaded union detail, it returns true and keeps the
     * request pending. Otherwise it posts the matching entrance, if the side panel finds one, with
     * the request's extra, and clears the request.
     */
    private fun openPendingServerHall(): Boolean {
        val communityId = emptyToNull(serverHallParams?.communityId) ?: return false
        if (unionDetail == null) return true
        unionDetailFragment?.findEntrance(communityId)?.let { bean ->
            bean.extra = serverHallParams!!.extra
            unionViewModel?.entrance?.postValue(bean)
        }
        serverHallParams = null
        return true
    }

    /**
     * True when the requested target is already the visible hall, in which case an open drag
     * layout is closed so the hall shows. UnionVM is never treated as shown. Each cast expects the
     * data type that goes with its entrance type; any other type throws ClassCastException.
     */
    private fun handleEntranceCheck(type: EntranceType, data: Any): Boolean {
        return when (type) {
            EntranceType.UnionVM -> false
            EntranceType.UnionActivityHall -> {
                (familyFragment as? MCPelvoTroFragment)?.let {
                    MCPelvoTroFragment.Factory.isShowingUnion(it, data as UnionDetailInfoBean)
                } == true
            }

            EntranceType.FamilyHall -> {
                (familyFragment as? MCSimpleFamilyFragment)?.let {
                    MCSimpleFamilyFragment.Factory.isShowingFamily(it, (data as FamilyDetail).hall_info?.family_id)
                } == true
            }

            EntranceType.UnionPkActivityHall -> {
                (familyFragment as? MCPelvoTroFragment)?.let {
                    MCPelvoTroFragment.Factory.isShowingFamily(
                        it,
                        (data as UnionDetailInfoBean).across_union_detail?.unionChannel?.hall_info?.family_id
                    )
                } == true
            }

            EntranceType.GroupHall -> {
                (familyFragment as? MCSimpleFamilyFragment)?.let {
                    MCSimpleFamilyFragment.Factory.isShowingFamily(it, (data as GroupInfo).id)
                } == true
            }
        }.also { if (it && binding.rootDragLayout.isOpen) binding.rootDragLayout.close() }
    }

    /**
     * Builds and shows the hall for an entrance. Each branch reads the family id and IM room id
     * from its data and returns silently if either is missing. It then calls setRoomListDataEvent
     * before building, so the old room is left first. A refused switch returns before any fragment
     * is created or entry reported.
     */
    private fun initHallFragment(
        type: EntranceType, data: Any, isTabPage: Boolean = false, autoOnMic: Boolean? = false
    ) {
        if (isTabPageIgnore()) return
        val imRoomId: String
        val tag: String
        val fragment: BaseFamilyFragment<*> = when (type) {
            EntranceType.UnionPkActivityHall -> {
                val bean = data as UnionDetailInfoBean
                val familyId: String =
                    bean.across_union_detail?.unionChannel?.hall_info?.family_id ?: return
                imRoomId =
                    bean.across_union_detail?.unionChannel?.hall_info?.im_room_id ?: return
                setRoomListDataEvent(imRoomId, familyId, HallType.unionPkHall)
                if (hallSwitchBlocked) return
                val hall = createPkFragment(
                    familyId = familyId, imRoomId = imRoomId, uic = imRoomId,
                    isEntranceRecommendPkTeam = true
                )
                UnionDataManager.reportEnterHall(HallType.unionPkHall, data, getCurrentUnionId())
                tag = "union_hall"
                hall
            }

            EntranceType.UnionVM -> {
                throw NotImplementedError()
            }

            EntranceType.UnionActivityHall -> {
                val bean = data as UnionDetailInfoBean
                val familyId: String = bean.hall_info?.family_id ?: return
                imRoomId = bean.hall_info?.im_room_id ?: return
                setRoomListDataEvent(imRoomId, familyId, HallType.unionHall)
                if (hallSwitchBlocked) return
                val hall = createPkFragment(familyId = familyId, imRoomId = imRoomId, uic = imRoomId)
                UnionDataManager.reportEnterHall(HallType.unionHall, data, getCurrentUnionId())
                tag = "union_hall"
                hall
            }

            EntranceType.GroupHall -> {
                val group = data as GroupInfo
                val familyId: String = group.id ?: return
                imRoomId = group.imRoomId ?: return
                setRoomListDataEvent(imRoomId, familyId, HallType.groupHall)
                if (hallSwitchBlocked) return
                val hall = createFamilyFragment(
                    familyId = familyId, lantaRenId = imRoomId, imRoomId = imRoomId,
                    pageType = HallType.groupHall
                )
                UnionDataManager.reportEnterHall(HallType.groupHall, data, getCurrentUnionId())
                tag = "group_hall"
                hall
            }

            EntranceType.FamilyHall -> {
                val familyDetail = data as FamilyDetail
                val familyId: String = familyDetail.hall_info?.family_id ?: return
                imRoomId = familyDetail.hall_info?.im_room_id ?: return
                familyDetail.hall_info?.operationFamilyInfo?.let {
                    OperationFamilyManager.refreshFamilyInfo(it)
                }
                setRoomListDataEvent(imRoomId, familyId, HallType.familyHall)
                if (hallSwitchBlocked) return
                val hall = createFamilyFragment(
                    familyId, imRoomId, imRoomId, pageType = HallType.familyHall, autoOnMic = autoOnMic
                )
                // Only the family hall branch refreshes operation-family info and saves its hall
                // type to the store.
                HallTypeStore.save(HallType.familyHall)
                UnionDataManager.reportEnterHall(HallType.familyHall, data, getCurrentUnionId())
                tag = "family_hall"
                hall
            }
        }
        // The scene is empty when no union is selected.
        fragment.roomScene = getCurrentUnionId() ?: ""
        getAppViewModel().currentHallImRoomId.postValue(imRoomId)
        // The condition groups as (not a tab page and not the first load) or discover selected.
        // When it holds, the layout opens; otherwise it closes and the tab bar may hide. Both
        // flags are read when the callback runs, not when it is set.
        fragment.setOnRoomReady {
            if (!isTabPage && !isTabPageFirstLoad || isDiscoverSelected()) {
                binding.rootDragLayout.open()
            } else {
                binding.rootDragLayout.close()
                onHideTabIfNeeded("initHallFragment")
            }
        }
        // familyFragment is assigned right after the transaction is queued, so isFamilyRoomVisible
        // on the next line already sees the new hall.
        showHallFragment(hall = fragment, familyType = tag)
        familyFragment = fragment
        getAppViewModel().inOwnFamilyHall.postValue(isFamilyRoomVisible())
        isTabPageFirstLoad = false
        "initHallFragment， type = $type, imRoomId = $imRoomId, data = $data".printLog()
    }

    /** Hall requests that come while this tab page has no view (not attached, or torn down) are ignored. */
    private fun isTabPageIgnore(): Boolean = !isAdded || view == null

    private fun isDiscoverSelected(): Boolean {
        return selectedAvatar?.isDiscover() ?: false
    }

    /**
     * True only between onResume and onPause.
     */
    private fun isPageResumed(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Sets the sticker to fully open (1) or closed (0) from the drag layout's current state; it is
     * allowed only when the mismatch check is false.
     */
    private fun showRelationTipIfNeeded() {
        val progress: Float = if (isDragLayoutOpen()) 1f else 0f
        val isUnionFragmentInEmptyOrMismatch = isUnionFragmentInEmptyOrMismatch()
        showRomanticSticker(3, progress, !isUnionFragmentInEmptyOrMismatch)
        romanticListStickerView?.let {
            "alpha: ${it.alpha}, visibility: ${it.visibility == View.VISIBLE}".printLog()
        }
    }

    private fun isDragLayoutOpen(): Boolean = binding.rootDragLayout.isOpen

    /**
     * The view stub is inflated on first use only. A ViewStub can inflate once, so a non-null
     * unionStickerView marks it done until onDestroyView clears it. Type 1 hides, 2 shows, and 3
     * passes the progress on but does nothing when it is null; other values are ignored.
     */
    private fun showRomanticSticker(type: Int, percent: Float?, allow: Boolean) {
        if (unionStickerView == null) {
            val view = binding.viewStubRomanticSticker.inflate()
            unionStickerView = view
            romanticListStickerView = view?.findViewById(R.id.romanticListStickerView)
        }
        romanticListStickerView?.let {
            when (type) {
                1 -> it.visibility = View.GONE
                2 -> it.visibility = View.VISIBLE
                3 -> if (percent != null) it.show(percent, allow)
            }
        }
    }

    /**
     * Asks the main screen to hide its tab bar only when the page is resumed, the drag layout is
     * not open, its second child is visible and a hall exists.
     */
    private fun onHideTabIfNeeded(reason: String) {
        if (!isPageResumed() || isDragLayoutOpen()) return
        val isRoomListVisible = binding.rootDragLayout.getChildAt(1).visibility == View.VISIBLE
        if (isRoomListVisible && familyFragment != null) {
            TabStateLogger.log("hideMainTabIfNeeded:$reason fHash=${hashCode()}")
            getAppViewModel().hideTabBar.postValue(true)
        }
    }

    /**
     * True for a family-hall fragment whose family id is empty or equals the user's family id; a
     * PK hall or no hall gives false.
     */
    private fun isFamilyRoomVisible(): Boolean {
        val familyFragment = familyFragment ?: return false
        if (familyFragment !is MCSimpleFamilyFragment) return false
        val familyId = familyFragment.getFamilyId()
        if (familyId.isNullOrEmpty()) return true
        return familyId == AccountUtil.getUserInfo()?.family_id
    }

    /**
     * Fills the avatar list and picks the union to show. It prefers the last stored union if still
     * listed, then the user's own union, then none. With none, the drag layout is hidden and the
     * adapter selects its default.
     */
    private fun initUnionList() {
        val data = UnionDataManager.getSideAvatars()
        adapter.setData(data)
        // Right padding is a tenth of the screen width, e.g. 108 px on a 1080 px screen; the top
        // padding clears the status bar.
        val rightPadding = (ScreenUtils.getScreenWidth() * 0.1).toInt()
        binding.llBottom.setPadding(0, BarUtils.getStatusBarHeight(), rightPadding, 0)
        var unionId: String? = UnionPreference.getLastUnionId()
        // A stored id that is no longer in the list is dropped; with an empty list any stored id
        // is dropped.
        if (data.none { it.unionId == unionId }) {
            unionId = null
        }
        if (unionId == null) {
            // 没有上次选中的联盟时，选中自己所在的联盟
            val myUnionId = AccountUtil.getUserInfo()?.union_id
            val myUnion = adapter.getData().firstOrNull {
                it is UnionSideAvatar && it.isUnion() && it.unionId == myUnionId
            } as? UnionSideAvatar
            if (myUnion != null) {
                unionId = myUnion.unionId
            }
        }
        if (unionId == null) {
            binding.rootDragLayout.setGone()
            adapter.selectDefault()
        } else {
            binding.rootDragLayout.setVisible()
            adapter.selectUnion(unionId)
        }
    }

    /**
     * A pending server-hall request takes priority; otherwise the union's default entrance opens.
     * isTabPage is true only for the first default hall, after which the flag is set. With no
     * default entrance the flag stays unchanged.
     */
    private fun openDefaultEntrance(unionId: String) {
        if (openPendingServerHall()) return
        val entrance = UnionDataManager.getDefaultEntrance(unionId) ?: return
        initHallFragment(entrance.first, entrance.second, !isShowFamilyAnim)
        if (entrance.first == EntranceType.FamilyHall) {
            val detail = entrance.second as FamilyDetail
            // Family halls record the login enter channel together with the family id, or an empty
            // id when it is missing.
            getAppViewModel().familyEnterChannel.value =
                Pair("login_to_family", detail.hall_info?.family_id ?: "")
        }
        isShowFamilyAnim = true
    }

    /**
     * Moves from a family hall to the selected union's activity hall. It runs only when the
     * visible hall is a family-type fragment, the last entered type is the family hall, and the
     * union detail has loaded.
     */
    private fun switchToUnionHall() {
        if (familyFragment !is MCSimpleFamilyFragment) return
        if (oldMcRoomType == HallType.familyHall) {
            val bean = unionDetail ?: return
            initHallFragment(EntranceType.UnionActivityHall, bean, false)
        }
    }

    /**
     * Moves from a group hall back to the family hall held by the side panel; it does nothing for
     * other last hall types.
     */
    private fun switchToFamilyHall() {
        if (familyFragment !is MCSimpleFamilyFragment) return
        if (oldMcRoomType == HallType.groupHall) {
            val detail = (unionDetailFragment as? UnionDetailFragment)?.familyDetail ?: return
            initHallFragment(EntranceType.FamilyHall, detail, false)
        }
    }

    /**
     * A blank server id is ignored. For the same union, the requested community hall opens now if
     * one is given, and any pending request is dropped. For another union, the request is stored
     * and the adapter shows that union's avatar, using the icon and flag from the extra.
     * openPendingServerHall uses the stored request once that union's default entrance opens.
     */
    private fun handleOpenServerHall(params: OpenServerHallParams) {
        val serverId = emptyToNull(params.serverId) ?: return
        val communityId = params.communityId
        if (getCurrentUnionId() == serverId) {
            if (!communityId.isNullOrBlank()) {
                unionDetailFragment?.findEntrance(communityId)?.let { bean ->
                    bean.extra = params.extra
                    unionViewModel?.entrance?.postValue(bean)
                }
            }
            serverHallParams = null
        } else {
            val showOtherUnion = params.extra?.getBoolean("show_other_union")
            val unionIcon = params.extra?.getString("union_icon")
            serverHallParams = params
            adapter.showOtherUnion(serverId, unionIcon, showOtherUnion ?: false)
        }
    }

    /**
     * Observers bound to the view lifecycle owner stop with the view; the four observeForever ones
     * are removed in onDestroyView. Nothing is registered when the view model is null.
     */
    private fun observeLiveData() {
        val viewModel = unionViewModel ?: return
        val owner = viewLifecycleOwner
        viewModel.entrance.observe(owner) { bean -> openEntranceByType(bean) }
        // Details for other unions are ignored, so a late answer for a previously selected union
        // cannot overwrite the current one.
        viewModel.detailInfo.observe(owner) { bean ->
            if (bean.id == getCurrentUnionId()) {
                unionDetail = bean
            }
        }
        viewModel.discoverInfo.observe(owner) { bean ->
            mDiscoverBean = bean
            adapter.setDiscoverInfo(bean)
        }
        // The selected media is cleared after delivery, so each selection reaches the hall once;
        // only family-type halls receive it.
        getAppViewModel().getSelectedMedia().observe(owner) { media ->
            val current = familyFragment
            if (current is FamilyCommon) {
                current.onMediaSelected(media)
            }
            getAppViewModel().getSelectedMedia().clear()
        }
        getAppViewModel().openRoomList.observe(owner) { open ->
            if (open) {
                binding.rootDragLayout.open()
            } else {
                binding.rootDragLayout.close()
            }
        }
        getAppViewModel().unionListChanged.observe(owner) { initUnionList() }
        viewModel.roomDetail.observe(owner) { detail -> handleRoomDetailClick(detail) }
        getAppViewModel().homeUnionVisible.observe(owner) { visible -> handleUnionBadge(visible) }
        // On a user info change the organization is refetched, and the adapter refresh is posted
        // to the main thread.
        getAppViewModel().userInfoChanged().observe(owner) {
            UserInfoLoader.fetchOrganization {
                runOnMain { adapter.refresh() }
            }
        }
        getAppViewModel().getUnionUnreadList().observe(owner) { list -> adapter.updateUnreadList(list) }
        getAppViewModel().getUnionUnread().observe(owner) { info -> adapter.updateUnread(info) }
        // Each hint becomes a single unread entry merged through the same path as the unread list;
        // null hints are skipped.
        getAppViewModel().getHintInfo().observe(owner) { info ->
            if (info == null) return@observe
            val unreadInfo = UnionUnReadInfo()
            unreadInfo.union_id = info.union_id
            unreadInfo.union_icon = info.union_icon
            unreadInfo.count = info.union_unread_count
            adapter.updateUnreadList(listOf(unreadInfo))
        }
        getAppViewModel().familyHallRefresh.observeForever(unionListRefreshObs)
        getAppViewModel().unionHallRefresh.observeForever(unionEntranceObs)
        // Every resume of the view lifecycle re-checks whether the tab bar should hide.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    onHideTabIfNeeded("LifecycleEventObserver")
                }
            }
        })
        getAppViewModel().familyChanged.observe(owner) { switchToFamilyHall() }
        // After a family quit, the organization is refetched, and the union hall opens only if the
        // user is no longer in a family.
        getAppViewModel().familyQuit.observe(owner) {
            UserInfoLoader.fetchOrganization {
                if (!AccountUtil.isInFamily()) {
                    switchToUnionHall()
                }
            }
        }
        getAppViewModel().unionChanged.observe(owner) {
            UserInfoLoader.fetchOrganization {
                activity?.runOnUiThread { switchToUnionHall() }
            }
        }
        // counter uses observeForever, so it fires even while the view is stopped.
        viewModel.counter.observeForever(unionTotalObs)
        getAppViewModel().getOpenServerHall().observe(owner) { params -> handleOpenServerHall(params) }
        // Only totals for the selected union count, and nothing happens while the current union id
        // is blank.
        viewModel.totalInfo.observe(owner) { info ->
            val cacheUnionId = emptyToNull(getCurrentUnionId()) ?: return@observe
            if (info.unionId == cacheUnionId) {
                unionDetail = info.unionDetail
                // The union's first load is cached now: its default hall opens if none could before.
                if (familyFragment == null) openDefaultEntrance(cacheUnionId)
            }
        }
        getAppViewModel().romanticStickerRefresh.observe(owner) { showRelationTipIfNeeded() }
        // Answers queries from elsewhere. This one is true when the user is in a family and the
        // visible family hall belongs to that family's team.
        InquireCenter.register(owner,
            object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamA, Boolean> {
                override fun answer(answer: InquireCenter.InquireParam.NoDataParamA): Boolean {
                    val fragment = familyFragment
                    return AccountUtil.isInFamily() && fragment is MCSimpleFamilyFragment &&
                            fragment.getFamilyTeamId() == AccountUtil.getFamilyIdSafe()
                }
            })
        // True when a hall fragment exists and is added.
        InquireCenter.register(owner,
            object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamE, Boolean> {
                override fun answer(answer: InquireCenter.InquireParam.NoDataParamE): Boolean {
                    val fragment = familyFragment
                    return fragment != null && fragment.isAdded
                }
            })
        // This query and the NoDataParamC one below both answer whether the drag layout is open.
        InquireCenter.register(owner,
            object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamD, Boolean> {
                override fun answer(answer: InquireCenter.InquireParam.NoDataParamD): Boolean {
                    return binding.rootDragLayout.isOpen
                }
            })
        getAppViewModel().getFamilyAction().observeForever(unionNoticeTypeRefreshObs)
        InquireCenter.register(owner,
            object : InquireCenter.Answerable<InquireCenter.InquireParam.NoDataParamC, Boolean> {
                override fun answer(answer: InquireCenter.InquireParam.NoDataParamC): Boolean {
                    return binding.rootDragLayout.isOpen
                }
            })
        // Diagnostics: when the tab is reported hidden or the drag layout is open at check time,
        // the state is logged and the log uploaded.
        getAppViewModel().tabStateCheck.observe(owner) { isTabShowing ->
            val tabStateError = !isTabShowing
            val dragLayoutStateError = binding.rootDragLayout.isOpen
            if (tabStateError || dragLayoutStateError) {
                TabStateLogger.log(
                    "tabStateError=$tabStateError dragLayoutStateError=$dragLayoutStateError fHash=${hashCode()}"
                )
                TabStateLogger.upload()
            }
        }
    }

    /**
     * initUnionList sets the adapter data before initListener attaches the adapter to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUnionList()
        observeLiveData()
        initListener()
    }

    /**
     * The auto-on-mic flag is removed from the extra once read, so a reposted bean does not repeat
     * it. When the hall is already shown, only the flag and the tiger dialog are applied.
     * Otherwise the hall is built as a tab-page request, and family halls record their enter
     * channel, defaulting to union_to_family.
     */
    private fun openEntranceByType(bean: UnionEntranceBean) {
        var autoOnMic = false
        if (bean.type == EntranceType.FamilyHall) {
            autoOnMic = bean.extra?.getBoolean("isAutoOnMic") ?: false
            bean.extra?.remove("isAutoOnMic")
        }
        val data = bean.data ?: return
        if (handleEntranceCheck(bean.type, data)) {
            // 已经在该大厅中
            if (bean.type == EntranceType.FamilyHall) {
                (familyFragment as? MCSimpleFamilyFragment)?.setAutoOnMic(autoOnMic)
                handleOpenTiger(bean)
            }
            return
        }
        initHallFragment(bean.type, data, true, autoOnMic)
        if (bean.type == EntranceType.FamilyHall) {
            val detail = data as FamilyDetail
            val enterChannel = bean.extra?.getString("enterChannel")
            val channel = if (enterChannel.isNullOrEmpty()) "union_to_family" else enterChannel
            getAppViewModel().familyEnterChannel.value =
                Pair(channel, detail.hall_info?.family_id ?: "")
            handleOpenTiger(bean)
        }
    }

    /**
     * Hiding the home union re-checks the tab bar, but only with a live activity and an added
     * hall.
     */
    private fun handleUnionBadge(visible: Boolean) {
        val fragment = familyFragment
        if (activity.isActivityAlive() && fragment != null && fragment.isAdded && !visible) {
            onHideTabIfNeeded("onHomeUnionHide")
        }
    }

    /**
     * Opens the tiger dialog at most once per request, because the openTiger flag is removed
     * before the other checks, so a failed request is not retried. A hall must have been entered
     * (non-empty IM room id) and an elves id given; a missing elves id is reported. A relation
     * type of 0 or less becomes null. The dialog opens 200 ms later on the main thread.
     */
    private fun handleOpenTiger(data: UnionEntranceBean) {
        if (data.type != EntranceType.FamilyHall) {
            return
        }
        val extra = data.extra ?: return
        extra.getBoolean("openTiger").takeIfTrue() ?: return
        // 清除标记，防止重复触发
        data.extra?.remove("openTiger")
        // 需要已进入大厅
        if (emptyToNull(oldImRoomId) == null) {
            return
        }

        val elvesId = data.extra?.getString("elvesId")
        if (elvesId.isNullOrEmpty()) {
            Logger.Default.report("handleOpenTiger", "openTiger is true but no elvesId")
            return
        }

        val targetUserId = data.extra?.getString("tigerTargetUserId")
        val relationType = data.extra?.getInt("tigerRelationType", 0)
            ?.takeIf { it > 0 }

        ThreadUtils.runOnUiThreadDelayed({
            showTigerDialog(elvesId, targetUserId, relationType)
        }, 200L)
    }

    /**
     * Needs a context and its activity. The dialog is bound to the last entered IM room, and only
     * the template golden type opens one.
     */
    private fun showTigerDialog(elvesId: String, targetUserId: String?, relationType: Int?) {
        val context = context ?: return
        val activity = getActivityOrNull(context) ?: return
        when (AccountUtil.getGoldenType()) {
            GoldenType.Template -> {
                OpenLuckyTigerDialogTemplate.show(
                    activity,
                    elvesId,
                    true,
                    roomId = oldImRoomId,
                    targetUserId = targetUserId,
                    relationType = relationType
                )
            }
        }
    }

    /**
     * A CP special room that has not been received shows a toast instead of opening.
     */
    private fun handleRoomDetailClick(detail: UnionRoomDetail) {
        if (detail.type == UnionRoomType.CpSpecialRoom) {
            val specialRoomInfo =
                (detail.data as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo)
                    ?.specialRoomInfo
            if (specialRoomInfo != null && !specialRoomInfo.received) {
                ToastUtils.showShort("请领取属于你们的专属房间")
                return
            }
        }
        openRoomFromEntrance(detail)
    }

    /**
     * Couple rooms open as CP voice rooms. Platform rooms of the family voice, free play or CP
     * special types open as activity rooms, and other platform types use the family-room route.
     * Data of any other type is ignored.
     */
    private fun openRoomFromEntrance(detail: UnionRoomDetail) {
        when (val data: Any? = detail.data) {
            is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> {
                routeCpLantaRen(data)
            }

            is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> {
                if (detail.type == UnionRoomType.FamilyVoiceChannel || detail.type == UnionRoomType.FreePlay || detail.type == UnionRoomType.CpSpecialRoom) {
                    routeActivityRoom(detail)
                } else {
                    routePlatformRoom(data)
                }
            }
        }
    }

    /**
     * Requires a live activity and a family team id. isShow is true when any on-mic user has a
     * positive message count, and the count display is off only for free play rooms.
     */
    private fun routeActivityRoom(detail: UnionRoomDetail) {
        val data =
            detail.data as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo ?: return
        if (!activity.isActivityAlive()) return
        val roomType = detail.type
        val familyId = data.familyTeamId ?: return
        val isWat = data.onMicUsers?.any { it.msgCount > 0 } ?: false
        AppRouter.openFamilyLantaRen(
            familyId,
            "list",
            FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
            false,
            isShow = isWat,
            isShowNum = roomType != UnionRoomType.FreePlay,
        )
    }

    /**
     * Uses the same unread rule as activity rooms, and reports the entry after routing.
     */
    private fun routePlatformRoom(data: UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo) {
        val familyId = data.familyTeamId ?: return
        val isWat = data.onMicUsers?.any { it.msgCount > 0 } ?: false
        AppRouter.enterFamilyRoom(
            familyId,
            "list",
            FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
            isShow = isWat,
        )
        UnionTracker.reportPlatformActivityEntry(
            data.familyTeamId, "union_list_leader_room"
        )
    }

    /**
     * Both ids must be present and the room id must not be empty or zero. The match source is set
     * before routing, and auto-on-mic follows the unread rule.
     */
    private fun routeCpLantaRen(data: UnionCoupleRoomListBean.UnionCoupleRoomInfo) {
        val roomId = data.roomId ?: return
        val imRoomId = data.imRoomId ?: return
        if (roomId.isEmptyOrZero()) return
        val isWat = data.roomUserList?.any { it.msgCount > 0 } ?: false
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.UNION_FAMILY_CP_MATCH_ROOM
        AppRouter.enterCpLantaRen(
            imRoomId = imRoomId,
            lantaRenId = roomId,
            roomType = "cp_voice_room",
            fromUnionList = true,
            isAutoOnMic = isWat,
        )
    }
}
