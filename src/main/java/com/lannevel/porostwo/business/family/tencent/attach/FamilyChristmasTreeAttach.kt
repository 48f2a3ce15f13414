/*
 * Reads a Christmas tree notice attachment whose action is supplied by the caller, with 584 and
 * 585 defined here. It takes a user nickname, an avatar URL and a tree stage name from the
 * payload.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyChristmasTreeAttach(action: String) : BaseAttach(action) {

    companion object {
        /**
         * 圣诞树升级成功-圣诞树大厅飘屏
         */
        const val TREE_UPGRADE = "584"

        /**
         * 圣诞树升级成功-圣诞树大厅首位更换通知
         */
        const val FIRST_PLACE_UPDATE = "585"
    }

    private val USER_NAME = "nick_name"
    private val USER_AVATAR = "avatar_url"
    private val TREE_EFFECT_NAME = "christmas_tree_stage"

    var userName: String? = null
    var userAvatar: String? = null
    var treeEffectName: String? = null
    /**
     * Packing returns BaseAttach's result unchanged.
     */
    override fun packData() = super.packData()

    override fun parseData(data: JSONObject) {
        super.packData()
        // Each field is set only when its key exists, so a missing key leaves that field null.
        if (data.containsKey(USER_NAME)) {
            userName = data.getString(USER_NAME)
        }
        if (data.containsKey(USER_AVATAR)) {
            userAvatar = data.getString(USER_AVATAR)
        }
        if (data.containsKey(TREE_EFFECT_NAME)) {
            treeEffectName = data.getString(TREE_EFFECT_NAME)
        }
    }
}
