/*
 * Maps a user's weekly rich rank and love rank to badge drawable ids. A null rank info gives an
 * empty list in both functions.
 */
package app.helper

import com.lannevel.poros.R
import com.lannevel.porostwo.bean.RankTitleInfo

/**
 * Returns at most two icons, rich first and then love, and only for ranks 1 to 3. For example,
 * rich 2 with love 5 gives [top_2].
 */
fun getRankIcons(rankTitle: RankTitleInfo?): List<Int> {
    if (rankTitle == null) return emptyList()
    val icons = mutableListOf<Int>()

    when (rankTitle.rich_week_rank) {
        1 -> icons.add(R.drawable.top_1)
        2 -> icons.add(R.drawable.top_2)
        3 -> icons.add(R.drawable.top_3)
    }
    when (rankTitle.love_week_rank) {
        1 -> icons.add(R.drawable.sweet_top_1)
        2 -> icons.add(R.drawable.sweet_top_2)
        3 -> icons.add(R.drawable.sweet_top_3)
    }
    return icons
}

/**
 * Only ranks 1 and 2 count, and the icons are ordered by rank value. Because sortedBy is stable, a
 * tie keeps rich before love. For example, rich 2 with love 1 gives [sweet_top_1, top_2].
 */
fun getTopRankIcons(rankTitle: RankTitleInfo?): List<Int> {
    if (rankTitle == null) return emptyList()

    val icons = mutableListOf<Pair<Int, Int>>() // Pair<rank, iconRes>
    val rich = rankTitle.rich_week_rank
    if (rich in 1..2) {
        val iconRes = if (rankTitle.rich_week_rank == 1) R.drawable.top_1 else R.drawable.top_2
        icons.add(rankTitle.rich_week_rank to iconRes)
    }
    val love = rankTitle.love_week_rank
    if (love in 1..2) {
        val iconRes = if (rankTitle.love_week_rank == 1) R.drawable.sweet_top_1 else R.drawable.sweet_top_2
        icons.add(rankTitle.love_week_rank to iconRes)
    }
    return icons.sortedBy { it.first }.map { it.second }.take(2)
}

/** The same badges for callers that reach them as RankTitleUtil.getRankIcons. */
object RankTitleUtil {
    fun getRankIcons(rankTitle: RankTitleInfo?): List<Int> = app.helper.getRankIcons(rankTitle)
    fun getTopRankIcons(rankTitle: RankTitleInfo?): List<Int> = app.helper.getTopRankIcons(rankTitle)
}
