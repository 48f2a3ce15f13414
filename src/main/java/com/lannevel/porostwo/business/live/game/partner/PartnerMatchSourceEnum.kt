/*
 * Lists the places a user can start a partner match or enter a room from, each with a numeric code
 * and a text label sent to the server. The companion keeps one pending source in shared mutable
 * state. trackMatchSource or report must be called first, then reportSource with the entered
 * room's id sends it once and clears it. A later tracking call before the report replaces the
 * earlier source. fromCode maps stored codes back to entries.
 */
package com.lannevel.porostwo.business.live.game.partner

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.observeOnMain

enum class PartnerMatchSourceEnum(val code: Int, val desc: String) {
    // 广场
    SQUARE_TOGETHER_KING_MATCH(101, "广场-一起玩tab-顶部游戏item-匹配"),
    SQUARE_TOGETHER_HOT_ROOMS(102, "广场-一起玩tab-热门房间"),
    SQUARE_PARTNER_OTHER_JOINING_POPUP_MATCH(103, "广场-找搭子tab-对方连麦中弹窗-匹配"),
    SQUARE_PARTNER_OTHER_MATCHING_JOIN_GAME(104, "广场-找搭子tab-对方匹配中-加入游戏"),
    SQUARE_PARTNER_BANNER_JOIN_GAME(105, "广场-找搭子tab-顶部banner匹配"),


    // 圈子
    CIRCLE_KING_PARTNER_BANNER_MATCH(201, "圈子-王者搭子banner-匹配"),
    CIRCLE_SECOND_BANNER_MATCH(202, "圈子-第四个banner匹配"),


    // 搭子列表
    PARTNER_LIST_ONE_CLICK_MATCH(301, "搭子列表一键匹配搭子按钮"),
    PARTNER_LIST_ITEM_MATCH(302, "搭子列表-item-开黑"),

    PRIVATE_CHAT_GAME_CARD(401, "私聊-游戏卡片"),
    PRIVATE_CHAT_FOLLOW_ENTER(402, "私聊-跟随进入"),
    PRIVATE_CHAT_GAME_POPUP_START(403, "私聊-游戏弹窗-发起游戏"),


    USER_INFO_DIALOG_ENTER(404, "个人信息卡片-跟随进入"),

    GAME_BELL_POPUP_ENTER(501, "游戏铃弹窗进入游戏"),
    GAME_BELL_MATE_POPUP_ENTER(502, "搭子游戏铃进入游戏"),

    GAME_LOBBY_QUICK_SEAT(601, "游戏大厅-快速落座"),
    GAME_LOBBY_LIST(602, "游戏大厅页面列表"),

    HOME_THREE_ROOM_ENTER(701, "首页-3人房列表-进入房间"),
    HOME_FIVE_ROOM_ENTER(702, "首页-5人房列表-进入房间"),
    HOME_FIVE_ROOM_PARTY(703, "首页-9人房列表-派对房间"),

    SESSION_ROOM_SHARE_CARD(801, "房间分享私聊卡片"),
    FAMILY_ROOM_SHARE_CARD(802, "房间分享家族卡片"),

    //推荐铃入口
    CP_ORDER(901, "推荐铃进入"),


    //联盟列表
    UNION_FAMILY_CP_MATCH_ROOM(1001, "联盟列表-家族cp房列表"),

    //主持人
    HOST_STARTED_BROADCASTING(2001, "主持人开播"),
    ;


    companion object {
        var trackValue: PartnerMatchSourceEnum? = null
        var roomId = ""

        /** Marks [source] as the pending match source; reportSource sends it with the room entered. */
        fun trackMatchSource(source: PartnerMatchSourceEnum) {
            trackValue = source
        }

        /**
         * Same as trackMatchSource.
         */
        fun report(source: PartnerMatchSourceEnum) = trackMatchSource(source)


        /**
         * Reports the pending match source for the given room, then clears it.
         */
        fun reportSource(roomId: String) {
            if (trackValue == null) return
            // An empty room id returns before the clear below, so the pending source stays set for
            // a later call.
            if (roomId.isEmpty()) return
            trackValue?.also { value ->
                (
                    RequestExtensions.getWithToken(
                        ApiClient.factory.request(ApiEndpoints.getBaseUrl())
                            .addParam("room_id", roomId)
                            .addParam("source_type", value.code)
                            .addParam("source_name", value.desc)
                    )
                ).observeOnMain().subscribe(object : ObjectObserver<BaseBean>() {
                    // Both callbacks are empty. The request is sent and its outcome is ignored.
                    override fun failed(result: BaseBean) {

                    }

                    override fun success(result: BaseBean) {

                    }
                })
            }
            // Cleared right after the request is subscribed, whatever its result, so a failed
            // report is not retried.
            trackValue = null
        }

        /**
         * Scans the entries in order. An unknown code falls back to the first entry: fromCode(999)
         * returns SQUARE_TOGETHER_KING_MATCH, code 101.
         */
        fun fromCode(code: Int): PartnerMatchSourceEnum {
            for (transition in entries) {
                if (transition.code == code) {
                    return transition
                }
            }
            return SQUARE_TOGETHER_KING_MATCH
        }


        /**
         * Gives Java callers a static entry point to the same lookup as fromCode.
         */
        @JvmStatic
        fun typeOfValue(value: Int): PartnerMatchSourceEnum =
            fromCode(value)
    }

}
