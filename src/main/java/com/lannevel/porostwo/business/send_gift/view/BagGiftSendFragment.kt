/*
 * Shows the user's bag as a paged grid and acts on the chosen item by its type: sending,
 * compounding, withdrawal, or opening the lucky-tiger dialog. Card entries built from
 * MarriageCardViewModel's list go ahead of GiftViewModel's bag list, and each update of either
 * goes through refreshGiftList into showGiftPager. showGiftPager builds the pager adapter once and
 * afterwards only swaps its data. selectedBean is shared state: each page rebuild keeps or clears
 * it, item clicks set it, and updateBottomButtons shows the controls for its type. Using a card is
 * a request/response pair tracked by pendingCardId and pendingRoomId, while item views run
 * one-second countdowns that stop when they leave the window.
 */
package com.lannevel.porostwo.business.send_gift.view

import analytics.EventReporter
import app.announce.CardBagConverter
import app.announce.OfficialAnnounceManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCpGiftSendBinding
import com.lannevel.poros.databinding.ItemBagSendBinding
import com.lannevel.poros.entity.Bag
import com.lannevel.poros.entity.BagBean
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.account.WithdrawalActivity
import com.lannevel.porostwo.business.announce.bean.MarriageCard
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.announce.dialog.MarriageCardSendDialog
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.view.CircleCustomNavigator
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.GiftDoubleCardDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.family2.FamilyMemberManager
import gift.GiftViewModel
import gift.pager.GiftCoinPref
import indicator.MagicIndicatorBinder
import app.announce.viewmodel.MarriageCardViewModel
import app.livedata.orDefault as intOrDefault

class BagGiftSendFragment : BaseFragment<FragmentCpGiftSendBinding>() {

    companion object {
        /**
         * Copies every entry of the given bundle into a new Bundle, so the caller's bundle object
         * is not the one stored as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): BagGiftSendFragment {
            val fragment = BagGiftSendFragment()
            val args = Bundle().also { other ->
                other.putAll(bundle)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /** 从外部传参的房间id */
    private var roomId: String? = null
    /**
     * Passed only to sendBagGift for types 4, 5 and 12 when no familyId is set.
     */
    private var quickMatchRoomId: String? = null
    private var audienceFrom: String? = null
    private var acquaintanceNum: String? = null
    private var acquaintanceId: String? = null
    private var giftFrom: String? = null
    private var bubbleText: String? = null
    private var micUserInfo: MicUserInfo? = null
    private var isAnchor: Boolean = false
    private var anchorId: String? = null
    /**
     * Stays null unless the "send_gift_type" argument exists; while null, reportRoomGameSendGift
     * returns without reporting.
     */
    private var sendGiftType: Int? = null
    /**
     * Becomes -1 when the "familyPosition" argument is absent, and null only when there are no
     * arguments at all.
     */
    private var familyPosition: Int? = -1
    private var familyId: String? = null
    private var familyActiveId: String? = null
    private var pelvoTroId: String? = null
    private var familyPositionText: String? = null
    private var femaleGuestId: String? = null
    private var familyTeamId: String? = null
    /**
     * Left null unless the "family_team_game" key is present, so the family send receives null
     * rather than false when the caller gave no value.
     */
    private var isFamilyTeamGame: Boolean? = null
    private var isSud = false
    private var isGameContest = false
    private var giftAdapter: GiftAdapter? = null
    private var circleNavigator: CircleCustomNavigator? = null
    /**
     * Currently chosen item. Views highlight it by record_id, while page rebuilds look for it by
     * gift_id or by isSameGift for type 6.
     */
    private var selectedBean: BagBean? = null
    private var pagerAdapter: GiftPagerAdapter? = null
    private var bag: Bag? = null
    /**
     * Overwritten in onViewCreated; it becomes null when AccountUtil returns no valid user id.
     */
    private var myUserId: Long? = 0
    /**
     * Page of the default type-6 item picked by buildPages; read once, when the pager is first
     * built.
     */
    private var selectedPageIndex = -1
    /**
     * Quantity chosen in the number panel. It is sent only for types 4, 5 and 12; types 3 and 7
     * always send 1.
     */
    private var giftCount: Int = 1
    /**
     * Only the value 5 makes buildPages preselect a type-6 item. showGiftPager resets it to -1
     * after the first build, so later rebuilds never preselect.
     */
    private var romanticType: Int = -1
    private var selectedFamilyMember: FamilyMemberBean? = null
    private var sendScene: SendGiftScene? = null

    /** 空单列表数据 */
    private var marriageCards: List<MarriageCard> = emptyList()
    /** 已转换为 BagBean 的额外礼物项（空单），用于展示和选择 */
    private var extraGifts: List<BagBean> = emptyList()
    /** 当前正在请求使用的空单ID（用于校验回调） */
    private var pendingCardId: String? = null
    /** 当前正在请求使用的空单对应房间id */
    private var pendingRoomId: String? = null
    private val sendGiftViewModel by lazy { createSendGiftViewModel() }
    private val bagViewModel by lazy { obtainBagViewModel() }
    private fun obtainBagViewModel() = getViewModel(MarriageCardViewModel::class.java)
    private fun createSendGiftViewModel() = (getViewModel(GiftViewModel::class.java))


    /**
     * Links a bag item to its card by matching bean.elvesId to cardId; gives null for items with
     * no card.
     */
    private fun findMarriageCard(bean: BagBean): MarriageCard? = marriageCards.find { it.cardId == bean.elvesId }


    /**
     * Reads every argument before the first fetch, so roomId is set when fetchBag runs. The bag
     * result arrives through bagLiveData, which observeData registers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomId = arguments?.getString("roomId")
        quickMatchRoomId = arguments?.getString("quickMatchRoomId")

        audienceFrom = arguments?.getString("audienceFrom")
        acquaintanceNum = arguments?.getString("acquaintanceNum")
        acquaintanceId = arguments?.getString("acquaintanceId")
        giftFrom = arguments?.getString("giftFrom")
        this.micUserInfo = arguments?.getSerializable("micUserInfo") as MicUserInfo?
        bubbleText = arguments?.getString("bubble_text")

        myUserId = AccountUtil.getUserIdIfValid()?.toLong()

        isAnchor = arguments?.getBoolean("is_anchor", false) ?: false
        anchorId = arguments?.getString("anchor_id")
        familyId = arguments?.getString("familyId")
        familyActiveId = arguments?.getString("familyActiveId")
        pelvoTroId = arguments?.getString("pelvoTroId")
        familyPositionText = arguments?.getString("family_position")
        // getInt's default of -1 applies when the key is missing.
        familyPosition = arguments?.getInt("familyPosition", -1)
        femaleGuestId = arguments?.getString("female_guest_id")
        sendScene = (arguments?.getSerializable("send_scene")
                as? SendGiftScene)
        if (arguments?.containsKey("family_team_game") == true) {
            isFamilyTeamGame = arguments?.getBoolean("family_team_game", false)
        }
        familyTeamId = arguments?.getString("family_team_id")

        isSud = arguments?.getBoolean("isSud", false) ?: false
        isGameContest = arguments?.getBoolean("isGameContest", false) ?: false

        // The chained call yields null when there are no arguments, and intOrDefault turns that
        // into -1.
        romanticType = arguments?.getInt("romanticType", -1).intOrDefault(-1)
        if (arguments?.containsKey("send_gift_type") == true) {
            sendGiftType = arguments?.getInt("send_gift_type")
        }

        sendGiftViewModel.fetchBag(roomId)
        sendGiftViewModel.fetchGiftNum()
        observeData()
        initViews()
        // Registered here and removed in onDestroyView using the same listener object.
        OfficialAnnounceManager.addConfigListener(announceConfigListener)
        // Cards are fetched only while the announce feature is enabled; otherwise extraGifts stays
        // empty and only bag items show.
        if (OfficialAnnounceManager.isEnabled()) {
            bagViewModel.refresh()
        }
    }

    private fun initViews() {
        // Set from the preference before the change listener below is attached, so this first
        // assignment does not write the preference back.
        binding.cbUserGift?.isChecked = GiftCoinPref.isGiftCoinFirst()
        (binding.tvUserGift).setDebouncedClick() {
            binding.cbUserGift?.isChecked = !(binding.cbUserGift?.isChecked ?: false)
            GiftCoinPref.setGiftCoinFirst(binding.cbUserGift?.isChecked ?: false)
            // Observers of giftCoinFirstLiveData, including the one in observeData, re-read the
            // preference into the checkbox.
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }
        binding.cbUserGift?.setOnCheckedChangeListener { _, isChecked ->
            GiftCoinPref.setGiftCoinFirst(isChecked)
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }
        // Family mode takes the recipient from the selected family member, and other modes from
        // the selected mic user. These observers follow the fragment's lifecycle, not the view's.
        if (isFamilyMode()) {
            AppUtils.getAppViewModel().getSelectedFamilyMember().observe(this
            ) { micUserInfo: FamilyMemberBean? -> selectedFamilyMember = micUserInfo }
        } else {
            AppUtils.getAppViewModel().selectedMicUser.observe(this
            ) { micUserInfo: MicUserInfo? -> this.micUserInfo = micUserInfo }
        }
        binding.selectGiftNumPanel.setListener {
            giftCount = it
            binding.selectGiftNum.text = it.toString()
        }
        // Items whose boxGiftType is 12 first ask for confirmation in GiftDoubleCardDialog, and
        // sendGift runs only from its confirm callback.
        binding.btnSendGift.setClickListener {
            AppUtils.getAppViewModel().sendGiftClickLiveData.postZero()
            if (selectedBean?.boxGiftType == 12) {
                context?.let {
                    GiftDoubleCardDialog(it).apply {
                        setConfirmListener {
                            sendGift(selectedBean)
                        }
                        showPopupWindow()
                    }
                }
                return@setClickListener
            }
            sendGift(selectedBean)
        }
        (binding.tvOpenTiger).setDebouncedClick() {
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort("横屏暂不支持使用")
            } else {
                if (selectedBean?.boxGiftType == 12) {
                    context?.let {
                        GiftDoubleCardDialog(it).apply {
                            setConfirmListener {
                                sendGift(selectedBean)
                            }
                            showPopupWindow()
                        }
                    }
                    return@setDebouncedClick
                }
                val elvesId = selectedBean?.elvesId
                val targetUserId = selectedBean?.targetUserId
                val relationType = selectedBean?.relationType
                (roomId ?: "").let {
                    if (AppConfigManager.isNormalReleaseUser()
                            && context !is LiveVoiceActivity) {
                        if (context is MainActivity) {
                            (context as MainActivity).let { main ->
                                if (main.isUnionTabCurrent()) {
                                    AppRouter.startMainActivity(
                                            activity = requireActivity(),
                                            familyId = AccountUtil.getUserInfo()?.family_id,
                                            fromRoomId = it,
                                            familyContainerVisibleChange = true,
                                            elvesId = elvesId, targetUserId = targetUserId, relationType = relationType ?: 0
                                    )
                                } else {
                                    openTigerDialog(true, fromRoomId = it, elvesId = elvesId, targetUserId = targetUserId, relationType = relationType)
                                }
                            }
                            // Posted for any MainActivity host, whichever tab is current.
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).tabSwitchLiveData.postValue("")
                        } else {
                            openTigerDialog(true, fromRoomId = it, elvesId = elvesId, targetUserId = targetUserId, relationType = relationType)
                        }
                    } else {
                        openTigerDialog(true, fromRoomId = it, elvesId = elvesId, targetUserId = targetUserId, relationType = relationType)
                    }
                }
            }
        }
        binding.showGiftCount.setClickListener {
            binding.selectGiftNumPanel.isVisible = !binding.selectGiftNumPanel.isVisible
        }
        initFamilyMember()
    }

    /**
     * Does nothing if no usable context is found. The dialog opens only when the account's golden
     * type is Template, and every caller in this class passes fromUnion as true.
     */
    private fun openTigerDialog(fromUnion: Boolean, fromRoomId: String, elvesId: String?, targetUserId: String?, relationType: Int?) {
        val activity = AppUtils.availableContext(getContext()) ?: return
        when (AccountUtil.getGoldenType()) {
            GoldenType.Template -> {
                OpenLuckyTigerDialogTemplate.show(activity, elvesId, fromUnion, roomId = fromRoomId, targetUserId = targetUserId, relationType = relationType)
            }

        }
    }

    /** 家族房游戏送礼成功埋点 */
    private fun reportRoomGameSendGift(bean: BagBean, targetUserId: String?) {
        // Reporting applies only when a room type was supplied through "send_gift_type".
        val roomType = sendGiftType ?: return
        val params = LinkedHashMap<String, String>()
        params["room_type"] = roomType.toString()
        params["gift_id"] = bean.gift_id.toString()
        params["coin_cost"] = bean.coins.toString()
        params["target_user_id "] = targetUserId ?: ""
        params["click_position"] = if (isSud) "icon_click" else "head_click"
        params["room_mode"] = if (isGameContest) "competition" else "entertainment"
        // is_punish is "1" only when the shared punish target equals this recipient. For example,
        // a target of "42" with punishTargetUserId "42" reports "1", and the shared field is then
        // cleared, so the next send to that user reports "0".
        val punishUserId = McVoiceChannelFragment.punishTargetUserId
        val isPunish = !punishUserId.isNullOrEmpty() && punishUserId == targetUserId
        params["is_punish"] = if (isPunish) "1" else "0"
        EventReporter.reportEventWithParams("all_family_room_game_send_gift_success", params)
        if (isPunish) {
            McVoiceChannelFragment.punishTargetUserId = null
        }
    }

    /**
     * Fallback used when no family member has been observed yet: a FamilyMemberBean is built from
     * the micUserInfo argument. LiveData delivers to the observer in initViews only once the
     * fragment is started, so a later observed value replaces this one, even a null.
     */
    private fun initFamilyMember() {
        if (selectedFamilyMember == null && micUserInfo != null) {
            val member = FamilyMemberBean().apply {
                user_id = micUserInfo?.user_id
                avatar_url = micUserInfo?.avatar_url
                nick_name = micUserInfo?.nick_name
            }
            selectedFamilyMember = member
        }
    }

    override fun getPageName() = "p_bag_fragment"

    private fun isFamilyMode(): Boolean {
        return FamilyMemberManager.isAvailable(isSud, pelvoTroId, familyActiveId)
    }

    /** 按背包物品类型处理送出、合成或提现 */
    private fun sendGift(bagBean: BagBean?) {
        if (isFamilyMode() && FamilyMemberManager.members.isEmpty()) {
            ToastUtils.showShort("麦位无人")
            return
        }
        val toChatId = if (isFamilyMode()) {
            selectedFamilyMember?.user_id
        } else {
            micUserInfo?.user_id
        }

        if (toChatId == null) {
            ToastUtils.showShort("请选择要送礼物的人哦～")
            return
        }
        val bean = bagBean
        when (bean?.type) {
            // When familyId is set, the family endpoint receives all family arguments; otherwise
            // the room endpoint receives roomId and quickMatchRoomId. Both use giftCount.
            4, 5, 12 -> {
                if (!familyId.isNullOrEmpty()) {
                    sendGiftViewModel.sendFamilyBagGift(
                        sendScene,
                        bagBean,
                        toChatId,
                        giftCount,
                        familyId,
                        familyActiveId,
                        pelvoTroId,
                        familyPosition,
                        familyTeamId,
                        isFamilyTeamGame
                    )
                } else {
                    sendGiftViewModel.sendBagGift(sendScene, bagBean, toChatId, giftCount, roomId, quickMatchRoomId)
                }
                Analytics.trackGiftClick(toChatId, bean!!.name, bean.gift_id.toString(), giftCount.toString())
            }

            3 -> {
                // Compounding always sends a count of 1, whatever the number panel shows.
                sendGiftViewModel.sendBagGift(sendScene, bagBean, toChatId, 1, roomId)
                Analytics.trackSyntheticClick(toChatId, bean!!.name, bean.gift_id.toString())
            }

            2, 1 -> {
                if (VoiceChannelUnityManager.isLandScape()) {
                    ToastUtils.showShort("横屏暂不支持使用")
                } else {
                    // The extra is true for type 1 and false for type 2.
                    requireActivity().startActivity(Intent(context, WithdrawalActivity::class.java).apply {
                        putExtra("start_withdrawal_type", bean!!.type == 1)
                    })
                    Analytics.trackWithdrawClick(micUserInfo?.user_id, selectedBean?.info?.num ?: "")
                }
            }

            7 -> {
                // Sends a count of 1 and reports no click event.
                sendGiftViewModel.sendBagGift(sendScene, bagBean, toChatId, 1, roomId)
            }
        }
    }

    private fun refreshGiftList() {
        // Cards come first, then bag items. For example, 2 cards and 10 bag items give 12 entries:
        // both cards plus 6 bag items on page 0, and 4 bag items on page 1.
        val giftList = bag?.gift_list.orEmpty()
        val mergedList = ArrayList<BagBean>(extraGifts.size + giftList.size).apply {
            addAll(extraGifts)
            addAll(giftList)
        }

        binding.emptyIv.isVisible = mergedList.isEmpty()
        binding.giftVp2.isVisible = mergedList.isNotEmpty()

        // The pager is left untouched when the merged list is empty, and only the empty image
        // shows. The selection and its action controls are cleared then.
        if (mergedList.isNotEmpty()) {
            showGiftPager(Bag(mergedList))
        } else {
            selectedBean = null
            updateBottomButtons(null)
        }
    }

    private fun observeData() {
        AppUtils.getAppViewModel().giftCoinFirstLiveData.observe(viewLifecycleOwner) {
            binding.cbUserGift?.isChecked = GiftCoinPref.isGiftCoinFirst()
        }
        // Each bag result replaces the stored Bag and rebuilds the merged list.
        sendGiftViewModel.bagLiveData.observe(viewLifecycleOwner) {
            this.bag = it
            refreshGiftList()
        }
        // 空单列表回调：转换并合入背包
        bagViewModel.cardListLiveData.observe(viewLifecycleOwner) { cards ->
            this.marriageCards = cards
            this.extraGifts = CardBagConverter.convert(cards)
            refreshGiftList()
        }
        // 空单添加回调：与当前请求一致时展示弹窗
        bagViewModel.cardAddedLiveData.observe(viewLifecycleOwner) { card ->
            if (card.cardId == pendingCardId && card.roomId == pendingRoomId) {
                pendingCardId = null
                pendingRoomId = null
                showMarriageCardDialog(card)
            }
        }
        // 空单删除回调：清除当前请求
        bagViewModel.cardRemovedLiveData.observe(viewLifecycleOwner) { cardId ->
            if (cardId == pendingCardId) {
                pendingCardId = null
                pendingRoomId = null
            }
        }
        // 空单变化：开启时重新拉取空单列表
        AppUtils.getAppViewModel().marriageCardLiveData.observe(viewLifecycleOwner) {
            if (OfficialAnnounceManager.isEnabled()) {
                bagViewModel.refresh()
            }
        }

        sendGiftViewModel.giftNumLiveData.observe(viewLifecycleOwner) {
            binding.selectGiftNumPanel.setData(it.list)
        }
        // Runs after a send succeeds. The recipient falls back to femaleGuestId when there is no
        // mic user and family mode is off. The events describe selectedBean, not the sent bagBean.
        // Only types 4 and 5 report the room-game and give events, and type 3 reports the compose
        // event. Every success refetches the bag.
        sendGiftViewModel.sendGiftPairLiveData.observe(viewLifecycleOwner) { (bagBean, _) ->
            val toChatId = if (micUserInfo != null || isFamilyMode()) {
                if (isFamilyMode()) {
                    selectedFamilyMember?.user_id
                } else {
                    micUserInfo?.user_id
                }
            } else {
                femaleGuestId
            }
            if (bagBean.type in 4..5) {
                selectedBean?.let {
                    reportRoomGameSendGift(it, toChatId)
                }
                Analytics.trackGiveSuccessExposure(toChatId, anchorId, audienceFrom, selectedBean)
            } else if (bagBean.type == 3) {
                Analytics.trackComposeExposure(toChatId, selectedBean)
            }
            sendGiftViewModel.fetchBag(roomId)
            AppUtils.getAppViewModel().giftSentLiveData.postZero()
        }
        // 收到刷新通知时重新拉取背包
        AppUtils.getAppViewModelOf(RoomViewModel::class.java).bagRefreshLiveData.observe(viewLifecycleOwner) {
            sendGiftViewModel.fetchBag(roomId)
        }
    }

    /**
     * 点击空单：校验开启状态与房间类型后请求使用
     */
    private fun updateCardStatus(bean: BagBean) {
        // Checks run in this order: feature enabled, card found, room id present, room type
        // supported by the current config, no request pending. A missing
        // "official_announce_room_type" argument counts as unsupported. While a request is
        // pending, further taps are ignored until the add or remove callback, a config disable, or
        // destroying the view clears it.
        if (!OfficialAnnounceManager.isEnabled()) return
        val card = findMarriageCard(bean) ?: return
        val roomId = roomId
        if (roomId.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.card_no_room_id))
            return
        }
        val roomTypeFromArgs = if (arguments?.containsKey("official_announce_room_type") == true) arguments?.getInt("official_announce_room_type") else null
        val config = OfficialAnnounceManager.config
        if (roomTypeFromArgs == null || config == null || !config.isRoomTypeSupported(roomTypeFromArgs)) {
            ToastUtils.showShort(getString(R.string.card_room_type_unsupported))
            return
        }
        if (pendingCardId != null) return
        pendingCardId = card.cardId
        pendingRoomId = roomId
        bagViewModel.requestCard(card.cardId, roomId) // 校验通过，发起请求
    }

    private fun showMarriageCardDialog(card: MarriageCard) {
        val roomId = roomId
        // A card with no roomId is accepted; a card bound to another room is not shown.
        if ((roomId.isNullOrEmpty())) return
        if ((!card.roomId.isNullOrEmpty()) && card.roomId != roomId) return  // 空单不属于当前房间
        (context ?: return).let { context ->
            MarriageCardSendDialog(context).apply {
                // Confirming removes the card from the local list right away, without waiting for
                // the server list.
                setOnCardConfirmListener { removeCardFromList(card) }
                showMarriageCard(card, roomId)
                showPopupWindow()
            }
        }
    }

    /**
     * 在视图消息队列中移除空单
     * @param cardId 空单id
     */
    private fun removeMarriageCardOnMain(cardId: String) = getView()?.takeIf {
        // 视图仍存在且列表中包含对应的ID
        marriageCards.any { it.cardId == cardId }
    }?.run {
        // 过滤掉指定被移除的空单（命中去除，不可用的也去除，其余保留）
        marriageCards = marriageCards.filter {
            if (it.cardId == cardId) return@filter false
            if (!it.isAvailable()) return@filter false
            return@filter true
        }

        extraGifts = CardBagConverter.convert(marriageCards)

        refreshGiftList()

        if (OfficialAnnounceManager.isEnabled()) {
            bagViewModel.refresh()
        }
    }

    /**
     * 移除指定空单
     * @param cardId 空单id
     */
    private fun removeMarriageCard(cardId: String) {
        // 投递到视图消息队列中执行
        (getView() ?: return).post { removeMarriageCardOnMain(cardId) }
    }

    private fun removeCardFromList(card: MarriageCard) {
        marriageCards = marriageCards.filter { it.cardId != card.cardId }
        extraGifts = CardBagConverter.convert(marriageCards)
        // The dialog's confirm may come after the view is gone; in that case only the fields
        // change and binding is not touched.
        if (view != null) {
            refreshGiftList()
        }

        // Starts the marriageCardLiveData refetch in observeData.
        AppUtils.getAppViewModel().marriageCardLiveData.postZero()
    }

    /**
     * Runs when the config turns off: drops the pending request and all cards, so the grid shows
     * only bag items.
     */
    private fun resetPending() {
        pendingCardId = null
        pendingRoomId = null
        marriageCards = emptyList()
        extraGifts = emptyList()
        refreshGiftList()
    }

    override fun onDestroyView() {
        // The listener is removed here; it also checks that view exists, in case it runs while
        // there is no view.
        OfficialAnnounceManager.removeConfigListener(announceConfigListener)
        pendingCardId = null
        pendingRoomId = null
        super.onDestroyView()
    }

    /** 官方公告配置回调（定义一次，注册/注销复用同一引用） */
    private val announceConfigListener = { config: OfficialAnnounceConfig? ->
        if (view != null) {
            if (config?.enabled == true) {
                bagViewModel.refresh()
            } else {
                resetPending()
            }
        }
    }

    private fun showGiftPager(bag: Bag) {
        val adapter = pagerAdapter
        // A new adapter is also built when the pager has none, as happens with a fresh view while
        // pagerAdapter still holds the old adapter.
        if (adapter == null || binding.giftVp2.adapter == null) {
            pagerAdapter = GiftPagerAdapter(bag.gift_list)

            binding.giftVp2.adapter = pagerAdapter
            val commonNavigator = CircleCustomNavigator(requireContext())
            commonNavigator.circleCount = pagerAdapter?.count ?: 0
            commonNavigator.circleColor = ColorUtils.getColor(R.color.color_white)
            commonNavigator.unSelectedColor = ColorUtils.getColor(R.color.color_D8E3FF)
            binding.magicIndicator.navigator = commonNavigator
            circleNavigator = commonNavigator
            MagicIndicatorBinder.bind(binding.magicIndicator, binding.giftVp2)
            // No jump is needed for page 0, so only a stored page above 0 moves the pager.
            if (romanticType > 0 && selectedPageIndex > 0) {
                binding.giftVp2.setCurrentItem(selectedPageIndex, false)
            }
            romanticType = -1
        } else {
            adapter.updateGifts(bag.gift_list)
        }

    }

    /**
     * Splits the merged list into pages of 8 items, each shown as a four-column grid. Construction
     * builds the pages and picks a default selection, and updateGifts rebuilds them in place.
     */
    inner class GiftPagerAdapter(private val gifts: MutableList<BagBean>) : PagerAdapter() {
        private val pages = mutableListOf<List<BagBean>>()
        private val pageViews = mutableMapOf<Int, RecyclerView>()

        init {
            selectDefaultGift(buildPages())
        }

        override fun getCount(): Int = pages.size

        /**
         * Each page's key object is its RecyclerView.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = createPageView(position)
            container.addView(recyclerView)
            pageViews[position] = recyclerView
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            pageViews.remove(position)?.let { container.removeView(it) }
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create all live
         * pages, so their grids pick up the rebuilt pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        private fun createPageView(position: Int): RecyclerView {
            val recyclerView = RecyclerView(requireContext()).apply {
                layoutManager = GridLayoutManager(this@BagGiftSendFragment.context, 4)
            }
            // 每个page的item集合
            val pageItems = pages.getOrNull(position)?.toMutableList() ?: mutableListOf()
            val adapter = GiftAdapter(pageItems)
            if (position == 0) {
                // Only page 0's adapter is kept. onItemClick notifies it and the clicked page's
                // adapter, and refreshPageSelection covers the other live pages.
                giftAdapter = adapter  // 第一个page的adapter供外部使用
            }
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(GiftItemDecoration())
            return recyclerView
        }

        /**
         * Fills pages in chunks of 8 by index / 8. For example, 19 gifts give pages of 8, 8 and 3,
         * and index 17 lands on page 2. An empty list only clears the selection and returns null.
         * If the previous selection is no longer present, it is cleared. The value returned is a
         * type-6 item to preselect, and only when nothing is selected and romanticType is 5.
         */
        private fun buildPages(): BagBean? {
            if (gifts.isEmpty()) {
                selectedBean = null
                return null
            }

            pages.clear()
            var result: BagBean? = null
            var currentPageIndex = 0
            var selectedInPage = false

            var currentPage = mutableListOf<BagBean>()
            gifts.forEachIndexed { index, gift ->
                val isSelectedGift = if (gift.type != 6 && selectedBean?.type != 6) selectedBean?.let { gift.gift_id == it.gift_id } == true else isSameGift(gift, selectedBean)
                if (isSelectedGift) selectedInPage = true
                val pageIndex = index / 8
                if (pageIndex != currentPageIndex) {
                    pages.add(currentPage)
                    currentPage = mutableListOf()
                    currentPageIndex = pageIndex
                }
                currentPage.add(gift)
                if (selectedBean == null
                        && gift.type == 6
                        && romanticType == 5) {
                    selectedPageIndex = pageIndex
                    // Each later type-6 gift overwrites this, so the last one in the list is
                    // chosen.
                    result = gift
                }
            }
            if (!selectedInPage) selectedBean = null
            // The last, possibly partial, page is added after the loop.
            pages.add(currentPage)
            return result
        }

        fun updateGifts(newGifts: ArrayList<BagBean>) {
            gifts.clear()
            gifts.addAll(newGifts)
            // The default from buildPages is ignored here, unlike at construction. A selection
            // that disappears therefore leaves nothing selected, and the action controls are
            // hidden.
            buildPages()
            updateBottomButtons(selectedBean)

            // The indicator count is updated before notifying, so it matches the new page count.
            circleNavigator?.circleCount = getCount()
            // 通知所有页面重新创建
            notifyDataSetChanged()
        }

        private fun selectDefaultGift(bagBean: BagBean?) {
            // Falls back to the first item whose type is not 13. If every item is type 13, nothing
            // is selected and the controls stay hidden.
            selectedBean = bagBean ?: gifts.firstOrNull { it.type != 13 }
            updateBottomButtons(selectedBean)
        }

    }

    /**
     * Binds one page's items; each row is a BagItemView that gets this adapter so it can notify it
     * on click.
     */
    inner class GiftAdapter(private val gifts: List<BagBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = BagItemView(requireContext())
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun getItemCount(): Int = gifts.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            gifts.getOrNull(position)?.let {
                (holder.itemView as? BagItemView)?.bind(it, this)
            }
        }
    }

    inner class BagItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        /**
         * Inflated into this FrameLayout on first use.
         */
        private val binding = lazy { inflateBinding(context) }
        private var bagBean: BagBean? = null
        private var itemAdapter: GiftAdapter? = null

        init {
            this.setDebouncedClick() {
                this@BagItemView.onItemClick(this, it)
            }
        }

        private val cardCountdownTask = Runnable { updateCardCountdown() }

        /**
         * Removes any pending tick first, so repeated calls never run two timers. A card with no
         * expire limit shows its coin pool once and stops. Otherwise the text refreshes every
         * second; at 0 seconds the card is removed through removeMarriageCard.
         */
        private fun updateCardCountdown() {
            removeCallbacks(cardCountdownTask)
            val bean = bagBean ?: return
            val card = findMarriageCard(bean) ?: return
            if (!card.hasExpireLimit) {
                getMBinding().valueTv.text = context.getString(R.string.card_coin_pool_value, card.coinPool)
                return
            }
            val remain = card.calcRemainSeconds()
            getMBinding().valueTv.text = context.getString(R.string.card_countdown_value, OfficialAnnounceManager.formatCountdown(remain))
            if (remain > 0) {
                postDelayed(cardCountdownTask, 1000)
            } else {
                removeMarriageCard(card.cardId)
            }
        }

        private val countdownTask = Runnable { updateCountdown() }

        /**
         * The start time is stored on the bean the first time, so rebinding the same bean object
         * continues the count instead of restarting it. For example, a countdown of 3600 with 125
         * seconds elapsed gives 3475, shown through formatHms. At 0 the text switches to the
         * expired wording and no tick is scheduled.
         */
        private fun updateCountdown() {
            removeCallbacks(countdownTask)
            val bagBean = this.bagBean ?: return
            if (!bagBean.hasBelriLorLimited()) return
            if (bagBean.countdownBaseElapsedMillis == 0L) {
                bagBean.countdownBaseElapsedMillis = SystemClock.elapsedRealtime()
            }
            val elapsed = (SystemClock.elapsedRealtime() - bagBean.countdownBaseElapsedMillis) / 1000

            val remain = (bagBean.countdown - elapsed).coerceAtLeast(0L)

            // Only partly limited items get the quantity prefix.
            val limitedPrefix = if (bagBean.isPartlyLimited) "限时x${bagBean.limitedNum} " else ""
            getMBinding().valueTv.text = if (remain > 0) "$limitedPrefix${DateUtils.formatHms(remain)}后过期" else "${limitedPrefix}已过期"
            if (remain > 0) {
                postDelayed(countdownTask, 1000)
            }
        }

        private fun inflateBinding(context: Context): ItemBagSendBinding {
            // Attaches the inflated layout to this view.
            return ItemBagSendBinding.inflate(LayoutInflater.from(context), this, true)
        }

        private fun getMBinding(): ItemBagSendBinding {
            return binding.value
        }

        fun bind(giftBean: BagBean, adapter: GiftAdapter) {
            // Recycled views may still have timers from a previous item, so both are cancelled
            // before binding the new one.
            removeCallbacks(cardCountdownTask)
            removeCallbacks(countdownTask)
            bagBean = giftBean
            itemAdapter = adapter
            val card = findMarriageCard(giftBean)
            // A type-13 card with no image uses the icon for its tier.
            if (giftBean.type == 13 && card != null) {
                if (giftBean.image.isNotEmpty()) {
                    getMBinding().iconIv.loadWithPlaceholder(giftBean.image)
                } else {
                    val tierRes = getTierIconRes(card.tier)
                    getMBinding().iconIv.setImageResource(tierRes)
                }
            } else {
                getMBinding().iconIv.loadWithPlaceholder(giftBean.image)
            }
            getMBinding().nameTv.text = giftBean.name
            getMBinding().amountTv.text = "x${giftBean.num}"
            // 空单倒计时优先，其次为限时礼物倒计时
            when {
                card != null -> updateCardCountdown()
                giftBean.hasBelriLorLimited() -> updateCountdown()
                giftBean.type == 2 -> {
                    getMBinding().valueTv.text = "总价值:${giftBean.info?.cash?.let { NumberFormatUtils.centsToYuan(it.toLong()) }}元"
                }

                giftBean.type == 6 -> {
                    getMBinding().valueTv.text = ""
                }

                else -> {
                    getMBinding().valueTv.text = "总价值:${giftBean.coins}金币"
                }
            }
            // Highlights by record_id. For type 6, isSameGift then overrides this result.
            getMBinding().root.setBackgroundResource(if (selectedBean?.record_id == giftBean.record_id) R.drawable.bg_cp_gift_item_selected else 0)
            if (giftBean.type == 6) {
                getMBinding().root.setBackgroundResource(if (!isSameGift(giftBean, selectedBean)) 0 else R.drawable.bg_cp_gift_item_selected)
            }

            // 有头像地址时展示头像，否则隐藏
            if (giftBean.type == 6 && !giftBean.avatarUrl.isNullOrEmpty()) {
                getMBinding().ivAvatarUrl.isVisible = true
                getMBinding().ivAvatarUrl.loadRounded(giftBean.avatarUrl)
            } else {
                getMBinding().ivAvatarUrl.isVisible = false
            }
        }

        /** 返回空单等级对应的图标资源 */
        private fun getTierIconRes(tier: Int): Int = when (tier) {
            // Tiers 1 to 3 have their own icon; any other tier uses the tier-4 icon.
            1 -> R.mipmap.ic_card_tier_1
            2 -> R.mipmap.ic_card_tier_2
            3 -> R.mipmap.ic_card_tier_3
            else -> R.mipmap.ic_card_tier_4
        }

        /**
         * onDetachedFromWindow cancels both timers, so one is restarted when the view returns to
         * the window.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // onDetachedFromWindow cancels both timers, so the card timer is restarted when a
            // type-13 view returns to the window, and the limited-time timer otherwise.
            if (bagBean?.type == 13) updateCardCountdown() else updateCountdown()
        }

        override fun onDetachedFromWindow() {
            removeCallbacks(cardCountdownTask)
            removeCallbacks(countdownTask)
            super.onDetachedFromWindow()
        }

        /**
         * Tapping a type-13 item requests use of the card and leaves the selection unchanged. Any
         * other tap, even on an unbound view, replaces selectedBean and redraws the highlight.
         */
        private fun onItemClick(bagItemView: BagItemView, view: View) {
            val bean = bagItemView.bagBean
            if (bean != null && bean.type == 13) {
                updateCardStatus(bean)
                return
            }
            selectedBean = bean
            updateBottomButtons(selectedBean)
            giftAdapter?.notifyDataSetChanged()
            itemAdapter?.notifyDataSetChanged()
            refreshPageSelection()
        }
    }

    /**
     * Notifies each page RecyclerView that the pager currently holds, so highlights on
     * neighbouring pages also update.
     */
    private fun refreshPageSelection() {
        val pager = binding.giftVp2
        for (i in 0 until pager.childCount) {
            (pager.getChildAt(i) as? RecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the controls for an item type. No item or type 13 hides them all, and types 6 and 12
     * show only the tiger button. Types not listed leave the controls as they were.
     */
    private fun updateBottomButtons(bagBean: BagBean?) {
        when (bagBean?.type) {
            null, 13 -> {
                binding.showGiftCount.isVisible = false
                binding.leftTvLive.isVisible = false
                binding.tvOpenTiger.isVisible = false
                binding.normalSendBtn.isVisible = false
            }

            4, 5 -> {
                binding.showGiftCount.isVisible = true
                binding.leftTvLive.isVisible = false
                binding.selectGiftNum.text = giftCount.toString()
                binding.btnSendGift.text = requireContext().getString(R.string.gift_send)
                binding.tvOpenTiger.isVisible = false
                binding.normalSendBtn.isVisible = true
            }

            6, 12 -> {
                binding.showGiftCount.isVisible = false
                binding.leftTvLive.isVisible = false
                binding.tvOpenTiger.isVisible = true
                binding.normalSendBtn.isVisible = false
            }

            3 -> {
                binding.showGiftCount.isVisible = false
                binding.leftTvLive.isVisible = true
                binding.leftTvLive.text = bagBean?.use_description
                binding.btnSendGift.text = requireContext().getString(R.string.to_synthetic_bag)
                binding.tvOpenTiger.isVisible = false
                binding.normalSendBtn.isVisible = true
            }

            7 -> {
                binding.showGiftCount.isVisible = false
                binding.leftTvLive.isVisible = false
                binding.btnSendGift.text = requireContext().getString(R.string.gift_send)
                binding.tvOpenTiger.isVisible = false
                binding.normalSendBtn.isVisible = true
            }

            2, 1 -> {
                binding.showGiftCount.isVisible = false
                binding.leftTvLive.isVisible = true
                binding.leftTvLive.text = bagBean?.use_description
                binding.btnSendGift.text = requireContext().getString(R.string.to_withdrawal)
                binding.tvOpenTiger.isVisible = false
                binding.normalSendBtn.isVisible = true
            }
        }
    }

    /**
     * Adds 8 dp on the left, right and bottom of each grid cell, and nothing on top.
     */
    internal class GiftItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val space = SizeUtils.dp2px(8f)
            outRect.set(space, 0, space, space)
        }
    }

    /**
     * Matches type-6 items by elvesId, targetUserId and relationType only; gift_id is not
     * compared.
     */
    private fun isSameGift(gift: BagBean, selectedBean: BagBean?): Boolean {
        if (selectedBean == null) return false
        return gift.type == 6 &&
                selectedBean.type == 6 &&
                gift.elvesId == selectedBean.elvesId &&
                gift.targetUserId == selectedBean.targetUserId &&
                gift.relationType == selectedBean.relationType
    }

    /**
     * Builds the parameter maps for bag events and sends them through EventReporter.
     */
    object Analytics {

        fun trackGiftClick(userId: String?, giftName: String, giftId: String, giftCount: String) {
            val params = hashMapOf<String, String?>(
                    "guest_id" to userId,
                    "gift_name" to giftName,
                    "gift_id" to giftId,
                    "gift_count" to giftCount
            )
            EventReporter.reportEventWithParams("b_bag_send_gift_click", params)
        }

        fun trackWithdrawClick(userId: String?, num: String) {
            val params = hashMapOf<String, String?>(
                    "guest_id" to userId,
                    "candy_count" to num
            )
            EventReporter.reportEventWithParams("b_bag_withdraw_click", params)
        }

        fun trackSyntheticClick(userId: String?, giftName: String, giftId: String) {
            val params = hashMapOf<String, String?>(
                    "guest_id" to userId,
                    "gift_name" to giftName,
                    "gift_id" to giftId
            )
            EventReporter.reportEventWithParams("b_bag_synthetic_click", params)
        }

        fun trackComposeExposure(guestId: String?, selectedBean: BagBean?) {
            val params = hashMapOf<String, String?>(
                    "anchor_id" to guestId,
                    "compose_type" to selectedBean?.type.toString()
            )
            EventReporter.reportEventWithParams("b_bag_page_gift_compose_success_exposure", params)
        }

        /**
         * guest_id and gift_recipient carry the same value. A null selection turns the id and
         * count into the text "null" through toString.
         */
        fun trackGiveSuccessExposure(guestId: String?, anchorId: String?, audienceFrom: String?, selectedBean: BagBean?) {
            val params = hashMapOf<String, String?>(
                    "anchor_id" to anchorId,
                    "guest_id" to guestId,
                    "gift_recipient" to guestId,
                    "audience_from" to audienceFrom,
                    "deliver_gift_name" to selectedBean?.name,
                    "deliver_gift_id" to selectedBean?.record_id.toString(),
                    "deliver_gift_num" to selectedBean?.num.toString()
            )
            EventReporter.reportEventWithParams("b_bag_page_give_success_exposure", params)
        }
    }
}
