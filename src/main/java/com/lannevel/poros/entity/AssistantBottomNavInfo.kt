/*
 * Models the assistant's bottom navigation menu as Gson reads it from JSON: a list of top-level
 * entries, each holding one menu item plus optional sub-menu items. The companion constants give
 * the string values for the menu, action and SendMsg types.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * 小助手底部导航信息
 */
class AssistantBottomNavInfo : BaseBean() {

    // 菜单列表
    @SerializedName("menu_list")
    var menuList: List<MenuListInfo>? = null

    companion object {

        //菜单类型，Button
        const val MENU_TYPE_BUTTON = "Button"

        //菜单类型，Text
        const val MENU_TYPE_TEXT = "Text"

        //动作类型，SendMsg
        const val ACTION_TYPE_SENDMSG = "SendMsg"

        //动作类型，H5
        const val ACTION_TYPE_H5 = "H5"

        //动作类型，AppScene
        const val ACTION_TYPE_APPSCENE = "AppScene"

        // SendMsg 类型，Text 文本
        const val SEND_MSG_TYPE_TEXT = "Text"

        // SendMsg 类型，Article 文章
        const val SEND_MSG_TYPE_ARTICLE = "Article"
    }

    /**
     * hasSubMenu is a flag separate from subMenuList and defaults to false when the key is absent,
     * so it can be checked without inspecting the list.
     */
    open class MenuListInfo {

        // 标签信息
        @SerializedName("menu")
        var menuInfo: MenuInfo? = null

        // 二级标签
        @SerializedName("sub_menu")
        var subMenuList: List<MenuInfo>? = null

        // 是否有二级标签
        @SerializedName("has_sub_menu")
        var hasSubMenu = false
    }

    open class MenuInfo {
        // 菜单名称
        @SerializedName("name")
        var name: String? = null

        // 菜单类型，Button,Text
        @SerializedName("menu_type")
        var menuType: String? = null

        // 动作类型，SendMsg,H5,AppScene
        @SerializedName("action_type")
        var actionType: String? = null

        // 动作值（因动作类型而异）
        @SerializedName("action_value")
        var actionValue: String? = null
    }
}
