/*
 * Renders one player's contribution as a compact card with a score line, a horizontal fill bar, a
 * gap hint and an optional reward line with icon. bind is the single entry point: it normalises
 * score and tier state from NormalGameActivityPersonalContribution, then passes the results to
 * private builders that return styled CharSequence values for the bound TextViews. The fill bar is
 * sized by editing its ConstraintLayout percent width. The gap and reward wording comes from
 * TierHintFormatter, and the colors and bar ratio are shared through the companion object.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible

import com.lannevel.poros.databinding.ViewNormalGameContributionCardBinding
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityPersonalContribution
import com.lannevel.porostwo.utils.loadRounded

internal class NormalGameContributionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNormalGameContributionCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(personal: NormalGameActivityPersonalContribution) {
        // Negative scores are clamped to 0, so neither the text nor the fill ratio can go below
        // zero.
        val confirmedScore = personal.confirmedScore.coerceAtLeast(0L)
        val nextTier = personal.nextTier
        // A missing next tier counts as maximum tier even when the flag is false.
        val isMaxTier = personal.isMaxTier || nextTier == null
        // This is null at maximum tier, so the score text drops its "/threshold" part; takeIf runs
        // on the nullable threshold, so a null threshold stays null either way.
        val nextThreshold = nextTier?.threshold.takeIf { !isMaxTier }

        binding.tvScore.text = buildScoreText(confirmedScore, nextThreshold)
        updateProgressFill(
            when {
                isMaxTier -> 1f
                nextThreshold == null || nextThreshold <= 0L -> 0f
                else -> (confirmedScore.toFloat() / nextThreshold.toFloat()).coerceIn(0f, 1f)
            }
        )

        // The hint supplies both the gap text pieces and the optional reward name used below.
        val tierHint = TierHintFormatter.buildTierHint(personal)
        binding.tvGapLine.text = buildGapLineText(tierHint)

        val rewardName = tierHint.rewardName
        binding.tvRewardLine.isVisible = rewardName != null
        // When there is no reward name, the line is hidden and its text is set to null.
        binding.tvRewardLine.text = rewardName?.let(::buildRewardLineText)

        // There is no icon at maximum tier; otherwise it is the icon of the next tier's primary
        // reward, if one exists.
        val nextRewardIconUrl = if (isMaxTier) {
            null
        } else {
            nextTier?.primaryRewardItem()?.displayIconUrl()
        }
        // A null or blank URL hides the image view, and loadRounded is still called with that
        // value.
        binding.ivReward.isVisible = !nextRewardIconUrl.isNullOrBlank()
        binding.ivReward.loadRounded(nextRewardIconUrl)
    }

    /**
     * 进度条百分比：isVisible 控 0% 时不画任何色块。
     */
    private fun updateProgressFill(percent: Float) {
        binding.ivProgressFill.isVisible = percent > 0f
        // Layout params are edited only for positive percents, so a zero fill keeps its previous
        // width while hidden.
        if (percent <= 0f) return
        val layoutParams = binding.ivProgressFill.layoutParams as ConstraintLayout.LayoutParams
        // The percent is scaled by the frame ratio, e.g. 0.3 × 0.9545 ≈ 0.286 of the parent width.
        // Reassigning layoutParams makes the view request a new layout.
        layoutParams.matchConstraintPercentWidth = percent * FRAME_WIDTH_RATIO
        binding.ivProgressFill.layoutParams = layoutParams
    }

    /** 分数文字：分数金色、放大、加粗；有下一档门槛时追加 "/门槛" */
    private fun buildScoreText(confirmedScore: Long, nextThreshold: Long?): CharSequence {
        val builder = SpannableStringBuilder()
        // Example: score 300 with threshold 1000 yields "300/1000", where "300" carries the gold,
        // 28/24 size and bold spans and "/1000" carries only the medium typeface.
        val start = builder.length
        builder.append(confirmedScore.toString())
        val valueEnd = builder.length
        builder.setSpan(ForegroundColorSpan(goldColor), start, valueEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            RelativeSizeSpan(28f / 24f),
            start,
            valueEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            valueEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The score spans are exclusive at valueEnd, so the appended "/threshold" does not inherit
        // their styling.
        if (nextThreshold != null) {
            builder.append("/")
                .append(nextThreshold.toString())
            val unitEnd = builder.length
            builder.setSpan(
                TypefaceSpan("sans-serif-medium"),
                valueEnd,
                unitEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /** 差距文字：prefix + highlight + suffix 三段，highlight 金色放大 */
    private fun buildGapLineText(hint: com.lannevel.porostwo.business.zalvenia.contribution.TierHintFormatter.TierHint): CharSequence {
        // When highlight is empty, no spans are added and the result is just prefix followed by
        // suffix.
        val builder = SpannableStringBuilder(hint.prefix)
        if (hint.highlight.isNotEmpty()) {
            val highlightStart = builder.length
            builder.append(hint.highlight)
            val highlightEnd = builder.length
            builder.setSpan(
                ForegroundColorSpan(goldColor),
                highlightStart,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                RelativeSizeSpan(20f / 18f),
                highlightStart,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                TypefaceSpan("sans-serif-medium"),
                highlightStart,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(hint.suffix)
        return builder
    }

    /**
     * 文字固定为 `即可获得{奖品名称}`，奖品名称用黄色 ForegroundColor。
     */
    private fun buildRewardLineText(rewardName: String): CharSequence {
        val builder = SpannableStringBuilder("即可获得")
        // The span starts after the fixed lead-in, so only the reward name is colored.
        val nameStart = builder.length
        builder.append(rewardName)
        val nameEnd = builder.length
        builder.setSpan(
            ForegroundColorSpan(paleGoldColor),
            nameStart,
            nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            TypefaceSpan("sans-serif-medium"),
            nameStart,
            nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    companion object {
        /**
         * Parsed once when the class loads and shared by every card instance.
         */
        private val goldColor = "#FFF27A".toColorInt()
        private val paleGoldColor = "#FFED8B".toColorInt()

        /** 进度条填充宽度 = 百分比 × 该比例 */
        private const val FRAME_WIDTH_RATIO = 0.9545f
    }
}
