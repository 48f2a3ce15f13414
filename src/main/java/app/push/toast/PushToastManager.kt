/*
 * Shows an in-app notification banner inside an activity's content FrameLayout and takes it down
 * after a timed delay. Callers go through showToast, which either rebinds the payload into the
 * live banner when its controller's type is 115, or inflates a new view, binds it and records it
 * as the weakly held current instance. show() then hands the view and parent layout to the
 * ToastController. The controller posts SHOW and HIDE messages to a main-looper ToastHandler, and
 * the shared lastShownTimes map suppresses type-115 banners for a group for 30 seconds after one
 * was hidden.
 */
package app.push.toast

import android.app.Activity
import android.content.Context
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPushToastBinding
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.ait
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.UpScrollDismissView
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.chat.message.containsAitMe
import app.config2.UrlConfig
import app.showphoto.ShowPhotoManager
import java.lang.ref.WeakReference

class PushToastManager constructor(mContext: Activity) {

    /**
     * show() reads this reference and shows nothing once it has been cleared.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(mContext)
    /**
     * Each manager owns one controller, which holds the timers and the attached-view state.
     */
    private val controller = ToastController()
    private var view: View? = null
    private var container: FrameLayout? = null
    private val context: Activity = mContext
    private var gravity:Int = 0


    fun getView(): View? {
        return view
    }

    fun getController(): ToastController {
        return controller
    }

    fun hideToast() {
        controller.hide()
    }

    // Show the view for the specified duration.
    fun show() {
        // setView must come first; there is no view to fall back on.
        if (view == null) {
            throw RuntimeException("setView must have been called")
        } else {
            val controller = controller
            // nextView is set before SHOW is posted because handleShow compares it with
            // currentView to choose between attaching and only restarting the timer.
            controller.setNextView(view)

            val v = view
            // The up-scroll callback calls handleHide directly instead of posting HIDE, so the
            // view is removed at once and its pending HIDE is dropped.
            if(v is UpScrollDismissView){
                v.onUpScrollDismiss = {
                    hideOnUpScroll(controller)
                }
            }

            try {
                // Any exception while finding the parent or posting SHOW is printed and swallowed,
                // so a failed show leaves no banner and no error for the caller.
                activityRef?.get()?.let {
                    if(container!=null){
                        controller.setParentLayout(container!!)
                    }else{
                        // android.R.id.content is the FrameLayout that holds the activity's own
                        // layout, so the banner is drawn over it.
                        val layout = it.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        controller.setParentLayout(layout)
                    }
                    // This only posts SHOW; the view is added later on the main looper in
                    // handleShow.
                    controller.show()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun setView(view:View?){
        this.view = view
    }

    fun setGravity(gravity: Int){
        this.gravity = gravity
    }

    fun setDuration(duration: Int){
        controller.setDurationType(duration)
    }


    /**
     * Returns early without a view. Type, sticky and group id go to the controller here because
     * handleShow reads them for the 30-second check and for whether a pending hide blocks showing.
     */
    fun bindPayload(context: Activity, playload: PlayloadInfo, sticky:Boolean = false) {
        view?:return
        controller.setType(playload.type)
        controller.setSticky(sticky)
        controller.setGroupId(playload.group_id)

        val binding = ViewPushToastBinding.bind(view!!)
        val container = binding.notifyMsgContent
        val tvTitle = binding.tvTitle
        val tvContent = binding.tvContent
        val avatarIcon = binding.ivHead
        val tagMic = binding.micTag

        // A missing account is passed as an empty string.
        avatarIcon.loadAdaptive(ShowPhotoManager.resolvePhotoUrl(playload.account ?: "", playload.avatar_url))
        tvTitle.text = playload.msg_title

        // Content is replaced only when non-empty, so a reused banner keeps its previous content
        // text for an empty message.
        playload.msg_content?.takeIf { it.isNotEmpty() }?.let {
            tvContent.text = Html.fromHtml(it)
            // For types 31 and 115 that mention the current user, SpanUtils rebuilds the text as a
            // colored prefix followed by the same HTML content, replacing the text set just above.
            if((playload.type == 31 || playload.type == 115) && containsAitMe(playload.ait)){
                SpanUtils.with(tvContent).append("【有人@我】")
                    .setForegroundColor(Color.parseColor("#00AAFF"))
                    .append(Html.fromHtml(it)).create()
            }
        }

        // Type 21 swaps the roles: the title gets 10sp and the content 14sp; every other type gets
        // the reverse.
        if(playload.type == 21){
            tvTitle.setTextColor(Color.parseColor("#9EA4B0"))
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvContent.setTextColor(Color.parseColor("#ff1d1e20"))
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }else{
            tvContent.setTextColor(Color.parseColor("#9EA4B0"))
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvTitle.setTextColor(Color.parseColor("#ff1d1e20"))
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        // These resource colors are applied after the branch, so of the branch's settings only the
        // text sizes stay in effect.
        tvContent.setTextColor(context.resources.getColor(R.color.color_ff66686c))
        tvTitle.setTextColor(context.resources.getColor(R.color.color_ff1d1e20))
        tagMic.visibility = View.GONE
        // handleClick also hides the banner after routing.
        container.setClickListener {
            handleClick(playload, this, context,it)
        }

        // An exposure event is reported on every bind, rebinds of a reused banner included; when
        // both flags are set, the recharge event wins.
        if (playload.isShow_recharge || playload.isShow_buy_dialog){
            val param = HashMap<String,String>()
            param["position"]="application"
            param["act_page"]=AccountUtil.getSessionKey().orEmpty()
            if (playload.isShow_recharge){
                EventReporter.reportEventWithParams("b_remind_team_join_card_time_3min_exposure",param)
            }else{
                EventReporter.reportEventWithParams("b_remind_team_join_card_time_end_exposure",param)
            }
        }
    }

    companion object Companion {
        /**
         * Maps a group id to the time in milliseconds at which its type-115 banner was last
         * hidden.
         */
        private val lastShownTimes = HashMap<String, Long>()
        /**
         * Held weakly, so once the last banner is collected showToast builds a new one.
         */
        private var instance: WeakReference<PushToastManager>? = null
        /**
         * Shows the payload in a push toast; a current toast of type 115 is reused.
         * @param context    The activity whose content view hosts the toast.
         * @param playload   The payload to show.
         * @param gravity    Stored as the gravity and also used as the duration type.
         */
        fun showToast(context: Activity,playload: PlayloadInfo,gravity: Int): PushToastManager{
            val exitInstance = instance?.get()
            // Reuse needs a live instance that still has a view and type 115; it is rebound as
            // sticky, so its pending HIDE does not block a later show.
            if (exitInstance!=null && exitInstance.view!=null){
                if (exitInstance.getController().getType() == 115){
                    exitInstance.bindPayload(context, playload, true)
                    return exitInstance
                }
            }

            // The previously recorded manager and its controller are not touched on this path.
            val toast = PushToastManager(context)
            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent; the layout params are supplied by the controller when the
            // view is added.
            val rootView = inflate.inflate(R.layout.view_push_toast, null)
            toast.setView(rootView)
            toast.setGravity(gravity)
            toast.setDuration(gravity)
            toast.bindPayload(context,playload)
            instance = WeakReference(toast)
            return toast
        }

        private fun handleClick(playload: PlayloadInfo, toast: PushToastManager, context: Activity,view: View){
            // Type 1 opens the chat with the account, and the recharge event is passed only when
            // the buy-dialog flag is set; types 31 and 32 open the family room or page; other
            // types only hide.
            if (playload.type == 1){
                AppRouter.startChat(playload.account?:"",
                    "inner_notice",
                    showRecharge = playload.isShow_recharge,
                    autoSendRecharge = playload.isShow_buy_dialog,
                    rechargeEvent = (if (playload.isShow_buy_dialog) UrlConfig.BUY_CARD_OUTLINE_EVENT else "")!!,
                    )
                EventReporter.reportEventWithParams("all_msg_click", mutableMapOf(Pair("click_position","p2p_toast"),Pair("target_user_id",playload.account?:"")))
            }else if(playload.type == 31 || playload.type == 32){
                // Type 31 gives talk mode 1 and type 32 gives 4.
                val talkMode = if (playload.type == 31) 1 else 4
                var activityRef = toast.activityRef?.get()
                val resolveAbConfig = AppConfigManager.getAbConfig()
                // The AB flag is checked first, then normal release users go to the family page,
                // and everyone else goes to the room.
                if (resolveAbConfig?.isUnionRevampTest == true){
                    AppRouter.startFamilyRoom(playload.family_id, playload.room_id, false, "msg_notification", talkMode = talkMode)
                } else if(AppConfigManager.isNormalReleaseUser()){
                    AppRouter.startFamilyPage(context, familyId = playload.family_id)
                } else{
                    AppRouter.startFamilyRoom(playload.family_id, playload.room_id, false, "msg_notification", talkMode = talkMode)
                }
            }
            toast.hideToast()
        }

        private fun hideOnUpScroll(controller:ToastController){
            // Removes the view at once and, for type 115, starts the group's 30-second window.
            controller.handleHide(true)
        }

        /**
         * Returns the shared map itself, so changes by callers affect the throttling.
         */
        fun getLastShownTimes(): HashMap<String, Long> {
            return lastShownTimes;
        }

        fun getInstance(): WeakReference<PushToastManager>? {
            return instance
        }

        /**
         * Whatever is set here is what showToast next checks for reuse.
         */
        fun setInstance(instance: WeakReference<PushToastManager>?) {
            Companion.instance = instance
        }
    }

    /**
     * A controller for the worker [android.os.Handler] that shows and hides the
     * [android.view.View].
     */
    class ToastController {

        private var parentLayout: FrameLayout? = null
        private var currentView: View? = null
        private var nextView: View? = null
        /**
         * 1 means 10000 ms, 2 means 5000 ms, and any other value means 3000 ms before the
         * automatic HIDE.
         */
        private var durationType: Int = 0
        private val handler = ToastHandler(this)
        /**
         * The toast is pinned to the top of the parent at full width.
         */
        private var gravity = Gravity.TOP
        /**
         * A single params object is reused; its gravity is rewritten before each add.
         */
        private val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        private var type: Int = 0
        /**
         * When true, a show goes ahead even while HIDE or CANCEL is pending.
         */
        private var sticky: Boolean = false
        private var groupId: String? = null

        fun getType(): Int {
            return type
        }

        fun setParentLayout(parent: FrameLayout?) {
            this.parentLayout = parent
        }

        fun setDurationType(durationType: Int) {
            this.durationType = durationType
        }

        fun setNextView(nextView: View?) {
            this.nextView = nextView
        }

        fun setType(type: Int) {
            this.type = type
        }

        fun setSticky(sticky: Boolean) {
            this.sticky = sticky
        }

        fun setGroupId(groupId: String?) {
            this.groupId = groupId
        }

        /**
         * Posting instead of acting directly keeps adding and removing the view on the main
         * looper, in the order the messages were posted.
         */
        fun show() {
            Log.v("Poast", "SHOW: " + this)
            handler.obtainMessage(SHOW).sendToTarget()
        }

        fun hide() {
            Log.v("Poast", "HIDE: " + this)
            handler.obtainMessage(HIDE).sendToTarget()

        }

        /**
         * With a hide recorded at 100000 ms, a show at 120000 ms gives 20000 < 30000 and returns;
         * at 131000 ms it gives 31000 and goes ahead. A group with no entry uses 0, so it shows.
         */
        fun handleShow() {
            // 同一群组的通知关闭后30秒内不再弹出
            if (type == 115 && groupId != null ){
                val currentTimeMillis = System.currentTimeMillis()
                val s1 = lastShownTimes[groupId]?:0L
                if ((currentTimeMillis - s1) < 30000) {
                    Log.v("Poast", "，poast 主动取消还未超过30秒不弹通知   " + (currentTimeMillis - s1))
                    return
                }
            }
            Log.v("Poast", "HANDLE SHOW: " + this + " mView=" + currentView + " mNextView=" + nextView)
            // Each shown banner keeps a delayed HIDE queued, so while it is up a non-sticky show
            // on this controller is dropped; only sticky rebinds reach the update branch.
            if((handler.hasMessages(CANCEL) || handler.hasMessages(HIDE)) && !sticky){
                return
            }
            // A different view replaces the old one: handleHide removes it and stamps its group
            // before the next view is attached.
            if (currentView != nextView) {
                Log.v("Poast", "poast new ")
                handleHide()
                currentView = nextView!!
                val context = currentView!!.context
                // Resolves start and end against the layout direction; TOP itself has no
                // horizontal part.
                val absoluteGravity = Gravity.getAbsoluteGravity(gravity, context.resources.configuration.layoutDirection)
                layoutParams.gravity = absoluteGravity
                // removeView is called on parentLayout so that addView is not given a view that
                // still has a parent.
                if (currentView!!.parent != null) {
                    Log.v("Poast", "REMOVE! " + currentView + " in " + this)
                    parentLayout?.removeView(currentView)
                }
                Log.v("Poast", "ADD! " + currentView + " in " + this)
                try {
                    parentLayout?.addView(currentView, layoutParams)

                    var delayMillis = 3000L

                    when(durationType){
                        1-> delayMillis = 10000L
                        2-> delayMillis = 5000L
                    }
                    handler.sendEmptyMessageDelayed(HIDE, delayMillis)
                }catch (e: WindowManager.BadTokenException){

                }
            } else {
                Log.v("Poast", "poast update ")
                // Clears every pending message, the old HIDE included, and restarts the timer; for
                // example, with durationType 2 the banner stays 5000 ms from this moment.
                handler.removeCallbacksAndMessages(null)
                var delayMillis = 3000L

                when(durationType){
                    1-> delayMillis = 10000L
                    2-> delayMillis = 5000L
                }

                handler.sendEmptyMessageDelayed(HIDE, delayMillis)
            }
        }

        fun handleHide(userCancel:Boolean = false) {
            Log.v("Poast", "HANDLE HIDE: " + this + " mView=" + currentView)
            // Removing the queued HIDE keeps a stale timer from hiding the next banner this
            // controller attaches.
            handler.removeMessages(HIDE)
            if (currentView != null) {
                // checking parent() just to make sure the view has been added
                if (currentView!!.parent != null) {
                    parentLayout?.removeView(currentView)
                }

                currentView = null
                // Only type-115 banners with a group id start the 30-second suppression.
                if(type == 115){
                    if(groupId != null){
                        lastShownTimes[groupId!!] = System.currentTimeMillis()
                    }
                }
            }
        }

        companion object ControllerCompanion {
            const val SHOW: Int = 0
            const val HIDE: Int = 1
            const val CANCEL: Int = 2


            /**
             * Runs on the main looper and holds the controller weakly; once the controller is
             * collected, queued messages do nothing.
             */
            class ToastHandler(toast: ToastController) : Handler(Looper.getMainLooper()) {
                private val controllerRef = WeakReference(toast)
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        SHOW -> controllerRef.get()?.handleShow()
                        // Both hide and then clear nextView, so the next show() must set the view
                        // again, which show() does before posting SHOW.
                        HIDE, CANCEL -> {
                            controllerRef.get()?.handleHide()
                            controllerRef.get()?.setNextView(null)
                        }
                    }
                }
            }
        }
    }
}
