/*
 * Binds one rank row: avatar, name, coin total, gender icon and a horizontal strip of gift images.
 * bind fills the fixed views, then addGiftImages rebuilds the strip from scratch for each bind.
 */
package com.lannevel.porostwo.business.family.party.holder

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import app.viewholder.BindingViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPelreMexLiveRankBinding
import com.lannevel.poros.entity.PelreMexLiveRankBean
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder

class PelreMexLiveRankViewHolder(context: Context) :
    BindingViewHolder<ItemPelreMexLiveRankBinding, PelreMexLiveRankBean>(
        context,
        ItemPelreMexLiveRankBinding::class.java
    ) {

    /**
     * Converted to pixels once per holder and reused as both the width and the height of every
     * gift icon.
     */
    private val giftImageSize = SizeUtils.dp2px(24f)

    @SuppressLint("CheckResult")
    private fun addGiftImages(list: List<String>?) {
        // Holders are recycled, so the old icons must be removed first; otherwise the previous
        // row's gifts would pile up in front of the new ones.
        binding.layoutGift.removeAllViews()
        // A null or empty list leaves the strip blank; each URL gets a 24dp square image with an
        // 8dp right margin and a default avatar placeholder.
        list?.forEach { url ->
            val imageView = ImageView(binding.root.context).apply {
                layoutParams = LinearLayout.LayoutParams(giftImageSize, giftImageSize)
                    .apply { rightMargin = SizeUtils.dp2px(8f)}
                // 加载礼物图片
                loadWithPlaceholder(url, R.mipmap.img_default_avatar)
            }
            binding.layoutGift.addView(imageView)
        }
    }

    override fun bind(data: PelreMexLiveRankBean) {
        binding.imgAvatar.loadAvatar(data.avatarUrl)
        binding.textName.text = data.userName
        binding.textCoin.text = data.coin.toString()
        // Gender 1 shows the female icon, and every other value shows the male one.
        binding.imgGender.setImageResource(
            if (data.gender == 1) R.drawable.icon_female2 else R.drawable.icon_man2
        )

        addGiftImages(data.giftList)
    }
}
