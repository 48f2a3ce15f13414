/*
 * Binds a kin entry that pairs two users, left and right, each shown with an avatar and a gender
 * icon, with the shared description underneath.
 */
package com.lannevel.porostwo.business.family.party.holder

import android.content.Context
import app.viewholder.BindingViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPelreMexLiveKinBinding
import com.lannevel.poros.entity.PelreMexLiveKinBean
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar

class PelreMexLiveKinViewHolder(context: Context) :
    BindingViewHolder<ItemPelreMexLiveKinBinding, PelreMexLiveKinBean>(
        context,
        ItemPelreMexLiveKinBinding::class.java
    ) {
    override fun bind(data: PelreMexLiveKinBean) {
        binding.imgLeftAvatar.loadAvatar(data.userAvatarUrl)
        // A gender of 1 picks the female icon, and any other value, including 0, falls back to the
        // male icon; the right-hand user follows the same rule.
        binding.imgLeftGender.setImageResource(
            if (data.userGender == 1) R.drawable.icon_female2 else R.drawable.icon_man2
        )
        binding.imgRightAvatar.loadAvatar(data.targetUserAvatarUrl)
        binding.imgRightGender.setImageResource(
            if (data.targetUserGender == 1) R.drawable.icon_female2 else R.drawable.icon_man2
        )
        binding.textDesc.text = data.desc
    }
}
