/*
 * Holds one selectable category of rank options: a display title, a tag key, the items under it
 * and a limit on how many items may be selected. Equality and hashing cover all four properties.
 * The companion object pairs display titles with tag strings.
 */
package com.lannevel.porostwo.bean

data class GameRankInfoCate(var title: String, var titleTag: String, val list: List<GameRankInfoCateItem>, var maxSelect: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRankInfoCate) return false
        if (title != other.title) return false
        if (titleTag != other.titleTag) return false
        // List equality goes through each item's equals, which compares only des, so two
        // categories with the same options but different selections are still equal.
        if (list != other.list) return false
        if (maxSelect != other.maxSelect) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleTag.hashCode()
        // The list hash is built from item hashes that use only des, which keeps it consistent
        // with the equality check above.
        result = 31 * result + list.hashCode()
        result = 31 * result + maxSelect.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameRankInfoCate(title=$title, titleTag=$titleTag, list=$list, maxSelect=$maxSelect)"
    }

    companion object {
        const val ZONE = "区服"
        const val ZONE_TAG = "zone"
        const val MODE = "模式"
        const val MODE_TAG = "mode"
        const val GAME_POSITION = "分路"
        const val GAME_POSITION_TAG = "game_position"
        const val RANK = "段位"
        const val RANK_TAG = "rank"
        const val RANK_MODE = "人数"
        const val RANK_MODE_TAG = "rank_mode"
        /**
         * These two titles have no matching tag constant, and nothing here enforces the limits in
         * their text; the number lives in maxSelect.
         */
        const val MODE_MAX = "模式（最多可选3个）"
        const val RANK_MAX = "希望队友段位（最多可选2个）"
    }
}
