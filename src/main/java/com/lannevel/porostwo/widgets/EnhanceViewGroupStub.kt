/*
 * Keeps its content uninflated until the view is first made VISIBLE or INVISIBLE, then inflates
 * its view binding into itself once and hands it to the subclass through onBindingCreated. Until
 * then it measures as 0x0 and draws nothing, and the binding field doubles as the flag that
 * measuring and drawing check.
 */
package com.lannevel.porostwo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.inflateBindingWithParent

@Suppress("UNCHECKED_CAST")
abstract class EnhanceViewGroupStub<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first VISIBLE or INVISIBLE call; onMeasure, draw and dispatchDraw all
     * test it.
     */
    protected var binding: VB? = null

    init {
        visibility = View.GONE
        setWillNotDraw(true)
    }

    // Inflates the binding lazily the first time the stub becomes visible or invisible
    private fun inflateBinding() {
        if (this.binding == null) {
            // Undoes the setWillNotDraw(true) from init now that there is content to draw.
            setWillNotDraw(false)
            val binding = javaClass.inflateBindingWithParent(getLayoutInflater(), this, true) as VB
            this.binding = binding
            onBindingCreated(binding)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (this.binding != null) {
            super.dispatchDraw(canvas)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        if (this.binding != null) {
            super.draw(canvas)
        }
    }

    abstract fun onBindingCreated(binding: VB)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (binding == null) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setVisibility(visibility: Int) {
        // Super runs first so the new visibility applies before inflation; GONE never inflates,
        // and later calls do not inflate again because the binding is already set.
        super.setVisibility(visibility)
        if (View.VISIBLE == visibility || View.INVISIBLE == visibility) {
            inflateBinding()
        }
    }
}
