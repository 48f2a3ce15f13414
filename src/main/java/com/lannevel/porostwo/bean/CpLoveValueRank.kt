/*
 * Love value rank list of couples, with own rank, list size, score gap and an in-rank flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class CpLoveValueRank : BaseBean() {

    var rank: ArrayList<UserCouple>? = null
    var my_rank: Int? = null
    var rank_size: Int? = null
    var love_score_gap: Double? = null
    var in_rank: Boolean = false

}
