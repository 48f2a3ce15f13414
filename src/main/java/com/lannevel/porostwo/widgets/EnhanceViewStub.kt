/*
 * Placeholder view that, when first made VISIBLE or INVISIBLE, builds a view by reflection from a
 * class name in its XML attributes and swaps itself out of its parent for that view. Before that
 * it is GONE, measures 0x0 and draws nothing. inflate creates the view, replaceSelf puts it where
 * the stub was, and a weak reference to it is kept. Once that reference is set, setVisibility goes
 * to the new view, and getContentView returns it while it is still reachable.
 */
package com.lannevel.porostwo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.R
import java.lang.ref.WeakReference

class EnhanceViewStub @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var contentRef: WeakReference<View>? = null

    /**
     * Class name read from index 0 of the EnhanceViewStub styleable; if it is null, inflate throws
     * IllegalArgumentException.
     */
    private var layoutResource: String? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EnhanceViewStub, defStyleAttr, 0).also {
            layoutResource = it.getString(0)
            it.recycle()
        }

        visibility = GONE
        setWillNotDraw(true)
    }

    // Instantiates the view class named by layoutResource and puts it in place of this stub
    private fun inflate(): View {
        val viewParent = parent
        if (viewParent != null && viewParent is ViewGroup) {
            layoutResource?.let {
                val viewClass = Class.forName(it,false,context.classLoader).asSubclass(View::class.java)
                // Needs a public (Context, AttributeSet, int) constructor. The view also gets the
                // stub's own attrs and defStyleAttr, so it reads the same XML attributes.
                val assignableConstructor = viewClass.getConstructor(*constructorSignature)
                val view = assignableConstructor.newInstance(context, attrs, defStyleAttr) as View
                replaceSelf(view, viewParent)
                contentRef = WeakReference(view)
                return view
            } ?: throw IllegalArgumentException("ViewStub must have a valid layoutResource")
        } else {
            throw IllegalStateException("ViewStub must have a non-null ViewGroup viewParent")
        }
    }

    private fun replaceSelf(view: View, viewParent: ViewGroup) {
        // The index is taken before removal so the new view lands in the stub's slot, using the
        // stub's layout params when it has them.
        val index = viewParent.indexOfChild(this)
        viewParent.removeViewInLayout(this)
        val layoutParams = layoutParams
        if (layoutParams != null) {
            viewParent.addView(view, index, layoutParams)
        } else {
            viewParent.addView(view, index)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
    }

    override fun dispatchDraw(canvas: Canvas) {
    }

    fun <T : View> getContentView(): T? {
        // Unchecked cast: it returns null before inflation or after the view has been collected.
        val view = contentRef?.get() as T?
        return view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun setVisibility(visibility: Int) {
        val contentRef = contentRef
        if (contentRef != null) {
            // Once the view is inflated, visibility changes go to the content view, and this
            // throws if that view has been collected.
            val view = contentRef.get()
                ?: throw IllegalStateException("setVisibility called on un-referenced view")
            view.visibility = visibility
        } else {
            super.setVisibility(visibility)
            if (View.VISIBLE == visibility || View.INVISIBLE == visibility) {
                inflate()
            }
        }
    }

    companion object {
        private val constructorSignature =
            arrayOf(Context::class.java, AttributeSet::class.java, Int::class.java)
    }
}
