/*
 * View helpers covering several areas: forwarding loading indicators from a dialog to its hosting
 * activity, guarded and throttled click listeners, outline clipping to rounded rectangles, margin,
 * size and visibility setters, LiveData observation tied to window attachment, a GradientDrawable
 * builder, and text styling from a font config bean. Most setters accept a null view and return
 * early, and the margin, width, top-margin and visibility setters only write a value when it
 * differs from the current one. Many helpers exist both as a top-level function taking the view
 * and as an extension on it. Those extensions carry @JvmName because their JVM signatures would
 * otherwise clash.
 */
package com.lannevel.base.ext

import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.math.roundToInt
import app.activity.BaseBindingActivity
import app.utils.FastClickUtils
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.bean.BaseFontConfigBean

fun LiquidBaseDialog?.showLoading(show: Boolean = true) {
    // A null dialog, or one whose context is not a BaseBindingActivity, makes this a no-op.
    val activity = this?.context as? BaseBindingActivity<*> ?: return
    activity.showLoading(show)
}
fun LiquidBaseDialog?.hideLoading() {
    val activity = this?.context as? BaseBindingActivity<*> ?: return
    activity.hideLoading()
}

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun <T : View> T?.setSafeClickListener(listener: (T) -> Unit) {
    if (this == null) return
    // Passes 500 as the throttle value to ThrottledClickListener.
    this.setThrottledClickListener(listener, 500)
}

fun <T : View> T?.setThrottledClickListener(listener: (T) -> Unit, throttle: Int) {
    if (this == null) return
    // Replaces any click listener already set on the view.
    this.setOnClickListener(ThrottledClickListener(listener, throttle))
}

// Ignores clicks that follow each other too quickly.
/** The guarded click listener, under the short names the feed and list views call. */
fun View.onClick(callBack: (View) -> Unit) = setClickListenerGuarded(callBack)

/**
 * Identical to onClick; both route to setClickListenerGuarded.
 */
fun View.click(callBack: (View) -> Unit) = setClickListenerGuarded(callBack)

fun View.setClickListenerGuarded(callBack: (View) -> Unit) {
    setOnClickListener { v ->
        if (FastClickUtils.isFastClick()) {
            return@setOnClickListener
        }
        callBack(v)
    }
}

// Corner radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left.
private fun buildCornerRadii(
    ltRadius: Float?,
    rtRadius: Float?,
    rbRadius: Float?,
    lbRadius: Float?
): FloatArray {
    // A null radius becomes 0, leaving that corner square.
    val lt = ltRadius ?: 0f
    val rt = rtRadius ?: 0f
    val rb = rbRadius ?: 0f
    val lb = lbRadius ?: 0f
    // Path.addRoundRect expects eight values, an x and y radius per corner; for example, only
    // ltRadius = 12 gives [12,12,0,0,0,0,0,0], which rounds just the top-left corner.
    return floatArrayOf(
        lt, lt,
        rt, rt,
        rb, rb,
        lb, lb
    )
}

fun View?.clipToRoundRectCorners(
    ltRadius: Float? = null,
    rtRadius: Float? = null,
    rbRadius: Float? = null,
    lbRadius: Float? = null
) {
    if (this == null) return
    // Without clipToOutline the outline would only shape shadows, not clip the view's content.
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            val path = Path()
            // The path is rebuilt inside getOutline so each outline query uses the view's current
            // width and height.
            val r = buildCornerRadii(ltRadius, rtRadius, rbRadius, lbRadius)
            path.addRoundRect(
                0f,
                0f,
                view.width.toFloat(),
                view.height.toFloat(),
                r,
                Path.Direction.CW
            )
            outline.setConvexPath(path)
        }
    }
}

fun View?.setMargins(
    ml: Int? = null,
    mt: Int? = null,
    mr: Int? = null,
    mb: Int? = null
) {
    // When all four margins are null the method returns before touching layoutParams, so no layout
    // pass is requested.
    if (this == null || (mt == null && ml == null && mr == null && mb == null)) return
    // Null layout params end the call without changes.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    if (ml != null && ml != layoutParams.leftMargin) {
        layoutParams.leftMargin = ml
    }
    if (mt != null && mt != layoutParams.topMargin) {
        layoutParams.topMargin = mt
    }
    if (mr != null && mr != layoutParams.rightMargin) {
        layoutParams.rightMargin = mr
    }
    if (mb != null && mb != layoutParams.bottomMargin) {
        layoutParams.bottomMargin = mb
    }
    // Reassigning layoutParams is what makes the view lay itself out again with the new margins.
    this.layoutParams = layoutParams
}

fun View?.setTopMargin(value: Int) {
    setTopMarginIfChanged(this, value)
}

fun setTopMarginIfChanged(view: View?, topMargin: Int) {
    if (view == null) return
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    // Params are only reassigned when the value changes, avoiding a needless layout request.
    if (layoutParams.topMargin != topMargin) {
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }
}

private fun applyLayoutParams(view: View?, layoutParams: ViewGroup.LayoutParams) {
    view?.layoutParams = layoutParams
}

fun setHeight(view: View?, height: Int) {
    if (view == null) return
    val layoutParams = view.layoutParams ?: return
    if (layoutParams.height != height) {
        layoutParams.height = height
        // The height field is changed immediately, but reassigning the params is posted to the
        // view's queue, unlike setWidth, which applies them at once.
        view.post { applyLayoutParams(view, layoutParams) }
    }
}

@JvmName("setHeightOn")
fun View?.setHeight(height: Int) = setHeight(this, height)

@JvmName("setWidthOn")
fun View?.setWidth(width: Int) = setWidth(this, width)

fun setWidth(view: View?, width: Int) {
    if (view == null) return
    val layoutParams = view.layoutParams ?: return
    if (layoutParams.width != width) {
        layoutParams.width = width
        view.layoutParams = layoutParams
    }
}

fun setGone(view: View?) {
    if (view == null) return
    // Writes visibility only on change, so repeated calls have no effect.
    if (view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}
fun setInvisible(view: View?) {
    if (view == null) return
    if (view.visibility != View.INVISIBLE) {
        view.visibility = View.INVISIBLE
    }
}
fun setVisible(view: View?) {
    if (view == null) return
    if (view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

/** The same, called on the view. */
@JvmName("setVisibleOn")
fun View?.setVisible() = setVisible(this)

/**
 * A false value hides the view with GONE, so it gives up its layout space; INVISIBLE is never used
 * here.
 */
fun setVisibleOrGone(view: View?, visible: Boolean) {
    if (visible) {
        setVisible(view)
    } else {
        setGone(view)
    }
}

@JvmName("setVisibleOrGoneOn")
fun View?.setVisibleOrGone(visible: Boolean) = setVisibleOrGone(this, visible)

@JvmName("clipToRoundRectOn")
fun View?.clipToRoundRect(radius: Float) = clipToRoundRect(this, radius)

fun clipToRoundRect(view: View?, radius: Float) {
    if (view == null) return
    view.clipToOutline = true
    // Uniform-radius variant: Outline.setRoundRect is used directly, with no Path, and sized from
    // the view's current bounds on each query.
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

@MainThread
fun <T> View.observeWhileAttached(liveData: LiveData<T>, observer: Observer<T>) {
    // The observer is added on each attach and removed on each detach. If the view is already
    // attached when this is called, observation starts only at the next attach. The attach
    // listener itself is never removed.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            liveData.observeForever(observer)
        }
        override fun onViewDetachedFromWindow(v: View) {
            liveData.removeObserver(observer)
        }
    })
}

fun createGradientDrawable(
    color: Int? = null,
    startColor: Int? = null,
    endColor: Int? = null,
    angle: Float = 0f,
    radius: Float = 0f,
    strokeColor: Int? = null,
    strokeWidth: Int = 0
): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius
    // A gradient takes precedence over color when both are given. Having only one of startColor or
    // endColor falls through to color, and with no colors at all no fill is set.
    if (startColor != null && endColor != null) {
        drawable.orientation = gradientOrientationFor(angle)
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.colors = intArrayOf(startColor, endColor)
    } else if (color != null) {
        drawable.setColor(color)
    }
    // A stroke is added only when strokeColor is set and strokeWidth is positive.
    if (strokeColor != null && strokeWidth > 0) {
        drawable.setStroke(strokeWidth, strokeColor)
    }
    return drawable
}

// Maps an angle, rounded to the nearest multiple of 45, to the orientation the XML angle attribute uses.
private fun gradientOrientationFor(angle: Float): GradientDrawable.Orientation {
    // The double modulo keeps negative angles in 0..7. For example, 90 gives 2 (BOTTOM_TOP), -45
    // gives -1 then 7 (TL_BR), and 400 rounds 8.89 to 9 and then gives 1 (BL_TR).
    return when (((angle / 45f).roundToInt() % 8 + 8) % 8) {
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}

fun TextView?.applyFontConfig(bean: BaseFontConfigBean?) {
    if (this == null) return
    if (bean == null) return

    bean.textColor?.let {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setTextColor(Color.parseColor(it))
    }

    bean.textSize?.let {
        // The size goes through toInt, so only a whole number of sp reaches the view.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toInt().toFloat())
    }

    bean.isBold?.let { isBold ->
        if (isBold) {
            setTypeface(Typeface.DEFAULT_BOLD)
        }
    }
}

/** The same helpers with the view as the first argument, as the feed's views call them. */
@JvmName("getLayoutInflaterOf")
fun getLayoutInflater(view: View): LayoutInflater = view.getLayoutInflater()

@JvmName("observeWhileAttachedOf")
fun <T> observeWhileAttached(view: View, liveData: LiveData<T>, observer: Observer<T>) =
    view.observeWhileAttached(liveData, observer)

/** [setWidth] and [setHeight] on this view, as the room's task lists call them. */
@JvmName("setWidthTo")
fun View.setWidth(width: Int) = setWidth(this, width)

/**
 * This non-null receiver form is chosen over View?.setHeight when the receiver is a non-null View;
 * both end in the top-level setHeight, so the posted layout update still applies.
 */
@JvmName("setHeightTo")
fun View.setHeight(height: Int) = setHeight(this, height)
