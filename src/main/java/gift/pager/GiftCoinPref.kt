package gift.pager

import com.lannevel.porostwo.utils.MmkvUtil

/**
 * The user's choice, from the gift panel's check box, to pay with gift coins first; the gift
 * requests send it as gift_coin_first.
 */
object GiftCoinPref {
    private const val KEY = "gift_coin_first"

    fun isGiftCoinFirst(): Boolean = MmkvUtil.decodeBool(KEY, false)

    fun setGiftCoinFirst(first: Boolean) {
        MmkvUtil.encode(KEY, first)
    }
}
