/*
 * Turns marriage cards into bag entries of the marriage-card type. Unavailable cards are dropped.
 * Each entry has a count of 1 and takes its name and icon from the config's entry for its tier.
 */
package app.announce

import com.lannevel.poros.entity.BagBean
import com.lannevel.porostwo.business.announce.bean.MarriageCard

object CardBagConverter {

    /**
     * An empty or missing config name falls back to a built-in one: tiers 1 to 3 each have their
     * own, and any other value, including 0 or a negative, gets the last.
     */
    private fun tierName(tier: Int): String = OfficialAnnounceManager.config?.findCardTier(tier)?.name.orEmpty().ifEmpty {
        when (tier) {
            1 -> "初级姻缘卡"
            2 -> "中级姻缘卡"
            3 -> "高级姻缘卡"
            else -> "超级姻缘卡"
        }
    }

    private fun toBagBean(card: MarriageCard): BagBean = BagBean(null, null).apply {
        coins = card.coinPool.toString()
        elvesId = card.cardId
        coin_value = card.coinPool
        // This is always negative, from -1 down to -2147483649, and the same cardId always gives
        // the same record_id.
        record_id = -1L - kotlin.math.abs(card.cardId.hashCode().toLong())
        name = tierName(card.tier)
        image = OfficialAnnounceManager.config?.findCardTier(card.tier)?.icon.orEmpty()
        num = 1
        type = BagBean.TYPE_MARRIAGE_CARD
    }

    fun convert(cards: List<MarriageCard>): List<BagBean> = cards.filter { it.isAvailable() }.map(::toBagBean)
}
