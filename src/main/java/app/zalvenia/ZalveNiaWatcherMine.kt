/*
 * Holds a contribution count that defaults to 0, plus an optional rank and rank text.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class WatcherMine(
    val contribution: Int = 0,
    val rank: Int? = null,
    @SerializedName("rank_text", alternate = ["rankText"]) val rankText: String? = null
)
