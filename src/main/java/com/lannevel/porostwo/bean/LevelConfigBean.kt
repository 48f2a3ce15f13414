/*
 * Holds a level's id, name and score, with the score stored as a string. scoreInt parses it on
 * each read and gives 0 for null or non-numeric text such as "12a".
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class LevelConfigBean(
    @SerializedName("cp_level_id") val cpLevelId: Int? = null,
    val name: String? = null,
    val score: String? = null
) : BaseBean() {
    val scoreInt: Int
        get() = score?.toIntOrNull() ?: 0
}
