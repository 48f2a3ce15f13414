/*
 * Holds one leader's profile and figures, each as a nullable string that starts empty rather than
 * null.
 */
package com.lannevel.porostwo.bean

//家族长列表
class FamilyLeaderDataItem{
    var user_id: String? = ""
    var user_nickname: String? = ""
    var user_avatar_url: String? = ""
    var group_level: String? = ""
    var live_streaming_duration: String? = ""
    var cp_num: String? = ""
    var coin_flow_statement: String? = ""
}
