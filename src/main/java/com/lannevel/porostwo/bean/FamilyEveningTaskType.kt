/*
 * Maps the numeric ids 1 to 5 onto five task kinds and also holds the string for the completed
 * status.
 */
package com.lannevel.porostwo.bean

enum class FamilyEveningTaskType(val id: Int) {
    MIC(1),
    CP_MIC(2),
    JOIN_GAME(3),
    GAME_RANK(4),
    BEAT_BEAST(5);

    companion object {
        const val STATUS_COMPLETED = "completed"

        /**
         * Searches the entries in order; an unknown id such as 6 returns null rather than
         * throwing.
         */
        fun fromId(id: Int): FamilyEveningTaskType? {
            return values().firstOrNull { it.id == id }
        }
    }
}
