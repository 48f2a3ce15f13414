/*
 * Defines the two room game modes, each pairing a numeric type code with a display label and a
 * drawable, plus a helper that maps any stored code onto one of those two codes.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom

import com.lannevel.poros.R

enum class GameModelEnum(val modelType: Int, val modelName: String, val modelIcon: Int) {


    RECREATION(1, "娱乐场", R.drawable.family_room_4e1c2f60897d5493),
    CONTEST(2, "比赛场", R.drawable.room_family_vc_game_mode_tournament_ic);




    companion object {
        // Anything other than CONTEST's type falls back to RECREATION's type
        fun normalizeModelType(integer: Int?): Int {
            // For example, 2 stays 2, while null, 0 or 7 all become 1.
            return when (integer) {
                CONTEST.modelType -> {
                    CONTEST.modelType
                }
                else -> {
                    RECREATION.modelType
                }
            }
        }
    }

}
