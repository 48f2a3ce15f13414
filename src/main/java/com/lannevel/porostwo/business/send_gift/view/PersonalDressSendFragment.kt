/*
 * Lets the user pick an avatar-frame item from a paged grid and send it to a target user, to
 * themselves, or into a lottery dialog, depending on the item type and the room context.
 * onViewCreated copies the launch arguments into fields, asks AvatarGiftViewModel for the item
 * list, and attaches observers and click listeners. The item list is split into pages of eight:
 * AvatarPagerAdapter builds the pages, AvatarFrameAdapter lays out each page as a four-column
 * grid, and BagItemView draws each cell. A cell tap writes the shared avatarFrame field, which
 * every cell reads to highlight the selection and which decides how both send buttons behave. Send
 * results come back through view-model LiveData: a success aimed at the current user is re-posted
 * as an attachment on the app view model, and a failure becomes a toast or a recharge popup.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.content.Context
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
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentAvatarGiftSendBinding
import com.lannevel.poros.databinding.ItemAvatarSendBinding
import com.lannevel.poros.entity.AvatarFrame
import com.lannevel.poros.entity.AvatarGiftBean
import com.lannevel.poros.entity.AvatarResultGiftInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.dress.lottery.AvatarGiftResultInfo
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLotteryDialog
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLotteryParamInfo
import com.lannevel.porostwo.business.dress.lottery.PersonalDressUserInfo
import com.lannevel.porostwo.business.live.view.CircleCustomNavigator
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import gift.AvatarGiftViewModel
import gift.pager.GiftCoinPref
import app.family2.FamilyMemberManager
import app.livedata.orDefault as intOrDefault
import app.media.utils.AppUtils
import indicator.MagicIndicatorBinder

class PersonalDressSendFragment : BaseFragment<FragmentAvatarGiftSendBinding>() {

    private var giftFrom: String? = null
    private var audienceFrom: String? = null
    private var roomId: String? = null
    private var acquaintanceNum: String? = null
    private var acquaintanceId: String? = null
    private var giftFromKey: String? = null
    private var micUser: MicUserInfo? = null
    /**
     * Built on first use, so it captures roomId as it is at that moment. It reads the raw "source"
     * argument rather than the source field, so the isBanqueting override in onViewCreated does
     * not change the recharge mode chosen here.
     */
    private val rechargeDialog by lazy {
        RechargeCoinDialog(requireContext()).apply {
            setRechargeSource(roomId)
            // Only the banquet and room sources set a recharge mode; any other source, or none,
            // leaves the dialog's default.
            when (arguments?.getString("source")) {
                PorosSendGiftDialog.TYPE_BANQUET -> {
                    setRechargeMode(13)
                }
                PorosSendGiftDialog.TYPE_ROOM -> {
                    setRechargeMode(8)
                }

                else -> {}
            }
        }
    }
    private var isAnchor: Boolean = false
    private var anchorId: String? = null
    private var roomType: String? = null
    private var familyId: String? = null
    private var familyActiveId: String? = null
    private var isGameContest = false
    private var femaleGuestId: String? = null
    private var pelvoTroId: String? = null
    /**
     * Stays -1 when the "familyPosition" argument is absent, because getInt is called with -1 as
     * its default.
     */
    private var familyPosition: Int? = -1
    private var familyPositionText: String? = null
    /**
     * Stays null unless the argument bundle contains "family_team_game", so a missing key can be
     * told apart from an explicit false.
     */
    private var familyTeamGame: Boolean? = null
    private var familyTeamId: String? = null
    /**
     * Null until the first non-empty item list arrives. updateGiftPager uses null to decide
     * between building the pager and refreshing it.
     */
    private var pagerAdapter: AvatarPagerAdapter? = null
    private var isTencent: Boolean = false
    private var isSud: Boolean = false
    private var isSudGameLoser: Boolean = false
    /**
     * Any value above zero makes ensureFamilyMember publish the chosen member to
     * FamilyMemberManager.
     */
    private var romanticType: Int = -1
    private var sendScene: SendGiftScene? = null
    private var avatarFrame: AvatarFrame? =
        null
    private var sendGiftType: Int? = null
    private var familyMember: FamilyMemberBean? = null
    private var source: String? = null
    private var circleNavigator: CircleCustomNavigator? = null
    private var propType: String? = null

    /**
     * Count sent per request. It is changed by the number panel and reset to 1 after each
     * successful send.
     */
    private var giftNum: Int = 1

    companion object {
        /**
         * The source key is written before putAll, so a "source" entry inside the bundle replaces
         * the explicit source parameter.
         */
        fun newInstance(source: String?, bundle: Bundle): PersonalDressSendFragment {
            val fragment = PersonalDressSendFragment()
            val arguments = Bundle().apply {
                putString("source", source)
                putAll(bundle)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Clearing these lets a recreated view build a fresh pager and navigator, because
     * updateGiftPager only builds them when pagerAdapter is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        circleNavigator = null
    }

    /**
     * Clears the app-wide activity-item flag while this page is paused. onResume restores it from
     * the current selection.
     */
    override fun onPause() {
        super.onPause()
        AppUtils.getAppViewModel().activityItemSelected.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.getAppViewModel().activityItemSelected
            .postValue(avatarFrame?.itemType == "activity")
    }

    /**
     * Every argument must be copied before ensureFamilyMember and sendGift run, since both read
     * these fields rather than the bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source")
        // A true isBanqueting flag overrides whatever source was passed in.
        if (arguments?.getBoolean("isBanqueting", false) == true) {
            source = "BANQUET"
        }
        roomId = arguments?.getString("roomId")
        audienceFrom = arguments?.getString("audienceFrom")
        acquaintanceNum = arguments?.getString("acquaintanceNum")
        acquaintanceId = arguments?.getString("acquaintanceId")
        giftFrom = arguments?.getString("giftFrom")
        micUser = arguments?.getSerializable("micUserInfo") as MicUserInfo?
        giftFromKey = arguments?.getString("bubble_text")
        isAnchor = arguments?.getBoolean("is_anchor", false) == true
        roomType = arguments?.getString("room_type")
        anchorId = arguments?.getString("anchor_id")
        familyId = arguments?.getString("familyId")
        familyActiveId = arguments?.getString("familyActiveId")
        pelvoTroId = arguments?.getString("pelvoTroId")
        familyPositionText = arguments?.getString("family_position")
        // arguments?.getInt yields a nullable Int, so this is null only when there is no argument
        // bundle at all.
        familyPosition = arguments?.getInt("familyPosition", -1)
        if (arguments?.containsKey("family_team_game") == true) {
            familyTeamGame = arguments?.getBoolean("family_team_game", false)
        }
        familyTeamId = arguments?.getString("family_team_id")
        femaleGuestId = arguments?.getString("female_guest_id")
        isTencent = arguments?.getBoolean("isTencent", false) == true
        isSud = arguments?.getBoolean("isSud", false) == true
        isSudGameLoser = arguments?.getBoolean("isSudGameLoser", false) == true
        isGameContest = arguments?.getBoolean("isGameContest", false) == true
        // intOrDefault turns the null from a missing bundle into -1, which keeps romanticType a
        // plain Int.
        romanticType = arguments?.getInt("romanticType", -1).intOrDefault(-1)
        if (arguments?.containsKey("send_gift_type") == true) {
            sendGiftType = arguments?.getInt("send_gift_type")
        }
        sendScene = arguments?.getSerializable("send_scene") as? SendGiftScene
        propType = arguments?.getString("prop_type")
        // Runs after micUser has been read, so a mic user passed in the arguments can seed
        // familyMember.
        ensureFamilyMember()
        avatarGiftViewModel.fetchAvatarGift(propType)
        observeViewModels()
        setupListeners()
    }

    /**
     * Builds a family member from the mic user only when none is set yet, copying the id, avatar
     * and nickname.
     */
    private fun ensureFamilyMember() {
        if (familyMember == null && micUser != null) {
            familyMember = FamilyMemberBean(
                user_id = micUser?.user_id,
                avatar_url = micUser?.avatar_url,
                nick_name = micUser?.nick_name
            )
        }
        // In a Sud-game-loser or romantic context, the member is also published to
        // FamilyMemberManager.currentMember for other code to read.
        if (isSudGameLoser || romanticType > 0) {
            FamilyMemberManager.currentMember = familyMember
        }
    }

    private fun setupListeners() {
        val switchGift = binding.cbUserGift
        // Set before the change listener below is registered, so restoring the saved preference
        // does not write it back or post a refresh.
        switchGift?.isChecked = GiftCoinPref.isGiftCoinFirst()
        binding.tvUserGift.setDebouncedClick {
            // Flips the checkbox. Because the listener below is registered by the time of any tap,
            // setting isChecked also runs that listener.
            switchGift?.isChecked?.not().let {
                switchGift?.isChecked = it ?: false
            }
            GiftCoinPref.setGiftCoinFirst(switchGift?.isChecked == true)
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }
        // Saves every checkbox change and posts on giftCoinFirstLiveData, which observeViewModels
        // uses to resync the checkbox from the stored preference.
        switchGift?.setOnCheckedChangeListener { buttonView, isChecked ->
            GiftCoinPref.setGiftCoinFirst(isChecked)
            AppUtils.getAppViewModel().giftCoinFirstLiveData.postZero()
        }

        // Keeps the send target current: in a family scene it tracks the selected family member,
        // otherwise the selected mic user.
        if (isFamilyScene()) {
            AppUtils.getAppViewModel().getSelectedFamilyMember().observe(this@PersonalDressSendFragment) { member ->
                familyMember = member
            }
        } else {
            AppUtils.getAppViewModel().selectedMicUser.observe(this@PersonalDressSendFragment) { microphone ->
                micUser = microphone
            }
        }
        // Self action: an activity item opens the lottery dialog aimed at the current account, and
        // any other item is sent with isSendGift = true.
        binding.tvPray.setDebouncedClick {
            if (avatarFrame?.itemType == "activity") {
                showLotteryDialog(
                    AccountUtil.getUserIdOrEmpty(),
                    AccountUtil.getUserInfo()?.nick_name ?: "",
                    AccountUtil.getUserInfo()?.avatar_url ?: ""
                )
            } else {
                sendGift(true)
            }
        }
        // Main send. It always posts a click event, then either opens the lottery for the resolved
        // target or sends the gift to the chosen user.
        binding.btnSendGift.setClickListener {
            AppUtils.getAppViewModel().sendGiftClickLiveData.postZero()
            if (avatarFrame?.itemType == "activity") {
                // Outside family scenes a non-empty femaleGuestId wins over the mic user. For
                // example, femaleGuestId "" and mic user id "42" resolve to "42"; with neither
                // set, the result is "".
                val userId =
                    if (isFamilyScene()) familyMember?.user_id ?: "" else (femaleGuestId.takeIf { it.isNullOrEmpty().not() }
                        ?: micUser?.user_id) ?: ""
                val userName =
                    if (isFamilyScene()) familyMember?.nick_name ?: "" else micUser?.nick_name ?: ""
                val userAvatar =
                    if (isFamilyScene()) familyMember?.avatar_url ?: "" else micUser?.avatar_url
                        ?: ""
                // An empty target id stops here with a toast, so the lottery dialog never opens
                // without a recipient.
                if (userId.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.none1))
                } else {
                    showLotteryDialog(userId, userName, userAvatar)
                }
            } else {
                sendGift(false)
            }
        }

        // Toggles the quantity panel between VISIBLE and GONE.
        binding.showGiftCount.setClickListener {
            binding.selectGiftNumPanel.setVisibility(if (binding.selectGiftNumPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        }

        // Picking a count stores it for the next send and shows it on the counter label.
        binding.selectGiftNumPanel.setListener { num ->
            giftNum = num
            binding.selectGiftNum.text = num.toString()
        }
    }

    /**
     * Builds the pager on the first non-empty list, then later lists only refresh it. The
     * indicator's circle count comes from the adapter's page count, so 20 items give 3 circles.
     */
    private fun updateGiftPager(avatarGift: AvatarGiftBean) {
        // Building needs at least one item because the adapter's init selects pages[0][0].
        if (pagerAdapter == null && !avatarGift.items.isNullOrEmpty()) {

            pagerAdapter = AvatarPagerAdapter(avatarGift.items.toMutableList())
            binding.giftVp2.adapter = pagerAdapter
            val commonNavigator = CircleCustomNavigator(requireContext())
            commonNavigator.circleCount = (binding.giftVp2.adapter as AvatarPagerAdapter).count
            commonNavigator.circleColor = ColorUtils.getColor(R.color.white)
            commonNavigator.unSelectedColor = ColorUtils.getColor(R.color.gray)
            binding.magicIndicator.navigator = commonNavigator
            circleNavigator = commonNavigator
            MagicIndicatorBinder.bind(binding.magicIndicator, binding.giftVp2)
            // On page change, only the selected page's grid is rebound. This lets its cells pick
            // up a selection made on another page.
            binding.giftVp2.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pagerAdapter?.refreshPage(position)
                }
            })
            // Jumps to the adapter's currentPosition only in the Sud-game-loser case and only when
            // that position is above -1.
            if (isSudGameLoser && pagerAdapter?.currentPosition.intOrDefault(-1) > -1) {
                binding.giftVp2.currentItem = pagerAdapter?.currentPosition.intOrDefault()
            }
        } else {
            // With an existing adapter, the current list is swapped in place and the previous
            // selection in avatarFrame is kept.
            pagerAdapter?.updateGifts(avatarGift.items)
        }
    }

    /**
     * Attaches every observer to viewLifecycleOwner, so each stops delivering when the view is
     * destroyed.
     */
    private fun observeViewModels() {
        // Resyncs the checkbox from the saved preference. Assigning the value it already has does
        // not fire the change listener.
        AppUtils.getAppViewModel().giftCoinFirstLiveData.observe(
            viewLifecycleOwner, {
                binding.cbUserGift.isChecked = GiftCoinPref.isGiftCoinFirst()
            })

        // Updates are ignored while the fragment is hidden, detached or not visible, so nothing
        // here changes until a later value arrives.
        avatarGiftViewModel.avatarGiftLiveData.observe(viewLifecycleOwner) { avatarGiftBean ->
            if (!isDetached && !isHidden && isVisible) {
                // A null bean or an empty item list shows the empty image and leaves the pager
                // untouched.
                binding.emptyIv.visibility =
                    if (avatarGiftBean == null || avatarGiftBean.items.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (binding.emptyIv.visibility != View.VISIBLE) {
                    // The non-null assertion holds because the empty image is hidden only when the
                    // bean is non-null and has items.
                    updateGiftPager(avatarGiftBean!!)
                }
                // The quantity choices are refreshed from every non-null bean, even one with no
                // items.
                avatarGiftBean?.let { binding.selectGiftNumPanel.setData(it.numList) }
            }
        }

        avatarGiftViewModel.getAvatarSuccessLiveData()
            .observe(viewLifecycleOwner, { result ->
                giftNum = 1
                // Each success resets the count to 1 on screen as well as in the field.
                binding.selectGiftNum.text = giftNum.toString()
                // Only a send aimed at the current account is re-published; sends to other users
                // end after the count reset.
                if(result.targetUserId == AccountUtil.getUserIdOrEmpty()){
                    val avatarGiftResultInfo = AvatarGiftResultInfo().apply {
                        this.title = result?.title
                        this.sendToMyself = true
                        this.useText = result?.use_text
                        this.avatarGiftResultList = result?.items
                    }
                    val userInfo = PersonalDressUserInfo().apply {
                        userId = AccountUtil.getUserIdOrEmpty()
                        userName = AccountUtil.getUserInfo()?.nick_name
                        avatarUrl = AccountUtil.getUserInfo()?.avatar_url
                    }
                    // The same user fills both the sender and receiver slots, and the event type
                    // is "send_prop".
                    val customAttachment = AvatarDressBuyOrLotteryAttachment("","")
                    customAttachment.apply {
                        this.eventType = "send_prop"
                        this.toUserInfo = userInfo
                        this.fromUserInfo = userInfo
                        this.resultInfo = avatarGiftResultInfo
                    }
                    // Goes out through the app view model so observers outside this fragment can
                    // react to the self-send.
                    AppUtils.getAppViewModel().getAvatarDressBuyOrLottery().postValue(customAttachment)
                }
            })

        // Every failure result is handed to handleSendResult, which decides between silence, a
        // toast and the recharge popup.
        avatarGiftViewModel.getAvatarFailureLiveData()
            .observe(viewLifecycleOwner) { result ->
                handleSendResult(result)
            }
    }

    /**
     * 判断是否为家族礼物场景
     */
    private fun isFamilyScene(): Boolean =
        FamilyMemberManager.isAvailable(isSud, pelvoTroId, familyActiveId)

    /**
     * 发送礼物
     * @param isSendGift 是否发送给自己
     */
    private fun sendGift(isSendGift: Boolean) {
        // 家族场景
        if (isFamilyScene()) {
            // In a family scene there must be a chosen member. An empty member list with no
            // selection shows one toast, and a missing selection shows a different one.
            if (FamilyMemberManager.members
                    .isEmpty() && familyMember == null
            ) {
                ToastUtils.showShort("麦位无人")
                return
            }
            if (familyMember == null) {
                ToastUtils.showShort(getString(R.string.none1))
                return
            }
            // A missing familyId ends the send silently.
            if (familyId.isNullOrEmpty()) {
                return
            }
            // Nothing is sent unless an item is selected and its itemId is non-null.
            avatarFrame?.itemId?.toInt()?.let {
                avatarGiftViewModel.sendAvatarGift(
                    sendScene = sendScene,
                    familyId = familyId,
                    familyTeamId = familyTeamId,
                    count = giftNum,
                    itemId = it,
                    fromText = roomId,
                    toUserId = if (isSendGift) {
                        AccountUtil.getUserIdOrEmpty()
                    } else {
                        familyMember?.user_id
                    },
                    activeId = familyActiveId,
                    pelvoTroId = pelvoTroId,
                    familyPosition = familyPosition,
                    familyTeamGame = familyTeamGame
                )
            }
            return
        }

        // 麦上人员
        if (roomId.isNullOrEmpty().not()) {
            // Outside family scenes the first non-empty id decides the route: roomId, then
            // familyId, then femaleGuestId. For example, a null roomId with familyId "7" takes the
            // second branch. When all three are empty, nothing is sent.
            avatarFrame?.itemId?.toInt()?.let {
                avatarGiftViewModel.sendAvatarGift(
                    sendScene = null,
                    familyId = null,
                    familyTeamId = null,
                    count = giftNum,
                    itemId = it,
                    fromText = roomId,
                    toUserId = if (isSendGift) {
                        AccountUtil.getUserIdOrEmpty()
                    } else {
                        micUser?.user_id
                    },
                    activeId = null,
                    pelvoTroId = null,
                    familyPosition = null,
                    familyTeamGame = null
                )
            }
        } else if (familyId.isNullOrEmpty().not()) {
            // Sends with the family fields but targets the mic user, because isFamilyScene was
            // false here.
            avatarFrame?.itemId?.toInt()?.let {
                avatarGiftViewModel.sendAvatarGift(
                    sendScene = sendScene,
                    familyId = familyId,
                    familyTeamId = familyTeamId,
                    count = giftNum,
                    itemId = it,
                    fromText = roomId,
                    toUserId = if (isSendGift) {
                        AccountUtil.getUserIdOrEmpty()
                    } else {
                        micUser?.user_id
                    },
                    activeId = familyActiveId,
                    pelvoTroId = pelvoTroId,
                    familyPosition = familyPosition,
                    familyTeamGame = familyTeamGame
                )
            }
        } else if (femaleGuestId.isNullOrEmpty().not()) {
            // This route passes no fromText, and the recipient is the guest id unless the gift is
            // sent to self.
            avatarFrame?.itemId?.toInt()?.let {
                avatarGiftViewModel.sendAvatarGift(
                    sendScene = null,
                    familyId = null,
                    familyTeamId = null,
                    count = giftNum,
                    itemId = it,
                    fromText = null,
                    toUserId = if (isSendGift) {
                        AccountUtil.getUserIdOrEmpty()
                    } else {
                        femaleGuestId
                    },
                    activeId = null,
                    pelvoTroId = null,
                    familyPosition = null,
                    familyTeamGame = null
                )
            }
        }

    }

    /**
     * 处理发送礼物结果
     * @param result
     */
    private fun handleSendResult(result: AvatarResultGiftInfo) {
        // Code -1 ends handling with no message.
        if (result.code == -1) {
            return
        }

        // Code 17039 is the only code that can open the recharge popup. Every other code just
        // shows result.msg.
        if (result.code == 17039) {
            // In landscape the popup is skipped and a suffix is added to the message instead.
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort(result.msg + " ," + "横屏暂不支持充值")
            } else {
                ToastUtils.showShort(result.msg)
                // The source tag and origin are set before showing, on the dialog that was lazily
                // created earlier.
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
        } else {
            ToastUtils.showShort(result.msg)
        }
    }

    /**
     * Packs the selected item, the current draw messages, the room and family context, and the
     * target into one parameter object for the lottery popup.
     */
    private fun showLotteryDialog(userId: String, userName: String, userAvatar: String) {
        // Read from the current LiveData value, so this is null if no item list has been loaded.
        val bean =
            (avatarGiftViewModel.avatarGiftLiveData.value as? AvatarGiftBean)?.drawMsgList
        // Without a selected item id, the dialog is not shown.
        val itemId = avatarFrame?.itemId?.toInt() ?: return
        val personalDressLotteryParamInfo = PersonalDressLotteryParamInfo(
            activityId = itemId,
            avatarFrame = avatarFrame,
            drawMsgList = bean,
            familyId = familyId,
            familyTeamId = familyTeamId,
            roomId = roomId,
            targetUserId = userId,
            targetUserName = userName,
            targetUserAvatar = userAvatar,
            scene = sendScene,
            pelvoTroId = pelvoTroId,
            activeId = familyActiveId
        )
        val popupWindow = PersonalDressLotteryDialog(requireActivity())
        popupWindow.bindParams(personalDressLotteryParamInfo)
        popupWindow.showPopupWindow()
    }

    /**
     * Splits the item list into pages and creates one RecyclerView per page. Each created page is
     * kept in viewMap so refreshPage can reach its grid.
     */
    inner class AvatarPagerAdapter(private val giftList: MutableList<AvatarFrame>) : PagerAdapter() {
        /**
         * Each entry holds the items of one page and is rebuilt from giftList by buildPages.
         */
        private val pages = mutableListOf<List<AvatarFrame>>()
        /**
         * Maps a page position to its live RecyclerView. Entries are added in instantiateItem and
         * removed in destroyItem.
         */
        private val viewMap = mutableMapOf<Int, RecyclerView>()
        /**
         * Starts at -1 and can only be changed from inside the adapter.
         */
        var currentPosition = -1
            private set

        /**
         * Pages must exist before setDefaultFrame reads the first item, which is why buildPages
         * runs first.
         */
        init {
            buildPages()
            setDefaultFrame()
        }

        /**
         * 设置第一个礼物为默认选中
         */
        private fun setDefaultFrame() {
            // Overwrites any earlier selection with the first item of the first page each time a
            // new adapter is built.
            avatarFrame = pages[0][0]
            updateSendButton(avatarFrame)
        }

        // Splits the gift list into pages of 8 items
        private fun buildPages() {
            // Example: 20 items give index / 8 values of 0 to 7 for page 0, 8 to 15 for page 1,
            // and 16 to 19 for page 2, so the pages hold 8, 8 and 4 items.
            pages.clear()
            if (giftList.isEmpty()) {
                return
            }
            // index runs in step with the loop, so index / 8 is the page number of the current
            // item.
            var index = 0
            var pageIndex = 0
            var currentPage = mutableListOf<AvatarFrame>()
            for (gift in 0..giftList.lastIndex) {
                val newIndex = index / 8
                if (newIndex == pageIndex) {
                    currentPage.add(giftList[index])
                } else {
                    // Reaching a new page number closes the previous page and starts a fresh one
                    // with the current item.
                    pages.add(currentPage)
                    currentPage = mutableListOf()
                    currentPage.add(giftList[index])
                    pageIndex = newIndex
                }
                index++
            }
            // Adds the last, possibly partial page. The early return above keeps an empty list
            // from producing an empty page.
            pages.add(currentPage)
        }

        /**
         * A null list clears every item. The pages are rebuilt before the indicator and the pager
         * are told the new count.
         */
        fun updateGifts(newList: List<AvatarFrame>?) {
            giftList.clear()
            newList?.let { giftList.addAll(it) }
            buildPages()
            // Falls back to pages.size when the pager's adapter is not an AvatarPagerAdapter.
            circleNavigator?.circleCount = (binding.giftVp2.adapter as? AvatarPagerAdapter)?.count ?: pages.size
            notifyDataSetChanged()

        }

        /**
         * Rebinds a page's grid only if that page is currently instantiated.
         */
        fun refreshPage(position: Int) {
            viewMap[position]?.adapter?.notifyDataSetChanged()
        }

        /**
         * Removes the page from viewMap and from the container in one step.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewMap.remove(position))
        }

        override fun getCount() = pages.size

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so
         * all cells rebind with the current selection.
         */
        override fun getItemPosition(`object`: Any) = POSITION_NONE

        /**
         * The RecyclerView itself is the page key, which is why isViewFromObject compares the view
         * with that object directly.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = createPageView(position)
            container.addView(recyclerView)
            viewMap[position] = recyclerView
            return recyclerView
        }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        /**
         * getOrNull with orEmpty gives an empty grid for a position that has no page.
         */
        private fun createPageView(position: Int): RecyclerView =
            RecyclerView(requireContext()).apply {
                // Four columns with up to eight items per page gives at most two rows.
                layoutManager = GridLayoutManager(context, 4)
                adapter = AvatarFrameAdapter(pages.getOrNull(position).orEmpty())
                addItemDecoration(SpacingItemDecoration())
            }

        inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val padding = SizeUtils.dp2px(8f)
                // Sets left 8dp, top 0, right 8dp and bottom 8dp around each cell.
                outRect[padding, 0, padding] = padding
            }
        }
    }

    /**
     * Binds one page's items. Each cell receives this adapter so a tap can rebind the whole page.
     */
    inner class AvatarFrameAdapter(private val giftList: List<AvatarFrame>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return giftList.size
        }

        /**
         * A position outside the list leaves the holder unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val giftBean = giftList.getOrNull(position) ?: return
            (holder.itemView as? BagItemView)?.bind(giftBean, this)
        }

        /**
         * Every cell is a new BagItemView that has not been inflated yet; its layout is inflated
         * on the first bind.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = BagItemViewHolder(BagItemView(requireContext()))

        inner class BagItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * One grid cell. It shows an item's artwork, name, price and validity, and makes the item the
     * shared selection when tapped.
     */
    inner class BagItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * The item last bound to this cell, which a tap copies into the fragment's avatarFrame.
         */
        private var giftFrame: AvatarFrame? = null
        /**
         * Lazy, so the layout is inflated into this cell on the first bind.
         */
        private val mBinding by lazy {
            ItemAvatarSendBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
        /**
         * Set on each bind so a tap can rebind the grid this cell belongs to.
         */
        private var adapter: AvatarFrameAdapter? = null

        init {
            // Selects this cell's item and updates the buttons. It then refreshes the pager, which
            // recreates all pages through POSITION_NONE, and also this page's own grid.
            setDebouncedClick {
                avatarFrame = giftFrame
                updateSendButton(avatarFrame)
                pagerAdapter?.notifyDataSetChanged()
                adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Records the item and the owning adapter before drawing, so a later tap acts on what is
         * shown.
         */
        fun bind(giftBean: AvatarFrame, adapter: AvatarFrameAdapter) {
            this.giftFrame = giftBean
            this.adapter = adapter
            val avatarFrameInfo = giftBean.avatarFrameInfo
            // A non-null frame info marked dynamic is shown in the animated view, and anything
            // else falls back to a rounded static icon.
            if (avatarFrameInfo != null && avatarFrameInfo.dynamic) {
                mBinding.pagImageView.setVisible()
                mBinding.iconIv.setGone()
                mBinding.pagImageView.showAvatarFrame(avatarFrameInfo, giftBean.icon.orEmpty())
            } else {
                mBinding.pagImageView.setGone()
                mBinding.iconIv.setVisible()
                mBinding.iconIv.loadRounded(giftBean.icon)
            }
            mBinding.nameTv.text = giftBean.name
            mBinding.valueTv.text = "${giftBean.price}金币"
            mBinding.tvExpiration.text = "${giftBean.holdDays}天有效"
            // With holdDays 0 or less the validity label turns invisible, so it keeps its space in
            // the layout.
            mBinding.tvExpiration.setVisibleOrInvisible(giftBean.holdDays > 0)
            // Highlights the cell whose itemId matches the selection and clears the background on
            // all other cells.
            mBinding.root.setBackgroundResource(if (giftBean.itemId == avatarFrame?.itemId) R.drawable.shape_srike else 0)
        }
    }

    /**
     * Activity items hide the quantity selector and set the app-wide activity flag to true. All
     * other items show the selector and set the flag to false.
     */
    private fun updateSendButton(avatarFrame: AvatarFrame?) {
        if (avatarFrame?.itemType == "activity") {
            binding.tvPray.text = getString(R.string.give_poor_person)
            binding.btnSendGift.text = getString(R.string.send_free_back)
            binding.showGiftCount.setGone()
            binding.btnSendGift.setBackgroundResource(R.drawable.btn_free_give)
            AppUtils.getAppViewModel().activityItemSelected.postValue(true)
        } else {
            binding.tvPray.text = getString(R.string.send_session_birthday)
            binding.btnSendGift.text = getString(R.string.send_self)
            binding.showGiftCount.setVisible()
            binding.btnSendGift.setBackgroundResource(R.drawable.btn_send_gift)
            AppUtils.getAppViewModel().activityItemSelected.postValue(false)
        }
    }

    /**
     * Lazy, so the view model is first obtained when onViewCreated fetches the item list.
     */
    private val avatarGiftViewModel by lazy {
        getViewModel(AvatarGiftViewModel::class.java)
    }

    /**
     * The fixed page name this fragment reports to BaseFragment.
     */
    override fun getPageName() = "b_chat_gift_bar_exposure"
}
