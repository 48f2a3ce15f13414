/*
 * Builds the bottom-anchored gift panel where the user picks one or more mic users and browses
 * gift pages, then keeps the banners, balances and selection in step with app-wide events. Callers
 * go through a companion factory, which packs its arguments into a Bundle and hands it to
 * newInstance. newInstance reuses a cached dialog per context hash and orientation, or builds a
 * new one whose init reads the Bundle into fields. Once views exist, onViewCreated binds them,
 * wires the user list and click handlers, subscribes to the shared LiveData and finally calls
 * refreshGiftTabs. That call fills tabPages and tabTitles, attaches the pager adapter and title
 * navigator, and picks a starting page. A reused dialog runs updateArguments, which clears the
 * per-target state, rebinds and rebuilds the tabs, while companion selectedUserIds is shared by
 * every instance.
 */
package com.lannevel.porostwo.business.send_gift

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appcore.GiftEventViewModel
import app.media.utils.AppUtils.getAppViewModel as appViewModel
import com.lannevel.porostwo.getTopActivity as topActivity
import app.announce.OfficialAnnounceManager as ChurchRoomManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.logger.Logger as LiquidLog
import com.lannevel.poros.PorosApplication as PorosApp
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPorosSendGiftBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpGiftInfoBean
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.HeatDoubleStatusBean
import com.lannevel.porostwo.bean.MicUser
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.closefriend.dialog.CloseFriendStrategyDialog
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendBannerInfoBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.cp.dialog.LanvaNoInfoDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.dress.newperson.NewPersonActivityDialog
import com.lannevel.porostwo.business.live.dialog.InteractionValueScheduleDetailDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.view.BagGiftSendFragment
import com.lannevel.porostwo.business.send_gift.view.ChurchGiftSendFragment
import com.lannevel.porostwo.business.send_gift.view.CpGiftSendFragment
import com.lannevel.porostwo.business.send_gift.view.GiftSendFragment
import com.lannevel.porostwo.business.send_gift.view.PersonalDressSendFragment
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.AppConfigManager as GlobalConfigManager
import com.lannevel.porostwo.utils.launchDelayed as delayRun
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadFitImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone
import com.lannevel.base.ext.dpToPxInt as dpToPx
import com.lannevel.porostwo.widgets.setOnSafeClickListener as setOnThrottleClick
import config.GiftConfig
import app.family2.FamilyMemberManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.pager.MutableFragmentAdapter
import app.ui.addPaddingDecoration as addItemSpacing
import lanvano.LanvaNoHelper as RingTestHelper
import gift.send.SendGiftViewModel
import analytics.EventReporter
import unnamed.MicUsersAdapter

/**
 * Popup dialog that holds both the gift pages and the recipient list; bundleArgs is kept so each
 * page fragment is created from the same arguments, and it is replaced whenever updateArguments
 * runs.
 */
class PorosSendGiftDialog(context: Context, private var bundleArgs: Bundle) : BaseDialog(context) {

    private lateinit var binding: DialogPorosSendGiftBinding
    /**
     * True whenever the Bundle carries a cpParamInfo entry; the mode checks below rely on
     * isMultipleChoiceMode instead.
     */
    private var isMultipleChoice = false
    private var roomId: String? = null
    private var navigator: CommonNavigator? = null
    private var indicatorPageListener: IndicatorPageListener? = null

    /** 观众来源 **/
    private var audienceFrom: String? = null

    private var acquaintanceNum: String? = null
    private var acquaintanceId: String? = null
    private var giftFrom: String? = null
    private var bubbleText: String? = null
    private var micUserInfo: MicUserInfo? = null
    private var isAnchor = false
    private var source: String? = null
    private var familyId: String? = null
    private var quickMatchRoomId: String? = null
    private var familyActiveId: String? = null
    private var pelvoTroId: String? = null
    private var familyPositionText: String? = null
    /**
     * Both int fields default to -1, and bindArguments writes -1 back when the key is absent, so
     * -1 means "not supplied".
     */
    private var familyPosition: Int? = -1
    private var romanticType: Int? = -1
    private var isTencent = false

    /** 女嘉宾id **/
    private var femaleGuestId: String? = null

    /** cp是否结束 **/
    private var isCpEnd = false
    private var isFromChat = false
    private var isShowNar = false
    /**
     * Scene passed by createForScene or createForFamily; CarTeam and CarTeamGame scenes hide the
     * prop pages in shouldShowPropTabs.
     */
    private var sendScene: SendGiftScene? = null
    /**
     * Pager position used by selectDefaultTab when a female guest id is present; bindArguments
     * overwrites it only if the Bundle has a "pos" key, and clearState sets it back to 0.
     */
    private var selectedPos = 0

    //是否是宴会
    private var isBanqueting = false

    // 是否是SUD游戏
    private var isSud = false

    //是否是SUD游戏失败者
    private var isSudGameLoser = false
    private var isGameContest = false
    private var sendGiftType: Int? = null
    private var gameType: Int = 0
    private var defGiftDialogTab: String? = null
    private var familyMember: FamilyMemberBean? = null
    /**
     * Running ExpiryCountDownTimer for the double card, if any; fetchHeatDoubleStatus and
     * onDismiss cancel it so no two countdowns overlap.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whether the heat double card is active; it is set from the server status, cleared when the
     * countdown ends, and it gates the double-card view on page changes.
     */
    private var heatDoubleActive = false

    /** The panel's views and its double-card flag, as ExpiryCountDownTimer updates them. */
    internal val mBinding: DialogPorosSendGiftBinding get() = binding
    /**
     * Property view of heatDoubleActive; reading and writing it touch the same field the timer
     * clears.
     */
    internal var isDoubleCardValid: Boolean
        get() = heatDoubleActive
        set(value) {
            heatDoubleActive = value
        }
    private var isRingTest = false

    /** Suppresses the "select all" toast while the checkbox is updated from a head click. */
    private var ignoreCheckChange = false

    /**
     * Each view model is created through createViewModel only when its .value is first read, so a
     * dialog that never opens a banner never builds CPViewModel or CloseFriendViewModel.
     */
    private val sendGiftLazy = lazy { createViewModel(SendGiftViewModel::class.java) }
    private val viewModelLazy = lazy { createViewModel(CPViewModel::class.java) }
    private val closeFriendLazy = lazy { createViewModel(CloseFriendViewModel::class.java) }

    /**
     * CP page fragment whose selection drives showMoreInfo; cpGiftFragmentB is the gem page and
     * stays null unless the new close-friend mode is on.
     */
    private var cpGiftFragment: CpGiftSendFragment? = null
    private var cpGiftFragmentB: CpGiftSendFragment? = null
    /**
     * Gem title view, assigned only when the navigator builds the title at gemTabIndex in new
     * close-friend mode; it receives the gem page's badge counts.
     */
    private var giftListener: GiftTabView? = null
    /**
     * Key of this dialog in the companion instances cache, captured at construction so onDestroy
     * removes the same entry newInstance stored.
     */
    private val contextHash: Int = context.hashCode()

    /**
     * Fixed position of the gem page: with the new close-friend mode, setupTabPages adds the
     * classic page at 0, the CP page at 1 and the gem page at 2.
     */
    private val gemTabIndex = 2
    private val tabPages = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * Page that the romantic-type and CP-index jumps land on; romanticTabIndex adds 1 to it for
     * type 5.
     */
    private var cpTabIndex = 2
    private var selectedTabIndex = -1
    /**
     * Stays -1 until selectDefaultTab reads the CP gift index from GiftConfig; the giftIndex
     * observer only moves the pager while it is still -1.
     */
    private var cpGiftIndex = -1

    private val micAdapterLazy = lazy {
        MicUsersAdapter(context)
    }
    internal val micUserAdapter: MicUsersAdapter get() = micAdapterLazy.value
    /**
     * Prop selling tabs from the global config, read once on first use; they drive the trailing
     * prop titles, the PersonalDressSendFragment pages and the range checked for the avatar-gift
     * icon.
     */
    private val familyListLazy = lazy { GlobalConfigManager.getGlobalConfig()?.propSellingTabs }
    /**
     * Built on the first recharge click from the roomId and source current at that moment; since
     * lazy caches the instance, later updateArguments calls do not change its source or mode.
     */
    private val rechargeDialogLazy = lazy {
        val rechargeDialog = RechargeCoinDialog(context)
        rechargeDialog.setRechargeSource(roomId)
        if (source == VIDEO_ROOM_TYPE) {
            rechargeDialog.setRechargeMode(13)
        } else if (source == MSG_TYPE) {
            rechargeDialog.setRechargeMode(8)
        }
        rechargeDialog
    }
    /**
     * Registered as the church unlock listener in onViewCreated and removed in onDestroy; it
     * ignores its Boolean, re-reads the unlock state for roomId, and skips work if the listener
     * fires before binding exists.
     */
    private val dialogOnGiftSent: (Boolean) -> Unit = {
        if (::binding.isInitialized) {
            refreshBannerOnFlag(ChurchRoomManager.isRoomUnlocked(roomId))
        }
    }

    init {
        // Arguments are bound right after gravity is set, so every field has its Bundle value
        // before the content view is attached.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        bindArguments(bundleArgs)
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_poros_send_gift)
        // Focusable so the popup takes touches and back presses, while INPUT_METHOD_NOT_NEEDED
        // lets it ignore the soft keyboard.
        popupWindow.isFocusable = true
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    /**
     * Copies each Bundle entry into its field; string and boolean keys fall back to null or false,
     * while "pos", "send_gift_type" and "gameType" are written only when present, so those three
     * keep their earlier values across updateArguments.
     */
    private fun bindArguments(data: Bundle) {
        micUserInfo = data.getSerializable("micUserInfo") as? MicUserInfo
        isMultipleChoice = data.getSerializable("cpParamInfo") != null
        roomId = data.getString("roomId")
        audienceFrom = data.getString("audienceFrom")
        acquaintanceNum = data.getString("acquaintanceNum")
        acquaintanceId = data.getString("acquaintanceId")
        giftFrom = data.getString("giftFrom")
        bubbleText = data.getString("bubble_text")
        isAnchor = data.getBoolean("is_anchor", false)
        source = data.getString("source")
        familyId = data.getString("familyId")
        quickMatchRoomId = data.getString("quickMatchRoomId")
        familyActiveId = data.getString("familyActiveId")
        pelvoTroId = data.getString("pelvoTroId")
        familyPositionText = data.getString("family_position")
        familyPosition = data.getInt("familyPosition", -1)
        romanticType = data.getInt("romanticType", -1)
        isTencent = data.getBoolean("isTencent", false)
        femaleGuestId = data.getString("female_guest_id")
        isCpEnd = data.getBoolean("isCPend", false)
        isFromChat = data.getBoolean("isFromChat", false)
        isShowNar = data.getBoolean("isShowNar", false)
        sendScene = data.getSerializable("send_scene") as? SendGiftScene
        if (data.containsKey("pos")) {
            selectedPos = data.getInt("pos")
        }
        isBanqueting = data.getBoolean("isBanqueting", false)
        isSud = data.getBoolean("isSud", false)
        isSudGameLoser = data.getBoolean("isSudGameLoser", false)
        isGameContest = data.getBoolean("isGameContest", false)
        if (data.containsKey("send_gift_type")) {
            sendGiftType = data.getInt("send_gift_type")
        }
        if (data.containsKey("gameType")) {
            gameType = data.getInt("gameType")
        }
        defGiftDialogTab = data.getString("defGiftDialogTab")
        // In family mode, seeds familyMember from the Bundle's mic user and publishes it to the
        // shared selected-member LiveData, but only when that user has a non-empty user_id.
        if (isFamilyMode()) {
            val info = micUserInfo
            if (info != null) {
                val nickId = info.user_id
                if (!nickId.isNullOrEmpty()) {
                    val bean = FamilyMemberBean()
                    bean.user_id = info.user_id
                    bean.avatar_url = info.avatar_url
                    bean.nick_name = info.nick_name
                    familyMember = bean
                    appViewModel().getSelectedFamilyMember().value = familyMember
                }
            }
        }
    }

    /**
     * Loads the CP upgrade tip only when exactly one user is targeted; the tip text itself is
     * shown by the cpUpgradeTipEvent observer, and in every other case the tip view is hidden if
     * views are bound.
     */
    private fun showCpTipIfNeeded() {
        val user = micUserInfo
        if (user != null && isSingleTarget()) {
            // Uses a new SendGiftViewModel for this request rather than the dialog's lazy
            // instance.
            SendGiftViewModel().loadHeatUpgradeTip(user.user_id)
        } else if (hasBinding()) {
            binding.tvCpUpgradeTip.gone()
        }
    }

    /**
     * Multi-select applies only inside a room, on page 0, when the panel was opened from
     * "iv_input"; for example roomId "r" with giftFrom "iv_input" on page 1 returns false. It
     * reads the pager, so binding must already be initialized.
     */
    private fun isMultipleChoiceMode(): Boolean {
        if (!roomId.isNullOrEmpty()) {
            val index = binding.viewpagerContainer.currentItem
            if (index == 0 && giftFrom == "iv_input") {
                return true
            }
        }
        return false
    }

    /**
     * newInstance uses this to decide whether a cached dialog can be refreshed in place or must be
     * replaced.
     */
    fun hasBinding(): Boolean = ::binding.isInitialized

    /**
     * Order matters: clearState empties tabPages and tabTitles and resets the target before
     * bindArguments fills fields from the new Bundle, and only then are the tabs rebuilt from
     * scratch.
     */
    fun updateArguments(arguments: Bundle) {
        clearState()
        bundleArgs = arguments
        bindArguments(arguments)
        refreshGiftTabs()
    }

    /**
     * Resets the per-target fields and the recipient selection; fields not listed here, such as
     * sendGiftType, gameType and defGiftDialogTab, change only if the next Bundle sets them.
     */
    private fun clearState() {
        cpGiftFragment = null
        cpGiftFragmentB = null
        giftListener = null
        tabPages.clear()
        navigator = null
        tabTitles.clear()
        roomId = null
        audienceFrom = null
        acquaintanceNum = null
        acquaintanceId = null
        giftFrom = null
        micUserInfo = null
        bubbleText = null
        isAnchor = false
        source = null
        // Deselects every listed user and clears the shared id list, then redraws, so a reused
        // dialog starts with no recipients chosen.
        CoupleRoomMicUsers.setAllSelected(micAdapterLazy.value.getData(), false)
        selectedUserIds.clear()
        micAdapterLazy.value.notifyDataSetChanged()
        familyId = null
        familyActiveId = null
        pelvoTroId = null
        romanticType = -1
        familyPosition = -1
        familyPositionText = null
        familyMember = null
        femaleGuestId = null
        isCpEnd = false
        selectedPos = 0
        isTencent = false
        isBanqueting = false
    }

    /**
     * With no target user id the pages are built at once; otherwise the ring experiment check runs
     * first, because isRingTest sets the second tab title, and the build is launched on
     * lifecycleScope from its callback.
     */
    private fun refreshGiftTabs() {
        val userId = micUserInfo?.user_id ?: ""
        if (userId.isEmpty()) {
            setupTabPages()
            showCpTipIfNeeded()
            return
        }
        RingTestHelper.checkRingExperiment(userId) { ringTest: Boolean ->
            isRingTest = ringTest
            lifecycleScope.launch {
                setupTabPages()
                showCpTipIfNeeded()
            }
        }
    }

    /** Adds or removes the church tab when the room's church state changes. */
    private fun refreshBannerOnFlag(flag: Boolean) {
        // Does nothing until the pager has a MutableFragmentAdapter, that is before setupTabPages
        // has finished.
        val adapter = binding.viewpagerContainer.adapter as? MutableFragmentAdapter ?: return
        val churchIndex = tabPages.indexOfFirst { it is ChurchGiftSendFragment }
        if (flag && churchIndex < 0) {
            // The church page goes just before the first prop page so prop pages stay last; for
            // example pages [classic, CP, CP2, announce, bag, level, dress] put it at 6, and with
            // no prop page it is appended.
            val dressIndex = tabPages.indexOfFirst { it is PersonalDressSendFragment }
            val insertIndex = if (dressIndex >= 0) dressIndex else tabPages.size
            adapter.addFragment(insertIndex, ChurchGiftSendFragment.newInstance(bundleArgs))
            // The title is inserted at the same index so the navigator's title still matches the
            // page at each position.
            tabTitles.add(insertIndex, context.getString(R.string.app_church))
            binding.viewpagerContainer.offscreenPageLimit = tabPages.size
            binding.magicIndicatorTab.navigator.notifyDataSetChanged()
            binding.viewpagerContainer.setCurrentItem(insertIndex, false)
            return
        }
        if (!flag && churchIndex >= 0) {
            // Keeps the user on the same page after removal: with the church page at 5, current
            // page 7 becomes 6, current page 5 falls back to 4, and current page 3 stays.
            var currentItem = binding.viewpagerContainer.currentItem
            if (currentItem == churchIndex) {
                currentItem = (churchIndex - 1).coerceAtLeast(0)
            } else if (currentItem > churchIndex) {
                currentItem--
            }
            adapter.removeFragment(churchIndex)
            tabTitles.removeAt(churchIndex)
            // ViewPager2 rejects an offscreen page limit of 0, so the limit is kept at 1 or more
            // even if the list empties.
            binding.viewpagerContainer.offscreenPageLimit = tabPages.size.coerceAtLeast(1)
            binding.magicIndicatorTab.navigator.notifyDataSetChanged()
            if (currentItem >= 0 && currentItem < tabPages.size) {
                binding.viewpagerContainer.setCurrentItem(currentItem, false)
            }
        }
    }

    /**
     * Chooses which banner shows over the current page, and is called on page changes and CP gift
     * selection.
     */
    private fun showMoreInfo() {
        val flag = CloseFriendUtil.isNewCloseFriend()
        // In new close-friend mode the CP banner sits on page 1 and the gem banner on page 2, and
        // the gem image switches to the box artwork when the gem page's selected gift has box_type
        // 2.
        if (flag) {
            val current = binding.viewpagerContainer.currentItem
            binding.clCPBanner?.visibleOrGone(current == 1)
            binding.ivGemRewardsBanner?.visibility = if (current == 2) View.VISIBLE else View.GONE
            val item = if (current == gemTabIndex) {
                cpGiftFragmentB?.getSelectedGift()
            } else {
                cpGiftFragment?.getSelectedGift()
            }
            val isBox = item != null && item.box_type == 2
            binding.ivGemRewardsBanner?.setImageResource(
                if (isBox) R.drawable.ic_gem_rewards_box_banner else R.drawable.ic_gem_rewards_banner
            )
            binding.ivCpAnnounceBanner?.visibility = if (current == 3) View.VISIBLE else View.GONE
        } else {
            // In the older layout page 1 shows either the CP banner or, when the CP page's
            // selected gift id is 80, the gem banner in its place; page 3 always shows the
            // announce banner.
            val current = binding.viewpagerContainer.currentItem
            val item = cpGiftFragment?.getSelectedGift()
            val showGemBanner = current == 1 && item != null && item.id == 80
            binding.clCPBanner?.visibleOrGone(!showGemBanner && current == 1)
            binding.ivGemRewardsBanner?.visibility = if (showGemBanner) View.VISIBLE else View.GONE
            binding.ivCpAnnounceBanner?.visibility = if (current == 3) View.VISIBLE else View.GONE
        }
    }

    /**
     * These three getters read familyMember in family mode and micUserInfo otherwise, so every
     * banner and id lookup follows the same target.
     */
    private fun currentAvatar(): String? {
        return if (isFamilyMode()) familyMember?.avatar_url else micUserInfo?.avatar_url
    }

    private fun currentNickName(): String? {
        return if (isFamilyMode()) familyMember?.nick_name else micUserInfo?.nick_name
    }

    private fun currentUserId(): String? {
        return if (isFamilyMode()) familyMember?.user_id else micUserInfo?.user_id
    }

    private fun isFamilyMode(): Boolean =
        FamilyMemberManager.isAvailable(isSud, pelvoTroId, familyActiveId)

    /**
     * A list holding two or more users means more than one possible recipient, so this returns
     * false before checking the other conditions; one listed user and a bound micUserInfo outside
     * multi-select returns true.
     */
    private fun isSingleTarget(): Boolean {
        if (micAdapterLazy.value.getData().size > 1) {
            return false
        }
        return micUserInfo != null && !isMultipleChoiceMode() && giftFrom != "iv_input"
    }

    /**
     * Prop pages are left out for both car-team scenes and whenever a quick-match room id was
     * supplied.
     */
    private fun shouldShowPropTabs(): Boolean {
        val scene = sendScene
        return scene !is SendGiftScene.CarTeam && scene !is SendGiftScene.CarTeamGame &&
            quickMatchRoomId.isNullOrEmpty()
    }

    /**
     * Maps romanticType 4 to cpTabIndex (2) and 5 to the next page (3); any other value, including
     * the -1 default, yields -1, which selectDefaultTab treats as no jump.
     */
    private fun romanticTabIndex(): Int {
        val type = romanticType
        return if (type == 4) {
            cpTabIndex
        } else if (type == 5) {
            cpTabIndex + 1
        } else {
            -1
        }
    }

    /**
     * The new-user pack entry and the recharge button take turns in the same place; the pack shows
     * only when the config entry flag is exactly true.
     */
    private fun updateNewUserGiftPack() {
        val showNewBag = GlobalConfigManager.getGlobalConfig()?.newUserGiftPack?.entry == true
        if (showNewBag) {
            binding.tvNewBag.visible()
            binding.recharge.gone()
        } else {
            binding.tvNewBag.gone()
            binding.recharge.visible()
        }
    }

    /**
     * The activity icon shows only when the activity has a non-blank url, and clicking it opens
     * that url.
     */
    private fun setupActivityIcon() {
        val info = ActivityInfoManager.getNewYearActivity()
        if (info != null && !info.url.isNullOrBlank()) {
            binding.ivActivityIcon.visible()
            binding.ivActivityIcon.loadImage(info.icon)
            binding.ivActivityIcon.setOnThrottleClick {
                val url = info.url!!
                AppRouter.navigate(url)
            }
        } else {
            binding.ivActivityIcon.gone()
        }
    }

    /**
     * Fetches CP info for the current target and fills the CP banner; a null result leaves the
     * banner as it was. It runs again on head clicks and on refresh events, so the click handler
     * is rebound with the latest bean each time.
     */
    private fun observeCpInfoUpdate() {
        viewModelLazy.value.getCPGiftInfo(currentUserId()) cpInfo@{ bean: CpGiftInfoBean? -> bean ?: return@cpInfo
            binding.cpBannerNick?.text = currentNickName()
            binding.cpBannerAvatar?.loadAvatar(currentAvatar())
            // The relation chip is visible only when isCp is explicitly false; a null isCp hides
            // it.
            binding.cpBannerRelation.visibleOrGone(bean.isCp == false)
            // The level text is padded with one space on each side before display.
            val relationText = " " + bean.cpLevelDisc + " "
            binding.cpBannerRelation?.text = relationText
            val cpScore = bean.cpScoreText
            binding.chipRight?.text = cpScore
            binding.chipRight?.visibleOrGone(!cpScore.isNullOrEmpty())
            val sendGiftTip = bean.sendGiftTip
            binding.tvSub?.text = sendGiftTip
            binding.clCPBanner?.setOnThrottleClick {
                onCpBannerClick(bean)
            }
        }
    }

    /**
     * In new close-friend mode it opens the intimacy page, falling back to the GiftConfig url,
     * with the ring-experiment result added as a query value: url "u" with a true result opens
     * "u?isRingTest=true". Otherwise it opens the readme dialog only when the bean carries a
     * readme url.
     */
    private fun onCpBannerClick(bean: CpGiftInfoBean) {
        if (CloseFriendUtil.isNewCloseFriend()) {
            val url = bean.intimacyIntroduceUrl ?: GiftConfig.INTIMACY_INTRODUCE_URL
            RingTestHelper.checkRingExperiment(micUserInfo?.user_id) { ringTest: Boolean ->
                AppRouter.navigate("$url?isRingTest=$ringTest")
            }
        } else {
            val readmeUrl = bean.cpGiftReadmeUrl
            if (readmeUrl != null) {
                LanvaNoInfoDialog(context, readmeUrl).showPopupWindow()
            }
        }
    }

    /**
     * Fills the close-friend banner with the same target data as the CP banner, showing the
     * relation chip only when isKin is false and the score chip only for non-empty score text.
     */
    private fun fetchCloseFriendBanner() {
        closeFriendLazy.value.getCloseFriendBanner(currentUserId()) { info: CloseFriendBannerInfoBean ->
            binding.closeFriendBannerNick?.text = currentNickName()
            binding.closeFriendAvatar?.loadAvatar(currentAvatar())
            binding.closeFriendBannerRelation.visibleOrGone(info.isKin == false)
            binding.closeFriendBannerRelation?.text = " " + info.kinLevelDisc + " "
            binding.closeFriendChipRight?.text = info.scoreText
            binding.closeFriendChipRight.visibleOrGone(!info.scoreText.isNullOrEmpty())
            binding.closeFriendSub?.text = info.sendGiftTip
            binding.closeFriendBanner?.setOnThrottleClick {
                // The target id is read at click time, so a selection change after the fetch is
                // honoured; the strategy dialog opens only when both the id and the H5 url are
                // non-empty.
                val userId = currentUserId()
                val h5Url = info.kinRelationH5Url
                if (!h5Url.isNullOrEmpty() && !userId.isNullOrEmpty()) {
                    CloseFriendStrategyDialog(context, userId, h5Url).showPopupWindow()
                }
            }
        }
    }

    /**
     * Cancels any running countdown before asking for the status, so a refresh never leaves two
     * timers able to hide the card.
     */
    private fun fetchHeatDoubleStatus() {
        countDownTimer?.cancel()
        sendGiftLazy.value.loadHeatDoubleStatus { status: HeatDoubleStatusBean ->
            val expireText = status.expire_text
            val ttlSeconds = status.ttl_seconds
            heatDoubleActive = status.active
            // The card needs both an active status and a positive ttl; it is shown only on page 0
            // or a bag page, and the timer runs ttl_seconds in milliseconds, so 90 seconds gives a
            // 90000 ms countdown.
            if (status.active && ttlSeconds > 0L) {
                val currentItem = binding.viewpagerContainer.currentItem
                val fragment = tabPages.getOrNull(currentItem)
                binding.clDoubleCard?.visibleOrGone(
                    heatDoubleActive && (currentItem == 0 || fragment is BagGiftSendFragment)
                )
                binding.doubleCardIcon?.loadFitImage(status.double_icon)
                countDownTimer = ExpiryCountDownTimer(expireText, ttlSeconds * 1000).start()
            } else {
                binding.clDoubleCard?.visibility = View.GONE
                heatDoubleActive = false
            }
        }
    }

    /**
     * Every observer is bound to this dialog as LifecycleOwner, so the subscriptions end with the
     * dialog's lifecycle; they are registered once per view creation, not per tab rebuild.
     */
    private fun observeLiveData() {
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).dismissEvent.observe(this) {
            dismiss()
        }
        // Couple-room updates rebuild the seat list only in multi-select mode, carrying over the
        // ids that were selected before the update.
        appViewModel().getCoupleRoom().observe(this) { room ->
            if (isMultipleChoiceMode()) {
                val userIds = CoupleRoomMicUsers.getSelectedUserIds(micAdapterLazy.value.getData())
                updateMicUsers(CoupleRoomMicUsers.buildSeatUsers(room, userIds))
            }
        }
        // A non-empty mic list makes its first user the selected target, mirrors that user into
        // familyMember in family mode, and hides the upgrade tip once more than one target is
        // possible.
        appViewModel().getMicUsers().observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val user = list.first()
                user.isSelected = true
                val info = MicUserInfo()
                info.user_id = user.userId
                info.avatar_url = user.avatar
                info.nick_name = user.nickName
                micUserInfo = info
                if (isFamilyMode()) {
                    val bean = FamilyMemberBean()
                    bean.user_id = user.userId
                    bean.avatar_url = user.avatar
                    bean.nick_name = user.nickName
                    familyMember = bean
                    appViewModel().getSelectedFamilyMember().value = familyMember
                }
                micAdapterLazy.value.replaceUsers(list)
                if (!isSingleTarget()) {
                    binding.tvCpUpgradeTip.gone()
                }
            }
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).coinCountEvent.observe(this) { text ->
            binding.coinCount.text = text
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).closeDialogEvent.observe(this) {
            dismiss()
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).closeDialogEvent.observe(this) {
            dismiss()
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).femaleBalanceEvent.observe(this) { balance ->
            binding.giftCoinBalance?.text = balance.coins_equal ?: ""
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).giftCoinCountEvent.observe(this) { text ->
            binding.giftCoinCount.text = text
        }
        PorosApp.getInstance().getAppViewModel(GiftEventViewModel::class.java).giftDataEvent.observe(this) { giftData ->
            if (!giftData.bubble_text.isNullOrEmpty()) {
                binding.tvAddFriendBubbleHint.text = giftData.bubble_text
            }
        }
        appViewModel().cpTipRefreshEvent.observe(this) {
            showCpTipIfNeeded()
        }
        // The tip is assumed non-null here; a non-empty tip is rendered as HTML in legacy mode and
        // shown only for a single target.
        appViewModel().cpUpgradeTipEvent.observe(this) { tip ->
            val text = tip!!
            if (text.isNotEmpty() && isSingleTarget()) {
                binding.tvCpUpgradeTip.visible()
                binding.tvCpUpgradeTip?.text = HtmlCompat.fromHtml(text, 0)
            } else {
                binding.tvCpUpgradeTip.gone()
            }
        }
        // These two observers keep the local target in step when another component changes the
        // shared selection.
        appViewModel().getSelectedFamilyMember().observe(this) { bean ->
            familyMember = bean
        }
        appViewModel().selectedMicUser.observe(this) { info ->
            micUserInfo = info
        }
        // Jumps to the CP page when the loaded index is 1, but only before selectDefaultTab has
        // stored its own CP index.
        sendGiftLazy.value.giftIndex.observe(this) { index ->
            if (cpGiftIndex == -1) {
                if (index.index == 1) {
                    binding.viewpagerContainer.currentItem = cpTabIndex
                }
            }
        }
        // Each room interaction notice is treated as non-null and passed to showInteractionNotice.
        appViewModel().getRoomInteractionNotice().observe(this) { bean ->
            showInteractionNotice(bean!!)
        }
        // Treats the last propTabs.size pages as the prop pages: with 8 pages and 3 prop tabs,
        // propLastIndex is 2, so pages 5 to 7 count. The icon shows only when the event is true
        // and the current page is in that range, and nothing changes when the config has no prop
        // tabs.
        appViewModel().avatarGiftActivityEvent.observe(this) { show ->
            val propTabs = familyListLazy.value
            val propLastIndex = if (propTabs != null) propTabs.lastIndex else 0
            if (propTabs != null && propTabs.isNotEmpty()) {
                val start = tabPages.lastIndex - propLastIndex
                val end = tabPages.lastIndex
                val currentItem = binding.viewpagerContainer.currentItem
                val inPropTabs = currentItem in start..end
                if (show && inPropTabs) {
                    binding.ivAvatarGiftActivity.visible()
                } else {
                    binding.ivAvatarGiftActivity.gone()
                }
            }
        }
        appViewModel().newUserGiftPackEvent.observe(this) {
            updateNewUserGiftPack()
        }
        // Both banner fetches are started from a coroutine on Dispatchers.IO when a CP info
        // refresh is signalled.
        appViewModel().cpInfoRefreshEvent.observe(this) {
            lifecycleScope.launch(Dispatchers.IO) {
                observeCpInfoUpdate()
                fetchCloseFriendBanner()
            }
        }
        // Re-queries the double-card status; fetchHeatDoubleStatus cancels the old countdown
        // first.
        appViewModel().heatDoubleRefreshEvent.observe(this) {
            fetchHeatDoubleStatus()
        }
    }

    /**
     * Only room panels maintain a seat list, so this returns at once without a room id; users with
     * an empty id are dropped and the current target is marked selected.
     */
    private fun updateMicUsers(list: ArrayList<MicUser>) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        val users = ArrayList<MicUser>()
        for (user in list) {
            if (user.userId.isNotEmpty()) {
                users.add(user)
            }
            if (user.userId == currentUserId()) {
                user.isSelected = true
            }
        }
        micAdapterLazy.value.replaceUsers(users)
        if (!isSingleTarget()) {
            binding.tvCpUpgradeTip.gone()
        }
    }

    /**
     * Only notice code 580001 with a non-empty message opens the schedule dialog; missing target
     * or room ids are passed as empty strings.
     */
    private fun showInteractionNotice(bean: RoomInteractionNoticeBean) {
        if (bean.code == 580001 && !bean.msg.isNullOrEmpty()) {
            val targetUserId = bean.targetUserId ?: ""
            val noticeRoomId = bean.roomId ?: ""
            val dialog = InteractionValueScheduleDetailDialog(
                context, targetUserId, noticeRoomId, "send_gift", gameType, -1
            )
            dialog.setContent(bean.msg)
            dialog.showPopupWindow()
        }
    }

    /**
     * Appends one title per page in the order setupTabPages adds pages: the second title depends
     * on isRingTest, the gem title needs the new close-friend mode, and the friend title needs
     * neither a CP target nor that mode. The church and prop titles follow the same checks as
     * their pages.
     */
    private fun setupNavigation() {
        tabTitles.add("经典")
        val anchorTitle = if (isRingTest) {
            "送信物"
        } else {
            "绑关系"
        }
        tabTitles.add(anchorTitle)
        val closeFriendOpen = CloseFriendUtil.isNewCloseFriend()
        if (closeFriendOpen) {
            tabTitles.add("宝石")
        }
        tabTitles.add("专属礼物")
        tabTitles.add("官宣")
        if (!isCpRelation() && !CloseFriendUtil.isNewCloseFriend()) {
            tabTitles.add("密友")
        }
        tabTitles.add("背包")
        tabTitles.add("等级")
        if (ChurchRoomManager.isRoomUnlocked(roomId)) {
            val churchTitle = context.getString(R.string.app_church)
            tabTitles.add(churchTitle)
        }
        if (shouldShowPropTabs()) {
            val propTabs = familyListLazy.value
            propTabs?.forEach { item ->
                val tabName = item.tabName
                if (tabName != null) {
                    tabTitles.add(tabName)
                }
            }
        }
        // Titles are laid out at natural width rather than stretched to fill the bar, since
        // isAdjustMode is false.
        val nav = CommonNavigator(context)
        navigator = nav
        nav.isAdjustMode = false
        nav.adapter = PagerTitleAdapter()
        binding.magicIndicatorTab.navigator = navigator
        registerPageListener(binding.magicIndicatorTab, binding.viewpagerContainer)
        // Gem page badge counts are forwarded to the gem title view; nothing is shown until the
        // navigator has built that view and set giftListener.
        cpGiftFragmentB?.setOnBadgeCountListener { onTabSelected(it) }
    }

    private fun onTabSelected(index: Int) {
        giftListener?.setBadgeCount(index)
    }

    /**
     * Unregisters the previous forwarder first, so a tab rebuild does not leave two callbacks
     * moving the indicator.
     */
    private fun registerPageListener(indicator: MagicIndicator, pager: ViewPager2) {
        indicatorPageListener?.let { pager.unregisterOnPageChangeCallback(it) }
        val listener = IndicatorPageListener(indicator)
        indicatorPageListener = listener
        pager.registerOnPageChangeCallback(listener)
    }

    /**
     * Compares the current target with the account's CP partner id; when both are null, for
     * example with no CP info and no target, it returns true.
     */
    private fun isCpRelation(): Boolean {
        val userId = currentUserId()
        val cpUser = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id
        return cpUser == userId
    }

    /**
     * Pages are appended to tabPages, which clearState emptied before a rebuild; in banquet mode
     * the first and level pages get "BANQUET" instead of source as their type.
     */
    private fun setupTabPages() {
        SendGiftTracker.reportSendGiftExposure(micUserInfo?.user_id ?: "", source, giftFrom, isTencent)
        val type = if (isBanqueting) "BANQUET" else source
        tabPages.add(GiftSendFragment.newInstance(type, bundleArgs))
        val cpFragment = CpGiftSendFragment.newInstance(bundleArgs)
        cpGiftFragment = cpFragment
        cpFragment.setOnGiftSelectedListener { onCpSelected() }
        tabPages.add(cpFragment)

        // The gem page exists only in new close-friend mode, which is what puts it at gemTabIndex
        // 2.
        if (CloseFriendUtil.isNewCloseFriend()) {
            val gemFragment = CpGiftSendFragment.newInstance(bundleArgs, isGem = true)
            cpGiftFragmentB = gemFragment
            gemFragment.setOnGiftSelectedListener { onCpSelected() }
            tabPages.add(gemFragment)
        }
        tabPages.add(CpGiftSendFragment.newInstance(bundleArgs, true))
        tabPages.add(GiftSendFragment.newInstance(ANNOUNCE_TYPE, bundleArgs))
        // The best-friend page is added only when the target is not the user's CP and the new
        // close-friend mode is off.
        if (!isCpRelation() && !CloseFriendUtil.isNewCloseFriend()) {
            tabPages.add(GiftSendFragment.newInstance(BEST_FRIEND_TYPE, bundleArgs))
        }

        tabPages.add(BagGiftSendFragment.newInstance(bundleArgs))
        tabPages.add(GiftSendFragment.newInstance(type, bundleArgs, true))
        if (ChurchRoomManager.isRoomUnlocked(roomId)) {
            tabPages.add(ChurchGiftSendFragment.newInstance(bundleArgs))
        }
        if (shouldShowPropTabs()) {
            val propTabs = familyListLazy.value
            // Each prop page needs both a tab name and a prop type; prop_type is written into the
            // shared bundleArgs before each page is created, so bundleArgs keeps the last prop
            // type afterwards.
            propTabs?.forEach { tabs ->
                if (!tabs.tabName.isNullOrEmpty() && !tabs.propType.isNullOrEmpty()) {
                    bundleArgs.putString("prop_type", tabs.propType)
                    tabPages.add(PersonalDressSendFragment.newInstance(type, bundleArgs))
                }
            }
        }
        // Using the page count as the offscreen limit keeps every page's fragment alive while the
        // user swipes.
        binding.viewpagerContainer.offscreenPageLimit = tabPages.size

        // Make sure the gift target appears in the user list even if it is not on the mic.
        if (!currentUserId().isNullOrEmpty()) {
            val userId = currentUserId() ?: ""
            val matched = micAdapterLazy.value.getData().filter { it.userId == userId }
            if (matched.isEmpty()) {
                val avatar = currentAvatar() ?: ""
                val nickName = currentNickName() ?: ""
                // The added user is flagged isOffMic, and the shared selected id list is
                // recomputed after the insert.
                val user = MicUser(userId, nickName, avatar, isOffMic = true)
                micAdapterLazy.value.getData().add(user)
                micAdapterLazy.value.notifyDataSetChanged()
                selectedUserIds = CoupleRoomMicUsers.getSelectedUserIds(micAdapterLazy.value.getData())
            }
        }

        // Without a FragmentActivity the pager adapter, navigation and default page are never set
        // up, so the panel stays without pages.
        val activity = context as? FragmentActivity ?: return
        binding.cbGiftAll?.visibility =
            if (!roomId.isNullOrEmpty() && binding.viewpagerContainer.currentItem == 0 && giftFrom == "iv_input") {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The exchange group is shown only for user_role 180.
        binding.gpExchange?.visibility =
            if (AccountUtil.getUserInfo()?.user_role == 180) View.VISIBLE else View.GONE
        binding.viewpagerContainer.adapter = MutableFragmentAdapter(activity, tabPages)
        val showTip = micUserInfo?.isShow_add_friend_button == true
        binding.addFriendTip.visibility = if (showTip) View.VISIBLE else View.GONE
        val bubble = bubbleText
        binding.tvAddFriendBubbleHint.text = bubble
        binding.coinCount.text = AccountUtil.getCoin()
        val balanceText = AccountUtil.getGiftCoin()
        binding.giftCoinCount.text = balanceText
        // Navigation must exist before selectDefaultTab, which looks up defGiftDialogTab in
        // tabTitles; the banner and double-card fetches start once the pages are in place.
        setupNavigation()
        selectDefaultTab()
        observeCpInfoUpdate()
        fetchCloseFriendBanner()
        fetchHeatDoubleStatus()
    }

    private fun onCpSelected() {
        showMoreInfo()
    }

    /**
     * Picks the opening page in priority order: a SUD game loser stays on page 0, then an unlocked
     * church page, then the romantic page, then the CP page for the user's own CP when the stored
     * index is 1. After those come the female-guest position and a title match for
     * defGiftDialogTab, and the title match runs last, so it wins over selectedPos.
     */
    private fun selectDefaultTab() {
        if (isSudGameLoser) {
            return
        }
        val churchIndex = tabPages.indexOfFirst { it is ChurchGiftSendFragment }
        if (churchIndex >= 0 && ChurchRoomManager.isRoomUnlocked(roomId)) {
            binding.viewpagerContainer.setCurrentItem(churchIndex, false)
            return
        }
        val romanticIndex = romanticTabIndex()
        // Requires an index above 0, so the -1 returned for other romantic types is skipped.
        if (romanticIndex > 0) {
            binding.viewpagerContainer.setCurrentItem(romanticIndex, false)
            return
        }
        val cpInfo = AccountUtil.getUserInfo()?.only_cp_info
        if (cpInfo != null) {
            val userId = if (isFamilyMode()) familyMember?.user_id else micUserInfo?.user_id
            if (userId == cpInfo.cp_user_id) {
                // The load is started and the currently stored CP index is read right away; the
                // giftIndex observer ignores later results once cpGiftIndex is no longer -1.
                sendGiftLazy.value.loadGiftIndex(cpInfo.cp_user_id)
                cpGiftIndex = GiftConfig.getCpGiftIndex()
                if (cpGiftIndex == 1) {
                    binding.viewpagerContainer.setCurrentItem(cpTabIndex, false)
                    return
                }
            }
        }
        if (!femaleGuestId.isNullOrEmpty()) {
            binding.viewpagerContainer.setCurrentItem(selectedPos, false)
        }
        if (!defGiftDialogTab.isNullOrEmpty()) {
            // Every matching title moves the pager, so with duplicate titles the last match wins.
            tabTitles.forEachIndexed { index, title ->
                if (title == defGiftDialogTab) {
                    binding.viewpagerContainer.currentItem = index
                }
            }
        }
    }

    /**
     * Handles a tap on a user head after the adapter has toggled that user's selection.
     */
    private fun onUserHeadClick(user: MicUser) {
        // Changing isChecked in code would fire the checkbox listener and select or clear
        // everyone; the flag makes that listener return early. Since no callback comes when the
        // value does not change, the flag is also cleared after 200 ms.
        ignoreCheckChange = true
        binding.cbGiftAll?.isChecked = CoupleRoomMicUsers.areAllSelected(micAdapterLazy.value.getData())
        delayRun(200L) {
            ignoreCheckChange = false
        }
        if (user.isSelected) {
            ToastUtils.showShort("已选择 " + user.nickName)
        } else {
            ToastUtils.showShort("已取消选择 " + user.nickName)
        }
        selectedUserIds = CoupleRoomMicUsers.getSelectedUserIds(micAdapterLazy.value.getData())
        // Outside multi-select only the tapped user stays selected, and that user becomes the
        // family member or the mic target and is published to the shared LiveData.
        if (!isMultipleChoiceMode()) {
            for (item in micAdapterLazy.value.getData()) {
                item.isSelected = user.userId == item.userId
            }
            micAdapterLazy.value.notifyDataSetChanged()
            if (isFamilyMode()) {
                val bean = FamilyMemberBean()
                bean.user_id = user.userId
                bean.avatar_url = user.avatar
                bean.nick_name = user.nickName
                familyMember = bean
                appViewModel().getSelectedFamilyMember().value = familyMember
            } else {
                val info = MicUserInfo()
                info.user_id = user.userId
                info.avatar_url = user.avatar
                info.nick_name = user.nickName
                selectedPos = user.pos
                micUserInfo = info
                appViewModel().selectedMicUser.value = micUserInfo
            }
        }
        LiquidLog.d(
            "PorosSendGfitDialog",
            "onUserHeadClick:isMultipleChoices:" + isMultipleChoiceMode() + ",uid:" + user.userId
        )
        // Both banners are refetched so they describe the newly chosen target.
        observeCpInfoUpdate()
        fetchCloseFriendBanner()
    }

    /**
     * Sets up the horizontal user list with 6 dp spacing, the recharge, exchange and banner
     * buttons, the select-all checkbox and the page-change behaviour.
     */
    private fun setupRecycler() {
        binding.rvUsers?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvUsers?.adapter = micAdapterLazy.value
        binding.rvUsers?.addItemSpacing(dpToPx(6), 0, 0, 0)
        updateNewUserGiftPack()
        // Recharge is refused in landscape; otherwise the lazily built recharge dialog gets its
        // source tag and origin before being shown.
        binding.recharge.setOnSingleClick {
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort("横屏暂不支持充值")
                return@setOnSingleClick
            }
            rechargeDialogLazy.value.setRechargeSourceTag("gift_alert")
            rechargeDialogLazy.value.setRechargeFrom("gift_jump_to_recharge")
            rechargeDialogLazy.value.showPopupWindow()
        }
        micAdapterLazy.value.selectionListener = { user -> onUserHeadClick(user) }
        // A user toggle selects or clears every listed user and refreshes the shared id list,
        // unless the head-click path set ignoreCheckChange, which is consumed here.
        binding.cbGiftAll?.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCheckChange) {
                ignoreCheckChange = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                ToastUtils.showShort("已选择 麦上全部用户")
            } else {
                ToastUtils.showShort("已取消选择 麦上全部用户")
            }
            CoupleRoomMicUsers.setAllSelected(micAdapterLazy.value.getData(), isChecked)
            micAdapterLazy.value.notifyDataSetChanged()
            selectedUserIds = CoupleRoomMicUsers.getSelectedUserIds(micAdapterLazy.value.getData())
        }
        binding.tvNewBag.setOnSingleClick {
            NewPersonActivityDialog(context, source = "gift_list").showPopupWindow()
        }
        binding.exchange.setOnSingleClick {
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort("横屏暂不支持兑换礼物")
                return@setOnSingleClick
            }
            AppRouter.toGiftExchange()
        }
        binding.exchangeBalance?.setOnThrottleClick {
            AppRouter.toBalanceExchange()
        }
        // The gem rule page depends on the gem page's current selection: box_type 2 opens the box
        // rule, anything else the normal gem rule.
        binding.ivGemRewardsBanner?.setOnSingleClick {
            val item = cpGiftFragmentB?.getSelectedGift()
            val isBox = item != null && item.box_type == 2
            val url = if (isBox) GiftConfig.GEM_BOX_RULE_URL else GiftConfig.GEM_RULE_URL
            AppRouter.navigate(url!!)
        }
        binding.ivCpAnnounceBanner?.setOnSingleClick {
            val annCpInfoUrl = AccountUtil.getUserInfo()?.annCpInfoUrl
            if (annCpInfoUrl != null) {
                AppRouter.navigate(annCpInfoUrl)
            }
        }
        // Runs on every page change: reports exposures, resets the tips and banners for the new
        // page, and enforces single selection.
        binding.viewpagerContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exposure positions differ by flow: without a female guest id, page 4 reports the
                // bag exposure, and with one, page 1 does; page 3 reports the super CP exposure in
                // both.
                if (femaleGuestId.isNullOrEmpty()) {
                    if (position == 4) {
                        SendGiftTracker.reportBagPageExposure(micUserInfo?.user_id ?: "")
                    }
                    if (position == 3) {
                        SendGiftTracker.reportSuperCpNavExposure(femaleGuestId, isCpEnd, isTencent)
                    }
                } else {
                    if (position == 1) {
                        SendGiftTracker.reportBagPageExposure(micUserInfo?.user_id ?: "")
                    }
                    if (position == 3) {
                        SendGiftTracker.reportSuperCpNavExposure(femaleGuestId, isCpEnd, isTencent)
                    }
                }
                val showAddFriend = micUserInfo?.isShow_add_friend_button == true && position == 0
                binding.addFriendTip.visibility = if (showAddFriend) View.VISIBLE else View.GONE
                binding.cbGiftAll?.visibility = if (isMultipleChoiceMode()) View.VISIBLE else View.GONE
                binding.clCPBanner?.visibility = if (position == 1) View.VISIBLE else View.GONE
                binding.closeFriendBanner?.visibility =
                    if (position == 4 && !isCpRelation()) View.VISIBLE else View.GONE
                if (binding.clCPBanner?.visibility == View.VISIBLE) {
                    binding.cpBannerAvatar?.loadAvatar(currentAvatar())
                    binding.cpBannerNick?.text = currentNickName()
                }
                if (binding.closeFriendBanner?.visibility == View.VISIBLE) {
                    binding.closeFriendAvatar?.loadAvatar(currentAvatar())
                    binding.closeFriendBannerNick?.text = currentNickName()
                }
                val fragment = tabPages.getOrNull(position)
                binding.clDoubleCard?.visibleOrGone(
                    heatDoubleActive && (position == 0 || fragment is BagGiftSendFragment)
                )
                // Outside multi-select, two or more selected users are collapsed to the first user
                // in the list, with a toast naming that user.
                if (!isMultipleChoiceMode()) {
                    val selected = micAdapterLazy.value.getData().filter { it.isSelected }
                    // Only one target is allowed outside multiple-choice mode.
                    if (selected.size >= 2) {
                        for (item in micAdapterLazy.value.getData()) {
                            item.isSelected = false
                        }
                        val first = micAdapterLazy.value.getData().firstOrNull()
                        if (first != null) {
                            first.isSelected = true
                            ToastUtils.showShort("已选择" + first.nickName)
                        }
                        micAdapterLazy.value.notifyDataSetChanged()
                    }
                }
                // Called last so its banner choices override the CP banner visibility set above.
                showMoreInfo()
            }
        })
        binding.tvCpUpgradeTip?.setOnThrottleClick {
            val info = micUserInfo
            if (info != null) {
                AppRouter.toCpUpgradePage(info.user_id)
            }
        }
        setupActivityIcon()
    }

    /**
     * Supplies the titles for the indicator bar; the count always follows tabTitles, so titles and
     * pages must be rebuilt together.
     */
    inner class PagerTitleAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int = tabTitles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            // Draws an exact 20 dp by 3 dp underline with 1.5 dp rounded ends in the theme color.
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
            indicator.setColors(ColorUtils.getColor(R.color.poros_color_theme))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The gem title gets the badge-capable view only in new close-friend mode, and that
            // view becomes giftListener; other titles are plain 14 sp text with 8 dp side padding.
            if (index == gemTabIndex && CloseFriendUtil.isNewCloseFriend()) {
                val tabView = GiftTabView(context)
                giftListener = tabView
                return tabView
            }
            val titleView = SimplePagerTitleView(context)
            titleView.text = tabTitles[index]
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            titleView.normalColor = ColorUtils.getColor(R.color.poros_color_FFFFFF)
            titleView.selectedColor = ColorUtils.getColor(R.color.poros_color_theme)
            titleView.setOnSingleClick {
                binding.viewpagerContainer.currentItem = index
                // A click on the title at index 5 also reports a bag entrance click for the
                // current target.
                if (index == 5) {
                    SendGiftTracker.reportBagEntranceClick(micUserInfo?.user_id ?: "")
                }
            }
            val padding = UIUtil.dip2px(context, 8.0)
            titleView.setPadding(padding, 0, padding, 0)
            return titleView
        }
    }

    /**
     * Title view for the gem page: a centred label plus a small count badge, with its colors
     * driven by the indicator's scroll callbacks.
     */
    private inner class GiftTabView(context: Context) : RelativeLayout(context), IPagerTitleView {
        private val normalColor = ColorUtils.getColor(R.color.poros_color_FFFFFF)
        private val selectedColor = ColorUtils.getColor(R.color.poros_color_theme)
        private val badgeId = View.generateViewId()
        private val valueTextView = TextView(context)
        private val priceTextView = TextView(context)

        init {
            valueTextView.id = badgeId
            // Uses the title at gemTabIndex when one exists, falling back to the built-in label.
            valueTextView.text = tabTitles.getOrNull(gemTabIndex) ?: "宝石"
            valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            valueTextView.setTextColor(normalColor)
            valueTextView.gravity = Gravity.CENTER
            priceTextView.textSize = 8f
            priceTextView.setTextColor(Color.WHITE)
            priceTextView.gravity = Gravity.CENTER
            priceTextView.setBackgroundResource(R.drawable.poros_shape_banner_a)
            priceTextView.setPadding(dpToPx(4), dpToPx(1), dpToPx(4), dpToPx(1))
            priceTextView.visibility = View.GONE
            val padding = UIUtil.dip2px(context, 8.0)
            setPadding(padding, 0, padding, 0)
            val centerParams = LayoutParams(-2, -2)
            centerParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            this.addView(valueTextView, centerParams)
            // The badge sits at the label's top-end corner, pulled 4 dp up and 2 dp inward so it
            // overlaps the label's edge.
            val badgeParams = LayoutParams(-2, -2)
            badgeParams.addRule(RelativeLayout.ALIGN_TOP, badgeId)
            badgeParams.addRule(RelativeLayout.END_OF, badgeId)
            badgeParams.topMargin = dpToPx(-4)
            badgeParams.marginStart = dpToPx(-2)
            this.addView(priceTextView, badgeParams)
            setOnSingleClick {
                binding.viewpagerContainer.currentItem = gemTabIndex
            }
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            valueTextView.setTextColor(normalColor)
        }

        /**
         * Blends the color as the page scrolls in: at enterPercent 0.5 the label is halfway
         * between white and the theme color; onLeave runs the same blend in reverse.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            val color = ArgbEvaluator().evaluate(enterPercent, normalColor, selectedColor) as Int
            valueTextView.setTextColor(color)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            valueTextView.setTextColor(selectedColor)
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            val color = ArgbEvaluator().evaluate(leavePercent, selectedColor, normalColor) as Int
            valueTextView.setTextColor(color)
        }

        /**
         * Shows "x3" for a count of 3 and hides the badge for 0 or any negative count.
         */
        fun setBadgeCount(count: Int) {
            if (count > 0) {
                priceTextView.text = "x$count"
                priceTextView.visibility = View.VISIBLE
            } else {
                priceTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards every ViewPager2 scroll, selection and state callback to the MagicIndicator so the
     * underline follows swipes.
     */
    private class IndicatorPageListener(private val indicator: MagicIndicator) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    }

    /**
     * Chooses the popup width again on each show, so a rotation between shows is picked up.
     */
    override fun onBeforeShow(): Boolean {
        setPopupGravity(8388693)
        val isLandscape = VoiceChannelUnityManager.isLandScape()
        // Landscape uses a fixed 375 dp width; portrait takes its width from ScreenUtils.
        val width = if (isLandscape) {
            dpToPx(375)
        } else {
            ScreenUtils.getScreenWidth()
        }
        setWidth(width)
        return super.onBeforeShow()
    }

    /**
     * The church listener is removed before teardown and the cache entry for this context is
     * dropped, so the next newInstance for this context builds a fresh dialog.
     */
    override fun onDestroy() {
        ChurchRoomManager.removeChurchUnlockListener(dialogOnGiftSent)
        super.onDestroy()
        instances.remove(contextHash)
    }

    /**
     * Stops the countdown, clears the selection and empties the user list without redrawing, and
     * resets the family member state, so the next show starts with no recipients until mic data or
     * setupTabPages fills the list.
     */
    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        CoupleRoomMicUsers.setAllSelected(micAdapterLazy.value.getData(), false)
        selectedUserIds.clear()
        micAdapterLazy.value.getData().clear()
        FamilyMemberManager.clearCurrentMember()
        FamilyMemberManager.reset()
    }

    /**
     * Reports the exposure, pads the bottom by the navigation bar height when opened from chat
     * with isShowNar, and removes focus and the keyboard from the top activity; any exception from
     * that last step is printed and ignored.
     */
    override fun onShowing() {
        super.onShowing()
        reportExposure()
        if (isFromChat && isShowNar) {
            val pad = BarUtils.getNavBarHeight()
            binding.rootLayout.setPadding(0, 0, 0, pad)
        }
        sendGiftLazy.value.fetchLanvaNoState()
        try {
            val currentActivity = topActivity()
            currentActivity?.let {
                val focused = it.currentFocus
                focused?.clearFocus()
                if (KeyboardUtils.isSoftInputVisible(it)) {
                    KeyboardUtils.hideSoftInput(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The binding is stored first because every later step reads it; the user list is set up
     * before the observers, and the tabs are built last.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val viewBinding = DialogPorosSendGiftBinding.bind(contentView)
        binding = viewBinding
        ChurchRoomManager.addChurchUnlockListener(dialogOnGiftSent)
        setupRecycler()
        observeLiveData()
        refreshGiftTabs()
    }

    /**
     * Reports only when a send_gift_type was supplied; the click position depends on isSud and the
     * room mode on isGameContest.
     */
    private fun reportExposure() {
        val type = sendGiftType ?: return
        val map = LinkedHashMap<String, String>()
        map["room_type"] = type.toString()
        val click = if (isSud) "icon_click" else "head_click"
        map["click_position"] = click
        map["room_mode"] = if (isGameContest) "competition" else "entertainment"
        EventReporter.report("all_family_room_game_send_gift_pop_expose", map)
    }

    /**
     * Counts down in one-second steps; only its end matters, when it clears the double-card flag
     * and hides the card.
     */
    private inner class ExpiryCountDownTimer(
        private val text: String?,
        millis: Long
    ) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            heatDoubleActive = false
            binding.clDoubleCard?.visibility = View.GONE
        }
    }

    /**
     * Each method builds a fresh map and sends one analytics event; rtc_type is "2" when isTencent
     * is set and "1" otherwise.
     */
    object SendGiftTracker {
        fun reportBagEntranceClick(userId: String) {
            val map = HashMap<String, String?>()
            map["anchor_id"] = userId
            EventReporter.report("b_bag_entrance_click", map)
        }

        fun reportBagPageExposure(userId: String) {
            val map = HashMap<String, String?>()
            map["anchor_id"] = userId
            EventReporter.report("b_bag_page_exposure", map)
        }

        fun reportSendGiftExposure(userId: String, source: String?, giftFrom: String?, isTencent: Boolean) {
            val map = HashMap<String, String?>()
            map["anchor_id"] = userId
            map["source"] = source
            map["guest_gift_window_from"] = giftFrom
            map["rtc_type"] = if (isTencent) "2" else "1"
            EventReporter.report("b_send_gift_to_guest_exposure", map)
        }

        fun reportSuperCpNavExposure(guestId: String?, isSuperCp: Boolean, isTencent: Boolean) {
            val map = HashMap<String, String?>()
            map["guest_id"] = guestId
            map["is_super_cp"] = isSuperCp.toString()
            map["rtc_type"] = if (isTencent) "2" else "1"
            EventReporter.report("b_super_cp_nav_exposure", map)
        }
    }

    /**
     * Type strings shared with the page fragments and with the recharge setup, which compares
     * source against MSG_TYPE and VIDEO_ROOM_TYPE.
     */
    companion object {
        val MSG_TYPE = "MSG"
        val VIDEO_ROOM_TYPE = "VIDEO_ROOM"
        val ANNOUNCE_TYPE = "ANNOUNCE"
        val BEST_FRIEND_TYPE = "BEST_FRIEND"
        val TYPE_ROOM = "ROOM"
        val TYPE_LIVE = "LIVE"
        val TYPE_FAMILY = "FAMILY"
        val TYPE_BANQUET = "BANQUET"
        private const val GEM_TYPE = "GEM"
        private const val CP_BLIND_BOX_TYPE = "CP_BLIND_BOX"
        private const val CPPK_TYPE = "CPPK"

        /**
         * One list shared by every dialog instance; only this class can replace it, and clearState
         * and onDismiss empty it.
         */
        var selectedUserIds: ArrayList<String> = ArrayList()
            private set

        /** The audience member chosen as the gift target (the first selected user), or "". */
        val selectedAudienceId: String get() = selectedUserIds.firstOrNull().orEmpty()

        private const val NO_INDEX = -10
        /**
         * Per context hash, first holds the portrait dialog and second the landscape one; both are
         * weak, so a dialog can be collected and its slot then reads as null.
         */
        private val instances =
            SparseArray<Pair<WeakReference<PorosSendGiftDialog>?, WeakReference<PorosSendGiftDialog>?>>()

        /** Reuses the dialog cached for this context and orientation, or creates a new one. */
        private fun newInstance(context: Context, args: Bundle): PorosSendGiftDialog {
            // For example, with a cached pair in landscape whose landscape slot has been
            // collected, a new dialog is created and stored while the portrait slot is kept.
            val key = context.hashCode()
            val existing = instances.get(key)
            if (existing != null) {
                if (VoiceChannelUnityManager.isLandScape()) {
                    val dialog = existing.second?.get()
                    if (dialog == null) {
                        val created = PorosSendGiftDialog(context, args)
                        created.useShortLifeCycle(false)
                        instances.put(key, Pair(existing.first, WeakReference(created)))
                        return created
                    }
                    // A live dialog with bound views is refreshed in place; one whose views are
                    // not bound yet falls through to the code below.
                    if (dialog.hasBinding()) {
                        dialog.updateArguments(args)
                        return dialog
                    }
                } else {
                    val dialog = existing.first?.get()
                    if (dialog == null) {
                        val created = PorosSendGiftDialog(context, args)
                        created.useShortLifeCycle(false)
                        instances.put(key, Pair(WeakReference(created), existing.second))
                        return created
                    }
                    if (dialog.hasBinding()) {
                        dialog.updateArguments(args)
                        return dialog
                    }
                }
            }
            // The fallthrough replaces the whole entry, leaving the other orientation's slot null.
            val dialog = PorosSendGiftDialog(context, args)
            dialog.useShortLifeCycle(false)
            if (VoiceChannelUnityManager.isLandScape()) {
                instances.put(key, Pair(null, WeakReference(dialog)))
            } else {
                instances.put(key, Pair(WeakReference(dialog), null))
            }
            return dialog
        }

        /**
         * Packs room arguments into a Bundle; optional ints are stored only when non-null, so
         * bindArguments' presence checks keep its defaults. Keys such as room_type, anchor_id and
         * official_announce_room_type are not read by bindArguments and reach the page fragments
         * through bundleArgs.
         */
        fun createForRoom(
            context: Context,
            source: String?,
            roomId: String?,
            info: MicUserInfo?,
            audienceFrom: String?,
            acquaintanceNum: String?,
            acquaintanceId: String?,
            giftFrom: String?,
            bubbleText: String?,
            isAnchor: Boolean = false,
            roomType: String = "",
            anchorId: String? = "",
            isTencent: Boolean = false,
            romanticType: Int? = null,
            gameType: Int? = null,
            sendGiftType: Int? = null,
            quickMatchRoomId: String? = null,
            cpParamInfo: CPViewModel.CpParamInfo? = null,
            officialAnnounceRoomType: Int? = null
        ): PorosSendGiftDialog {
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            bundle.putString("quickMatchRoomId", quickMatchRoomId)
            bundle.putSerializable("micUserInfo", info)
            bundle.putString("audienceFrom", audienceFrom)
            bundle.putString("acquaintanceNum", acquaintanceNum)
            bundle.putString("acquaintanceId", acquaintanceId)
            bundle.putString("giftFrom", giftFrom)
            bundle.putString("source", source)
            bundle.putString("bubble_text", bubbleText)
            bundle.putBoolean("is_anchor", isAnchor)
            bundle.putString("room_type", roomType)
            bundle.putString("anchor_id", anchorId)
            bundle.putBoolean("isTencent", isTencent)
            if (romanticType != null) {
                bundle.putInt("romanticType", romanticType)
            }
            if (gameType != null) {
                bundle.putInt("gameType", gameType)
            }
            if (cpParamInfo != null) {
                bundle.putSerializable("cpParamInfo", cpParamInfo)
            }
            if (officialAnnounceRoomType != null) {
                bundle.putInt("official_announce_room_type", officialAnnounceRoomType)
            }
            if (sendGiftType != null) {
                bundle.putInt("send_gift_type", sendGiftType)
            }
            return newInstance(context, bundle)
        }

        /**
         * Message-source panel for a scene; with no roomId, multi-select never applies and
         * updateMicUsers does nothing.
         */
        fun createForScene(
            context: Context,
            info: MicUserInfo?,
            femaleGuestId: String?,
            scene: SendGiftScene?,
            giftListRoomId: String?
        ): PorosSendGiftDialog {
            val bundle = Bundle()
            bundle.putString("source", MSG_TYPE)
            bundle.putString("female_guest_id", femaleGuestId)
            bundle.putSerializable("micUserInfo", info)
            bundle.putSerializable("send_scene", scene)
            bundle.putString("gift_list_room_id", giftListRoomId)
            return newInstance(context, bundle)
        }

        /**
         * Message-source panel for CP flows; pos becomes selectedPos, which selectDefaultTab
         * applies when a female guest id is given.
         */
        fun createForCp(
            context: Context,
            info: MicUserInfo?,
            femaleGuestId: String?,
            cpOrderId: String?,
            giftChannel: String?,
            isCpEnd: Boolean,
            pos: Int,
            isFromChat: Boolean = false,
            isShowNar: Boolean = false,
            defGiftDialogTab: String? = null
        ): PorosSendGiftDialog {
            val bundle = Bundle()
            bundle.putString("source", MSG_TYPE)
            bundle.putSerializable("micUserInfo", info)
            bundle.putString("female_guest_id", femaleGuestId)
            bundle.putString("cp_order_id", cpOrderId)
            bundle.putString("gift_channel", giftChannel)
            bundle.putBoolean("isCPend", isCpEnd)
            bundle.putBoolean("isFromChat", isFromChat)
            bundle.putBoolean("isShowNar", isShowNar)
            bundle.putInt("pos", pos)
            if (defGiftDialogTab != null) {
                bundle.putString("defGiftDialogTab", defGiftDialogTab)
            }
            return newInstance(context, bundle)
        }

        /**
         * Family room panel; nullable booleans are stored as false when null, and familyPosition,
         * romanticType, familyTeamGame, sendGiftType and scene are stored only when supplied.
         */
        fun createForFamily(
            context: Context,
            source: String?,
            familyId: String,
            familyActiveId: String?,
            pelvoTroId: String?,
            familyPosition: Int?,
            familyPositionText: String? = "family",
            info: MicUserInfo?,
            familyTeamGame: Boolean? = null,
            familyTeamId: String?,
            isBanqueting: Boolean? = false,
            isSud: Boolean? = false,
            isSudGameLoser: Boolean? = false,
            isGameContest: Boolean? = false,
            sendGiftType: Int? = null,
            dayType: String? = null,
            romanticType: Int? = null,
            scene: SendGiftScene? = null
        ): PorosSendGiftDialog {
            val bundle = Bundle()
            bundle.putString("dayType", dayType)
            bundle.putString("source", source)
            bundle.putSerializable("micUserInfo", info)
            bundle.putString("familyId", familyId)
            bundle.putString("familyActiveId", familyActiveId)
            bundle.putString("pelvoTroId", pelvoTroId)
            if (familyPosition != null) {
                bundle.putInt("familyPosition", familyPosition)
            }
            if (romanticType != null) {
                bundle.putInt("romanticType", romanticType)
            }
            bundle.putString("family_position", familyPositionText)
            bundle.putString("family_team_id", familyTeamId)
            bundle.putBoolean("isBanqueting", isBanqueting ?: false)
            if (familyTeamGame != null) {
                bundle.putBoolean("family_team_game", familyTeamGame)
            }
            bundle.putBoolean("isSud", isSud ?: false)
            bundle.putBoolean("isSudGameLoser", isSudGameLoser ?: false)
            bundle.putBoolean("isGameContest", isGameContest ?: false)
            if (sendGiftType != null) {
                bundle.putInt("send_gift_type", sendGiftType)
            }
            if (scene != null) {
                bundle.putSerializable("send_scene", scene)
            }
            return newInstance(context, bundle)
        }
    }
}
