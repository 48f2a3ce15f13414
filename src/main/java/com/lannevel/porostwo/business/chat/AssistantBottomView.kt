/*
 * Renders the bottom bar of an assistant chat screen, which switches between a row of menu buttons
 * and a text input. Setting sessionId asks AssistantViewModel for the menu. Its bottomNavLiveData
 * then feeds setData, which rebuilds the row, and items with sub-menus open SecuritySubMorePopup
 * instead of acting directly. Both direct items and popup rows end in performMenuAction, which
 * opens a web page, hands off to CustomerServiceHelper or sends a message through the view model.
 * Send results return through sendResultLiveData and become MessageInfo objects for
 * sendMessageCallBack, while AssistantTracker reports clicks and sent text to StatisticsUtils.
 */
package com.lannevel.porostwo.business.chat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AssistantCenterBottomItemBinding
import com.lannevel.poros.databinding.PopuSecurityCenterSubItemMoreBinding
import com.lannevel.poros.databinding.PopuSecurityCenterSubItemViewBinding
import com.lannevel.poros.databinding.ViewAssistantBottomMenuBinding
import com.lannevel.poros.entity.AssistantBottomNavInfo
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.entity.MessageInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.TimeFormatter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

import app.media.utils.AppUtils
import app.message.CustomerServiceHelper
import app.assistant.AssistantViewModel

import razerdp.basepopup.BasePopupWindow

/**
 * Must be hosted by an AssistantChatActivity, because the view model lookup and both LiveData
 * observers cast context to it; any other host throws ClassCastException during construction.
 */
class AssistantBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. It is
     * declared above init so that every init step can use it.
     */
    val mBinding =
        ViewAssistantBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Latest payload from bottomNavLiveData, stored next to menuList, which setData takes from its
     * menuList field.
     */
    private var navInfo: AssistantBottomNavInfo? = null
    private var menuList: List<AssistantBottomNavInfo.MenuListInfo>? = null
    /**
     * Assistant whose nick_name and user_id go into every tracking event; while it is null, empty
     * strings are sent instead.
     */
    var messageInfo: FriendMessageInfo? = null
    var itemClick: ((View, AssistantBottomNavInfo.MenuListInfo) -> Unit)? = null
    /**
     * Receives each message to display after a successful send. For one Text result it can be
     * called twice: first with the locally built copy, then with the first message in msgList.
     */
    var sendMessageCallBack: ((MessageInfo) -> Unit)? = null
    /**
     * Created on the first click of an item with a sub-menu and reused afterwards, so its list is
     * replaced through setMenuList before each show.
     */
    private val botSubMorePopup by AppUtils.lazyNone { SecuritySubMorePopup(context) }

    /**
     * Every assignment, including the same id again, triggers a fresh loadBottomNav; the menu
     * arrives later through bottomNavLiveData.
     */
    var sessionId: String = ""
        set(value) {
            field = value
            chatViewModel.loadBottomNav(value)
        }

    /**
     * Text of the last sendTextMessage call, used to build the local Text message when the result
     * arrives; a second send before that result overwrites it.
     */
    private var pendingText = ""

    /**
     * Shared with the activity, so all views in AssistantChatActivity see the same LiveData. It is
     * declared before init, so observeViewModels finds it already initialized; placing it below
     * init would leave it unset when the observers are registered.
     */
    private val chatViewModel: AssistantViewModel =
        (context as AssistantChatActivity).getActivityViewModel(AssistantViewModel::class.java)

    /**
     * Starts in menu mode, then registers the observers, then the click handlers.
     */
    init {
        showMenu()
        observeViewModels()
        bindClickListeners()
    }

    /**
     * 绑定UI点击事件监听器
     *
     * 设置菜单切换按钮和发送按钮的防抖点击处理
     * 菜单切换：在输入框显示和菜单显示之间切换
     * 发送按钮：获取输入框内容并发送文本消息
     */
    private fun bindClickListeners() {
        // The current visibility of inputContainer decides the direction of the toggle, and the
        // icon is swapped to match the new mode.
        mBinding.ivSwitchMenu.setDebouncedClick {
            if (mBinding.inputContainer.isVisible) {
                mBinding.inputContainer.setGone()
                mBinding.menuContainer.setVisible()
                mBinding.ivSwitchMenu.setImageResource(R.drawable.ic_menu_show)
            } else {
                mBinding.inputContainer.setVisible()
                mBinding.menuContainer.setGone()
                mBinding.ivSwitchMenu.setImageResource(R.drawable.ic_menu_hide)
            }
        }
        mBinding.send.setDebouncedClick {
            // Blank or whitespace-only input is ignored, while accepted text is sent as typed,
            // without trimming.
            mBinding.inputEdit.text?.takeIf { it.isNotBlank() }?.toString()?.let {
                sendTextMessage(it)
            }
        }
    }

    /**
     * 观察ViewModel数据变化
     *
     * 监听底部导航数据更新
     * 监听消息发送结果，成功时调用sendMessageCallBack回调
     */
    private fun observeViewModels() {

        // The activity is the lifecycle owner, so updates stop when the activity is destroyed, not
        // when this view is detached.
        chatViewModel.bottomNavLiveData.observe(context as AssistantChatActivity) { navInfo ->
            this.navInfo = navInfo
            setData(navInfo.menuList)
        }

        chatViewModel.sendResultLiveData.observe(context as AssistantChatActivity) {
            // Loading is hidden before success is checked, so a failed send clears it as well.
            if (context is BaseActivity<*>) {
                (context as BaseActivity<*>).hideLoading()
            }
            // On failure only the error message is shown, and the input keeps its text for another
            // try.
            if (!it.successful()) {
                ToastUtils.showLong(it.msg)
                return@observe
            }

            mBinding.inputEdit.setText(null)

            // For Text results the displayed message is rebuilt from pendingText, with the current
            // user id and the current time both as a formatted string and as epoch milliseconds.
            if (it.msgType == "Text") {
                val messageInfo = MessageInfo().apply {
                    fromUserId = AccountUtil.getUserIdOrEmpty()
                    msgType = "Text"
                    content = pendingText
                    msgDataTime = TimeFormatter.formatTime(
                        System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"
                    )
                    timestamp = System.currentTimeMillis()
                }
                sendMessageCallBack?.invoke(messageInfo)
            }


            // Regardless of the type, the first entry of msgList is also forwarded; a null or
            // empty list ends the handler here.
            val info = it.msgList?.takeIf { it.isNotEmpty() }?.get(0) ?: return@observe

            sendMessageCallBack?.invoke(info)
        }
    }

    /**
     * 发送文本消息
     *
     * @param text 要发送的文本内容
     */
    private fun sendTextMessage(text: String) {
        // Stored before sending so the result observer can rebuild the message. The tracking event
        // is reported even if the send later fails.
        pendingText = text
        // 上报埋点
        AssistantTracker.trackMessageSend(
            messageInfo?.nick_name ?: "",
            messageInfo?.user_id ?: "",
            text
        )
        chatViewModel.sendMessage(sessionId, text, "Text")
    }

    /**
     * 显示菜单模式
     *
     * 隐藏输入框，显示底部导航菜单
     */
    private fun showMenu() {
        mBinding.inputContainer.setGone()
        mBinding.menuContainer.setVisible()
    }

    /**
     * Popup listing one menu item's sub-menu, shown relative to the clicked item. setMenuList only
     * stores the list, and the list is copied into the adapter in onShowing, so it must be set
     * before showPopupWindow.
     */
    inner class SecuritySubMorePopup(context: Context) : BasePopupWindow(context) {
        private val adapter = SubItemAdapter()
        private var menuList: List<AssistantBottomNavInfo.MenuInfo>? = null

        inner class SubItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private val data = ArrayList<AssistantBottomNavInfo.MenuInfo>()

            /**
             * Copies into its own list, so later changes to the caller's list leave the rows
             * untouched; null becomes an empty list, followed by a full refresh.
             */
            fun setData(infoList: List<AssistantBottomNavInfo.MenuInfo>?) {
                data.clear()
                data.addAll(infoList ?: emptyList())
                notifyDataSetChanged()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = PopuSecurityCenterSubItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The binding is not kept, because onBindViewHolder binds the root again.
                // SubItemViewHolder takes a LinearLayout, so the item layout's root must be one.
                return SubItemViewHolder(binding.root)
            }

            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val binding = PopuSecurityCenterSubItemViewBinding.bind(holder.itemView)
                val item = data[position]
                binding.tvTitle.text = item.name
                // Only the last row hides its divider; with three items, positions 0 and 1 show it
                // and position 2 does not.
                binding.vDiv.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
                binding.root.setClickListener {
                    // 上报底部弹窗埋点
                    AssistantTracker.trackSubTabClick(
                        messageInfo?.nick_name ?: "",
                        messageInfo?.user_id ?: "",
                        item.name ?: "",
                        position
                    )
                    // The action runs before the popup closes. The position sent to tracking is
                    // zero-based within the sub-menu.
                    performMenuAction(item)
                    dismiss()
                }
            }

            inner class SubItemViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)
        }

        init {
            setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            setContentView(R.layout.popu_security_center_sub_item_more)
            setBackgroundColor(Color.TRANSPARENT)
        }

        fun setMenuList(menuList: List<AssistantBottomNavInfo.MenuInfo>?) {
            this.menuList = menuList
        }

        override fun onShowing() {
            super.onShowing()
            adapter.setData(menuList)
        }

        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            val binding = PopuSecurityCenterSubItemMoreBinding.bind(contentView)
            // The adapter is attached once, when the content view is created; rows are filled
            // later on each show.
            binding.rccSubItem.adapter = adapter
        }
    }

    private fun performMenuAction(menuInfo: AssistantBottomNavInfo.MenuInfo) {
        // Any actionType other than these three does nothing. A null actionValue becomes an empty
        // string in every branch.
        when (menuInfo.actionType) {
            "H5" -> {
                AppRouter.routeToWebView(menuInfo.actionValue.orEmpty())
            }

            "AppScene" -> {
                // Exceptions from the handler are printed and swallowed, so a failing action does
                // not propagate out of the click.
                try {
                    CustomerServiceHelper.handleAction(menuInfo.actionValue ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "SendMsg" -> {
                // Shows loading, which the sendResultLiveData observer hides. Because the type is
                // Article, no local Text copy is built, and only msgList's first entry reaches
                // sendMessageCallBack.
                if (context is BaseActivity<*>) {
                    (context as BaseActivity<*>).showLoading()
                }
                val text = menuInfo.actionValue.orEmpty()
                chatViewModel.sendMessage(sessionId, text, "Article")
            }
        }
    }

    /**
     * 更新底部导航菜单数据
     *
     * 动态创建菜单项UI，支持普通点击和弹窗点击
     *
     * @param menuList 菜单数据列表，每项可包含菜单信息或子菜单列表
     */
    fun setData(menuList: List<AssistantBottomNavInfo.MenuListInfo>?) {
        // A null list keeps the current menu. An empty list clears the row and leaves menu mode
        // showing no items.
        if (null == menuList) return
        this.menuList = menuList
        // Switches back to menu mode whenever new data arrives, even if the user had opened the
        // input.
        mBinding.inputContainer.setGone()
        mBinding.menuContainer.setVisible()
        mBinding.menuContainer.removeAllViews()

        // Each item gets an equal weight, and a divider goes between neighbours, so n items add
        // n−1 dividers; for example, 3 items give the container 5 children.
        menuList.forEachIndexed { index, menuItem ->
            val binding = AssistantCenterBottomItemBinding.inflate(LayoutInflater.from(context))
            binding.root.setDebouncedClick {
                if (menuItem.hasSubMenu) {
                    botSubMorePopup.setMenuList(menuItem.subMenuList)
                    botSubMorePopup.showPopupWindow(binding.root)
                } else {
                    // An item with neither a sub-menu nor menuInfo does nothing and is not
                    // tracked. Tracking is reported after the action runs.
                    val menuInfo = menuItem.menuInfo ?: return@setDebouncedClick
                    performMenuAction(menuInfo)
                    // 上报菜单的点击的埋点
                    AssistantTracker.trackTabClick(
                        messageInfo?.nick_name ?: "",
                        messageInfo?.user_id ?: "",
                        menuItem.menuInfo?.name ?: "",
                        index
                    )
                }
            }
            if (menuItem.hasSubMenu) {
                // Bounds are required because setCompoundDrawables, unlike
                // setCompoundDrawablesWithIntrinsicBounds, draws nothing without them.
                val drawable = ContextCompat.getDrawable(context, R.mipmap.arrow_down_white)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvItem.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.tvItem.setCompoundDrawables(null, null, null, null)
            }

            binding.tvItem.text = menuItem.menuInfo?.name ?: ""
            mBinding.menuContainer.addView(
                binding.root,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
            // 最后一项后面不加分隔线
            if (index != menuList.size - 1) {
                val dividerView = View(context)
                dividerView.setBackgroundColor(Color.parseColor("#EFEFEF"))
                mBinding.menuContainer.addView(
                    dividerView,
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                        // The 1dp width replaces the 0 passed to the constructor, and without a
                        // weight the divider keeps this fixed size beside the weighted items.
                        this.width = DensityUtils.dpToPxInt(1)
                        this.height = DensityUtils.dpToPxInt(32)
                        gravity = Gravity.CENTER_VERTICAL
                    }
                )
            }
        }
    }

    /**
     * Each event combines buildBaseParams with the current user id, read when the event is sent,
     * client_type C, and the assistant's name and id.
     */
    object AssistantTracker {
        fun trackTabClick(
            assName: String,
            assId: String,
            tabName: String,
            position: Int
        ) {
            val params = buildBaseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id", assId)
                put("tab_name", tabName)
                put("tab_position", position.toString())
            }
            StatisticsUtils.trackEvent(
                "all_assistant_details_tab_click", params
            )
        }

        fun trackSubTabClick(
            assName: String,
            assId: String,
            subTabName: String,
            position: Int
        ) {
            val params = buildBaseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id", assId)
                put("sub_tab_name", subTabName)
                put("sub_tab_position", position.toString())
            }
            StatisticsUtils.trackEvent(
                "all_assistant_details_sub_tab_click", params
            )
        }

        fun trackMessageSend(assName: String, assId: String, msgText: String) {
            val params = buildBaseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id", assId)
                put("message_text", msgText)
            }
            StatisticsUtils.trackEvent(
                "all_assistant_detail_message_send", params
            )
        }

        private fun buildBaseParams(): MutableMap<String, String> {
            // Event time is captured when the map is built, as epoch milliseconds in text form.
            return mutableMapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString()
            )
        }
    }
}
