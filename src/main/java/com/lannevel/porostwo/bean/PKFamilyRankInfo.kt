/*
 * One ranked user entry with nullable id, avatar and score.
 */
package com.lannevel.porostwo.bean

class PKFamilyRankInfo {
    var user_id: String? = null
    var avatar_url: String? = null
    var score: Int? = 0
}
