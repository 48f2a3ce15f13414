/*
 * Describes one interest card. The constructor holds its group, name, drawable resources and a
 * type that defaults to 1. The body holds option lists and game profile text.
 */
package com.lannevel.poros.entity

data class InterestCardInfo(
    //总的分支
    var groupNameFlag: String = "",
    //栏目名称
    var itemName: String = "",
    //可见时的背景
    var bgResource: Int = 0,
    //小图标
    var iconResource: Int= 0,
    //小卡片背景
    var smallCardResource: Int = 0,
    //类型
    var type: Int = 1

): BaseBean() {
    /**
     * These body properties are declared outside the constructor, so the data-class equals,
     * hashCode, copy and toString ignore them.
     */
    var gameBranch: List<String>? = null
    var music: List<String>? = null
    var style: List<String>? = null
    var use: List<String>? = null

    //游戏大区
    var gameArea: String = ""
    //游戏大段位
    var gameRank: String = ""

    /**
     * 提示文本信息
     */
    var hintMsg: String = ""

    //游戏昵称
    var gameNick: String = ""
}
