/*
 * Inflates the ViewNewCpFreeGiftEmptyBinding layout into itself and exposes the binding, with no
 * logic of its own, so callers can reach or toggle its child views.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewNewCpFreeGiftEmptyBinding
import com.lannevel.porostwo.utils.getLayoutInflater

/**
 * New CP Free Gift Empty View
 */
class NewCpFreeGiftEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewNewCpFreeGiftEmptyBinding.inflate(getLayoutInflater(), this, true)

}
