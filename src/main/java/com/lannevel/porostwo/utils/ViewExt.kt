package com.lannevel.porostwo.utils

import com.lannevel.porostwo.printIfDebug
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.ScreenUtils as o000OOo
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.ext.asLifecycleOwner
import com.lannevel.porostwo.widgets.TabNewView
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.opensource.svgaplayer.SVGAImageView
import imageloader.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * View相关扩展工具类
 */

private val cachedIds = TabNewView.tabs().map { it.iconRes() }

fun runWithWindowLocation(view: View?, action: (x: Int, y: Int) -> Unit) {
    view ?: return
    val location = IntArray(2)
    // Posted so the position is read after the pending layout pass. Before layout,
    // getLocationInWindow can report stale coordinates.
    view.post { view.getLocationInWindow(location); action(location[0], location[1]) }
}

/**
 * The list is built once, from TabNewView.tabs(), when this file is first loaded. Later changes to
 * the tabs are not reflected.
 */
fun getCachedIds(): List<Int> = cachedIds

fun bindClick(view: View?, listener: (View) -> Unit) {
    view ?: return
    setOnSafeClickListener(view, listener)
}

fun bindClickDismiss(view: View?, dialog: BaseDialog?) {
    view ?: return
    // Held weakly so this click listener does not keep the dialog alive. If the dialog has already
    // been collected, the click does nothing.
    val ref = WeakReference(dialog)
    setOnSafeClickListener(view) {
        ref.get()?.dismissSafely()
    }
}

fun BaseDialog?.setDialogCancelable(isCancelable: Boolean = true) {
    val dialog = this ?: return
    // Only applies when the dialog's context is a BaseActivity; otherwise this is a no-op.
    val activity = dialog.context as? BaseActivity ?: return
    activity.updateDialogCancelable(isCancelable)
}

fun View?.setFrameGravity(gravity: Int) {
    val view = this ?: return
    val lp = view.layoutParams as? FrameLayout.LayoutParams ?: return
    if (lp.gravity != gravity) {
        lp.gravity = gravity
        // Reassigning layoutParams requests a new layout, so it is skipped when the gravity is
        // unchanged.
        view.layoutParams = lp
    }
}

fun View?.isVisibleInWindow(allVisible: Boolean = false): Boolean {
    val view = this ?: return false
    val rec = Rect()
    // getLocalVisibleRect gives a positive top when the top of the view is clipped. So top == 0
    // means the top edge is fully shown.
    view.getLocalVisibleRect(rec)
    // allVisible 为 true 时要求 View 顶部完全可见
    return if (allVisible) rec.top == 0 else rec.top >= 0
}

fun View.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) {
    // Without a lifecycle owner the block runs in GlobalScope and is not cancelled when the page
    // closes.
    val owner = context.asLifecycleOwner()
    (owner?.lifecycleScope ?: GlobalScope).launch(block = block)
}

@MainThread
fun <T> View.observeWhenAttached(liveData: LiveData<T>, observer: Observer<T>) {
    // The LiveData is observed only between attach and detach, and this repeats on every
    // re-attach. If the view is already attached, nothing is observed until the next attach. The
    // listener itself is never removed.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            liveData.observeForever(observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            liveData.removeObserver(observer)
        }
    })
}

fun View?.setBottomMargin(value: Int) {
    updateBottomMargin(value)
}

fun View?.updateBottomMargin(bottomMargin: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.bottomMargin != bottomMargin) {
        lp.bottomMargin = bottomMargin
        view.layoutParams = lp
    }
}

private fun toCornerRadii(
    ltRadius: Float?,
    rtRadius: Float?,
    rbRadius: Float?,
    lbRadius: Float?
): FloatArray {
    // Path.addRoundRect expects x/y radius pairs in the order top-left, top-right, bottom-right,
    // bottom-left. Equal x and y give circular corners, and a null radius gives a square corner.
    return floatArrayOf(
        ltRadius ?: 0f,
        ltRadius ?: 0f,
        rtRadius ?: 0f,
        rtRadius ?: 0f,
        rbRadius ?: 0f,
        rbRadius ?: 0f,
        lbRadius ?: 0f,
        lbRadius ?: 0f
    )
}

/**
 * Returns -1 when the view or its layout params are null.
 */
fun View?.asTopMargin(): Int = (this?.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin ?: -1

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * A null receiver gives 0; the product is truncated toward zero by toInt().
 */
fun Float?.ratioToScreenHeight(): Int =
    this?.let { (o000OOo.getScreenHeight() * it).toInt() } ?: 0

fun Float?.ratioToScreenWidth(): Int =
    this?.let { (o000OOo.getScreenWidth() * it).toInt() } ?: 0

fun View?.setGone() {
    this?.apply {
        if (visibility != View.GONE)  visibility = View.GONE
    }
}

fun View?.goneWithFade(duration: Long = 180L) {
    val view = this ?: return
    // An already GONE view is not animated. Alpha is left at 0 afterwards, and setVisible does not
    // restore it.
    if (view.visibility == View.GONE) return
    val animator = view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.setGone()
        }
    })
    animator.duration = duration
    animator.start()
}

fun View?.setInvisible() {
    this?.apply {
        if (visibility != View.INVISIBLE)  visibility = View.INVISIBLE
    }
}

fun View?.setVisible() {
    this?.apply {
        if (visibility != View.VISIBLE)  visibility = View.VISIBLE
    }
}

fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

fun View?.setVisibleOrInvisible(visible: Boolean) {
    if (visible) setVisible() else setInvisible()
}

fun <T : View> T?.setThrottledClickListener(action: (T) -> Unit, throttle: Int) {
    this?.setOnClickListener(ThrottledClickListener(action, throttle))
}

fun <T : View> T?.setDebouncedClickListener(action: (T) -> Unit) {
    this ?: return
    // Uses a fixed throttle value of 500.
    setThrottledClickListener(action, 500)
}

fun RecyclerView?.notifyItemsChanged(positions: List<Int>?) {
    val view = this ?: return
    // A null or empty list returns here, so the !! below never sees null.
    positions.takeIfNotEmpty() ?: return
    view.context.validContext() ?: return
    val adapter = view.adapter ?: return
    // A failing notify is logged and not rethrown.
    try {
        positions!!.forEach { adapter.notifyItemChanged(it) }
    } catch (e: Exception) {
        e.printIfDebug()
    }
}

fun View?.setSize(width: Int?, height: Int?) {
    val view = this ?: return
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so they count as sizes. Returns only when
    // neither dimension holds one.
    if ((width == null || width < -2) && (height == null || height < -2)) return
    val lp = view.layoutParams ?: return
    var modify = false
    if (width != null && lp.width != width) {
        lp.width = width
        modify = true
    }
    if (height != null && lp.height != height) {
        lp.height = height
        modify = true
    }
    if (modify) view.layoutParams = lp
}

fun View?.setWidth(width: Int) {
    this?.apply {
        val lp = layoutParams ?: return@apply
        if (lp.width != width) {
            lp.width = width
            layoutParams = lp
        }
    }
}

fun View?.setHeightAndLayout(height: Int) {
    this?.apply {
        val lp = layoutParams ?: return@apply
        if (lp.height != height) {
            lp.height = height
            // lp.height changes at once, but the layout request is deferred to the next main-loop
            // message.
            post {
                layoutParams = lp
            }
        }
    }
}

fun View?.setTopMargin(value: Int) {
    updateTopMargin(value)
}

fun View?.updateTopMargin(topMargin: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.topMargin != topMargin) {
        lp.topMargin = topMargin
        view.layoutParams = lp
    }
}

fun View?.setStartMargin(value: Int) {
    updateStartMargin(value)
}

fun View?.updateStartMargin(marginStart: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.marginStart != marginStart) {
        lp.marginStart = marginStart
        view.layoutParams = lp
    }
}

fun View?.setMargins(ml: Int? = null, mt: Int? = null, mr: Int? = null, mb: Int? = null) {
    val view = this ?: return
    if (mt == null && ml == null && mr == null && mb == null) return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    ml?.let { if (it != lp.leftMargin) lp.marginStart = it }
    mt?.let { if (it != lp.topMargin) lp.topMargin = it }
    mr?.let { if (it != lp.rightMargin) lp.marginEnd = it }
    mb?.let { if (it != lp.bottomMargin) lp.bottomMargin = it }
    // Reassigned even when no margin changed, which still requests a layout.
    view.layoutParams = lp
}

fun View?.setPaddings(pl: Int? = null, pt: Int? = null, pr: Int? = null, pb: Int? = null) {
    val view = this ?: return
    if (pl == null && pt == null && pr == null && pb == null) return
    view.setPadding(pl ?: view.paddingLeft, pt ?: view.paddingTop, pr ?: view.paddingRight, pb ?: view.paddingBottom)
}

fun View?.setPaddingAxes(paddingX: Int? = null, paddingY: Int? = null) {
    val v = this ?: return
    // paddingX sets both left and right, and paddingY sets both top and bottom. Null keeps the
    // current side.
    v.setPadding(paddingX ?: v.paddingLeft, paddingY ?: v.paddingTop,
            paddingX ?: v.paddingRight, paddingY ?: v.paddingBottom)
}

fun TextView?.clearCompoundDrawables() {
    val tv = this ?: return
    tv.setCompoundDrawables(null, null, null, null)
}

fun TextView?.updateDrawables(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val tv = this ?: return

    // A null id keeps the current drawable and 0 removes it; any other value loads that resource.
    // Bounds must be set because setCompoundDrawables draws with them; here they form a square of
    // side minimumWidth.
    fun Drawable?.updateDrawable(id: Int?): Drawable? {
        return when (id) {
            null -> this
            0 -> null
            else -> ContextCompat.getDrawable(tv.context, id)?.apply { setBounds(0, 0, minimumWidth, minimumWidth) }
        }
    }
    // The array order is left, top, right, bottom.
    val compoundDrawables = tv.compoundDrawables
    compoundDrawables[0] = compoundDrawables[0].updateDrawable(left)
    compoundDrawables[1] = compoundDrawables[1].updateDrawable(top)
    compoundDrawables[2] = compoundDrawables[2].updateDrawable(right)
    compoundDrawables[3] = compoundDrawables[3].updateDrawable(bottom)
    tv.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/**
 * The default of 0 removes the right drawable.
 */
fun TextView?.setRightDrawable(rightDrawableId: Int = 0) {
    updateDrawables(right = rightDrawableId)
}

fun TextView?.setLeftDrawable(leftDrawableId: Int?) {
    // A null id leaves the drawables unchanged.
    leftDrawableId ?. let {
        updateDrawables(left = leftDrawableId)
    }
}

fun TextView?.setTopDrawable(topDrawableId: Int) {
    updateDrawables(top = topDrawableId)
}

fun <VB : ViewBinding> getCacheOrGenerateVB(context: Context, vbClass: Class<VB>, parent: ViewGroup): VB {
    // A cached root is added to parent, like inflate with attachToRoot true, so both paths return
    // a binding already attached to parent.
    val cached = PreloadLayoutManager.getChildViewBinding(context, vbClass)
    return if (cached != null) {
        parent.addView(cached.root)
        cached as VB
    } else {
        // Boolean::class.java is the primitive boolean, matching the generated static
        // inflate(LayoutInflater, ViewGroup, boolean).
        vbClass.cachedMethod("inflate", listOf(LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java)).invoke(null, LayoutInflater.from(context), parent, true) as VB
    }
}

fun <T : View> T?.withChildView(viewId: Int, block: (T) -> Unit) {
    val view = this?.findViewById<T>(viewId) ?: return
    view.setDebouncedClickListener(block)
}

fun View?.enable() {
    this?.apply { isEnabled = true }
    this?.apply { isClickable = true }
}

fun View?.disable() {
    this?.apply { isEnabled = false }
    this?.apply { isClickable = false }
}

fun BaseDialog?.dismissDialog() {
    val activity = this?.context as? BaseActivity
        ?: return
    activity.dismissDialogs()
}

fun View?.startAnimationRes(res: Int) {
    val v = this ?: return
    v.context.validContext() ?: return
    v.startAnimation(AnimationUtils.loadAnimation(v.context, res))
}


fun View?.clipToRoundRect(radius: Float) {
    val target = this ?: return
    // Without clipToOutline the outline only shapes the shadow, not the drawn content.
    target.clipToOutline = true
    target.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            // Size is read on each query, so the outline follows resizes once it is invalidated.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

fun View?.clipToRoundCorners(
    leftTopRadius: Float? = null,
    rightTopRadius: Float? = null,
    rightBottomRadius: Float? = null,
    leftBottomRadius: Float? = null
) {
    val target = this ?: return
    target.clipToOutline = true
    target.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            val path = Path()
            val radii = toCornerRadii(leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius)
            path.addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, Path.Direction.CW)
            outline.setConvexPath(path)
        }
    }
}

fun preloadLocalImage() {
    runDelayed {
        cachedIds.forEach {
            // Loaded with the application context so the preload is not tied to any page.
            ImageLoader.with(PorosApplication.instance).load(it)
                .apply(RequestOptions().dontAnimate().dontTransform()).preload()
        }
    }
}

fun View?.removeFromParent() {
    val view = this ?: return
    val parent = view.parent as? ViewGroup ?: return
    try {
        parent.removeView(view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View?.select() {
    this?.isSelected = true
}

fun View?.deselect() {
    this?.isSelected = false
}

fun View?.toggleSelected() {
    val view = this ?: return
    view.isSelected = !view.isSelected
}

fun playSpeakerAnimation(lottieView: SVGAImageView?, userID: String?,
                         speakers: Map<String, Int>, minLevel: Int = 30) {
    lottieView ?: return
    // Only starts the animation when the level exceeds minLevel. It never stops or hides it, so
    // the caller must.
    if (!userID.isNullOrEmpty() && speakers.containsKey(userID)) {
        val audioLevel = speakers[userID] ?: 0
        if (audioLevel > minLevel) {
            lottieView.setVisible()
            // The check keeps an animation that is already running from restarting.
            if (!lottieView.isAnimating) lottieView.startAnimation()
        }
    }
}

// 根据类型设置底部按钮背景
fun View?.setBackgroundByType(type: Int) {
    val view = this ?: return
    view.setBackgroundResource(when (type) {
           5 -> R.drawable.ele_submitted_bg_bottom_btn
        12 -> R.drawable.drawable_transparent
        else -> R.drawable.ele_bg_bottom_btn
    })
}

fun View?.setBackgroundColorRes(@ColorRes colorRes: Int) {
    this?.apply { setBackgroundColor(ContextCompat.getColor(context, colorRes)) }
}

fun TextView?.setTextColorRes(@ColorRes colorRes: Int) {
    this?.apply { setTextColor(ContextCompat.getColor(context, colorRes)) }
}

fun ViewPager2.scaleTouchSlop(ratio: Float) {
    runCatching {
        // Inside the inline runCatching, this return exits scaleTouchSlop. With no RecyclerView
        // child, the slop is left unchanged.
        val rv = getChildAt(0) as? RecyclerView ?: return
        val slopClass = RecyclerView::class.java
        // This reads a private field, and any reflection failure is swallowed by runCatching.
        val touchSlopField = slopClass.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // For example, a paging slop of 16 with ratio 1.5 gives 24; a larger ratio needs a longer
        // drag before paging starts.
        val ratioSlop = (ViewConfiguration.get(context).scaledPagingTouchSlop.let { it * ratio }).toInt()
        touchSlopField.set(rv, ratioSlop)
    }
}
