/*
 * Gson-mapped reward entry whose type string picks which name and icon fields are shown and how
 * the amount is written into the label. Only the constants below get special handling; any other
 * or null type falls back to the plain name and icon.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityRewardItem : BaseBean() {

    var type: String? = null

    var amount: Int = 0

    var name: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("prop_name")
    var propName: String? = null

    @SerializedName("prop_icon_url")
    var propIconUrl: String? = null

    fun displayIconUrl(): String? {
        // Props and medals use propIconUrl when it is non-blank; every other case, including a
        // blank prop icon, returns iconUrl, which may be null.
        return if (
            (type == TYPE_PROP || type == TYPE_MEDAL)
            && !propIconUrl.isNullOrBlank()
        ) {
            propIconUrl
        } else {
            iconUrl
        }
    }

    fun displayName(): String {
        // Props and medals prefer a non-blank propName, then name; a null name becomes empty text.
        val rewardName = when (type) {
            TYPE_PROP, TYPE_MEDAL -> propName?.takeIf { it.isNotBlank() } ?: name.orEmpty()
            else -> name.orEmpty()
        }
        // Examples for a reward named X: pool_package with amount 3 gives X*3, and amount 1 omits
        // the count; ticket with amount 2 puts 2 and the ticket count character before X; coin
        // with amount 50 gives 50X. Zero or negative amounts show only the name.
        return when (type) {
            TYPE_POOL_PACKAGE -> {
                if (amount > 1) "$rewardName*$amount" else rewardName
            }
            TYPE_TICKET -> {
                if (amount > 0) "${amount}\u5f20$rewardName" else rewardName
            }
            TYPE_COIN -> {
                if (amount > 0) "$amount$rewardName" else rewardName
            }
            else -> rewardName
        }
    }

    fun isDecoration(): Boolean {
        // primaryRewardItem uses this to rank these three types ahead of tickets, coins and
        // unknown types.
        return type == TYPE_PROP || type == TYPE_MEDAL || type == TYPE_POOL_PACKAGE
    }

    companion object {
        const val TYPE_PROP = "prop"
        const val TYPE_MEDAL = "medal"
        const val TYPE_POOL_PACKAGE = "pool_package"
        const val TYPE_TICKET = "ticket"
        const val TYPE_COIN = "coin"
    }
}
