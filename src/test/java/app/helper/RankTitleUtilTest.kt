package app.helper

import com.lannevel.poros.R
import com.lannevel.porostwo.bean.RankTitleInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** Weekly rank badges on a seat: wealth first, then love, top three each; the top pair is ordered by rank. */
class RankTitleUtilTest {

    @Test
    fun badgesFollowTheWeeklyRanks() {
        val ranks = RankTitleInfo(love_week_rank = 1, rich_week_rank = 2, rich_day_rank = 1)
        assertEquals(listOf(R.drawable.top_2, R.drawable.sweet_top_1), RankTitleUtil.getRankIcons(ranks))
        assertEquals(listOf(R.drawable.sweet_top_1, R.drawable.top_2), getTopRankIcons(ranks))

        val third = RankTitleInfo(love_week_rank = 4, rich_week_rank = 3)
        assertEquals(listOf(R.drawable.top_3), getRankIcons(third))
        assertEquals(emptyList<Int>(), getTopRankIcons(third))
        assertEquals(emptyList<Int>(), getRankIcons(null))
    }
}
