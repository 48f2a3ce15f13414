/*
 * Carries a game's type and name for matching, plus competition fields, off by default.
 */
package com.lannevel.porostwo.business.match.bean

import com.lannevel.poros.entity.BaseBean

class GameMatchParams(
    val gameType: Int?,
    val gameName: String?,
) : BaseBean() {

    var isGameCompetition = false
    var competitionId: Int? = 0
    var competitionGameName: String? = ""

}
