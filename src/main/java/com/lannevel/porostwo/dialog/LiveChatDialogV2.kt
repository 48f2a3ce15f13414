/*
 * Shows a bottom-anchored live-room chat popup with two tabs. A MagicIndicator title strip is
 * synced to a ViewPager2 whose pages are LiveChatFragmentV2 instances, plus one shared input view.
 * The dialog's setters only store mute, room, quick-message and callback state, and
 * TabFragmentAdapter copies that state into each fragment when the fragment is created, so later
 * changes do not reach pages that already exist. Fragments reconfigure the input view through
 * callbacks, and typed messages go to whichever fragment last handled a scroll event. The room
 * view model's LiveData drives refreshes, and pages are found again through their fragment-manager
 * tags.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.DialogLiveChatV2Binding
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.live.LiveChatFragmentV2
import com.lannevel.porostwo.widgets.setOnSafeClickListener as setThrottleClickListener
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClickListener
import app.media.utils.RoomViewModel
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LiveChatDialogV2(context: Context, private val roomId: String) : BaseDialog(context) {

    /**
     * Supplies one title per page, so its count must match TabFragmentAdapter's two items, because
     * a title's index is used directly as the pager position.
     */
    inner class TabTitleAdapter : CommonNavigatorAdapter() {
        private val titles = listOf("消息", "亲密的人")

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // The underline is sized in dp converted to pixels: 1dp corner radius and 2dp height,
            // drawn in the same color as the selected title.
            return LinePagerIndicator(context).apply {
                mode = 1
                roundRadius = SizeUtils.dp2px(1F).toFloat()
                lineHeight = SizeUtils.dp2px(2F).toFloat()
                setColors(ColorUtils.getColor(R.color.current_msg_border_color))
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = SimplePagerTitleView(context)
            simplePagerTitleView.text = titles[index]
            simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.white)
            simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.current_msg_border_color)
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            // A throttled tap moves the pager to this tab and, if that page's fragment already
            // exists, asks it to load new messages. getFragmentAt returns null for a page not yet
            // created, so nothing loads in that case.
            simplePagerTitleView.setThrottleClickListener {
                mBinding.viewpager.currentItem = index
                getFragmentAt(index)?.run { if (this is LiveChatFragmentV2) this.loadNewMessages() }
            }
            val padding = UIUtil.dip2px(context, 8.0)
            simplePagerTitleView.setPadding(padding, 0, padding, 0)
            return simplePagerTitleView
        }

    }

    inner class TabFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Fixed ids, one per page. getItemId, containsItem and getFragmentAt's tag all read this
         * array, so its order must stay aligned with positions 0 and 1.
         */
        private val itemIds = arrayOf(
            Math.abs(1356570719L),
            Math.abs(-1986416409L),
        )

        override fun getItemCount(): Int {
            return itemIds.size
        }

        /**
         * Each new fragment receives the dialog's current field values at creation time. Position
         * 1 gets tab type 1 and every other position gets 0.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = LiveChatFragmentV2().apply {
                setMessageSender(messageSender)
                // The blacklist flag and its reason go straight to the input view, which uses the
                // reason as the toast text for blocked sending.
                setBlackListCallback { isBlack, reason ->
                    mBinding.inputView.let { inputView ->
                        inputView.inBlackList = isBlack
                        inputView.disable_send_msg_toast = reason
                    }
                }
                setTargetTipsCallback { showTargetTips ->
                    mBinding.inputView.targetP2pTips = showTargetTips
                }
                setChatTargetCallback { targetId, familyId, isP2p ->
                    mBinding.inputView.let {
                        // In private mode only targetId changes, and imRoomId and familyId keep
                        // their previous values. In room mode the target id is stored as the room
                        // id instead.
                        if (isP2p) {
                            //设置私聊对象id
                            it.targetId = targetId
                        } else {
                            //设置id
                            it.imRoomId = targetId
                            it.familyId = familyId
                        }
                        //设置私聊标识位
                        it.p2pChat = isP2p
                    }
                }
                setMuteCallback { isMuted ->
                    mBinding.inputView.mute = isMuted
                }
                setTabType(if (position == 1) 1 else 0)
                setTabCallback(messageTabCallbackValue)
                setShowCommonMsg(commonMsgVisible)
                setRoomMode(roomFlag)
                setCommonMsgSwitch(commonMsgEnabled)
                setPagePosition(position)
                setAllMuted(muteAllValue)
                setInviteCodeText(inviteCodeValue)
                // Only the first page is marked as main and given the stored user.
                if (position == 0) {
                    setMainFragment(this)
                    setCurrentUser(currentUser)
                }
                setChatRoomId(roomId)
            }
            return fragment
        }

        override fun getItemId(position: Int): Long {
            return itemIds[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }
    }

    fun getFragmentAt(index: Int): Fragment? {
        // Looks the page up by the tag ViewPager2 gives its fragments, "f" plus the item id. For
        // example, index 0 yields "f1356570719". The dialog context must be an AppCompatActivity
        // and the adapter must already be set, or the casts throw. Returns null while the page has
        // not been created.
        val fragment =
            (this.context as AppCompatActivity).supportFragmentManager.findFragmentByTag("f${(mBinding.viewpager.adapter as TabFragmentAdapter).getItemId(index)}")
        LogUtils.d(
            "LiveChatDialogV2",
            "tag is ${fragment?.tag} fragment is ${fragment}"
        )
        return fragment
    }

    /**
     * Set only inside onPageScrolled, so it stays null until the first scroll callback, and sent
     * messages reach no fragment before then.
     */
    private var mainFragment: LiveChatFragmentV2? = null
    private var chatFragment: LiveChatFragmentV2? = null
    var muteAllValue: Boolean = false
        private set
    var messageTabCallbackValue: ((String, Int) -> Unit)? = null
        private set

    /**
     * Passed to every fragment so a fragment can push text into the shared input view.
     */
    val messageSender: (String) -> Unit = {
        mBinding.inputView.sendText(it)
    }

    var inviteCodeValue: String? = null
        private set

    var currentUser: UserCenterInfoV3.UserInfo? = null
        private set

    private var pendingMessage: String? = null

    var roomFlag: Boolean = false
        private set

    var commonMsgVisible: Boolean = false
        private set
    var commonMsgEnabled: Boolean = false
        private set

    fun dispatchPendingMessage() {
        // With a pending message the target is always page 0. Otherwise it is the page currently
        // shown.
        val targetIndex = if (pendingMessage.isNullOrEmpty()) {
            mBinding.viewpager.currentItem
        } else {
            0
        }
        val fragment = getFragmentAt(targetIndex)
        if (fragment is LiveChatFragmentV2) {
            // When there is a pending message or a stored user, the pager returns to the first
            // page. updateUserInfo(null) then clears the stored user without touching the main
            // fragment.
            if (!pendingMessage.isNullOrEmpty() || currentUser != null) {
                if (mBinding.viewpager.currentItem == 1) {
                    mBinding.viewpager.currentItem = 0
                }
                updateUserInfo(null)
            }
            fragment.refreshFamilyInfo(true)
        }
        // Runs whether or not a fragment was found, and clearing afterwards keeps the same message
        // from being dispatched twice.
        LiveChatFragmentV2.dispatchPendingMessage(pendingMessage)
        pendingMessage = null
    }

    fun setCommonMsgEnabled(enabled: Boolean) {
        commonMsgEnabled = enabled
    }

    fun setMainFragment(fragment: LiveChatFragmentV2) {
        mainFragment = fragment
    }

    fun setMessageTabCallback(callback: ((String, Int) -> Unit)?) {
        messageTabCallbackValue = callback
    }

    fun setMuteAll(muted: Boolean) {
        muteAllValue = muted
    }

    fun setCommonMsgVisible(visible: Boolean) {
        commonMsgVisible = visible
    }

    fun setRoomFlag(flag: Boolean) {
        roomFlag = flag
    }

    override fun onDismiss() {
        super.onDismiss()
        // Hides the keyboard, then posts a payload flagged to force an unread refresh. The
        // dialog's own observer ignores that payload once it is no longer showing.
        KeyboardUtils.hideSoftInputByToggle(context)
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).playloadInfo.postValue(
            PlayloadInfo().apply { isForcesRefreshUnReadMessage = true })
        refreshOnResume()
    }

    override fun onShowing() {
        super.onShowing()
        // Uses the root's grandparent as the input view's container. The root must be attached two
        // levels deep when shown, or casting null throws.
        mBinding.inputView.containView = mBinding.root.parent?.parent as View
        // Visibility is overridden only when common messages are enabled. Otherwise the
        // login-based visibility set in setupViews stays.
        if (commonMsgEnabled) {
            mBinding.inputView.mBinding.tvCommonUseMsg.visibility =
                if (commonMsgVisible) View.VISIBLE else View.GONE
        }
        dispatchPendingMessage()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding must happen before setupViews and observeViewModel, since both read mBinding.
        mBinding = DialogLiveChatV2Binding.bind(contentView)
        setupViews()
        observeViewModel()
    }

    fun updateUserInfo(userInfo: UserCenterInfoV3.UserInfo?) {
        // A null user only clears the stored value and is never pushed to the main fragment.
        currentUser = userInfo
        if (userInfo != null) {
            mainFragment?.run { setCurrentUser(userInfo) }
        }
    }

    private lateinit var mBinding: DialogLiveChatV2Binding

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_live_chat_v2)
    }

    private fun setupViews() {
        // The common-message button is shown only when a valid user id exists.
        val isLogin = AccountUtil.getUserIdIfValid() != null
        mBinding.inputView.mBinding.tvCommonUseMsg.visibility =
            if (isLogin) View.VISIBLE else View.GONE
        initTabs()
        // Swiping is disabled, so pages change only through tab taps or code.
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.magicIndicatorTab.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The fragment on the current page becomes the send target, and its voice state
                // and last input text are copied into the input view.
                getFragmentAt(mBinding.viewpager.currentItem)?.run {
                    if (this !is LiveChatFragmentV2) return@run
                    chatFragment = this
                    setPaused(position == this.getUnreadCount())
                    mBinding.inputView.fromAnnounce = isVoiceEnabled()
                    mBinding.inputView.from = getLastInputText()
                }
                // With two pages, (current + 1) % 2 picks the other one: 0 gives 1 and 1 gives 0.
                getFragmentAt((mBinding.viewpager.currentItem + 1) % 2)?.let {
                    if (it is LiveChatFragmentV2) {
                        it.setPaused(position == it.getUnreadCount())
                    }
                }
                mBinding.magicIndicatorTab.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.magicIndicatorTab.onPageScrollStateChanged(state)
            }
        })

        // Text sent from the input view is handed to the fragment recorded in chatFragment.
        mBinding.inputView.sendMessageCallBack = {
            chatFragment?.onNewMessage(it)
        }


        // The mask covers the content while the input panel is open. Tapping it hides the
        // keyboard, resets the emoji panel and removes the mask.
        mBinding.inputView.visibleCallBack = {
            mBinding.inputMask.visibility = if (it) View.VISIBLE else View.GONE
        }

        mBinding.inputMask.setOnSingleClickListener {
            KeyboardUtils.hideSoftInput(mBinding.inputView.mBinding.inputEdit)
            mBinding.inputView.resetEmojiState()
            mBinding.inputMask.visibility = View.GONE
        }
        // The adapter is attached after the page callback is registered, and the jump to page 0 is
        // made without animation.
        mBinding.viewpager.adapter = TabFragmentAdapter(context as AppCompatActivity)
        mBinding.viewpager.setCurrentItem(0, false)

    }

    private fun initTabs() {
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = false
        navigator.adapter = TabTitleAdapter()
        mBinding.magicIndicatorTab.navigator = navigator
    }

    private fun observeViewModel() {
        val roomViewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
        // Observers use the dialog itself as lifecycle owner. The payload content is not read, and
        // any emission just triggers a refresh.
        roomViewModel.playloadInfo.observe(this) { payload -> refreshCurrentFragment(payload) }
        roomViewModel.getCommonUsedMsg().observe(this) {
            fillQuickMessage(it)
        }
        roomViewModel.booleanFlag.observe(this) {
            mBinding.inputView.dismissRestrictDialogIfNeeded()
        }
    }

    private fun refreshCurrentFragment(payload: PlayloadInfo) {
        // Refreshes only while the dialog is showing, so emissions that arrive while it is hidden
        // are dropped.
        if (this.isShowing) {
            val fragment = getFragmentAt(mBinding.viewpager.currentItem)
            if (fragment is LiveChatFragmentV2) {
                fragment.refreshFamilyInfo()
            }
        }
    }

    private fun fillQuickMessage(commonUsedMsg: CommonUsedMsg?) {
        // A non-null quick message is placed into the input view through sendText, the same path
        // used by messageSender.
        commonUsedMsg?.quick_message?.run {
            mBinding.inputView.sendText(this)
        }
    }

    private fun refreshOnResume() {
        // Pending reads are flushed before the page refreshes itself, and only when the current
        // page's fragment exists.
        getFragmentAt(mBinding.viewpager.currentItem)?.let {
            if (it is LiveChatFragmentV2) {
                it.flushPendingRead()
                it.refreshOnResume()
            }
        }
    }
}
