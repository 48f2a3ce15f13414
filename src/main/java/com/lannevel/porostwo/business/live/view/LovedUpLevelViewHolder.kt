/*
 * Binds one CP level card: two avatars, a rank tag image, the heat score, an optional tip, a
 * progress bar while time remains, and an HTML description. The background is dark or light,
 * chosen per item.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LovedUpLevelItemBinding
import com.lannevel.porostwo.bean.LovedUpLevelItemBean
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadTag

/**
 * CP 等级卡片
 */
class LovedUpLevelViewHolder(
    private val context: Context,
    view: View = LovedUpLevelItemBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {
    private val mBinding: LovedUpLevelItemBinding = LovedUpLevelItemBinding.bind(view)

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, needed because the view is
        // inflated without a parent.
        mBinding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    private fun setPelnoVelBackground(isDarkTheme: Boolean) {
        mBinding.itemCl.setBackgroundResource(
            if (isDarkTheme) R.drawable.lovedup_voice_blind_box_dark else R.drawable.lovedup_voice_blind_box_light
        )
    }

    fun bind(item: LovedUpLevelItemBean) {
        // A null xyPelnoVel picks the light background.
        setPelnoVelBackground(item.xyPelnoVel ?: false)
        mBinding.avatarLeftIv.loadAvatar(item.female_avatar_url) // 女
        mBinding.avatarRightIv.loadAvatar(item.male_avatar_url)

        mBinding.cpLevelIv.loadTag(item.cp_rank_tag)
        // Invisible rather than gone, so the tag keeps its space in the layout when there is no
        // tag.
        mBinding.cpLevelIv.isInvisible = item.cp_rank_tag.isNullOrEmpty()

        // A cp_score of 520 shows as "亲密热度：520°C".
        mBinding.cpLevelTv.text = ("亲密热度：${item.cp_score}" + "\u00B0C")

        // The tip is hidden first so that a recycled card without show_tip does not keep the old
        // text. Any non-null show_tip, even an empty one, shows it again.
        mBinding.selfTipTv.isVisible = false
        item.show_tip?.let {
            mBinding.selfTipTv.isVisible = true
            mBinding.selfTipTv.text = it
        }

        // need_time must be non-null here. A value of 0 or less hides the progress bar.
        if (item.need_time!! > 0) { // 进度条
            mBinding.blindGift.setData(item.getProgressParam())
            mBinding.blindGift.visibility = View.VISIBLE
        } else {
            mBinding.blindGift.visibility = View.GONE
        }

        // desc is parsed as HTML, so tags in it render as formatting.
        mBinding.desTv.text = Html.fromHtml(item.desc)
    }
}
