/*
 * Holds a quick-match bell payload: a dispatch id, a user's profile, popup text and a role flag.
 * Each snake_case key is declared for both fastjson and Gson.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class QuickMatchBellInfo : BaseBean() {
    @JSONField(name = "dispatch_id")
    @SerializedName(value = "dispatch_id")
    var dispatchId: String? = null
    @JSONField(name = "user_id")
    @SerializedName(value = "user_id")
    var userId: String? = null
    @JSONField(name = "nick_name")
    @SerializedName(value = "nick_name")
    var userName: String? = null
    @JSONField(name = "avatar_url")
    @SerializedName(value = "avatar_url")
    var userAvatar: String? = null
    @JSONField(name = "pop_content")
    @SerializedName(value = "pop_content")
    var popContent: String? = null

    /**
     * gender and age carry no annotations because their JSON keys match the property names; both
     * stay strings.
     */
    var gender: String? = null

    var age: String? = null

    @JSONField(name = "user_role")
    @SerializedName(value = "user_role")
    var userRole: String? = null // 印象身份标识

}
