/*
 * Shows the user's identity and level as two texts. The layout is inflated on the first
 * setIdentityAndLevel call, so the view stays empty until then.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ViewMyIdentityInfoBinding

/**
 * 我的身份与等级信息View
 * 用于显示用户的身份和等级
 */
class MyIdentityInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewMyIdentityInfoBinding? = null

    /**
     * Inflation happens only once; later calls reuse the same binding, and a null value shows
     * empty text.
     */
    private fun ensureBinding() {
        if (binding == null) {
            binding = ViewMyIdentityInfoBinding.inflate(LayoutInflater.from(context), this)
        }
    }

    /**
     * 设置身份和等级信息
     * @param identity 身份信息
     * @param level 等级信息
     */
    fun setIdentityAndLevel(identity: String?, level: String?) {
        ensureBinding()
        binding?.tvMyIdentity?.text = identity
        binding?.tvMyLevel?.text = level
    }
}
