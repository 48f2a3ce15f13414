/*
 * A floating bag view that inflates its layout only on request and opens the new-person activity
 * dialog when the bag image is tapped. Callers must call ensureInflated first, because binding is
 * null until then and setupBagClick does nothing without it.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lannevel.poros.databinding.LayoutNewBagFloatViewBinding
import com.lannevel.porostwo.business.dress.newperson.NewPersonActivityDialog
import com.lannevel.porostwo.widgets.BaseFloatView
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 新人礼包悬浮球
 */
class NewBagFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFloatView(context, attrs, defStyleAttr) {

    private var binding: LayoutNewBagFloatViewBinding? = null

    /** 确保 inflate 完成后再使用 binding */
    fun ensureInflated() {
        // The null check lets ensureInflated be called any number of times. The layout is attached
        // to this view once, and the click listener is set once.
        if (binding == null) {
            binding = LayoutNewBagFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
            setupBagClick()
        }
    }

    private fun setupBagClick() {
        binding?.ivNewBag?.setClickListener {
            NewPersonActivityDialog(context, source = "bubble_click").showPopupWindow()
        }
    }
}
