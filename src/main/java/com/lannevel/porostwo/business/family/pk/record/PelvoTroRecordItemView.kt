/*
 * Renders one row of a paged list of family PK records. The row shows the match time, the winning
 * and losing families with their avatars and scores, a stack of top contributors, and an optional
 * reward line that ends in a gem icon. The list builds rows through the companion factory, then
 * calls bindItem for each position and uses the row itself as the displayed view. Because rows can
 * be rebound, bindItem clears the contributor stack before filling it again.
 */
package com.lannevel.porostwo.business.family.pk.record

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PelvoTroRecordItemBinding
import com.lannevel.poros.databinding.PelvoTroRecordTopItemBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.PelvoTroRecordBean
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class PelvoTroRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePagingItemView<PelvoTroRecordBean.RecordInfo>(context, attrs, defStyle) {

    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<PelvoTroRecordBean.RecordInfo> {
            return PelvoTroRecordItemView(parent.context)
        }
    }

    private val binding: PelvoTroRecordItemBinding =
        PelvoTroRecordItemBinding.inflate(this.getLayoutInflater(), this, true)

    /**
     * Each icon is picked by the contributor's position in rank_list, so positions 0, 1 and 2 map
     * to these three drawables in order.
     */
    private val rankIconIds = arrayOf(
        R.drawable.icon_family_pk_top1,
        R.drawable.icon_family_pk_top2,
        R.drawable.icon_family_pk_top3
    )

    private fun formatScore(totalScore: Long): String {
        // The score is shown in units of ten thousand with one decimal place, using the default
        // locale. For example, 123456 becomes 12.3456, which is formatted as "12.3".
        val scoreInWan = String.format("%.1f", totalScore / 10000f)
        return "贡献${scoreInWan}万"
    }

    private fun addRankItem(index: Int, info: PelvoTroRecordBean.RankInfo) {
        val rankItemBinding =
            PelvoTroRecordTopItemBinding.inflate(LayoutInflater.from(context))
        binding.pkRecordTop3.addView(
            rankItemBinding.root,
            ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                // The first entry sits flush at the top of the stack, and each later entry is
                // pushed down by 16dp.
                topMargin = if (index > 0) DensityUtils.dpToPxInt(16) else 0
            }
        )
        rankItemBinding.topIcon.setImageResource(rankIconIds[index])
        ImageLoader.loadRoundedImage(
            rankItemBinding.avatar,
            info.user_head_img
        )
        rankItemBinding.topName.text = info.user_nick_name
        // With family "A" and score 500, this builds "【A】贡献 500". With a blank family name, the
        // bracketed name is left out and only " 贡献 500" remains.
        rankItemBinding.topScore.text = StringBuilder().run {
            if (!info.family_name.isBlank()) {
                append("【")
                append(info.family_name)
                append("】贡献 ")
            } else {
                append(" 贡献 ")
            }
            append(info.score)
        }.toString()
    }

    override fun bindItem(
        position: Int,
        data: PelvoTroRecordBean.RecordInfo
    ) {
        binding.pkRecordTime.text = data.pk_time
        data.victory_family_info.let {
            ImageLoader.loadRoundedImage(
                binding.winnerAvatar,
                it?.family_img,
                0.5f,
                Color.parseColor("#fff43c80")
            )
            binding.winnerName.text = it?.family_name
            // When the family info is null, the name and score are set to null, so both fields
            // show empty text.
            binding.winnerScore.text = it?.let { info -> formatScore(info.total_score) }
        }
        data.defeat_family_info.let {
            ImageLoader.loadRoundedImage(
                binding.loserAvatar,
                it?.family_img
            )
            binding.loserName.text = it?.family_name
            binding.loserScore.text = it?.let { info -> formatScore(info.total_score) }
        }

        // Contributor views from an earlier binding of this row are removed here, so entries do
        // not pile up.
        binding.pkRecordTop3.removeAllViewsInLayout()
        for ((index, rank) in data.rank_list.withIndex()) {
            addRankItem(index, rank)
        }

        binding.recordAward.apply {
            // A blank reward text hides the view and returns before any spans are built.
            visibility = if (data.pk_reward_text.isBlank()) View.GONE else View.VISIBLE
            if (data.pk_reward_text.isBlank()) {
                return@apply
            }
            // The reward text is written into this view, followed by the gem bitmap scaled to 18dp
            // by 18dp and centred on the line.
            SpanUtils.with(this)
                .append(data.pk_reward_text)
                .appendImage(
                    ImageUtils.getBitmap(
                        R.drawable.icon_family_task_gem,
                        DensityUtils.dpToPxInt(18),
                        DensityUtils.dpToPxInt(18)
                    ),
                    SpanUtils.ALIGN_CENTER
                )
                .create()
        }
    }

    /**
     * The row is its own item view.
     */
    override val view: View get() {
        return this
    }
}
