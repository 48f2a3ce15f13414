/*
 * Kotlin helpers for Android views, text views, dialogs, pagers and RecyclerViews. They cover
 * visibility and enabled state, layout-param sizes, margins and padding, outline-based corner
 * clipping, compound drawables, throttled clicks, Glide image loading and preloading, and LiveData
 * or coroutine work tied to a view. Most helpers take a nullable receiver and return quietly when
 * it is null. The layout-param setters change the view's existing params object and assign it back
 * so the view gets a layout request, and most of them skip the write when the value is already
 * set. Many behaviours appear twice under different names, with top-level forms taking the view as
 * an argument and delegating to the extension forms.
 */
@file:JvmName("ViewExtKt")

package com.lannevel.porostwo.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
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

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.TabNewView
import com.lannevel.porostwo.widgets.setClickListener
import com.opensource.svgaplayer.SVGAImageView

import app.glide.GlideApp
import app.livedata.asLifecycleOwner
import app.media.utils.AppUtils

import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import com.lannevel.porostwo.printIfDebug
import android.view.animation.AnimationUtils
import com.lannevel.poros.R
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.bumptech.glide.Glide as ImageLoader
import com.lannevel.base.ext.ThrottledClickListener
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed

/**
 * Resolves the colour resource against the view's own context, so a colour that differs by theme
 * or night mode follows the view's configuration.
 */
fun TextView?.setTextColorRes(@ColorRes colorRes: Int) {
    this ?: return
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun View?.setBackgroundColorRes(@ColorRes colorRes: Int) {
    this ?: return
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Sets isClickable as well as isEnabled, so a view that was never clickable becomes clickable
 * after this call; disableView clears both.
 */
fun View?.enableView() {
    this?.isEnabled = true
    this?.isClickable = true
}

fun View?.disableView() {
    this?.isEnabled = false
    this?.isClickable = false
}

/**
 * The params object is changed at once, but the assignment that triggers a layout request is
 * posted, so the new height takes effect on a later main-thread pass; setWidth below assigns
 * synchronously instead.
 */
fun View?.setHeight(heightPx: Int) {
    this ?: return
    val params = layoutParams ?: return
    if (params.height == heightPx) {
        return
    }
    params.height = heightPx
    post {
        layoutParams = params
    }
}

fun View?.setWidth(widthPx: Int) {
    this ?: return
    val params = layoutParams ?: return
    if (params.width == widthPx) {
        return
    }
    params.width = widthPx
    layoutParams = params
}

/**
 * A null argument leaves that dimension alone, and params are reassigned only when a value
 * changed. Example: height 100 and setSize(null, 200) sets height 200 and reassigns; setSize(-3,
 * null) returns before reading params.
 */
fun View?.setSize(width: Int?, height: Int?) {
    this ?: return
    // Values below -2 (WRAP_CONTENT) are ignored
    if ((width == null || width < -2) && (height == null || height < -2)) {
        return
    }
    val params = layoutParams ?: return
    var changed = false
    if (width != null && params.width != width) {
        params.width = width
        changed = true
    }
    if (height != null && params.height != height) {
        params.height = height
        changed = true
    }
    if (changed) {
        layoutParams = params
    }
}

fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

/** The inflater of the view's context, as the custom views read it (`layoutInflater`). */
val View.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf") get() = getLayoutInflater()

/**
 * A speaker missing from the map or mapped to null counts as level 0. The animation starts only
 * above the threshold, so with 30 a level of 30 does nothing and 31 plays; nothing here ever hides
 * or stops it.
 */
fun SVGAImageView?.playSpeakerAnimation(speaker: String?, speakers: Map<String, Int?>, threshold: Int = 30) {
    this ?: return
    if (speaker.isNullOrEmpty() || !speakers.containsKey(speaker)) {
        return
    }
    if ((speakers[speaker] ?: 0) > threshold) {
        visible()
        if (!isAnimating) {
            startAnimation()
        }
    }
}

/**
 * SpanUtils applies a setter to the segment appended last, so the colour covers only the " *"
 * suffix and the label text keeps the view's colour.
 */
fun TextView.setRequiredLabel(text: String, color: Int = Color.parseColor("#FF596A")) {
    SpanUtils.with(this)
        .append(text)
        .append(" *")
        .setForegroundColor(color)
        .create()
}

fun dpToPx(dp: Float?): Int {
    if (dp == null) return 0
    // The value is a share of the screen height, truncated toward zero, e.g. 0.5 on a 2000 px
    // screen gives 1000. A null dp gives 0.
    return (ScreenUtils.getScreenHeight() * dp).toInt()
}

/**
 * getLocalVisibleRect fills the rect in the view's own coordinates; a top of 0 means the top edge
 * is not clipped. fullVisible demands exactly 0, otherwise any non-negative top counts.
 */
fun View?.isTopVisible(fullVisible: Boolean = false): Boolean {
    this ?: return false
    val rect = Rect()
    getLocalVisibleRect(rect)
    return if (fullVisible) rect.top == 0 else rect.top >= 0
}

/**
 * Only a ViewGroup parent is handled; an exception from removeView is printed and swallowed,
 * leaving the view attached.
 */
fun View?.removeFromParent() {
    this ?: return
    val parent = this.parent as? ViewGroup ?: return
    try {
        parent.removeView(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Views already GONE are skipped. The alpha stays at 0 after the fade and visible() does not
 * restore it, so a caller showing the view again must reset alpha itself.
 */
fun View?.fadeOut(duration: Long = 180L) {
    if (this != null && visibility != View.GONE) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : android.animation.AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    gone()
                }

            }).start()
    }
}

fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) visible() else gone()
}

fun View?.setVisibleOrInvisible(visible: Boolean) {
    if (visible) visible() else invisible()
}

fun View?.visible() {
    this ?: return
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View?.gone() {
    this ?: return
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View?.invisible() {
    this ?: return
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View?.select() {
    this?.isSelected = true
}

fun View?.deselect() {
    this?.isSelected = false
}

fun View?.toggleSelected() {
    this ?: return
    isSelected = !isSelected
}

/**
 * Uses a fixed interval of 500, in whatever unit ThrottledClickListener takes, through
 * setThrottledClick.
 */
fun <T : View> T?.setDebouncedClick(listener: (T) -> Unit) {
    this ?: return
    setThrottledClick(listener, 500)
}

fun <T : View> T?.setThrottledClick(listener: (T) -> Unit, interval: Int) {
    this ?: return
    setOnClickListener(ThrottledClickListener(listener, interval))
}

/**
 * The listener holds the dialog only weakly, so the view does not keep it reachable; once the
 * dialog is collected, or if null was passed, clicks do nothing.
 */
fun View?.bindDismissOnClick(dialog: BaseDialog?) {
    this ?: return
    val ref = WeakReference(dialog)
    setClickListener {
        ref.get()?.dismissIfShowing()
    }
}

/**
 * Type 5 picks bg_1, type 12 picks bg_3, and any other type, including unknown ones, picks bg_2.
 */
fun View?.setBackgroundByType(type: Int) {
    this ?: return
    // Drawable resource ids
    val drawableRes = when (type) {
        5 -> R.drawable.image_close_friend_type_bg_1
        12 -> R.drawable.image_close_friend_type_bg_3
        else -> R.drawable.image_close_friend_type_bg_2
    }
    setBackgroundResource(drawableRes)
}

/**
 * Acts only when the dialog's context is itself a BaseActivity; a wrapping context is not
 * unwrapped, and then nothing is shown.
 */
fun BaseDialog?.showDialogLoading(cancellable: Boolean = true) {
    this ?: return
    (context as? BaseActivity<*>)?.showLoading(cancellable)
}

fun BaseDialog?.hideDialogLoading() {
    this ?: return
    (context as? BaseActivity<*>)?.hideLoading()
}

/**
 * Looks up a descendant by id typed as the receiver's type T and gives it the debounced click;
 * when no view has that id nothing is attached.
 */
fun <T : View> T?.withChildView(bindingId: Int, block: (T) -> Unit) {
    this ?: return
    val target = findViewById<T>(bindingId) ?: return
    target.setDebouncedClick(block)
}

/**
 * Loads into the view's background, not an image source. Nothing happens when AppUtils.nullIfDead
 * reports the context dead. When emptyToNull yields null, a positive placeholderResId is used,
 * otherwise the solid fallback colour.
 */
fun View?.loadImageWithFallback(url: String?, fallbackColor: Int, placeholderResId: Int = 0) {
    this ?: return
    if (AppUtils.nullIfDead(context) == null) {
        return
    }
    val safeUrl = emptyToNull(url)
    if (safeUrl != null) {
        GlideApp.withContext(context)
            .load(safeUrl)
            .apply(com.bumptech.glide.request.RequestOptions().dontTransform())
            .into(object : DrawableTarget<Drawable>() {

                override fun onResourceReady(resource: Drawable, transition: Transition2<in Drawable>?) {
                    background = resource
                }

                // A failed load falls back to the solid colour. onClear replaces the current
                // background with the given placeholder.
                override fun onLoadFailed(drawable: Drawable?) {
                    background = ColorDrawable(fallbackColor)
                }

                override fun onLoadCleared(drawable: Drawable?) {
                    background = drawable
                }

            })
        return
    }
    if (placeholderResId > 0) {
        setBackgroundResource(placeholderResId)
    } else {
        background = ColorDrawable(fallbackColor)
    }
}

/**
 * Works only when the parent gave FrameLayout.LayoutParams; any other params type is left
 * untouched.
 */
fun View?.setFrameGravity(gravity: Int) {
    this ?: return
    val params = layoutParams as? FrameLayout.LayoutParams ?: return
    if (params.gravity == gravity) {
        return
    }
    params.gravity = gravity
    layoutParams = params
}

/**
 * The outline is computed from the view's current width and height whenever it is requested, so
 * the rounding follows later size changes; clipToOutline makes drawing honour it.
 */
fun View?.setCornerRadius(radius: Float) {
    this ?: return
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {

        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }

    }
}

/**
 * The path is rebuilt on each outline request from the current size, with corners left null drawn
 * square.
 */
fun View?.setCornerRadii(topLeft: Float? = null, topRight: Float? = null, bottomLeft: Float? = null, bottomRight: Float? = null) {
    this ?: return
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {

        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            val path = Path()
            val corners = buildCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
            path.addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), corners, Path.Direction.CW)
            outline.setConvexPath(path)
        }

    }
}

/**
 * The cast to MarginLayoutParams? is a hard cast: a null params returns, but params of a
 * non-margin type throw ClassCastException.
 */
fun View?.setStartMargin(margin: Int) {
    this ?: return
    val params = layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (params.marginStart == margin) {
        return
    }
    params.setMarginStart(margin)
    layoutParams = params
}

fun View?.setMarginStart(margin: Int) {
    setStartMargin(margin)
}

fun View?.setMarginTop(margin: Int) {
    setTopMargin(margin)
}

fun View?.setMarginBottom(margin: Int) {
    setBottomMargin(margin)
}

/**
 * horizontal sets both left and right, vertical sets top and bottom; null keeps the current values
 * of those sides.
 */
fun View?.setPaddingOptional(horizontal: Int? = null, vertical: Int? = null) {
    this ?: return
    setPadding(
        horizontal ?: paddingLeft,
        vertical ?: paddingTop,
        horizontal ?: paddingRight,
        vertical ?: paddingBottom
    )
}

/**
 * The location is read inside post, on a later main-thread pass, so a just-added view has been
 * laid out; x and y are window coordinates.
 */
fun View?.postWindowLocation(action: (x: Int, y: Int) -> Unit) {
    this ?: return
    val location = IntArray(2)
    post {
        getLocationInWindow(location)
        action(location[0], location[1])
    }
}

/**
 * A preloaded binding from PreloadLayoutManager has its root added to parent here; otherwise the
 * static inflate(LayoutInflater, ViewGroup, boolean) is invoked by reflection with attachToParent
 * true. Both paths leave the root inside parent. Boolean::class.java is the primitive boolean
 * class, which that generated signature takes. A preloaded root that already has a parent makes
 * addView throw.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> getCacheOrGenerateVB(context: Context, vbClass: Class<VB>, parent: ViewGroup): VB {
    var binding: ViewBinding? = PreloadLayoutManager.obtainBinding(context, vbClass)
    if (binding != null) {
        parent.addView(binding.root)
    } else {
        binding = vbClass.findCachedMethod(
            "inflate",
            listOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        ).invoke(null, LayoutInflater.from(context), parent, true) as VB
    }
    return binding as VB
}

/**
 * Orders radii as Path expects: top-left, top-right, bottom-right, bottom-left, each as an equal
 * x,y pair, so bottomRight is placed before bottomLeft despite the parameter order. Example:
 * topLeft 8, others null gives [8,8,0,0,0,0,0,0].
 */
private fun buildCornerRadii(
    topLeft: Float?,
    topRight: Float?,
    bottomLeft: Float?,
    bottomRight: Float?
): FloatArray {
    return floatArrayOf(
        topLeft ?: 0f, topLeft ?: 0f,
        topRight ?: 0f, topRight ?: 0f,
        bottomRight ?: 0f, bottomRight ?: 0f,
        bottomLeft ?: 0f, bottomLeft ?: 0f
    )
}

/**
 * -1 stands for a null view or params that carry no margins; the cast here is safe and does not
 * throw.
 */
fun View?.getTopMargin(): Int {
    this ?: return -1
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return -1
    return params.topMargin
}

/**
 * Same hard cast as setStartMargin: non-margin params throw rather than return.
 */
fun View?.setTopMargin(margin: Int) {
    this ?: return
    val params = layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (params.topMargin == margin) {
        return
    }
    params.topMargin = margin
    layoutParams = params
}

fun View?.applyTopMargin(margin: Int) = setTopMargin(margin)

fun View?.applyBottomMargin(margin: Int) = setBottomMargin(margin)

fun View?.setBottomMargin(margin: Int) {
    this ?: return
    val params = layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (params.bottomMargin == margin) {
        return
    }
    params.bottomMargin = margin
    layoutParams = params
}

/**
 * Returns for a null or empty list, a dead context or a missing adapter. positions is non-null at
 * the !! because of the earlier guard. A position the adapter rejects is reported through
 * AppUtils.reportThrowable, and the positions after it are not notified.
 */
fun RecyclerView?.notifyItemsChanged(positions: List<Int>?) {
    this ?: return
    positions.nullIfEmpty() ?: return
    AppUtils.nullIfDead(context) ?: return
    val adapter = this.adapter ?: return
    try {
        positions!!.forEach { position ->
            adapter.notifyItemChanged(position)
        }
    } catch (e: Exception) {
        AppUtils.reportThrowable(e)
    }
}

/**
 * The work runs through runInBgThread, and each request uses the application context so it is not
 * tied to any activity.
 */
fun preloadTabIconsAsync() {
    runInBgThread { preloadTabIcons() }
}

/**
 * dontAnimate and dontTransform form part of the request options, which Glide keys its cache on,
 * so a later load reuses these entries only with matching options.
 */
private fun preloadTabIcons() {
    TabNewView.getTabTypes()
        .map { it.imageRes }
        .forEach { res ->
            GlideApp.withContext(PorosApplication.context)
                .load(res)
                .apply(
                    com.bumptech.glide.request.RequestOptions()
                        .dontAnimate()
                        .dontTransform()
                )
                .preload()
        }
}

// Scales the touch slop of the pager's inner RecyclerView via reflection
fun ViewPager2.setPagerTouchSlopScale(slopMultiplier: Float) {
    // runCatching swallows reflection failures and the pager keeps its default slop. The return
    // leaves the whole function when the first child is not a RecyclerView. The slop is the paging
    // slop times the multiplier, truncated: 16 and 2.5 give 40.
    runCatching {
        val recyclerView = getChildAt(0) as? RecyclerView ?: return
        val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        field.isAccessible = true
        val slop = ViewConfiguration.get(context).scaledPagingTouchSlop
        val calculatedSlop = (slop * slopMultiplier).toInt()
        field[recyclerView] = calculatedSlop
    }
}

/**
 * Subscribes on each attach and unsubscribes on each detach. If the view is already attached when
 * this is called, nothing is observed until the next attach, since the listener reacts only to
 * later transitions. The listener itself is never removed, and observeForever must run on the main
 * thread.
 */
@MainThread
fun <T> View.observeWhileAttached(
    liveData: LiveData<T>,
    observer: Observer<T>
) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            liveData.observeForever(observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            liveData.removeObserver(observer)
        }
    })
}

/**
 * When asLifecycleOwner gives no owner, the coroutine runs in GlobalScope and is not cancelled
 * with any lifecycle.
 */
fun View.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) {
    val scope = context.asLifecycleOwner()?.lifecycleScope ?: GlobalScope
    scope.launch(block = block)
}

/**
 * compoundDrawables is read in left, top, right, bottom order, so each slot not passed keeps its
 * current drawable.
 */
fun TextView?.setCompoundDrawablesRes(
    drawableLeft: Int? = null,
    drawableTop: Int? = null,
    drawableRight: Int? = null,
    drawableBottom: Int? = null
) {
    this ?: return
    val current = compoundDrawables
    setCompoundDrawables(
        resolveDrawable(drawableLeft, current[0]),
        resolveDrawable(drawableTop, current[1]),
        resolveDrawable(drawableRight, current[2]),
        resolveDrawable(drawableBottom, current[3])
    )
}

// null keeps the current drawable, 0 removes it
private fun TextView.resolveDrawable(resId: Int?, current: Drawable?): Drawable? {
    if (resId == null) return current
    if (resId == 0) return null
    val drawable = ContextCompat.getDrawable(context, resId) ?: return null
    // setCompoundDrawables draws each drawable with its own bounds, so without this a freshly
    // loaded drawable would have empty bounds; the minimum size, such as 24 by 24, is used.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    return drawable
}

fun TextView?.clearDrawables() {
    this ?: return
    setCompoundDrawables(null, null, null, null)
}

/**
 * A null id does nothing, and any other id goes to the left slot, where 0 removes the drawable.
 */
fun TextView?.setDrawableLeft(drawableRes: Int?) {
    drawableRes?.let {
        setCompoundDrawablesRes(drawableLeft = it)
    }
}

fun TextView?.setDrawableTop(drawableRes: Int) {
    setCompoundDrawablesRes(drawableTop = drawableRes)
}

/**
 * With the default of 0 this removes the right drawable.
 */
fun TextView?.setDrawableRight(drawableRes: Int = 0) {
    setCompoundDrawablesRes(drawableRight = drawableRes)
}

/**
 * Uses absolute left and right padding; when all four arguments are null the view is not touched.
 */
fun View?.setPaddings(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    this ?: return
    if (left == null && top == null && right == null && bottom == null) {
        return
    }
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
}

/**
 * left maps to marginStart and right to marginEnd, so they swap in right-to-left layouts. The cast
 * is hard, and params are reassigned whenever any argument is non-null, even if nothing changed.
 */
fun View?.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    this ?: return
    if (left == null && top == null && right == null && bottom == null) {
        return
    }
    val params = layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (left != null && left != params.marginStart) {
        params.marginStart = left
    }
    if (top != null && top != params.topMargin) {
        params.topMargin = top
    }
    if (right != null && right != params.marginEnd) {
        params.marginEnd = right
    }
    if (bottom != null && bottom != params.bottomMargin) {
        params.bottomMargin = bottom
    }
    layoutParams = params
}

fun View?.setClickAction(listener: (View) -> Unit) {
    val value = this ?: return
    value.setClickListener(listener)
}


/**
 * View相关扩展工具类
 */

private val cachedIds = TabNewView.tabs().map { it.iconRes() }

/**
 * Same as postWindowLocation, with the view passed as an argument.
 */
fun runWithWindowLocation(view: View?, action: (x: Int, y: Int) -> Unit) {
    view ?: return
    val location = IntArray(2)
    view.post { view.getLocationInWindow(location); action(location[0], location[1]) }
}

/**
 * cachedIds is built in this file class's static initializer, so the first call into any function
 * here runs TabNewView.tabs(); the same list is returned each time.
 */
fun getCachedIds(): List<Int> = cachedIds

fun bindClick(view: View?, listener: (View) -> Unit) {
    view ?: return
    view.setOnSafeClickListener(listener)
}

/**
 * Same as bindDismissOnClick but attached through setOnSafeClickListener, with the dialog held
 * weakly.
 */
fun bindClickDismiss(view: View?, dialog: BaseDialog?) {
    view ?: return
    val ref = WeakReference(dialog)
    view.setOnSafeClickListener {
        ref.get()?.dismissIfShowing()
    }
}

/**
 * Changes the hosting BaseActivity's state through updateDialogCancelable, not this dialog
 * directly; a non-BaseActivity context does nothing.
 */
fun BaseDialog?.setDialogCancelable(isCancelable: Boolean = true) {
    val dialog = this ?: return
    val activity = dialog.context as? BaseActivity<*> ?: return
    activity.updateDialogCancelable(isCancelable)
}

/**
 * Same test as isTopVisible.
 */
fun View?.isVisibleInWindow(allVisible: Boolean = false): Boolean {
    val view = this ?: return false
    val rec = Rect()
    view.getLocalVisibleRect(rec)
    // allVisible 为 true 时要求 View 顶部完全可见
    return if (allVisible) rec.top == 0 else rec.top >= 0
}

/**
 * Same as observeWhileAttached, with the same limits on an already attached view.
 */
@MainThread
fun <T> View.observeWhenAttached(liveData: LiveData<T>, observer: Observer<T>) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            liveData.observeForever(observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            liveData.removeObserver(observer)
        }
    })
}

/**
 * Hard cast on params; the assignment and layout request happen only when the margin differs.
 */
fun View?.updateBottomMargin(bottomMargin: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.bottomMargin != bottomMargin) {
        lp.bottomMargin = bottomMargin
        view.layoutParams = lp
    }
}

/**
 * Parameters already follow Path's clockwise order (top-left, top-right, bottom-right,
 * bottom-left), so each is copied twice in place. Example: rbRadius 12 alone gives
 * [0,0,0,0,12,12,0,0].
 */
private fun toCornerRadii(
    ltRadius: Float?,
    rtRadius: Float?,
    rbRadius: Float?,
    lbRadius: Float?
): FloatArray {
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
 * -1 for a null view or null params; params of a non-margin type throw on the hard cast.
 */
fun View?.asTopMargin(): Int = (this?.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin ?: -1

/**
 * A null ratio gives 0; 0.25 on a 1920 px tall screen gives 480, truncated toward zero.
 */
fun Float?.ratioToScreenHeight(): Int =
    this?.let { (ScreenUtils.getScreenHeight() * it).toInt() } ?: 0

fun Float?.ratioToScreenWidth(): Int =
    this?.let { (ScreenUtils.getScreenWidth() * it).toInt() } ?: 0

/** The forms with the view as the argument (inside an Activity the extension form is not reached). */
@JvmName("setVisibleOn")
fun setVisible(view: View?) {
    // Returns nothing, unlike the extension it calls, which returns the view.
    view.setVisible()
}

@JvmName("setGoneOn")
fun setGone(view: View?) = view.setGone()

@JvmName("setInvisibleOn")
fun setInvisible(view: View?) = view.setInvisible()

@JvmName("setTopMarginOn")
fun setTopMargin(view: View?, margin: Int) = view.setTopMargin(margin)

@JvmName("setBottomMarginOn")
fun setBottomMargin(view: View?, margin: Int) = view.setBottomMargin(margin)

fun applyStartMargin(view: View?, margin: Int) = view.setStartMargin(margin)

@JvmName("setDebouncedClickOn")
fun <T : View> setDebouncedClick(view: T?, listener: (T) -> Unit) = view.setDebouncedClick(listener)

fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

/**
 * Renamed for the JVM because it would clash with the View.getLayoutInflater() extension, which
 * also compiles to a static method taking a View.
 */
@JvmName("getLayoutInflaterOfView")
fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

/** The hosting BaseActivity's loading window, when the activity is one. */
fun android.app.Activity?.showLoading(outSideDismiss: Boolean = false) = (this as? BaseActivity<*>)?.showLoading(outSideDismiss)

/**
 * Evaluates to null when the activity is null or not a BaseActivity.
 */
fun android.app.Activity?.hideLoading() = (this as? BaseActivity<*>)?.hideLoading()

fun View?.setGone() {
    this?.apply {
        if (visibility != View.GONE)  visibility = View.GONE
    }
}

/**
 * Same fade as fadeOut: alpha is left at 0 once the view is gone.
 */
fun View?.goneWithFade(duration: Long = 180L) {
    val view = this ?: return
    if (view.visibility == View.GONE) return
    val animator = view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.setGone()
        }
    })
    animator.duration = duration
    animator.start()
}

/**
 * Returns the receiver for chaining, or null when it was null.
 */
fun <T : View> T?.setInvisible(): T? =
    this?.apply {
        if (visibility != View.INVISIBLE)  visibility = View.INVISIBLE
    }

fun <T : View> T?.setVisible(): T? =
    this?.apply {
        if (visibility != View.VISIBLE)  visibility = View.VISIBLE
    }

fun <T : View> T?.setThrottledClickListener(action: (T) -> Unit, throttle: Int) {
    this?.setOnClickListener(ThrottledClickListener(action, throttle))
}

fun <T : View> T?.setDebouncedClickListener(action: (T) -> Unit) {
    this ?: return
    setThrottledClickListener(action, 500)
}

/**
 * Like setHeight: the params change now and the reassignment is posted. return@apply leaves only
 * the lambda when params are null.
 */
fun View?.setHeightAndLayout(height: Int) {
    this?.apply {
        val lp = layoutParams ?: return@apply
        if (lp.height != height) {
            lp.height = height
            post {
                layoutParams = lp
            }
        }
    }
}

fun View?.updateTopMargin(topMargin: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.topMargin != topMargin) {
        lp.topMargin = topMargin
        view.layoutParams = lp
    }
}

/**
 * Hard cast; writes only when marginStart differs.
 */
fun View?.updateStartMargin(marginStart: Int) {
    val view = this ?: return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (lp.marginStart != marginStart) {
        lp.marginStart = marginStart
        view.layoutParams = lp
    }
}

/**
 * Same as setPaddingOptional under another name.
 */
fun View?.setPaddingAxes(paddingX: Int? = null, paddingY: Int? = null) {
    val v = this ?: return
    v.setPadding(paddingX ?: v.paddingLeft, paddingY ?: v.paddingTop,
            paddingX ?: v.paddingRight, paddingY ?: v.paddingBottom)
}

fun TextView?.clearCompoundDrawables() {
    val tv = this ?: return
    tv.setCompoundDrawables(null, null, null, null)
}

/**
 * For each slot a null id keeps the current drawable, 0 clears it, and any other id loads a new
 * drawable with bounds set before it is installed.
 */
fun TextView?.updateDrawables(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val tv = this ?: return

    fun Drawable?.updateDrawable(id: Int?): Drawable? {
        return when (id) {
            null -> this
            0 -> null
            else -> ContextCompat.getDrawable(tv.context, id)?.apply { setBounds(0, 0, minimumWidth, minimumWidth) }
        }
    }
    val compoundDrawables = tv.compoundDrawables
    compoundDrawables[0] = compoundDrawables[0].updateDrawable(left)
    compoundDrawables[1] = compoundDrawables[1].updateDrawable(top)
    compoundDrawables[2] = compoundDrawables[2].updateDrawable(right)
    compoundDrawables[3] = compoundDrawables[3].updateDrawable(bottom)
    tv.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/**
 * The default 0 removes the right drawable.
 */
fun TextView?.setRightDrawable(rightDrawableId: Int = 0) {
    updateDrawables(right = rightDrawableId)
}

fun TextView?.setLeftDrawable(leftDrawableId: Int?) {
    leftDrawableId ?. let {
        updateDrawables(left = leftDrawableId)
    }
}

fun TextView?.setTopDrawable(topDrawableId: Int) {
    updateDrawables(top = topDrawableId)
}

fun View?.enable() {
    this?.apply { isEnabled = true }
    this?.apply { isClickable = true }
}

fun View?.disable() {
    this?.apply { isEnabled = false }
    this?.apply { isClickable = false }
}

/**
 * This dialog is only used to reach its context; the hosting BaseActivity's dismissDialogs does
 * the work, and nothing happens outside a BaseActivity.
 */
fun BaseDialog?.dismissDialog() {
    val activity = this?.context as? BaseActivity<*>
        ?: return
    activity.dismissDialogs()
}

/**
 * Skips the animation when validContext yields null for the view's context.
 */
fun View?.startAnimationRes(res: Int) {
    val v = this ?: return
    v.context.validContext() ?: return
    v.startAnimation(AnimationUtils.loadAnimation(v.context, res))
}


/**
 * Same as setCornerRadius.
 */
fun View?.clipToRoundRect(radius: Float) {
    val target = this ?: return
    target.clipToOutline = true
    target.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline ?: return
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * Same as setCornerRadii but with radii given in clockwise order through toCornerRadii.
 */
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

/**
 * runDelayed is the import alias for runWhenMainIdle; each icon in cachedIds is preloaded through
 * Glide using the application instance, with the same options as the tab icon preload.
 */
fun preloadLocalImage() {
    runDelayed {
        cachedIds.forEach {
            ImageLoader.with(PorosApplication.instance).load(it)
                .apply(RequestOptions().dontAnimate().dontTransform()).preload()
        }
    }
}

@JvmName("playSpeakerAnimationOf")
fun playSpeakerAnimation(lottieView: SVGAImageView?, userID: String?,
                         speakers: Map<String, Int>, minLevel: Int = 30) {
    lottieView ?: return
    if (!userID.isNullOrEmpty() && speakers.containsKey(userID)) {
        val audioLevel = speakers[userID] ?: 0
        if (audioLevel > minLevel) {
            lottieView.setVisible()
            if (!lottieView.isAnimating) lottieView.startAnimation()
        }
    }
}

// 根据类型设置底部按钮背景
fun ViewPager2.scaleTouchSlop(ratio: Float) {
    // Same reflection as setPagerTouchSlopScale: failures are swallowed, and a ratio of 0.5 on a
    // paging slop of 16 gives 8.
    runCatching {
        val rv = getChildAt(0) as? RecyclerView ?: return
        val slopClass = RecyclerView::class.java
        val touchSlopField = slopClass.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val ratioSlop = (ViewConfiguration.get(context).scaledPagingTouchSlop.let { it * ratio }).toInt()
        touchSlopField.set(rv, ratioSlop)
    }
}

/** Sets the view's start margin (negative values overlap the previous view). */
fun View.updateMargin(start: Int) {
    // Unlike updateStartMargin, params are reassigned even when the margin is unchanged; a
    // non-margin params type is left untouched.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    layoutParams = params
}
