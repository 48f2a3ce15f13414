/*
 * Holds love and rich ranks for day and week, default 0, plus two PK titles.
 */
package com.lannevel.im.kit.bean

class RankTitleInfo {
    var love_day_rank = 0
    var love_week_rank = 0
    var rich_day_rank = 0
    var rich_week_rank = 0

    var pk_publish_title: String? = ""
    var pk_win_title: String? = ""
}
