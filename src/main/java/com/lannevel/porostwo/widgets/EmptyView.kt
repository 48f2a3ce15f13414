/*
 * Inflates an icon-and-text layout into this frame and sets them from styled attributes. The
 * default icon gets a fixed 160 dp size, and explicit iconWidth or iconHeight values override it.
 * setIcon later sets any side without an explicit attribute to wrap content, so a new image shows
 * at its own size.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewEmptyBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewEmptyBinding
    private val iconWidth: Int
    private val iconHeight: Int

    init {
        binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)
        val iconResource = a.getResourceId(
            R.styleable.EmptyView_icon,
            R.mipmap.empty)
        val text = a.getString(R.styleable.EmptyView_text)
        // -1 marks a side without an attribute; setIcon checks this later.
        iconWidth = a.getDimensionPixelSize(R.styleable.EmptyView_iconWidth, -1)
        iconHeight = a.getDimensionPixelSize(R.styleable.EmptyView_iconHeight, -1)
        a.recycle()
        val layoutParams = binding.emptyIcon.layoutParams
        // The default icon gets both sides from SizeUtils.dp2px(160f). Explicit iconWidth and
        // iconHeight still override them below.
        if (iconResource == R.mipmap.empty) {
            layoutParams.width = SizeUtils.dp2px(160f)
            layoutParams.height = SizeUtils.dp2px(160f)
        }
        // Only positive sizes are applied, so an explicit 0 leaves the earlier value.
        if (iconWidth > 0) {
            layoutParams.width = iconWidth
        }
        if (iconHeight > 0) {
            layoutParams.height = iconHeight
        }
        binding.emptyIcon.setImageResource(iconResource)
        binding.emptyText.text = text
    }

    /**
     * Sides whose layout attribute is absent switch to WRAP_CONTENT, dropping the 160 dp default.
     * The params are assigned again only when they changed, which asks the icon for a new layout.
     */
    fun setIcon(iconResource: Int) {
        val layoutParams = binding.emptyIcon.layoutParams
        var sizeChanged = false
        if (iconWidth == -1 && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            sizeChanged = true
        }
        if (iconHeight == -1 && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            sizeChanged = true
        }
        if (sizeChanged) {
            binding.emptyIcon.layoutParams = layoutParams
        }
        binding.emptyIcon.setImageResource(iconResource)
    }

    fun setText(text: String) {
        binding.emptyText.text = text
    }
}
