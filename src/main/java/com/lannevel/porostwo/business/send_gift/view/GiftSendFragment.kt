/*
 * Shows a paged grid of gifts for one recipient, lets the user pick a gift and a count, and sends
 * it as a room, live multi-target, family or private-session gift. onViewCreated reads the
 * arguments, builds the blind-box dialog and calls initData, which loads the list either through
 * micViewModel (room source) or giftViewModel. The observers in observeLiveData pass each list to
 * setupGiftPager, whose BagViewPagerAdapter splits it into pages of eight; BagItemView and the
 * adapter both write the fragment's shared selectedGift. The send button reads that selection, and
 * the view models' success and failure LiveData end in reporting or in handleSendFailure, which
 * picks a toast or dialog by error code.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import app.im.listener.ImEventListener
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentGiftSendBinding
import com.lannevel.poros.databinding.ItemSendGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.business.closefriend.dialog.SendGiftAddCloseFriendDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.view.CircleCustomNavigator
import com.lannevel.porostwo.business.live.view.LiveVoiceView
import com.lannevel.porostwo.business.live.view.AnchorOrCPLiveVoiceView
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelFragment
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.GiftTipsConfig
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as onSingleClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setOnSafeClickListener as onThrottleClick
import app.analytics2.Analytics
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import app.media.utils.AppUtils
import app.media.utils.AppUtils.FunctionObserver
import app.media.utils.RoomViewModel
import app.livedata.orDefault as intOrDefault
import app.livedata.orDefault as orZero
import app.family2.FamilyMemberManager
import gift.pager.GiftCoinPref
import indicator.MagicIndicatorBinder
import gift.send.SendGiftViewModel

/**
 * Must be built through newInstance, or given arguments that carry the same keys, because every
 * piece of state below is read from arguments in onViewCreated. The inner adapters and item views
 * read and write this fragment's fields directly, so they only work inside it.
 */
class GiftSendFragment : BaseFragment<FragmentGiftSendBinding>() {
    override fun getPageName(): String {
        return "b_chat_gift_bar_exposure"
    }

    /**
     * Shared selection. The pager adapter sets it when built (the first gift, or the target gift),
     * and an item tap overwrites it. The send button, sendGift, onCoinEnoughConfirm and the item
     * highlight all read it. While it is null, the send button does nothing.
     */
    private var selectedGift: GiftItem? = null
    private var roomId: String? = null
    private var quickMatchRoomId: String? = null
    private var audienceFrom: String? = null
    private var source: String? = null

    private var giftFrom: String? = null
    private var acquaintanceNum: String? = null
    private var acquaintanceId: String? = null
    private var micUserInfo: MicUserInfo? = null
    private var bubbleText: String? = null
    private var currentUserId: Long? = 0L
    private var isAnchor = false
    private var roomType: String? = null
    private var anchorId: String? = null
    /**
     * Starts at -1 and is overwritten in onViewCreated by getInt with the same default, so a
     * missing key keeps -1.
     */
    private var familyPosition: Int? = -1
    private var familyId: String? = null
    private var familyActiveId: String? = null
    private var pelvoTroId: String? = null
    private var familyPositionText: String? = null
    private var familyTeamId: String? = null
    /**
     * Stays null unless the "family_team_game" key is present, so sendFamilyGift can tell an
     * absent flag from an explicit false.
     */
    private var familyTeamGame: Boolean? = null
    private var femaleGuestId: String? = null
    private var isTencent: Boolean = false
    private var isSud: Boolean = false
    /**
     * A value above 0 makes prepareFamilyMember publish the seeded member to
     * FamilyMemberManager.currentMember.
     */
    private var romanticType: Int = -1
    private var isGameContest: Boolean = false
    /**
     * Null unless "send_gift_type" is present. It is passed to loadGiftData, and when it is
     * non-null it enables the reportGiftSent event.
     */
    private var sendGiftType: Int? = null
    /**
     * Recipient in family mode. It comes from the app-wide family selection, or
     * prepareFamilyMember seeds it from micUserInfo.
     */
    private var family: FamilyMemberBean? = null
    /**
     * Switches the list to levelGiftList, turns on the level badge and lock in each item, and adds
     * the level check in sendGift.
     */
    private var isLevel: Boolean = false
    /**
     * Created lazily on the first failure with code 17039, so it uses the roomId held at that
     * moment. A "source" of TYPE_LIVE sets mode 13 and TYPE_FAMILY sets mode 8; any other source
     * leaves the mode unset.
     */
    private val rechargeDialog by AppUtils.lazyNone {
        RechargeCoinDialog(requireContext()).apply {
            this.setRechargeSource(this@GiftSendFragment.roomId)
            arguments?.getString("source")?.apply {
                if (this == PorosSendGiftDialog.TYPE_LIVE) {
                    setRechargeMode(13)
                } else if (this == PorosSendGiftDialog.TYPE_FAMILY) {
                    setRechargeMode(8)
                }
            }

        }
    }

    /** Each page's own: it loads its own type's list and answers its own sends (the panel keeps every page alive). */
    private val giftViewModel by AppUtils.lazyNone {
        getFragmentViewModel(SendGiftViewModel::class.java)
    }
    /**
     * Holds the kin gift list used for room-source pages. The same instance is handed to
     * SendGiftAddCloseFriendDialog, so that dialog and this page share one list.
     */
    private val micViewModel by AppUtils.lazyNone {
        getViewModel(CloseFriendGiftViewModel::class.java)
    }

    /**
     * Stores the new mic user and reloads the list only when a target id can be resolved. This
     * observer is registered only outside family mode (see bindListeners).
     */
    private fun onMicUserChanged(user: MicUserInfo?) {
        this.micUserInfo = user
        val targetUserId = getTargetUserId()
        if (targetUserId != null) {
            initData()
        }
    }

    /**
     * Family-mode counterpart of onMicUserChanged. A member without user_id is stored, but it does
     * not trigger a reload.
     */
    private fun onFamilyMemberChanged(member: FamilyMemberBean?) {
        this.family = member
        val targetUserId = getTargetUserId()
        if (targetUserId != null) {
            initData()
        }
    }

    /**
     * In family mode the target is the selected family member; otherwise it is the mic user. The
     * result is null when the chosen object or its user_id is missing.
     */
    private fun getTargetUserId(): String? {
        var targetUserId: String? = null
        if (isFamilyMode()) {
            targetUserId = family?.user_id
        } else {
            micUserInfo?.user_id?.apply {
                targetUserId = this
            }
        }
        return targetUserId
    }

    companion object {
        /**
         * Copies args first and then writes "source" and "is_level", so these two keys always win
         * over any same-named keys inside args.
         */
        fun newInstance(
            source: String?,
            args: Bundle,
            isLevel: Boolean = false
        ): GiftSendFragment {
            val fragment = GiftSendFragment()
            val bundle = Bundle()
            bundle.putAll(args)
            bundle.putString("source", source)
            bundle.putBoolean("is_level", isLevel)
            fragment.arguments = bundle
            return fragment
        }

    }


    /**
     * The fields are filled before prepareFamilyMember, initData and bindListeners run, because
     * all three branch on them. When "isBanqueting" is true, source becomes "BANQUET", which makes
     * isFromRoomSource false, so the list loads through giftViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source")
        if (arguments?.getBoolean(
                "isBanqueting",
                false
            ) == true
        ) {
            source = "BANQUET"
        }
        roomId = arguments?.getString("roomId")
        quickMatchRoomId = arguments?.getString("quickMatchRoomId")
        audienceFrom = arguments?.getString("audienceFrom")
        acquaintanceNum = arguments?.getString("acquaintanceNum")
        acquaintanceId = arguments?.getString("acquaintanceId")
        giftFrom = arguments?.getString("giftFrom")
        // The cast yields null when the key is absent.
        micUserInfo = arguments?.getSerializable("micUserInfo") as MicUserInfo?
        bubbleText = arguments?.getString("bubble_text")
        currentUserId = AccountUtil.getUserIdIfValid()?.toLong()
        isAnchor = arguments?.getBoolean("is_anchor", false) == true
        roomType = arguments?.getString("room_type")
        anchorId = arguments?.getString("anchor_id")
        familyId = arguments?.getString("familyId")
        familyActiveId = arguments?.getString("familyActiveId")
        pelvoTroId = arguments?.getString("pelvoTroId")
        familyPositionText = arguments?.getString("family_position")
        familyPosition = arguments?.getInt("familyPosition", -1)
        if (arguments?.containsKey("family_team_game") == true) familyTeamGame =
            arguments?.getBoolean("family_team_game", false)
        familyTeamId = arguments?.getString("family_team_id")
        femaleGuestId = arguments?.getString("female_guest_id")
        isTencent = arguments?.getBoolean("isTencent", false) ?: false
        isSud = arguments?.getBoolean("isSud", false) ?: false
        // When true, setupGiftPager preselects gift id 7 and jumps to its page.
        isSudGameLoser = arguments?.getBoolean("isSudGameLoser", false) ?: false
        isGameContest = arguments?.getBoolean("isGameContest", false) ?: false
        // intOrDefault turns the nullable result into -1 when arguments is null.
        romanticType = arguments?.getInt("romanticType", -1).intOrDefault(-1)
        val context = context
        if (context != null) {
            // The blind-box dialog is built once per view creation and only when a context exists.
            // On success it refreshes the kin list so box counts update. On failure the result
            // goes through the same handleSendFailure path as normal sends.
            val dialog = ReceivedCFBlindGiftOldDialog(context)
            dialog.setFamilyId(familyId)
            dialog.setFamilyPosition(familyPositionText)
            dialog.setFamilyTeamId(familyTeamId)
            dialog.roomId = roomId
            dialog.setTargetUserId(micUserInfo?.user_id)
            // sendGiftScene has not been read from the arguments yet at this point, so this passes
            // the field's earlier value; it is applied again after the read below.
            dialog.setScene(sendGiftScene)
            dialog.setOutSideDismiss(false)
            dialog.setGiftResultListener(object : ReceivedCFBlindGiftOldDialog.OnGiftResultListener {
                override fun onGiftResult(giftInfo: GiftInfo) {
                    if (giftInfo.successful()) {
                        micViewModel.fetchKinGiftList(
                            getTargetUserId(), "",
                            roomId = dialog.roomId ?: arguments?.getString("gift_list_room_id")
                        )
                    } else {
                        handleSendFailure(giftInfo)
                    }
                }
            })
            cfDialog = dialog
        }

        if (arguments?.containsKey("send_gift_type") == true) sendGiftType =
            arguments?.getInt("send_gift_type")
        // Any stored value that is not a SendGiftScene becomes null.
        sendGiftScene = arguments?.getSerializable("send_scene").let {
            if (it is SendGiftScene) it else null
        }
        // Applies the scene read just above to the dialog that was built before it.
        cfDialog?.setScene(sendGiftScene)
        isLevel = arguments?.getBoolean("is_level") ?: false
        prepareFamilyMember()
        initData()
        // The loaded counts reach giftNum's observer, which fills the count-picker panel.
        giftViewModel.loadGiftNum()
        observeLiveData()
        bindListeners()
    }

    /**
     * Level mode reads levelGiftList and other modes read gift_list. A null data object or list
     * gives an empty list, which shows the empty placeholder.
     */
    private fun pickGiftList(data: GiftData?): List<GiftItem> {
        val result =
            (if (isLevel) data?.levelGiftList else data?.gift_list) ?: ArrayList()
        return result
    }

    private fun bindListeners() {
        binding.cbUserGift?.isChecked = GiftCoinPref.isGiftCoinFirst()
        // Tapping the label flips the checkbox. Setting isChecked also fires the change listener
        // below, which stores the same value and posts again.
        binding.tvUserGift?.onSingleClick {
            binding.cbUserGift?.isChecked = binding.cbUserGift?.isChecked == false
            GiftCoinPref.setGiftCoinFirst(binding.cbUserGift?.isChecked == true)
            // The post reaches giftCoinFirstLiveData's observer in observeLiveData, which re-reads
            // the preference into the checkbox of every page that observes it.
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }
        binding.cbUserGift?.setOnCheckedChangeListener { buttonView, isChecked ->
            GiftCoinPref.setGiftCoinFirst(isChecked)
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }

        // Only one selection stream is observed, and which one is fixed by isFamilyMode when the
        // view is created.
        if (isFamilyMode()) {
            AppUtils.getAppViewModel().getSelectedFamilyMember().observe(this) {
                onFamilyMemberChanged(it)
            }
        } else {
            AppUtils.getAppViewModel().selectedMicUser.observe(this) {
                onMicUserChanged(it)
            }
        }
        // Three outcomes once a gift is selected. For a room source with isShowCpGiftNum, the gift
        // is sent. For a room source without it, SendGiftAddCloseFriendDialog opens with the kin
        // data instead of sending. For any other source, the gift is sent. The click report passes
        // seatNum 0, which GiftReporter records as send_to "1".
        binding.btnSendGift.onThrottleClick {
            selectedGift?.apply {
                if (isFromRoomSource()) {
                    if (this.isShowCpGiftNum()) {
                        AppUtils.getAppViewModel().sendGiftClickLiveData.postZero()
                        sendGift()
                        //礼物上报
                        GiftReporter.reportSendClick(
                            context,
                            id.toString(),
                            name,
                            0,
                            "$giftNum",
                            isTencent
                        )
                    } else {
                        // Stops when the fragment has no context, so no dialog is built.
                        val context = context ?: return@onThrottleClick
                        val dialog = SendGiftAddCloseFriendDialog(context, micViewModel)
                        // The dialog receives the current kin list snapshot, the selected gift and
                        // the family and room ids so it can carry out the send itself.
                        dialog.setGiftData(micViewModel.getKinGiftData().value, this, getTargetUserId(), familyId, familyTeamId, roomId, familyActiveId, pelvoTroId)
                        dialog.showPopupWindow()
                        AppUtils.getAppViewModel().getGiftDialogEvent().postZero()
                    }
                } else {
                    AppUtils.getAppViewModel().sendGiftClickLiveData.postZero()
                    sendGift()
                    //礼物上报
                    GiftReporter.reportSendClick(
                        context,
                        id.toString(),
                        name,
                        0,
                        "$giftNum",
                        isTencent
                    )
                }
            }
        }
        // Toggles the count panel and reports only when it opens. The reported id is the mic
        // user's id when there is one, otherwise femaleGuestId.
        binding.showGiftCount.onThrottleClick {
            binding.selectGiftNumPanel.visibility =
                if (binding.selectGiftNumPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.selectGiftNumPanel.visibility == View.VISIBLE) {
                GiftReporter.reportSelectNumPanel(
                    if (micUserInfo != null) micUserInfo?.user_id else femaleGuestId,
                    isTencent
                )
            }
        }

        // The chosen count goes into giftNum, which every send path passes on; a successful send
        // resets it to 1.
        binding.selectGiftNumPanel.setListener {
            giftNum = it
            binding.selectGiftNum.text = "$it"
        }
    }


    /**
     * Called on view creation, on each recipient change, on every seatUpdate, and after a send of
     * gift id 66 succeeds or fails. Room sources fetch the kin list only once a target id is
     * known. Other sources load through giftViewModel even when the target is null.
     */
    private fun initData() {
        if (isFromRoomSource()) {//房间礼物
            val userId = getTargetUserId()
            if (userId != null) {
                micViewModel.fetchKinGiftList(userId, "", roomId)
            }
        } else {
            giftViewModel.loadGiftData(source, getTargetUserId(), sendGiftType)
        }
    }

    /**
     * Replaced on every setupGiftPager call, so each new list rebuilds the pages and resets the
     * selection.
     */
    private var bagAdapter: BagViewPagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Building the adapter also writes selectedGift. With a null target it picks the first gift;
     * when isSudGameLoser is true it looks for gift id 7.
     */
    private fun setupGiftPager(list: List<GiftItem>) {
        val targetId = if (isSudGameLoser) 7 else null
        bagAdapter = BagViewPagerAdapter(list, targetId)
        binding.giftVp2.setAdapter(bagAdapter)

        // 初始化指示器
        val navigator = requireContext().let { context ->
            CircleCustomNavigator(context).apply {
                // One indicator circle per page of eight gifts, so a list of 19 gives 3 circles.
                circleCount = bagAdapter!!.count
                circleColor = ColorUtils.getColor(R.color.color_FF836F)
                unSelectedColor = ColorUtils.getColor(R.color.color_999999)
            }
        }

        binding.magicIndicator.navigator = navigator
        MagicIndicatorBinder.bind(binding.magicIndicator, binding.giftVp2)

        // 添加页面切换监听器
        pageChangeListener?.let { binding.giftVp2.removeOnPageChangeListener(it) }
        // The old listener is removed first so that repeated list updates do not stack listeners.
        // On each page change, the newly selected page is rebound so its highlight matches a
        // selection made on another page.
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                bagAdapter?.refreshPage(position)
            }
        }
        binding.giftVp2.addOnPageChangeListener(pageChangeListener!!)

        // 定位到目标礼物所在页
        if (isSudGameLoser) {
            // currentPageIndex stays -1 when gift 7 is not in the list; then the pager stays on
            // the first page.
            if (bagAdapter?.currentPageIndex().intOrDefault(-1) > -1) {
                binding.giftVp2.currentItem = bagAdapter?.currentPageIndex().orZero()
            }
        }
    }

    /**
     * Depends on isSud, pelvoTroId and familyActiveId, which are set in onViewCreated, so calls
     * made before that see false or null inputs.
     */
    private fun isFamilyMode(): Boolean {
        return FamilyMemberManager.isAvailable(isSud, pelvoTroId, familyActiveId)
    }

    /**
     * When no family member is set, one is seeded from the mic user so family-mode sends have a
     * recipient. For the game-loser and romantic cases it is also published as
     * FamilyMemberManager.currentMember.
     */
    private fun prepareFamilyMember() {
        if (family == null && micUserInfo != null) {
            family = FamilyMemberBean()
            family?.user_id = micUserInfo?.user_id
            family?.avatar_url = micUserInfo?.avatar_url
            family?.nick_name = micUserInfo?.nick_name
        }
        if (isSudGameLoser || romanticType > 0) {
            FamilyMemberManager.currentMember = family
        }
    }

    /**
     * coinFromCash and cashCost are null on a normal tap; onCoinEnoughConfirm fills them from the
     * failed GiftInfo. Checks run in order: no audience picked for a live input send, then the
     * level lock, then family mode, then a room blind box. The room, family and session sends
     * after that are independent, so each non-empty id among roomId, familyId and femaleGuestId
     * triggers its own request.
     */
    private fun sendGift(coinFromCash: String? = null, cashCost: Int? = null) {
        // Applies only to a non-level live send opened from the input icon with a room. With no
        // audience id selected, a toast is shown and nothing is sent.
        if (!roomId.isNullOrEmpty() && giftFrom == "iv_input" && !isLevel && (source == PorosSendGiftDialog.TYPE_LIVE && PorosSendGiftDialog.selectedAudienceId.isEmpty())) {
            ToastUtils.showShort("请选择要送礼物的人哦～")
            return
        }
        // Missing user info counts as level 0. For example, a level-5 gift with a level-3 user
        // shows the toast and returns.
        if (isLevel && (selectedGift?.level ?: 0) > (AccountUtil.getUserInfo()?.user_level
                ?: 0)) {
            ToastUtils.showShort("荣誉等级达到Lv${selectedGift?.level}时可送出该礼物")
            return
        }
        if (isFamilyMode()) {
            // 家族礼物
            if (FamilyMemberManager.members.isEmpty() && family == null) {
                // Both the member list and the current member are empty, so there is no one to
                // send to.
                ToastUtils.showShort("麦位无人")
                return
            }
            if (family == null) {
                ToastUtils.showShort("请选择要送礼物的人哦～")
                return
            }
            // With an empty familyId, family mode sends nothing but still returns below.
            if (!familyId.isNullOrEmpty()) {
                giftViewModel.sendFamilyGift(
                    sendGiftScene,
                    familyId,
                    family?.user_id,
                    selectedGift?.id!!,
                    selectedGift?.name!!,
                    giftNum,
                    false,
                    -1,
                    true,
                    familyActiveId,
                    pelvoTroId,
                    familyPosition,
                    familyPositionText,
                    coinFromCash,
                    cashCost,
                    familyTeamId,
                    familyTeamGame
                )
            }
            // This return keeps family-mode sends out of the room, family and session paths that
            // follow.
            return
        }
        if (isFromRoomSource()) {//房间礼物
            if (selectedGift != null) {
                val gift = selectedGift!!
                // Box gifts go through cfDialog with the target and the box gift id. Nothing is
                // sent from here, and the return skips the room send. When cnt is 0 or less, the
                // gift's not_enough_msg is shown instead.
                if (gift.box_type == 2) {//盲盒礼物
                    val count = gift.cnt
                    if (count > 0) {//有
                        cfDialog?.setOutSideDismiss(false)
                        cfDialog?.setTargetUserId(getTargetUserId())
                        cfDialog?.setBoxGiftId(gift.box_gift_id)
                        cfDialog?.showPopupWindow()
                    } else {//没有
                        // A null message is shown as an empty description.
                        val message: String = gift.not_enough_msg ?: ""
                        showDialogMessage(message)
                    }
                    return
                }
            }
        }

        if (!roomId.isNullOrEmpty()) {
            // A non-level live send from the input icon goes to the single selected audience id
            // through sendMultiGift. Every other room send goes to the mic user through
            // sendRoomGift. Both flag a discount when origin_price is above 0.
            if (!isLevel && source == PorosSendGiftDialog.TYPE_LIVE && giftFrom == "iv_input") {
                giftViewModel.sendMultiGift(
                    roomId,
                    arrayListOf(PorosSendGiftDialog.selectedAudienceId),
                    selectedGift?.id!!,
                    selectedGift?.name!!,
                    giftNum,
                    isAnchor,
                    -1,
                    true,
                    selectedGift?.origin_price!! > 0,
                    personalRoomId = quickMatchRoomId,
                    coinFromCash = coinFromCash,
                    cashCost = cashCost
                )
            } else {
                giftViewModel.sendRoomGift(
                    roomId,
                    micUserInfo?.user_id,
                    selectedGift?.id!!,
                    selectedGift?.name!!,
                    giftNum,
                    isAnchor,
                    -1,
                    true,
                    selectedGift?.origin_price!! > 0,
                    coinFromCash,
                    cashCost,
                    personalRoomId = quickMatchRoomId
                )
            }
        }

        // Reached outside family mode, so the recipient here is the mic user rather than the
        // family member.
        if (!familyId.isNullOrEmpty()) {
            giftViewModel.sendFamilyGift(
                sendGiftScene,
                familyId,
                micUserInfo?.user_id,
                selectedGift?.id!!,
                selectedGift?.name!!,
                giftNum,
                false,
                -1,
                true,
                familyActiveId,
                pelvoTroId,
                familyPosition,
                familyPositionText,
                coinFromCash,
                cashCost,
                familyTeamId,
                familyTeamGame
            )
        }

        // Session sends pass no gift name, only the id and the count.
        if (!femaleGuestId.isNullOrEmpty()) {
            giftViewModel.sendSessionGift(
                femaleGuestId,
                selectedGift?.id!!,
                giftNum,
                coinFromCash,
                cashCost
            )
        }
    }

    /**
     * All observers use this fragment as owner, so they stop with its lifecycle.
     */
    private fun observeLiveData() {
        AppUtils.getAppViewModel().giftCoinFirstLiveData
            .observe(this, FunctionObserver {
                binding.cbUserGift?.isChecked = GiftCoinPref.isGiftCoinFirst()
            })

        micViewModel.getKinGiftData().observe(this, FunctionObserver {
            // The kin list is applied only on a room-source page that is attached, shown and
            // visible. An update that arrives while the page is hidden does not rebuild it. A null
            // value or an empty list shows the empty placeholder.
            if (source == PorosSendGiftDialog.TYPE_ROOM && !isDetached() && !isHidden() && isVisible()) {
                binding.emptyIv.visibility = if (it != null && it.gift_list.isNotEmpty()) View.GONE else View.VISIBLE
                if (binding.emptyIv.visibility != View.VISIBLE) {
                    setupGiftPager(it!!.gift_list)
                }
            }
        })
        // The same visibility guard applies. Each applied value is also posted to the app-wide
        // RoomViewModel, so a hidden page posts nothing.
        giftViewModel.giftData.observe(this, FunctionObserver {
            if (!isDetached() && !isHidden() && isVisible()) {
                binding.emptyIv.visibility = if (pickGiftList(it).isNotEmpty()) View.GONE else View.VISIBLE

                if (binding.emptyIv.visibility != View.VISIBLE) {
                    setupGiftPager(pickGiftList(it))
                }
                PorosApplication.getInstance()
                    .getViewModel(RoomViewModel::class.java).getGiftData().postValue(it)
            }
        })

        giftViewModel.giftNum.observe(this, FunctionObserver {
            binding.selectGiftNumPanel.setData(it.list)
        })
        // Any seat update reloads the list through initData, whatever the seat type.
        AppUtils.getAppViewModel().seatUpdate.observe(this) {
            reloadGiftData(it)
        }
        // On success the fragment refreshes with fetchLanvaNoState, sends both analytics events
        // and resets the count to 1. Gift id 66 also triggers a list reload.
        giftViewModel.successGiftInfo.observe(this, FunctionObserver {
            giftViewModel.fetchLanvaNoState()
            GiftReporter.reportSendResult(
                it!!,
                buildReportParams(),
                if (giftFrom == "iv_input") "icon" else "head",
                "success",
                isTencent
            )
            reportGiftSent(it)
            giftNum = 1
            binding.selectGiftNum.text = "$giftNum"

            // 特殊礼物赠送后刷新礼物列表
            if (isSpecialGift(it)) {
                initData()
            }
        })
        giftViewModel.failGiftInfo.observe(this, FunctionObserver {
            handleSendFailure(it!!)
        })
    }

    /**
     * Gift id 66 reloads the list even before the code check. Code -1 returns without any message
     * or report. For each other code, landscape mode gets a toast in place of recharge or exchange
     * dialogs, and every case ends with a "fail" result report.
     */
    private fun handleSendFailure(it: GiftInfo) {

        if (isSpecialGift(it)) {
            initData()
        }
        //点击网络错误dialog的取消
        if (it.code == -1) {
            return
        }
        when (it.code) {
            17039 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort(it.msg + " ,横屏暂不支持充值")
                } else {
                    ToastUtils.showShort(it.msg)
                    // Uses the lazily created shared dialog; code 21012 below builds a new one
                    // each time.
                    rechargeDialog.setRechargeSourceTag("send_gift")
                    rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                    rechargeDialog.showPopupWindow()
                }
            }

            1028 -> {
                //金币或礼物币不足对应的code
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort("金币或礼物币不足，横屏暂不支持兑换")
                } else {
                    GiftCoinEnoughDialog(requireContext()).apply {
                        // Confirming retries with the failed GiftInfo, whose coin_from_cash and
                        // cash_cost are passed into sendGift.
                        setConfirmAction { onCoinEnoughConfirm(it) }
                        bindGiftInfo(it)
                    }.showPopupWindow()
                }
            }

            21012 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort("${it.msg} 横屏暂不支持充值")
                } else {
                    ToastUtils.showShort(it.msg)
                    getContext()?.apply {
                        // A fresh dialog with no source, tag or mode set, shown only when a
                        // context exists.
                        RechargeCoinDialog(this).setOutSideDismiss(true).showPopupWindow()
                    }
                }
            }

            21009 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort(it.msg)
                } else {
                    getContext()?.apply {
                        CommonDialog.Builder(this).apply {
                            setDesc(it.msg)
                            setTitle("提示")
                            setCancelable(false)
                        }.build().setOutSideDismiss(true)
                            .showPopupWindow()
                    }
                }
            }

            21003 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort("礼物不足，赠送失败")
                } else {
                    CommonDialog.Builder(requireContext()).apply {
                        setDesc(GiftTipsConfig.notEnoughContent())
                        setTitle(GiftTipsConfig.notEnoughTitle())
                        setCancelable(false)
                        setConfirmCallback { }
                    }.build()
                        .showPopupWindow()
                }
            }

            20902 -> {
                // A null msg becomes an empty description.
                val message: String = it.msg ?: ""
                showDialogMessage(message)
            }

            21004 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort("CP陪伴礼物只能送给你的唯一CP哦～")
                } else {
                    CommonDialog.Builder(requireContext()).apply {
                        setTitle("CP陪伴礼物只能送给你的唯一CP哦～")
                        setCancelable(false)
                        setConfirmCallback { }
                    }.build()
                        .showPopupWindow()
                }

            }

            else -> {
                // Every unlisted code just shows the server message.
                ToastUtils.showShort(it.msg)
            }
        }
        GiftReporter.reportSendResult(
            it,
            buildReportParams(),
            if (giftFrom == "iv_input") "icon" else "head",
            "fail",
            isTencent
        )
    }

    /**
     * Read from the "send_scene" argument and passed to sendFamilyGift and to the blind-box
     * dialog.
     */
    private var sendGiftScene: SendGiftScene? = null

    /**
     * Null when onViewCreated ran without a context. All uses go through ?., so no blind-box
     * dialog opens in that case.
     */
    private var cfDialog: ReceivedCFBlindGiftOldDialog? = null
    /**
     * In landscape the fixed toast text replaces message entirely.
     */
    private fun showDialogMessage(message: String) {
        if (VoiceChannelUnityManager.isLandScape()) {
            ToastUtils.showShort("礼物不足，赠送失败")
            return
        }
        val dialog =
            CommonDialog.Builder(context).apply {
                setTitle("提示")
                setDesc(message)
                setCancelable(false)
                setConfirmCallback { }
            }.build()
        dialog.showPopupWindow()

    }

    /**
     * The retry runs only while the failed gift is still the selected one. If the user picked
     * another gift in between, a toast is shown and nothing is sent.
     */
    private fun onCoinEnoughConfirm(gift: GiftInfo) {
        if (selectedGift == null || gift.gift_id != selectedGift!!.id) {
            ToastUtils.showShort("参数错误")
        } else {
            sendGift(gift.coin_from_cash, gift.cash_cost)
        }

    }

    /**
     * Reloads through initData; seatType does not affect what is loaded.
     */
    private fun reloadGiftData(seatType: Int?) {
        initData()
    }


    /**
     * Starts at 1, is set by the count panel, and is reset to 1 after each successful send.
     */
    private var giftNum = 1


    /**
     * Builds a new map on each call. A LiveVoiceActivity host provides the starting parameters
     * plus scene "voice_room", a SessionActivity host adds scene "session", and any other host
     * gets only the common keys. reportSendResult then adds to this same map.
     */
    private fun buildReportParams(): MutableMap<String, String?> {
        var params: MutableMap<String, String?> = HashMap()
        if (context is LiveVoiceActivity) {
            params = (context as LiveVoiceActivity).obtainReportParams()
            params["scene"] = "voice_room"
        }
        if (context is SessionActivity) {
            params["scene"] = "session"
        }
        params["entrance"] = audienceFrom
        params["acquaintance_id"] = acquaintanceId
        params["acquaintance_num"] = acquaintanceNum
        params["room_type"] = roomType
        params["anchor_id"] = anchorId
        params["target_user_id"] = micUserInfo?.user_id
        params["target_user_role"] = if (isAnchor) "anchor" else "guest"
        return params
    }

    /**
     * Sends nothing unless sendGiftType was given, and its value is sent as room_type. When the
     * recipient is McVoiceChannelFragment.punishUserId, is_punish is "1" and that id is cleared,
     * so a second gift to the same user reports "0".
     */
    private fun reportGiftSent(giftInfo: GiftInfo?) {
        if (sendGiftType != null) {
            val giftType = sendGiftType!!
            val params: MutableMap<String, String> = LinkedHashMap<String, String>()
            params.put("room_type", giftType.toString())
            params.put("gift_id", giftInfo?.gift_id.toString())
            params.put("coin_cost", giftInfo?.gift_item?.price.toString())
            params.put("target_user_id ", giftInfo?.target_user_id.toString())
            params.put("click_position", if (isSud) "icon_click" else "head_click")
            params.put("room_mode", if (isGameContest) "competition" else "entertainment")
            val punishUserId = McVoiceChannelFragment.punishUserId
            val isPunishMember = !punishUserId.isNullOrEmpty()
                    && punishUserId == giftInfo?.target_user_id
            params.put("is_punish", if (isPunishMember) "1" else "0")
            Analytics.trackEvent("all_family_room_game_send_gift_success", params)
            if (isPunishMember) {
                McVoiceChannelFragment.punishUserId = null
            }
        }
    }

    /**
     * True only for TYPE_ROOM, which excludes the "BANQUET" source set in onViewCreated.
     */
    private fun isFromRoomSource(): Boolean {
        return source == PorosSendGiftDialog.TYPE_ROOM
    }

    /**
     * Gift id 66 is the only id that triggers a list reload after a send result.
     */
    private fun isSpecialGift(giftInfo: GiftInfo?): Boolean {
        return giftInfo?.gift_id == 66
    }

    /**
     * Set in onViewCreated from "isSudGameLoser" and read by setupGiftPager and
     * prepareFamilyMember.
     */
    private var isSudGameLoser = false

    /**
     * The init block writes the fragment's selectedGift, so creating an adapter replaces the
     * current selection. Each page is a RecyclerView of up to eight gifts.
     */
    inner class BagViewPagerAdapter(
        private val giftList: List<GiftItem>,
        private val targetGiftId: Int?
    ) : PagerAdapter() {

        private val pages: MutableList<List<GiftItem>> = mutableListOf()
        /**
         * Stays -1 unless the target gift is found on some page.
         */
        private var selectedPageIndex = -1
        /**
         * Holds only the pages that currently exist: instantiateItem adds them and destroyItem
         * removes them, so refreshPage does nothing for a page that is not loaded.
         */
        private val pageViews = mutableMapOf<Int, RecyclerView>()

        init {
            splitIntoPages()
            selectTargetGift()
        }

        fun currentPageIndex() = selectedPageIndex

        fun refreshPage(position: Int) {
            pageViews[position]?.adapter?.notifyDataSetChanged()
        }

        // 每页8个礼物
        private fun splitIntoPages() {
            // Returning early leaves pages empty and the count at 0. Without it, the final add
            // below would create one empty page.
            if (giftList.isEmpty()) return

            var temp = ArrayList<GiftItem>()
            var pageIndex = 0
            // i / 8 gives the page number. For 19 gifts, indices 0–7 map to 0, 8–15 to 1 and 16–18
            // to 2, so the pages hold 8, 8 and 3 gifts. A page is closed when the number first
            // changes, and the last page is added after the loop.
            for (i in giftList.indices) {
                val index = i / 8
                if (index == pageIndex) {
                    temp.add(giftList[i])
                } else {
                    pages.add(temp)
                    temp = ArrayList()
                    temp.add(giftList[i])
                    pageIndex = index
                }
            }
            pages.add(temp)
        }

        /**
         * With no target, the first gift of the first page is selected, or null if there are no
         * pages. When the target is missing, selectedGift keeps its previous value.
         */
        private fun selectTargetGift() {
            if (targetGiftId == null) {
                selectedGift = pages.firstOrNull()?.firstOrNull()
            } else {
                findTargetPage()
            }
        }

        private fun findTargetPage() {
            // any stops at the first match within one page, but all pages are scanned. If the same
            // id appears on several pages, the last of those pages and its gift win.
            pages.forEachIndexed { pageIndex, gifts ->
                val found = gifts.any {
                    val matched = it.id == targetGiftId
                    if (matched) {
                        selectedGift = it
                    }
                    matched
                }
                if (found) {
                    selectedPageIndex = pageIndex
                }
            }
        }

        /**
         * The RecyclerView itself is returned as the page key, which isViewFromObject compares by
         * equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = createPageView(position).also {
                container.addView(it)
                pageViews[position] = it
            }
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the cached view and detaches it in one step.
            container.removeView(pageViews.remove(position))
        }

        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        /**
         * Four columns make each page of eight gifts two rows. Each time a page is instantiated it
         * gets a new adapter over a copy of its gift list; an out-of-range index gives an empty
         * grid.
         */
        private fun createPageView(pageIndex: Int): RecyclerView {
            return RecyclerView(requireContext()).apply {
                layoutManager = GridLayoutManager(this@GiftSendFragment.context, 4)
                adapter = GiftItemAdapter(pages.getOrNull(pageIndex)?.toMutableList() ?: ArrayList())
                addItemDecoration(GridSpaceDecoration())
            }
        }

        private inner class GridSpaceDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 8dp on the left, right and bottom of every cell, and no top gap.
                val spacing = SizeUtils.dp2px(8f)
                outRect.set(spacing, 0, spacing, spacing)
            }
        }
    }

    inner class GiftItemAdapter(private val giftList: List<GiftItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each holder wraps a new BagItemView; the view's layout is inflated on its first
            // bind.
            return GiftItemViewHolder(BagItemView(requireContext()))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position outside the list leaves the view unbound.
            giftList.getOrNull(position)?.let {
                (holder.itemView as? BagItemView)?.bind(it, this)
            }
        }

        override fun getItemCount(): Int = giftList.size

        inner class GiftItemViewHolder(view: BagItemView) : RecyclerView.ViewHolder(view)
    }

    /**
     * Views are recycled, so bind sets each visibility and background again on every call rather
     * than relying on the earlier state.
     */
    inner class BagItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        private var gift: GiftItem? = null
        private var adapter: GiftItemAdapter? = null

        /**
         * A tap selects the gift bound at tap time and rebinds only this page's grid. Other pages
         * pick up the new highlight when they are selected through refreshPage.
         */
        init {
            onSingleClick {
                selectedGift = gift
                adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Inflated with attach=true, so the item layout becomes this view's child the first time
         * mBinding is used.
         */
        private val mBinding: ItemSendGiftDialogBinding by AppUtils.lazyNone {
            ItemSendGiftDialogBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

        fun bind(gift: GiftItem, adapter: GiftItemAdapter) {
            this.gift = gift
            this.adapter = adapter

            // When isLevel is false the level views are not touched, since every item on the page
            // shares the same mode.
            if (isLevel) {
                mBinding.tvGiftLevel.visibility = View.VISIBLE
                mBinding.tvGiftLevel.text = "lv.${gift.level}"
                val user = AccountUtil.getUserInfo()
                // This matches the level check in sendGift: a missing user counts as level 0, so
                // any gift above level 0 shows the lock.
                if ((user?.user_level ?: 0) < gift.level) {
                    mBinding.imgLevelLock.visibility = View.VISIBLE
                } else {
                    mBinding.imgLevelLock.visibility = View.GONE
                }
            }

            mBinding.imgGift.loadImage(gift.icon)
            mBinding.giftName.text = gift.name
            mBinding.coinCount.text = "${gift.price}金币"
            // The original price is struck through and shown only when it is above 0.
            if (gift.origin_price > 0) {
                mBinding.tvCoinCountOriginal.paintFlags = mBinding.tvCoinCountOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                mBinding.tvCoinCountOriginal.visibility = View.VISIBLE
                mBinding.tvCoinCountOriginal.text = "${gift.origin_price}金币"
            } else {
                mBinding.tvCoinCountOriginal.visibility = View.GONE
            }

            // Compared by id, so the highlight survives a list rebuild that creates new GiftItem
            // objects with the same id.
            if (selectedGift?.id == gift.id) {
                mBinding.root.setBackgroundResource(R.drawable.bg_gift_item_selected)
            } else {
                mBinding.root.background = null
            }

            // Blind-box gifts on a room page show the owned count, such as "x3", in place of the
            // price.
            if (isFromRoomSource() && gift.box_type == 2) {
                mBinding.coinCount.gone()
                mBinding.amountTv.visible()
                mBinding.amountTv.text = "x${gift.cnt}"
            } else {
                mBinding.coinCount.visible()
                mBinding.amountTv.gone()
            }
        }
    }


    /**
     * Stateless helpers that turn send events into analytics maps; rtc_type is "2" when isTencent
     * is true and "1" otherwise.
     */
    object GiftReporter {
        /**
         * A LiveVoiceActivity host supplies the base map plus the icon location and target id from
         * VoiceViewTracker. Other hosts start with an empty map. send_to is seatNum + 1, so seat 0
         * reports "1".
         */
        fun reportSendClick(
            context: Context?,
            giftId: String,
            giftName: String?,
            seatNum: Int,
            giftNum: String,
            isTencent: Boolean
        ) {
            var map: MutableMap<String, String?> = HashMap()
            if (context is LiveVoiceActivity) {
                map = context.obtainReportParams()
                map.put(
                    "gift_icon_location",
                    AnchorOrCPLiveVoiceView.VoiceViewTracker.iconLocation()
                )
                map.put(
                    "target_user_id",
                    AnchorOrCPLiveVoiceView.VoiceViewTracker.targetUserId()
                )
            }
            map["gift_id"] = giftId
            map["gift_name"] = giftName
            map["gift_num"] = giftNum
            map["send_to"] = (seatNum + 1).toString() + ""
            map["rtc_type"] = if (isTencent) "2" else "1"
            Analytics.trackEvent(
                "b_voice_gift_send_button_click",
                map
            )
        }

        /**
         * 打开礼物数量选择面板上报
         * */
        fun reportSelectNumPanel(femaleGuestId: String?, isTencent: Boolean) {
            val map: MutableMap<String, String?> = HashMap()
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["female_guest_id"] = femaleGuestId
            // Records the time the panel was opened as epoch milliseconds.
            map["event_time"] = "${System.currentTimeMillis()}"
            map["rtc_type"] = if (isTencent) "2" else "1"
            Analytics.trackEvent("b_select_gift_num_panel", map)
        }

        /**
         * Writes into the caller's map and does not copy it. gift_coin is price × giftNum, for
         * example 10 × 3 gives "30". When gift_item is null, gift_price and gift_coin become the
         * text "null".
         */
        fun reportSendResult(
            giftInfo: GiftInfo,
            map: MutableMap<String, String?>,
            giftLocation: String,
            result: String,
            isTencent: Boolean
        ) {
            map["gift_num"] = giftInfo.giftNum.toString()
            map["gift_id"] = giftInfo.gift_id.toString()
            map["gift_name"] = giftInfo.giftName
            map["gift_price"] = "${giftInfo.gift_item?.price}"
            map["gift_coin"] = "${giftInfo.gift_item?.let { it.price * giftInfo.giftNum }}"
            map["gift_result"] = result
            map["gift_icon_location"] = giftLocation
            map["rtc_type"] = if (isTencent) "2" else "1"
            Analytics.trackEvent("b_voice_gift_send_result", map)
        }
    }

}
