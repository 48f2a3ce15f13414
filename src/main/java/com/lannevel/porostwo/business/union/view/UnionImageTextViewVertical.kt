/*
 * Builds an icon-and-text entry centered in its frame, styled from
 * R.styleable.UnionImageTextViewVertical in the same way as UnionImageTextView. Here index 2 sets
 * the height of a space view rather than a start margin. setData updates only the icon, title and
 * dot, with no count badge, subtitle or operation badge.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnionImageTextVerticalBinding
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setFrameGravity
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setSize
import com.lannevel.porostwo.utils.setVisibleOrGone as setVisibilityIsVisibleOrGone

class UnionImageTextViewVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionEntranceBean> {

    private val binding: ItemUnionImageTextVerticalBinding =
        ItemUnionImageTextVerticalBinding.inflate(
            layoutInflater,
            this,
            true
        )

    init {
        binding.root.setFrameGravity(Gravity.CENTER)
        // Indices here map as follows: 0 icon, 5 text, 8 text size in pixels, 7 text color, 1
        // square icon size, 6 bold, 3 dot background, 4 dot size. Only values that are present are
        // applied.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UnionImageTextViewVertical, defStyleAttr, 0
        ).apply {
            if (hasValue(0)) {
                binding.ivIcon.setImageDrawable(getDrawable(0))
            }
            // Always set, so a missing text attribute leaves the label empty.
            binding.tvContent.text = getString(5)
            if (hasValue(8)) {
                binding.tvContent.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(8, 0).toFloat()
                )
            }
            if (hasValue(7)) {
                binding.tvContent.setTextColor(getColor(7, 0))
            }
            if (hasValue(2)) {
                val value = getDimensionPixelSize(2, 0)
                // Index 2 becomes the space view's height in pixels.
                binding.space.setHeight(value)
            }
            if (hasValue(1)) {
                val value = getDimensionPixelSize(1, 0)
                binding.ivIcon.setSize(width = value, height = value)
            }
            if (hasValue(6)) {
                val bold = getBoolean(6, false)
                binding.tvContent.setTypeface(
                    if (bold) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                )
            }
            if (hasValue(3)) {
                val drawable = getDrawable(3)
                drawable?.let {
                    // Applied only when the drawable resolves to non-null.
                    binding.viewNewMsgIndicator.background = drawable
                }
            }
            if (hasValue(4)) {
                val size = getDimensionPixelSize(4, 0)
                binding.viewNewMsgIndicator.setSize(width = size, height = size)
            }

            // Must follow the last read, since the TypedArray is not valid after recycling.
            recycle()
        }
    }

    override fun setData(data: UnionEntranceBean) {
        binding.ivIcon.setImageResource(data.type.icon)
        binding.tvContent.text = data.title
        // newMsgCount and latestMsg are ignored here, so showIndicator alone drives the dot.
        showNewMsgIndicator(data.showIndicator)
    }

    fun setContent(text: String) {
        binding.tvContent.text = text
    }

    fun setIconRes(res: Int) {
        binding.ivIcon.setImageResource(res)
    }

    fun showNewMsgIndicator(show: Boolean) {
        binding.viewNewMsgIndicator.setVisibilityIsVisibleOrGone(show)
    }
}
