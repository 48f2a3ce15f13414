/*
 * Shows an in-app notification banner inside an activity's content FrameLayout. showPoast either
 * rebinds the current banner or inflates and binds a new one, then records it as current; callers
 * still need to call show(). show() gives the view and container to ToastController, which posts
 * SHOW to a main-looper Handler. showView adds the view and schedules a HIDE after 10, 5 or 3
 * seconds depending on priority. Hiding removes the view, and for type 115 it records the group's
 * hide time so that group stays silent for 30 seconds.
 */
package com.lannevel.poros.widgets

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import avatar.AvatarCache as AvatarHelper
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPushToastBinding
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.getAit
import com.lannevel.poros.utils.AccountUtil as UserUtils
import app.chat.message.containsAitMe
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.UpScrollDismissView
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import app.config2.UrlConfig as BuyDialogConfig
import statistics.ProStatistics
import java.lang.ref.WeakReference
import java.util.HashMap

class Poast(private val mContext: Activity) {

    companion object {

        /**
         * Held weakly so the companion does not keep a finished activity alive; once it is
         * collected, showPoast builds a fresh banner.
         */
        private var currentInstance: WeakReference<Poast>? = null

        fun getCurrentInstance(): WeakReference<Poast>? {
            return currentInstance
        }

        fun setCurrentInstance(instance: WeakReference<Poast>?) {
            currentInstance = instance
        }

        // 分组类型通知主动关闭后30秒内不会再次通知
        val lastGroupHideMap: HashMap<String, Long> = HashMap()

        /**
         * The type checked is the previous binding's, so reuse happens only while the current
         * banner was last bound as type 115. It is then rebound as persistent, and the caller's
         * show() goes down showView's update path, which restarts the hide timer instead of adding
         * a second view.
         */
        fun showPoast(context: Activity, info: PlayloadInfo, duration: Int): Poast {
            val currentInstance = getCurrentInstance()?.get()
            if (currentInstance != null) {
                if (currentInstance.getNextView() != null) {
                    if (currentInstance.getController().getType() == 115) {
                        //根据info 替换view 中需要的内容，无需重新绘制Poast
                        currentInstance.bindData(context, info, true)
                        return currentInstance
                    }
                }
            }
            val nextToast = Poast(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent; its layout params come from ToastController when it is
            // added to the container.
            val inflate: View = inflater.inflate(R.layout.view_push_toast, null)
            nextToast.setNextView(inflate)
            nextToast.setDuration(duration)
            // Priority receives the same value as duration: 1 keeps the banner for 10 s, 2 for 5
            // s, and any other value for 3 s.
            nextToast.setPriority(duration)
            nextToast.bindData(context, info)
            setCurrentInstance(WeakReference(nextToast))
            return nextToast
        }
    }

    private var duration: Int = 0
    private var nextView: View? = null
    private val activityRef: WeakReference<Activity> = WeakReference(mContext)
    private val controller = ToastController()
    private var container: FrameLayout? = null

    fun setPriority(time: Int) {
        controller.setPriority(time)
    }

    fun bindData(context: Activity, info: PlayloadInfo, isPersistent: Boolean = false) {
        // Without a view there is nothing to bind, so the controller keeps its old type,
        // persistence and group.
        nextView ?: return
        controller.setType(info.type)
        controller.setPersistent(isPersistent)
        controller.setGroupId(info.group_id)
        // Binding the existing view each time lets a rebind overwrite the same widgets in place.
        val binding = ViewPushToastBinding.bind(nextView!!)
        val mRootView = binding.notifyMsgContent
        val tvTitle = binding.tvTitle
        val tvContent = binding.tvContent
        val ivHead = binding.ivHead
        val micTag = binding.micTag

        // 设置头像
        val account = info.account
        // A null account is passed as an empty string, and the avatar_url from the payload is
        // passed alongside it.
        val url = AvatarHelper.getAvatarUrl(account ?: "", info.avatar_url)
        ImageLoader.loadImage(ivHead, url)

        // 设置消息标题
        tvTitle.text = info.msg_title
        // 设置消息内容
        if (!info.msg_content.isNullOrEmpty()) {
            tvContent.text = Html.fromHtml(info.msg_content)
            // The @-mention tag is added only for types 31 and 115, and only when the content is
            // non-empty.
            if (info.type == 31 || info.type == 115) {
                if (containsAitMe(info.getAit())) {
                    // For an @-mention the tag goes ahead of the Html-rendered text.
                    SpanUtils.with(tvContent)
                        .append("【有人@我】")
                        .setForegroundColor(Color.parseColor("#00AAFF"))
                        .append(Html.fromHtml(info.msg_content))
                        .create()
                }
            }
        }
        // For type 21 the title gets the 10sp style and the content the 14sp style; every other
        // type gets the reverse.
        if (info.type == 21) {
            tvTitle.setTextColor(Color.parseColor("#9EA4B0"))
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            tvContent.setTextColor(Color.parseColor("#ff1d1e20"))
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            tvContent.setTextColor(Color.parseColor("#9EA4B0"))
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            tvTitle.setTextColor(Color.parseColor("#ff1d1e20"))
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        // UI适配
        tvContent.setTextColor(context.resources.getColor(R.color.colorPoastTvContent))
        tvTitle.setTextColor(context.resources.getColor(R.color.colorPoastTitleContent))
        micTag.visibility = View.GONE
        // Type 1 opens a P2P chat and types 31 and 32 open family screens; every type, routed or
        // not, then posts a hide.
        mRootView.setOnSafeClickListener {
            when (info.type) {
                1 -> {
                    val targetUserId = info.account
                    // The member id is filled only when the buy dialog is requested; otherwise it
                    // is empty.
                    val memberId = if (info.isShow_buy_dialog) BuyDialogConfig.BUY_CARD_OUTLINE_EVENT else ""

                    AppRouter.toP2PChat(
                        targetUserId ?: "",
                        from = "inner_notice",
                        member_id = memberId,
                        show_recharge = info.isShow_recharge,
                        show_buy_dialog = info.isShow_buy_dialog
                    )
                    ProStatistics.onEvent(
                        "all_msg_click",
                        mapOf(
                            "click_position" to "p2p_toast",
                            "target_user_id" to (targetUserId ?: "")
                        )
                    )
                }

                31, 32 -> {
                    // When the A/B config or its flag is missing, the check is not true, so the
                    // family room route is used.
                    if (ABConfigManager.getAbConfig()?.isUnionRevampTest == true) {
                        AppRouter.toFamilyHome(context, family_id = info.family_id)
                    } else {
                        // Type 31 opens room page 1, and type 32 opens page 4.
                        val page = if (info.type == 31) 1 else 4
                        AppRouter.toFamilyRoom(
                            info.family_id,
                            info.room_id,
                            false,
                            "msg_notification",
                            page = page
                        )
                    }
                }
            }
            hide()
        }
        // Exposure is logged at bind time, not when the banner appears. When both flags are set,
        // only the recharge event is sent.
        if (info.isShow_recharge || info.isShow_buy_dialog) {
            val params = hashMapOf(
                "position" to "application",
                "act_page" to UserUtils.getSessionKey()
            )
            if (info.isShow_recharge) {
                ProStatistics.onEvent(
                    "b_remind_team_join_card_time_3min_exposure",
                    params
                )
            } else {
                ProStatistics.onEvent(
                    "b_remind_team_join_card_time_end_exposure",
                    params
                )
            }
        }
    }


    fun getNextView(): View?{
        return nextView
    }

    fun getController(): ToastController {
        return controller
    }

    fun hide() {
        controller.scheduleHide()
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setNextView(nextView: View?) {
        this.nextView = nextView
    }

    fun show() {
        // showPoast always sets the view, so this fails only when a Poast is constructed directly
        // and shown without setNextView.
        val mNextView: View = nextView ?: throw RuntimeException("setView must have been called")
        val controller = controller
        controller.setNextView(nextView)
        // Swiping up calls the controller's hide directly rather than posting a HIDE message, so
        // the view goes immediately.
        if (mNextView is UpScrollDismissView) {
            mNextView.onUpScrollDismiss = {
                controller.hide(true)
            }
        }
        // If the activity has been collected, nothing is scheduled; any exception while finding
        // the container is printed and the banner is not shown.
        try {
            val activity = activityRef.get()
            if (activity != null) {
                if (container != null) {
                    controller.setContainer(container)
                } else {
                    // Falls back to the activity's content FrameLayout when no container was
                    // given.
                    val rootView =
                        activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                    controller.setContainer(rootView)
                }
                controller.scheduleShow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Holds the display state for one banner. nextView is what should appear, currentView is what
     * is attached to parentContainer, and every change is driven through MessageHandler on the
     * main thread.
     */
    class ToastController {
        private var parentContainer: FrameLayout? = null
        private var nextView: View? = null
        private var currentView: View? = null
        private var gravity = Gravity.TOP
        private val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        private val handler = MessageHandler(this)
        private var priority = 0
        // 持久化展示消息
        private var persistent: Boolean = false
        private var groupId: String? = null
        private var type: Int = 0

        fun setContainer(container: FrameLayout?) {
            parentContainer = container
        }

        fun getType(): Int {
            return type
        }

        fun setPriority(time: Int) {
            priority = time
        }

        fun setNextView(nextView: View?) {
            this.nextView = nextView
        }

        fun setType(type: Int) {
            this.type = type
        }

        fun setPersistent(persistent: Boolean) {
            this.persistent = persistent
        }

        fun setGroupId(group_id: String?) {
            this.groupId = group_id
        }

        fun showView() {
            // 特殊处理  分组消息主动关闭后30秒内无需再次通知
            if (type == 115) {
                groupId?.let { groupId ->
                    val currentTime = System.currentTimeMillis()
                    val lastHideTime = lastGroupHideMap[groupId] ?: 0L
                    val timeDiff = currentTime - lastHideTime
                    if (timeDiff < 30 * 1000) {
                        Log.v("Poast", "，poast 主动取消还未超过30秒不弹通知   $timeDiff")
                        return
                    }
                }
            }
            Log.v("Poast", "HANDLE SHOW: " + this + " mView=" + currentView + " mNextView=" + nextView)
            // A non-persistent show is dropped while a HIDE or CANCEL is queued. Because showView
            // queues a delayed HIDE itself, a second non-persistent show during display is
            // ignored; persistent rebinds bypass this check.
            if (persistent || (!handler.hasMessages(MessageHandler.Companion.CANCEL) && !handler.hasMessages(
                    MessageHandler.Companion.HIDE
                ))
            ) {
                if (currentView != nextView) {
                    Log.v("Poast", "poast new ")
                    // 在显示前先关闭已存在的消息
                    hide()
                    currentView = nextView
                    // Resolves the relative gravity against the view's layout direction before the
                    // view is attached.
                    val config: Configuration = currentView?.context!!.resources.configuration
                    val gravity = Gravity.getAbsoluteGravity(gravity, config.layoutDirection)
                    layoutParams.gravity = gravity
                    // A view can have only one parent, so it is detached first, otherwise addView
                    // would throw.
                    if (currentView?.parent != null) {
                        Log.v("Poast", "REMOVE! $currentView in $this")
                        parentContainer?.removeView(currentView)
                    }
                    Log.v("Poast", "ADD! $currentView in $this")
                    try {
                        parentContainer?.addView(currentView, layoutParams)
                        // Example: priority 2 gives 5 * 1000 = 5000 ms before the automatic HIDE.
                        val messageDelay: Long = when (priority) {
                            1 -> 10 * 1000
                            2 -> 5 * 1000
                            else -> 3 * 1000
                        }
                        handler.sendEmptyMessageDelayed(MessageHandler.Companion.HIDE, messageDelay)
                    } catch (_: WindowManager.BadTokenException) {
                    }
                } else {
                    Log.v("Poast", "poast update ")
                    // Clears every queued message, including pending SHOWs, then restarts the full
                    // hide delay so an updated banner stays visible for its whole duration.
                    handler.removeCallbacksAndMessages(null)
                    val messageDelay: Long = when (priority) {
                        1 -> 10 * 1000L
                        2 -> 5 * 1000L
                        else -> 3 * 1000L
                    }
                    handler.sendEmptyMessageDelayed(MessageHandler.Companion.HIDE, messageDelay)
                }
            }
        }

        /**
         * Drops any queued HIDE first so it cannot later remove a newer banner. showView, the HIDE
         * and CANCEL messages, and the swipe-up dismiss all call this.
         */
        fun hide(persistent: Boolean = false) {
            Log.v("Poast", "HANDLE HIDE: " + this + " mView=" + currentView)
            handler.removeMessages(MessageHandler.Companion.HIDE)
            if (currentView != null) {
                if (currentView!!.parent != null) {
                    parentContainer?.removeView(currentView)
                }
                currentView = null
                // The time is recorded only when a view was actually removed, which starts that
                // group's 30-second silence.
                if (type == 115) {
                    groupId?.let { groupId ->
                        // 主动取消，关闭记录
                        lastGroupHideMap[groupId] = System.currentTimeMillis()
                    }
                }
            }
        }

        /**
         * Posting to the main-looper handler runs the hide on the main thread, after any messages
         * already queued.
         */
        fun scheduleHide() {
            Log.v("Poast", "HIDE: $this")
            handler.obtainMessage(MessageHandler.Companion.HIDE).sendToTarget()
        }

        fun scheduleShow() {
            Log.v("Poast", "SHOW: $this")
            handler.obtainMessage(MessageHandler.Companion.SHOW).sendToTarget()
        }

        /**
         * Holds the controller weakly so that queued delayed messages do not keep it alive.
         */
        class MessageHandler
        constructor(nt: ToastController) :
            Handler(Looper.getMainLooper()) {
            private val controllerRef: WeakReference<ToastController> = WeakReference(nt)

            override fun handleMessage(msg: Message) {
                val what = msg.what

                when (what) {
                    SHOW -> {
                        val toastController = controllerRef.get()
                        if (toastController != null) {
                            toastController.showView()
                        }
                    }

                    // Clears only the controller's nextView; the Poast keeps its own view, so
                    // calling show() again hands the view back to the controller.
                    HIDE -> {
                        val toastController = controllerRef.get()
                        if (toastController != null) {
                            toastController.hide()
                        }
                        val controller = controllerRef.get()
                        if (controller != null) {
                            controller.setNextView(null)
                        }
                    }

                    // Handled the same way as HIDE, and showView also checks for it before
                    // showing.
                    CANCEL -> {
                        val toastController = controllerRef.get()
                        if (toastController != null) {
                            toastController.hide()
                        }
                        val controller = controllerRef.get()
                        if (controller != null) {
                            controller.setNextView(null)
                        }
                    }
                }
            }

            companion object {
                const val SHOW: Int = 0
                const val HIDE: Int = 1
                const val CANCEL: Int = 2
            }
        }
    }
}
