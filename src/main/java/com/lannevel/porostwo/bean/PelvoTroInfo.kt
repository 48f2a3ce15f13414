/*
 * Groups two families' info, PK and active details, on-mic users and vote info for one PK, and
 * works out which side a family is on. isMultiPk picks the lookup: a multi-family PK checks the
 * left and right id lists in active_info, while a one-on-one PK compares against the family_id of
 * family_1_info or family_2_info. Team names exist only in a multi-family PK and come from
 * family_1_info or family_2_info.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil

class PelvoTroInfo : BaseBean() {
    var family_1_info: PKFamilyInfo? = null
    var family_2_info: PKFamilyInfo? = null
    var pk_info: PKInfo? = null
    var active_info:ActiveInfo?= null
    var on_mic_user_info_list: List<FamilyActiveUsersInfo>? = null
    var pk_ask_votes_info:PKAskNotesInfo?= null

    /**
     * 是否为团战（多家族PK）
     */
    fun isMultiPk(): Boolean {
        // False when active_info is null.
        return active_info?.active_type == 3
    }

    /**
     * 根据 familyId 获取对应的 PK 队伍名
     */
    fun getMultiPkTeamName(familyId: String?): String? {
        if (familyId.isNullOrEmpty()) return null
        if (!isMultiPk()) {
            return null
        } else {
            // The left list is checked first, so an id found in both lists gets the left team
            // name.
            val inLeft =
                active_info?.pk_family_left_list?.any { id -> id == familyId } ?: false
            return if (inLeft) {
                // The left team is named after family_1_info and the right team after
                // family_2_info.
                family_1_info?.family_name
            } else {
                val inRight =
                    active_info?.pk_family_right_list?.any { id -> id == familyId } ?: false
                if (inRight) {
                    family_2_info?.family_name
                } else {
                    null
                }
            }
        }
    }

    /**
     * 获取当前用户的 PK 队伍名
     */
    fun getMyMultiPkTeamName(): String? {
        // The account's family id goes through the same checks, so a null or empty id gives null.
        return getMultiPkTeamName(AccountUtil.getFamilyIdSafe())
    }

    /**
     * 是否在左队
     * * @param familyId 家族ID
     * @return 是否在左队
     */
    fun isLeftTeam(familyId: String?): Boolean {
        if(familyId.isNullOrEmpty()) return false
        if (isMultiPk()) {
            val isLeftTeam =
                active_info?.pk_family_left_list?.any { item -> item == familyId } ?: false
            return isLeftTeam
        }else{
            // In a one-on-one PK the ids are compared directly; a null family_1_info gives false
            // because familyId is non-empty here.
            return familyId == family_1_info?.family_id
        }
    }

    /**
     * 是否在右队
     * * @param familyId 家族ID
     * @return 是否在右队
     */
    fun isRightTeam(familyId: String?): Boolean {
        if (familyId.isNullOrEmpty()) return false
        if (isMultiPk()) {
            val isRightTeam =
                active_info?.pk_family_right_list?.any { item -> item == familyId } ?: false
            return isRightTeam
        } else {
            // Same as the left side but against family_2_info.
            return familyId == family_2_info?.family_id
        }
    }
}
