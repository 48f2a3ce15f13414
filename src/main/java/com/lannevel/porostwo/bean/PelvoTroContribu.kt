package com.lannevel.porostwo.bean

/**
 * A contributor of one side of a PK: place on the list (number, from 1), who, tags (gender, age,
 * level, charm, rescues, overall rank) and the score contributed.
 */
class PelvoTroContribu {
    var number: Int = 0
    var user_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    var family_name: String? = null
    var gender: Int = 0
    var age: String = ""
    var user_level: Int = -1
    var user_charm: Int = 0
    var rescue_num: Int? = null
    var all_rank_num: Int? = null
    var score: Long = 0
}
