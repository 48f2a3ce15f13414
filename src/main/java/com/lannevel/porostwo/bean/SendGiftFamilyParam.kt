/*
 * Mutable gift-sending parameters for family contexts; every field has a default, so a no-argument
 * constructor exists and callers set only what they need.
 */
package com.lannevel.porostwo.bean

/**
 * Defaults differ by field: familyTeamGame, gameType and romanticType start null, activePosition
 * starts at -1 and familyPosition at "family".
 */
data class SendGiftFamilyParam(
    //礼物目标用户
    var targetUserId: String? = "",

    //目标用户头像
    var avatarUrl: String? = "",

    //目标用户昵称
    var nickname: String? = "",

    //活动id
    var familyActiveId: String? = "",

    //家族pkid
    var pelvoTroId: String? = "",

    //活动位置编号
    var activePosition: Int = -1,

    //家族pk房间id
    var pelvoTroRoomId: String? = "",

    //家族id
    var familyIdUser: String? = "",

    //送礼dialog位置
    var familyPosition: String? = "family",

    //是否是弹出窗类型
    var dialogSingType: Boolean? = false,

    //是否是组队游戏赠送
    var familyTeamGame: Boolean?=null,

    //组队游戏id
    var familyTeamIdId: String? = "",

    //宝箱类型
    var boxType:Int? = 0,

    //是否是宴会礼物
    var isBanqueting:Boolean? = false,

    //是否是来自sud的
    var isSud:Boolean? = false,

    //是否是来自sud的，输的同学发送的礼物
    var isSudGameLoser:Boolean? = false,

    //是否是来自响应接力游戏的
    var isGameContest:Boolean? = false,
    //发送的礼物类型
    var gameType: Int? = null,
    var romanticType: Int? = null,
)
