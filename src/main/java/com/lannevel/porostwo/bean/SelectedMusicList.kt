/*
 * Response bean wrapping a list of selected music entries, each naming track, user and family
 * team.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SelectedMusicList(
    val data: ArrayList<SelectedMusicInfo>
): BaseBean() {

    /**
     * Nested, not inner, so it needs no outer instance.
     */
    class SelectedMusicInfo(
        val avatar_url: String,
        val music_id: String,
        val music_name: String,
        val nick_name: String,
        val user_id: String,
        val music_record_id: String,
        val family_team_id: String
    ): BaseBean()
}
