/*
 * Turns a contribution snapshot into a three-part next-tier hint (prefix, highlighted number,
 * suffix) plus an optional reward name.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityPersonalContribution

/** 下一档提示格式化。 */
object TierHintFormatter {

    class TierHint(
        val prefix: String,
        val highlight: String,
        val suffix: String,
        /** 有效奖励名,为空时为 null */
        val rewardName: String?,
    )

    /**
     * 下一档提示逻辑:
     * - gap <= 1000:"再获得" + gap + "贡献值"
     * - 否则:"贡献值达到" + threshold
     */
    fun buildTierHint(personal: NormalGameActivityPersonalContribution): TierHint {
        val nextTier = personal.nextTier
        /**
         * Max tier or a missing next tier both give the fixed top-tier text, with no highlight and
         * no reward.
         */
        if (personal.isMaxTier || nextTier == null) {
            return TierHint("已达最高档", "", "", null)
        }
        val score = personal.confirmedScore.coerceAtLeast(0L)
        /**
         * A positive server gap wins; otherwise the gap is derived, e.g. threshold 5000 minus
         * score 4200 gives 800, and it never drops below zero.
         */
        val gap = if (nextTier.gap > 0) nextTier.gap else (nextTier.threshold - score).coerceAtLeast(0L)
        val rewardName = nextTier.primaryRewardItem()?.displayName()?.takeIf { it.isNotBlank() }

        /**
         * A gap of exactly 1000 still shows the remaining amount; 1001 switches to showing the
         * threshold.
         */
        return if (gap <= 1000L) {
            TierHint("再获得", gap.toString(), "贡献值", rewardName)
        } else {
            TierHint("贡献值达到", nextTier.threshold.toString(), "", rewardName)
        }
    }
}
