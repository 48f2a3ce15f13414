/*
 * Decides for DiffUtil how items in a list of mixed row types are matched and when a matched row
 * must be redrawn. areItemsTheSame first requires the same runtime class. It then compares a key
 * for each type, such as an id, a family id, or a type plus an id, and hands entrance and room
 * rows to helpers. areContentsTheSame always redraws detail-info and FamilyStuff rows, compares
 * room rows and dividers with equals, and checks titles, other families and entrances field by
 * field. A type not listed returns false from both methods, so DiffUtil treats it as a new row on
 * every diff.
 */
package com.lannevel.porostwo.business.union.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.GroupInfo
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.FamilyStuff
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionOtherFamily
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseMyRoom
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

class UnionDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Because both items have the same runtime class after this check, the unchecked casts in
        // the branches below cannot fail.
        if (oldItem::class.java != newItem::class.java) return false
        when (oldItem) {
            is UnionDetailInfoBean -> {
                newItem as UnionDetailInfoBean
                return oldItem.id == newItem.id
            }
            is FamilyStuff -> {
                newItem as FamilyStuff
                return oldItem.familyId == newItem.familyId
            }
            is UnionOtherFamily -> {
                newItem as UnionOtherFamily
                // The same family shown under two different types counts as two distinct rows.
                if (oldItem.type != newItem.type) return false
                return oldItem.info.familyId == newItem.info.familyId
            }
            is UnionEntranceBean -> {
                newItem as UnionEntranceBean
                return isSameEntryData(oldItem, newItem)
            }
            is UnionRoomDetail -> {
                newItem as UnionRoomDetail
                return isSameRoomDetail(oldItem, newItem)
            }
            is UnionRoomDetailCollapseMyRoom -> {
                newItem as UnionRoomDetailCollapseMyRoom
                // A collapsed "my room" row takes its identity from the room detail it wraps, so
                // it uses the same key rules as an uncollapsed row.
                return isSameRoomDetail(oldItem.roomDetail, newItem.roomDetail)
            }
            is UnionRoomDetailCollapseOtherRoom -> {
                newItem as UnionRoomDetailCollapseOtherRoom
                // Both the room type and the community id must match for collapsed rows from other
                // rooms.
                if (oldItem.roomType != newItem.roomType) return false
                return oldItem.communityId == newItem.communityId
            }
            is UnionSectionTitleBean -> {
                newItem as UnionSectionTitleBean
                return oldItem.type == newItem.type
            }
            is UnionSubSectionTitleBean -> {
                newItem as UnionSubSectionTitleBean
                return oldItem.type == newItem.type
            }
            is DividerBean -> {
                // Dividers carry no key, so they match only when equal.
                return oldItem == newItem
            }
        }
        // Any class not handled above never matches, so DiffUtil removes it and inserts it again.
        return false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (oldItem) {
            is UnionSubSectionTitleBean -> {
                // When the new item has a different class, the cast gives null and the helper
                // returns false.
                return isSameSubSectionTitle(oldItem, newItem as? UnionSubSectionTitleBean)
            }
            is UnionSectionTitleBean -> {
                return isSameSectionTitle(oldItem, newItem as? UnionSectionTitleBean)
            }
            is UnionDetailInfoBean -> {
                // Returning false makes every matched detail-info row rebind on each diff,
                // whatever its fields hold.
                return false
            }
            is FamilyStuff -> {
                // FamilyStuff rows likewise always rebind once they have been matched by familyId.
                return false
            }
            is UnionRoomDetail -> {
                return oldItem == newItem
            }
            is UnionRoomDetailCollapseMyRoom -> {
                return oldItem == newItem
            }
            is UnionRoomDetailCollapseOtherRoom -> {
                return oldItem == newItem
            }
            is UnionOtherFamily -> {
                return isSameOtherFamily(oldItem, newItem as? UnionOtherFamily)
            }
            is UnionEntranceBean -> {
                return isSameEntranceType(oldItem, newItem as? UnionEntranceBean)
            }
            is DividerBean -> {
                return oldItem == newItem
            }
        }
        return false
    }

    /**
     * Entrance identity needs equal types first; after that, the key depends on the class of the
     * data both items carry.
     */
    private fun isSameEntryData(oldItem: UnionEntranceBean, newItem: UnionEntranceBean): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        // UnionVM entrances match on type alone and never look at their data.
        if (oldItem.type == EntranceType.UnionVM) {
            return true
        }
        val oldData = oldItem.data
        val newData = newItem.data
        if (oldData is FamilyDetail && newData is FamilyDetail) {
            return oldData.family_id == newData.family_id
        }
        if (oldData is GroupInfo && newData is GroupInfo) {
            return oldData.id == newData.id
        }
        if (oldData is UnionDetailInfoBean && newData is UnionDetailInfoBean) {
            return oldData.id == newData.id
        }
        // Data of mismatched or unhandled classes, including null on either side, never counts as
        // the same entrance.
        return false
    }

    private fun isSameEntranceType(oldItem: UnionEntranceBean, newItem: UnionEntranceBean?): Boolean {
        if (newItem == null) {
            return false
        }
        if (oldItem.type != newItem.type) {
            return false
        }
        // Only UnionVM entrances report unchanged content; every other entrance type is rebound
        // after each diff, even when nothing changed.
        if (oldItem.type == EntranceType.UnionVM) {
            return true
        }
        return false
    }

    /**
     * Content counts as unchanged only when type, select, expand and info are all equal, along
     * with each info field listed below.
     */
    private fun isSameOtherFamily(oldItem: UnionOtherFamily, newItem: UnionOtherFamily?): Boolean {
        if (newItem == null) {
            return false
        }
        if (oldItem.type != newItem.type) {
            return false
        }
        if (oldItem.select != newItem.select) {
            return false
        }
        if (oldItem.expand != newItem.expand) {
            return false
        }
        if (oldItem.info != newItem.info) {
            return false
        }
        if (oldItem.info.familyName != newItem.info.familyName) {
            return false
        }
        if (oldItem.info.familyId != newItem.info.familyId) {
            return false
        }
        if (oldItem.info.imRoomId != newItem.info.imRoomId) {
            return false
        }
        if (oldItem.info.isJoin != newItem.info.isJoin) {
            return false
        }
        if (oldItem.info.isExpand != newItem.info.isExpand) {
            return false
        }
        if (oldItem.info.talteTorId != newItem.info.talteTorId) {
            return false
        }
        return true
    }

    private fun isSameSectionTitle(oldItem: UnionSectionTitleBean, newItem: UnionSectionTitleBean?): Boolean {
        if (newItem == null) {
            return false
        }
        // Equality of the whole bean is required first; title and expand are then compared on top
        // of it.
        if (oldItem != newItem) {
            return false
        }
        if (oldItem.title != newItem.title) {
            return false
        }
        if (oldItem.expand != newItem.expand) {
            return false
        }
        return true
    }

    private fun isSameSubSectionTitle(oldItem: UnionSubSectionTitleBean, newItem: UnionSubSectionTitleBean?): Boolean {
        if (newItem == null) {
            return false
        }
        if (oldItem != newItem) {
            return false
        }
        if (oldItem.title != newItem.title) {
            return false
        }
        if (oldItem.expand != newItem.expand) {
            return false
        }
        // Sub-section titles also compare is_family_cp_room_anchor, which the section-title check
        // does not.
        if (oldItem.is_family_cp_room_anchor != newItem.is_family_cp_room_anchor) {
            return false
        }
        return true
    }

    /**
     * With equal types, two couple-room entries with roomId 7 and 7 match, while a couple-room
     * entry and a platform-activity entry never match, because each check needs both data values
     * to be of the same class.
     */
    private fun isSameRoomDetail(oldItem: UnionRoomDetail, newItem: UnionRoomDetail): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        val oldData = oldItem.data
        val newData = newItem.data
        if (oldData is UnionCoupleRoomListBean.UnionCoupleRoomInfo
            && newData is UnionCoupleRoomListBean.UnionCoupleRoomInfo
        ) {
            return oldData.roomId == newData.roomId
        }
        if (oldData is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo
            && newData is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo
        ) {
            // Platform-activity rooms are keyed by familyTeamId, not by a room id.
            return oldData.familyTeamId == newData.familyTeamId
        }
        // Data of any other class, or null, never matches, so such rows are re-created on each
        // diff.
        return false
    }
}
