/*
 * Wraps the FamilyPubGamePropViewBinding layout in a FrameLayout and exposes the binding as
 * mBinding so callers can reach its child views.
 */
package com.lannevel.porostwo.business.family.pub.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lannevel.poros.databinding.FamilyPubGamePropViewBinding

class FamilyPubGamePropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var mBinding: FamilyPubGamePropViewBinding

    init {
        // attachToRoot is true, so the layout becomes this frame's child during construction.
        mBinding = FamilyPubGamePropViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
