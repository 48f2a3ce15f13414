/*
 * Null-tolerant View helpers. Most return silently when the receiver, its layout params or its
 * adapter is missing. The layout-param setters change values in place and then reassign
 * layoutParams so the view lays out again. Other helpers cover padding, selection state,
 * background and text colors, coroutine launching, RecyclerView refreshes and ViewBinding
 * creation.
 */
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
import com.blankj.utilcode.util.ScreenUtils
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
fun View?.setFrameGravity(gravity: Int) {
    val view = this ?: return
    // Only FrameLayout.LayoutParams carry a gravity here; any other params type makes this a
    // no-op.
    val lp = view.layoutParams as? FrameLayout.LayoutParams ?: return
    // Skipping equal values avoids reassigning layoutParams, which would request a layout.
    if (lp.gravity != gravity) {
        lp.gravity = gravity
        view.layoutParams = lp
    }
}

fun View.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) {
    // When the context yields no lifecycle owner, the block runs in GlobalScope and is not
    // cancelled with any screen.
    val owner = context.asLifecycleOwner()
    (owner?.lifecycleScope ?: GlobalScope).launch(block = block)
}

fun View?.setBottomMargin(value: Int) {
    updateBottomMargin(value)
}

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

fun View?.setVisibleOrInvisible(visible: Boolean) {
    if (visible) setVisible() else setInvisible()
}

fun RecyclerView?.notifyItemsChanged(positions: List<Int>?) {
    val view = this ?: return
    // Any of these checks failing (null or empty list, invalid context, no adapter) ends the call
    // without notifying.
    positions.takeIfNotEmpty() ?: return
    view.context.validContext() ?: return
    val adapter = view.adapter ?: return
    try {
        // Non-null is asserted because of the emptiness check above; each position is notified
        // separately, and an exception is only logged through printIfDebug.
        positions!!.forEach { adapter.notifyItemChanged(it) }
    } catch (e: Exception) {
        e.printIfDebug()
    }
}

fun View?.setSize(width: Int?, height: Int?) {
    val view = this ?: return
    // Values below -2 are rejected because MATCH_PARENT is -1 and WRAP_CONTENT is -2. For example,
    // setSize(null, -3) returns here, while setSize(100, null) continues.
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
    // modify stays false when both values already match, so no relayout is triggered.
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

fun View?.setTopMargin(value: Int) {
    updateTopMargin(value)
}

fun View?.setStartMargin(value: Int) {
    updateStartMargin(value)
}

fun View?.setMargins(ml: Int? = null, mt: Int? = null, mr: Int? = null, mb: Int? = null) {
    val view = this ?: return
    if (mt == null && ml == null && mr == null && mb == null) return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    // ml and mr go to marginStart and marginEnd, so in right-to-left layouts they land on the
    // right and left sides.
    ml?.let { if (it != lp.marginStart) lp.marginStart = it }
    mt?.let { if (it != lp.topMargin) lp.topMargin = it }
    mr?.let { if (it != lp.marginEnd) lp.marginEnd = it }
    mb?.let { if (it != lp.bottomMargin) lp.bottomMargin = it }
    view.layoutParams = lp
}

fun View?.setPaddings(pl: Int? = null, pt: Int? = null, pr: Int? = null, pb: Int? = null) {
    val view = this ?: return
    if (pl == null && pt == null && pr == null && pb == null) return
    // A null argument keeps the current padding on that side. For example, setPaddings(pt = 8)
    // changes only the top padding.
    view.setPadding(pl ?: view.paddingLeft, pt ?: view.paddingTop, pr ?: view.paddingRight, pb ?: view.paddingBottom)
}

/**
 * A preloaded binding from PreloadLayoutManager is reused and its root is added to parent.
 * Otherwise the binding class's static inflate(LayoutInflater, ViewGroup, boolean) is called
 * reflectively with attach set to true, so both paths return a root already attached to parent.
 */
fun <VB : ViewBinding> getCacheOrGenerateVB(context: Context, vbClass: Class<VB>, parent: ViewGroup): VB {
    val cached = PreloadLayoutManager.getChildViewBinding(context, vbClass)
    return if (cached != null) {
        parent.addView(cached.root)
        cached as VB
    } else {
        vbClass.cachedMethod("inflate", listOf(LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java)).invoke(null, LayoutInflater.from(context), parent, true) as VB
    }
}

fun <T : View> T?.withChildView(viewId: Int, block: (T) -> Unit) {
    // The child is looked up with the same type T as the receiver; if no child has that id,
    // nothing is installed.
    val view = this?.findViewById<T>(viewId) ?: return
    view.setDebouncedClickListener(block)
}

fun View?.removeFromParent() {
    val view = this ?: return
    val parent = view.parent as? ViewGroup ?: return
    try {
        // Exceptions thrown by removeView are printed rather than rethrown.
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

fun View?.setBackgroundByType(type: Int) {
    val view = this ?: return
    // Type 5 and type 12 each map to their own drawable; every other value gets ele_bg_bottom_btn.
    view.setBackgroundResource(when (type) {
           5 -> R.drawable.ele_submitted_bg_bottom_btn
        12 -> R.drawable.drawable_transparent
        else -> R.drawable.ele_bg_bottom_btn
    })
}

fun View?.setBackgroundColorRes(@ColorRes colorRes: Int) {
    // The color resource is resolved against the view's own context through ContextCompat.
    this?.apply { setBackgroundColor(ContextCompat.getColor(context, colorRes)) }
}

fun TextView?.setTextColorRes(@ColorRes colorRes: Int) {
    this?.apply { setTextColor(ContextCompat.getColor(context, colorRes)) }
}
