/*
 * Fills four medal-level counters from a MedalInfoBean, each shown as a whole number followed by
 * the 次 suffix.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewPartyMedalBinding
import com.lannevel.porostwo.bean.MedalInfoBean

class PartyMedalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyle: Int = 0
) : FrameLayout(context, attrs, defaultStyle) {

    private val binding: ViewPartyMedalBinding = ViewPartyMedalBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint
    fun setData(data: MedalInfoBean) {
        // A null count is shown as 0 rather than as the text null.
        binding.tvNumLv1.text="${data.medal1?.toInt() ?: 0}次"
        binding.tvNumLv2.text="${data.medal2?.toInt() ?: 0}次"
        binding.tvNumLv3.text="${data.medal3?.toInt() ?: 0}次"
        binding.tvNumLv4.text="${data.medal4?.toInt() ?: 0}次"

    }

}
