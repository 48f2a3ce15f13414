/*
 * Reads a family Christmas tree notice, which by the companion codes is either a stage upgrade or
 * a first place change, into fields for the user name, the avatar and the stage name. packData
 * sends no keys, so the class only consumes incoming data.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族圣诞树 升级信息展示
 */
class FamilyChristmasTreeAttachment(action: String) : CustomAttachment(action) {
    companion object {
        //阶段升级
        const val TREE_UPGRADE = "584"

        //第一名更换
        const val FIRST_PLACE_UPDATE = "585"
    }


    //升级用户名称
    private val USER_NAME = "nick_name"
    //升级用户头像url
    private val USER_AVATAR = "avatar_url"
    //圣诞树 阶段名称
    private val TREE_EFFECT_NAME = "christmas_tree_stage"

    var userName: String? = null
    var userAvatar: String? = null
    var treeEffectName: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseData(data: JSONObject) {
        // An absent key leaves the matching field at its previous value, which is null on a new
        // instance.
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
