/*
 * Lists music categories with a default playlist id; items may be null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MusicCategoryList(
        var default_play_list_id: String,
        var items: ArrayList<MusicCategoryInfo>? = null
) : BaseBean() {
    /**
     * Because this class is inner, each instance needs an enclosing MusicCategoryList to be
     * constructed.
     */
    inner class MusicCategoryInfo(
            var Description: String? = null,
            var MusicNum: String,
            var PlaylistId: String,
            var Title: String) : BaseBean()
}
