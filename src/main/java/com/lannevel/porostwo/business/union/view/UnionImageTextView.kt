/*
 * Builds a horizontal icon-and-text entry as a FrameLayout around an inflated binding. The
 * constructor styles it from R.styleable.UnionImageTextView attributes. setData then overwrites
 * the icon, title and indicators from a UnionEntranceBean, and also sets a subtitle and an
 * operation badge. The dot and the count badge are separate views, and setNewMsgCount runs after
 * showNewMsgIndicator, so it can hide the dot.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnionImageTextBinding
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setFrameGravity
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setSize
import com.lannevel.porostwo.utils.setStartMargin
import com.lannevel.porostwo.utils.setVisibleOrGone as setVisibilityIsVisibleOrGone
import com.lannevel.porostwo.utils.setWidth

class UnionImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionEntranceBean> {

    /**
     * Exposed publicly. inflate with attachToParent true adds the layout as this view's child.
     */
    val binding: ItemUnionImageTextBinding =
        ItemUnionImageTextBinding.inflate(
            layoutInflater,
            this,
            true
        )

    init {
        binding.root.setFrameGravity(Gravity.CENTER_VERTICAL)
        // Indices are positions in R.styleable.UnionImageTextView. Each optional attribute is
        // applied only when hasValue reports it, so otherwise the layout's own defaults stay.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UnionImageTextView, defStyleAttr, 0
        ).apply {
            if (hasValue(0)) {
                binding.ivIcon.setImageDrawable(getDrawable(0))
            }
            // Set unconditionally: with no value, getString returns null and the text becomes
            // empty.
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
                binding.llContent.setStartMargin(value)
            }
            if (hasValue(1)) {
                // One value sizes the icon as a square, giving width and height alike.
                val value = getDimensionPixelSize(1, 0)
                binding.ivIcon.setWidth(value)
                binding.ivIcon.setHeight(value)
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
                // A drawable that resolves to null leaves the layout's indicator background in
                // place.
                drawable?.let {
                    binding.viewNewMsgIndicator.background = drawable
                }
            }
            if (hasValue(4)) {
                val size = getDimensionPixelSize(4, 0)
                binding.viewNewMsgIndicator.setSize(width = size, height = size)
            }

            // The TypedArray must be recycled after the last read and not used afterwards.
            recycle()
        }
    }

    override fun setData(data: UnionEntranceBean) {
        binding.ivIcon.setImageResource(data.type.icon)
        binding.tvContent.text = data.title
        // Order matters: a positive newMsgCount hides the dot even when showIndicator is true. For
        // example, showIndicator true with count 3 gives a hidden dot and a visible "3". Count 0
        // hides the badge and leaves the dot as showIndicator set it.
        showNewMsgIndicator(data.showIndicator)
        setNewMsgCount(data.newMsgCount)

        binding.tvContentSub.setVisibilityIsVisibleOrGone(
            !data.latestMsg.isNullOrEmpty()
        )
        binding.tvContentSub.text = data.latestMsg

        refreshOperationIcon(data)
    }

    private fun refreshOperationIcon(data: UnionEntranceBean) {
        val detail = (data.data as? FamilyDetail)
        // A bean whose data is not a FamilyDetail, or whose hall_info is null, counts as not in
        // operation mode and hides the badge.
        val isOperation = detail?.hall_info?.isOperationHallBroadcastMode() ?: false
        binding.familyOperationIcon.visibility = if (isOperation) {
            View.VISIBLE
        } else {
            View.GONE
        }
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

    fun setNewMsgCount(count: Int) {
        val show = count > 0
        if (show) {
            binding.viewNewMsgIndicator.setVisibilityIsVisibleOrGone(false)
        }
        binding.tvNewMsgCount.setVisibilityIsVisibleOrGone(show)
        // The text is set even when the badge is hidden, so a count of 0 writes "0" into a gone
        // view.
        binding.tvNewMsgCount.text = count.toString()
    }
}
