package com.lannevel.poros.entity

/**
 * One game of the "other" (normal) game list in the user center's game info: the same fields as
 * UserCenterInfoV3's OtherGame.
 */
class NormalGame {
    var name: String? = null
    var _id: Int = 0
    var icon: String? = null
}
