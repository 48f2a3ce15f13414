/*
 * A popup base that gives each dialog its own LifecycleRegistry and feeds it from a host owner,
 * which is the Fragment or a context that is a LifecycleOwner. Its own state moves to CREATED when
 * the view is created, to STARTED before show and to RESUMED while showing. Host resume, stop and
 * destroy are forwarded to overridable hooks. DESTROYED is set either when the host is destroyed
 * or on dismiss, depending on autoDestroy. When getPageName is non-null, showing and dismissing
 * report page start and end to Analytics. Show and dismiss animations are picked from
 * popupGravity: a scale for center, a slide with fade otherwise.
 */
package com.lannevel.base.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Analytics
import app.utils.LogUtils2
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * 带有生命周期的基础弹窗
 */
abstract class LiquidBaseDialog : BasePopupWindow, LifecycleOwner {

    /**
     * 进入页面的时间戳（毫秒）
     */
    private var enterTime:Long = 0
    /**
     * Created by the first addDismissListener. Being a set, adding the same lambda instance twice
     * still runs it once per dismissal. It is cleared and dropped in onDestroy.
     */
    private var dismissListeners:MutableSet<() -> Unit>?=null

    /**
     * Only the lifecycle getter creates this, so every `lifecycleRegistry?.` state change below
     * does nothing until something has read lifecycle.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private val tag = "BaseDialog: ${this.javaClass.simpleName}"
    /**
     * When true, DESTROYED is set when the host is destroyed; when false, it is set on each
     * dismiss. enableAutoDestroy, setAutoDestroy and useShortLifeCycle all write this, so the last
     * call wins.
     */
    private var autoDestroy = true
    /**
     * Kept as one instance so that onDestroy removes the very observer that
     * attachLifecycleObserver added.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        handleLifecycleEvent(source, event)
    }
    /**
     * Stays null for a context that is not a LifecycleOwner, and then no host events reach the
     * hooks.
     */
    private var hostOwner: LifecycleOwner? = null

    constructor(context: Context?) : super(context) {
        setOverlayMask(true)
        if (context is LifecycleOwner) {
            hostOwner = context;
        }
    }

    constructor(fragment: Fragment) : super(fragment) {
        setOverlayMask(true)
        hostOwner = fragment;
    }

    /**
     * The hooks nest: resume runs onPageResume then onLifecycleResume, and stop runs
     * onLifecycleStop then onPageStop. On destroy, DESTROYED is set before onLifecycleDestroy, so
     * that hook already sees the final state.
     */
    private fun handleLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onPageResume()
                onLifecycleResume()
            }

            Lifecycle.Event.ON_STOP -> {
                onLifecycleStop()
                onPageStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                if (autoDestroy) {
                    markDestroyed()
                }
                onLifecycleDestroy()
            }

            else -> {}
        }
    }


    /**
     * The enterTime stored here is what leavePage subtracts. It is only called from onShowing, and
     * only when getPageName is non-null.
     */
    private  fun enterPage(pageName:String) {
        enterTime = System.currentTimeMillis()
        LogUtils2.logWithTag("BaseFragment","enterPage:"+pageName)
        Analytics.trackPageStart(pageName, mutableMapOf())
    }

    private  fun leavePage(pageName:String) {
        // For example, shown at 10000 ms and dismissed at 13500 ms gives duration "3500".
        var duration = System.currentTimeMillis() - enterTime
        val params = mutableMapOf(
            "duration" to duration.toString(),
        )
        LogUtils2.logWithTag("BaseDialog","leavePage:"+pageName+"==="+"duration=="+duration)
        Analytics.trackPageEnd(pageName, params)
    }


    /**
     * 宿主 onResume 时调用
     */
    open fun onPageResume() {
    }

    /**
     * 宿主 onStop 时调用
     */
    open fun onPageStop() {
    }

    /**
     * The default null turns off the page start and end reporting in onShowing and onDismiss.
     */
    open fun getPageName(): String? {
        return null
    }

    /**
     * 宿主 onResume 时，在[onPageResume]之后调用
     */
    open fun onLifecycleResume() {

    }

    /**
     * 宿主 onStop 时，在[onPageStop]之前调用
     */
    open fun onLifecycleStop() {

    }

    /**
     * 宿主销毁时调用
     */
    open fun onLifecycleDestroy() {

    }

    /**
     * 启用自动销毁：在宿主销毁时标记销毁状态
     */
    fun enableAutoDestroy() = apply {
        this.autoDestroy = true
    }

    /**
     * 是否使用自动销毁。为true时在宿主销毁时标记销毁状态，为false时在弹窗消失时标记销毁状态
     */
    fun setAutoDestroy(autoDestroy: Boolean) {
        this.autoDestroy = autoDestroy
    }

    /**
     * shortLife = true sets autoDestroy to false, so DESTROYED comes on dismiss instead of at host
     * destruction. It returns this for chaining.
     */
    fun useShortLifeCycle(shortLife:Boolean=true) = apply {
        this.autoDestroy = !shortLife
    }



    /**
     * 标记销毁状态
     */
    fun markDestroyed() {
        // Any exception from setting the state is caught and printed, so dismiss and host-destroy
        // handling carry on past it.
        try {
            lifecycleRegistry?.currentState = Lifecycle.State.DESTROYED
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds the registry on first access and returns the same one afterwards.
     */
    override val lifecycle: Lifecycle get() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        return lifecycleRegistry!!
    }

    override fun onBeforeShow(): Boolean {
        logState("Pro BaseDialog $tag onBeforeShow, hashCode: ${hashCode()}")
        // The state is moved before super decides whether the show goes ahead; its return value is
        // passed through.
        lifecycleRegistry?.currentState = Lifecycle.State.STARTED
        return super.onBeforeShow()
    }

    @CallSuper
    override fun onViewCreated(contentView: View) {
        bindLifecycleOwner(this)
        // Adding the observer to a LifecycleRegistry-backed host replays events up to the host's
        // current state, so the resume hooks can run right here if the host is already resumed.
        attachLifecycleObserver()
        lifecycleRegistry?.currentState = Lifecycle.State.CREATED
        super.onViewCreated(contentView)
    }


    override fun onCreateDismissAnimation(): Animation? {
        // Gravity.CENTER gets the scale. TOP slides to the top, and every other gravity, LEFT and
        // RIGHT included, slides to the bottom.
        return when (popupGravity) {
            Gravity.CENTER -> {
                scaleAnimation(false)
            }

            else -> {
                bottomAnimation(direction = *arrayOf(if (popupGravity == Gravity.TOP) Direction.TOP else Direction.BOTTOM), show = false)
            }
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        return when (popupGravity) {
            Gravity.CENTER -> {
                scaleAnimation(true)
            }
            else -> {
                bottomAnimation(direction = *arrayOf(if (popupGravity == Gravity.TOP) Direction.TOP else Direction.BOTTOM), show = true)
            }
        }
    }

    /**
     * Removing the host observer means host events no longer reach this dialog. Dropping the
     * listeners releases the closures they capture.
     */
    override fun onDestroy() {
        LogUtils2.logWithTag(tag, "onDestroy")
        lifecycle.removeObserver(this)
        logState("Pro BaseDialog $tag  onDestroy, hashCode: ${this.hashCode()}")
        hostOwner?.lifecycle?.removeObserver(lifecycleObserver)
        hostOwner?.lifecycle?.removeObserver(this)
        dismissListeners?.clear()
        dismissListeners=null
        super.onDestroy()
    }

    /**
     * Order: super, then the page-end report, then the listeners, then DESTROYED when autoDestroy
     * is false. So the listeners run before the dialog is marked destroyed.
     */
    override fun onDismiss() {
        super.onDismiss()
        LogUtils2.logWithTagSecondary(tag, "onDismiss")
        logState("Pro BaseDialog $tag onDismiss, hashCode: ${this.hashCode()}")
        var pageName=getPageName()
        if(pageName!=null){
            leavePage(pageName)
        }
        dismissListeners?.forEach {
            it()
        }
        if (!autoDestroy) {
            markDestroyed()
        }
    }

    override fun onShowError(e: Exception?) {
        super.onShowError(e)
        logState("Pro $tag onShowError: ${e?.stackTraceToString()}, hashCode: ${this.hashCode()}")
    }

    /**
     * RESUMED is set before page-start tracking and before super.onShowing.
     */
    override fun onShowing() {
        LogUtils2.logWithTag(tag, "onShowing")
        logState("Pro BaseDialog $tag onShowing, hashCode: ${this.hashCode()}")
        lifecycleRegistry?.currentState = Lifecycle.State.RESUMED

        var pageName=getPageName()
        if(pageName!=null){
            enterPage(pageName)
        }
        super.onShowing()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }

    /**
     * 添加页面消失时执行的回调
     */
    fun addDismissListener(listener:() -> Unit){
        if (dismissListeners==null){
            dismissListeners=mutableSetOf()
        }
        dismissListeners?.add(listener)
    }

    /**
     * 创建一个[ViewModel]实例
     */
    fun <T : ViewModel> createViewModel(viewModel: Class<T>): T {
        // NewInstanceFactory builds a fresh instance through the no-argument constructor on every
        // call. The result is not cached or tied to this dialog's lifecycle.
        return ViewModelProvider.NewInstanceFactory().create(viewModel)
    }

    /**
     * 将[lifecycleObserver]添加到宿主的生命周期中
     */
    private fun attachLifecycleObserver() {
        // Does nothing when hostOwner is null.
        hostOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    private fun logState(message:String?){
        // The context's simple class name is appended, or "null" when there is no context.
        var stateMsg = "$message contextName=${this.context?.javaClass?.simpleName}"
        Analytics.log(null, stateMsg, true)
    }

    /**
     * 创建一个切换动画
     *
     * @param direction 过渡的方向
     * @param show 是否创建显示动画
     * @param duration 动画时长
     */
    fun bottomAnimation(
        vararg direction: Direction,
        show: Boolean,
        duration: Long = 200,
    ): Animation {
        // On show the translation starts from the direction (slide in); on dismiss it goes to the
        // direction (slide out). The alpha fades in or out using the same interpolator and
        // duration.
        val builder = AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig().apply {
                if (show) {
                    from(*direction)
                } else {
                    to(*direction)
                }
            }.interpolator(FastOutSlowInInterpolator()).duration(duration))
            .withAlpha((if (show) AlphaConfig.IN else AlphaConfig.OUT)
                .interpolator(FastOutSlowInInterpolator())
                .duration(duration))
        return if (show) {
            builder.toShow()
        } else {
            builder.toDismiss()
        }
    }

    /** The same slide-and-fade, in the forms the dialogs call it. */
    fun translationAnimation(directions: Array<Direction>, show: Boolean, duration: Long = 200): Animation =
        bottomAnimation(*directions, show = show, duration = duration)

    /**
     * Uses the default duration of 200 ms.
     */
    fun translationAnimation(direction: Direction, show: Boolean): Animation = bottomAnimation(direction, show = show)

    /** Makes the dialog slide in from the bottom and out to it. */
    fun translationAnimation() {
        // Assigns both animations as bottom slides directly, whatever popupGravity is.
        showAnimation = bottomAnimation(Direction.BOTTOM, show = true)
        dismissAnimation = bottomAnimation(Direction.BOTTOM, show = false)
    }

    /**
     * 创建一个缩放的切换动画
     *
     * @param show 是否创建显示动画
     */
    /** The same scale and fade, anchored at the given edges: it grows out of them and shrinks into them. */
    fun scaleAnimation(directions: Array<Direction>, show: Boolean): Animation {
        // The scale runs between 0.6 and 1, anchored at the given directions: from them on show,
        // to them on dismiss.
        val scale = ScaleConfig().scale(0.6f, 1f)
            .apply { if (show) from(*directions) else to(*directions) }
            .interpolator(AccelerateDecelerateInterpolator()).duration(200)
        val builder = AnimationHelper.asAnimation()
            .withScale(scale)
            .withAlpha((if (show) AlphaConfig.IN else AlphaConfig.OUT)
                .interpolator(AccelerateDecelerateInterpolator())
                .duration(200))
        return if (show) builder.toShow() else builder.toDismiss()
    }

    /**
     * Unlike the overload above, there is no anchor here. The show and dismiss forms differ
     * through AlphaConfig IN or OUT and toShow or toDismiss.
     */
    fun scaleAnimation(show: Boolean): Animation {
        val builder = AnimationHelper
            .asAnimation()
            .withScale(ScaleConfig().apply {
                if (show) {
                    scale(0.6f, 1f)
                } else {
                    scale(0.6f, 1f)
                }
            }.interpolator(AccelerateDecelerateInterpolator()).duration(200))
            .withAlpha((if (show) AlphaConfig.IN else AlphaConfig.OUT)
                .interpolator(AccelerateDecelerateInterpolator())
                .duration(200))
        return if (show) {
            builder.toShow()
        } else {
            builder.toDismiss()
        }
    }
}
