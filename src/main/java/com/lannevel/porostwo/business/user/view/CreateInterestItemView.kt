/*
 * Builds one form row with a left label, an optional sub-label, a required marker and a right side
 * that is either a read-only hint or an editable field. Callers configure it through the setters
 * after construction. setIsEdit picks which right-side view is visible and how the trailing icon
 * behaves, and getEditInput reads back whatever was typed.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCreateInterestBinding
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone

class CreateInterestItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemCreateInterestBinding.inflate(LayoutInflater.from(context), this)
    private fun init() {
    }

    init {
        init()
    }

    /**
     * A null sub-label leaves tvSubLeft as it was. A non-null one sets the text and shows it, and
     * nothing in this class hides it again.
     */
    fun setLeftText(msg: String, leftSubLeftText: String? = null) {
        binding.run {
            tvLeft.text = msg
            leftSubLeftText?.let {
                tvSubLeft.text = leftSubLeftText
                tvSubLeft.setVisible()
            }
        }
    }

    fun setRightText(msg: String) {
        binding.run {
            tvRightHint.text = msg
        }
    }

    fun setRightEditText(msg: String) {
        binding.run {
            tvRightEdit.setText(msg)
        }
    }
    fun getEditInput(): String {
        return binding.tvRightEdit.text.toString()
    }

    fun setData(friends: ArrayList<String>?) {
        closeFriendIds = friends
    }

    private var closeFriendIds: ArrayList<String>? = null
    /**
     * Passing false swaps the visibility and the icon, but the focusability, the hint and the
     * icon's click handler set by an earlier true call stay in place.
     */
    fun setIsEdit(isEdit: Boolean) {
        binding.run {
            tvRightEdit.setVisibleOrGone(isEdit)
            tvRightHint.setVisibleOrGone(!isEdit)
            ivRightIcon.setImageResource(if (isEdit) R.drawable.ic_interest_edit else R.mipmap.ic_right_arrow)
            if (isEdit) {
                tvRightEdit.hint = "请输入"
                tvRightEdit.isFocusable = true
                tvRightEdit.isFocusableInTouchMode = true
                ivRightIcon.setDebouncedClick {
                    tvRightEdit.requestFocus()
                    KeyboardUtils.showSoftInput(tvRightEdit)
                }
            }
        }
    }

    fun setIsMust(isMust: Boolean) {
        binding.run {
            this.isMust.setVisibleOrGone(isMust)
        }
    }

    /**
     * This lambda overload puts the debounced handler on binding.root, and the Kotlin function
     * type keeps it distinct from View.setOnClickListener(OnClickListener).
     */
    fun setOnClickListener(click: () -> Unit) {
        binding.root.setDebouncedClick {
            click.invoke()
        }
    }


}
