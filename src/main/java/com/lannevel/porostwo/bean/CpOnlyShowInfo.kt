/*
 * Holds two CpInfo user records plus group name, title, icon and tag, and flattens them into a
 * CpOnlyInfo through a computed property that does not copy title.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * cp_tag has no default and is non-null, so every construction must pass it.
 */
data class CpOnlyShowInfo(
        var cp_user_info: CpInfo? = null,
        var user_info: CpInfo? = null,
        var group_name: String? = null,
        var title: String? = null,
        var icon_tuple: String? = null,
        var cp_tag: String) : BaseBean() {

    /**
     * Computed on every read: each access builds a fresh CpOnlyInfo, so edits to the returned
     * object are never written back here.
     */
    val cpOnlyInfo: CpOnlyInfo
        get() {
            val info = CpOnlyInfo()
            // A null user record is skipped, leaving those target fields at whatever CpOnlyInfo
            // starts with.
            if (cp_user_info != null) {
                info.cp_avatar_url = cp_user_info!!.avatar_url
                info.cp_user_id = cp_user_info!!.user_id
                info.cp_nick_name = cp_user_info!!.nick_name
            }
            if (user_info != null) {
                info.user_avatar_url = user_info!!.avatar_url
                info.user_id = user_info!!.user_id
                // The nick name lands in user_name, not a nick-name field.
                info.user_name = user_info!!.nick_name
            }
            info.cp_icon = icon_tuple
            info.cp_lv_name = group_name
            info.cp_tag = cp_tag
            return info
        }

}
