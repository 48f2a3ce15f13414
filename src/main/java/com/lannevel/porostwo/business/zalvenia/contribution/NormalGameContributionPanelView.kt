/*
 * Shows a player's contribution inside a panel as a "score/threshold" text, a ProgressBar, and
 * either the next reward icon or a top-tier label. bind derives the tier state and picks a
 * threshold to display. It then sets the progress against the bar's own max, as read from the
 * inflated layout. At maximum tier the denominator falls back to the current tier's threshold, or
 * to the score itself, and the bar is full.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.graphics.toColorInt

import com.lannevel.poros.databinding.ViewNormalGameContributionPanelBinding
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityPersonalContribution
import com.lannevel.porostwo.utils.loadRounded

internal class NormalGameContributionPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNormalGameContributionPanelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(personal: NormalGameActivityPersonalContribution) {
        val confirmedScore = personal.confirmedScore.coerceAtLeast(0L)
        val nextTier = personal.nextTier
        val isMaxTier = personal.isMaxTier || nextTier == null
        val nextThreshold = nextTier?.threshold

        val progressMax = binding.pbContribution.max
        // This is the denominator shown after the slash; it falls back to 0 when not at maximum
        // tier and the next threshold is null.
        val thresholdForDisplay = when {
            isMaxTier -> personal.currentTier?.threshold ?: confirmedScore
            nextThreshold != null -> nextThreshold
            else -> 0L
        }

        binding.tvContributionScore.text = buildScoreText(confirmedScore, thresholdForDisplay)
        binding.pbContribution.progress = when {
            isMaxTier -> progressMax
            thresholdForDisplay <= 0L -> 0
            else -> (confirmedScore * progressMax / thresholdForDisplay).toInt()
                .coerceIn(0, progressMax)
        }

        if (isMaxTier) {
            binding.tvNextRewardLabel.text = "已达最高档"
            // Clearing the drawable removes any next-reward icon left from an earlier bind once
            // the panel reaches maximum tier.
            binding.ivNextReward.setImageDrawable(null)
        } else {
            binding.tvNextRewardLabel.text = "下一档奖励"
            binding.ivNextReward.loadRounded(
                nextTier?.primaryRewardItem()?.displayIconUrl()
            )
        }
    }

    /** 分子黄 #F8F883，分隔符和分母 14dp */
    private fun buildScoreText(confirmedScore: Long, displayThreshold: Long): CharSequence {
        val builder = SpannableStringBuilder()
        // E.g. 300 and 1000 produce "300/1000", with the color span over [0,3) and the size span
        // over [3,8).
        val numStart = builder.length
        builder.append(confirmedScore.toString())
        val numEnd = builder.length
        builder.append("/")
        builder.append(displayThreshold.toString())
        val denEnd = builder.length

        builder.setSpan(
            ForegroundColorSpan(yellowColor),
            numStart,
            numEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(14, true),
            numEnd,
            denEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    companion object {
        private val yellowColor = "#F8F883".toColorInt()
    }
}
