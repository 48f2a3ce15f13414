/*
 * Holds a voice-room user card: basic user profile fields, a rank block reused from another bean,
 * and button text.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.UserCenterInfoV3

class VoiceUserInfo : BaseBean() {

    var user_info: UserInfo? = null
    var rank_info: UserCenterInfoV3.UserInfo.RankInfoBean? = null
    var button_content: String? = null
    /**
     * Nested type, separate from UserCenterInfoV3.UserInfo, whose RankInfoBean the rank_info field
     * uses.
     */
    class UserInfo {
        var avatar_url: String? = null
        var nick_name: String? = null
        var user_id: String? = null
        var is_friend = false//是否已是好友
        var has_cp_space = false//是否拥有【CP空间】
        /**
         * Reuses the blind-box progress type from FamilyUserInfo.
         */
        var cp_blind_box_progess: FamilyUserInfo.CpBlindInfo? = null
        var user_charm = 0
        var couple_desc: String? = null //cp空间描述文案
        var only_cp_info: CpOnlyInfo? = null
    }

}
