/*
 * Sends matching requests to several endpoints and handles their failures. Each request is a
 * token-carrying GET with a game_type parameter and is subscribed to its own observer. Most
 * observers do nothing on success. On failure, every observer logs the code and message to
 * Reporter, shows the server message as a toast, and calls GameMatchManager.matchFailed with a
 * label naming the request. Only matchRoom passes its request through observeOnMain and acts on
 * success, handing a non-empty room_id to GameMatchManager.onMatchSuccess.
 */
package com.lannevel.porostwo.business.match

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GameLobbyMatch
import com.lannevel.porostwo.utils.observeOnMain
import endpoints.ApiUrls
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.RequestExtensions

/**
 * 匹配相关API
 */
class GameMatchApi {

    /**
     * 申请匹配
     * isMatch1v1 为 true 时附带每日赛参数，不处理结果
     */
    fun matchWithParams(gameType: Int?, isMatch1v1: Boolean?, competId: Int?) {
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.applyMatchUrl()).addParam("game_type", gameType)
        // Only an explicit true adds the daily competition parameters; null or false sends
        // game_type alone.
        if (isMatch1v1 == true) {
            requestBuilder.addParam("match_type", "daily_compet")
            requestBuilder.addParam("compet_id", competId)
        }

        // No observer is passed, so nothing in this class reacts to the response or its failure.
        RequestExtensions.getWithToken(requestBuilder).subscribe()
    }

    /**
     * 1v1匹配
     */
    fun match1v1(gameType: Int?) {
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.match1v1Url()).addParam("game_type", gameType)
        RequestExtensions.getWithToken(requestBuilder).subscribe(Match1v1Observer())
    }

    /**
     * 每日赛1v1匹配
     * @param gameType 游戏类型
     */
    fun matchDailyCompet(gameType: Int?, competId: Int?) {
        // Uses the same endpoint as match1v1 but adds the daily_compet match type and compet_id,
        // and reports through Match1v1CopyObserver.
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.match1v1Url()).addParam("game_type", gameType)
            .addParam("match_type", "daily_compet")
            .addParam("compet_id", competId)
        RequestExtensions.getWithToken(requestBuilder).subscribe(Match1v1CopyObserver())
    }

    /**
     * 请求 matchGameBell 匹配
     */
    fun matchGameBell(gameType: Int?) {
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.matchGameBellUrl()).addParam("game_type", gameType)
        RequestExtensions.getWithToken(requestBuilder).subscribe(MatchGameBellObserver())
    }

    /**
     * 房间匹配，返回房间号时通知匹配成功
     */
    fun matchRoom(gameType: Int?) {
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.matchRoomUrl()).addParam("game_type", gameType)
        // This is the only request here that is routed through observeOnMain before subscribing,
        // so MatchRoomObserver's callbacks run on the scheduler that helper selects.
        RequestExtensions.getWithToken(requestBuilder).observeOnMain().subscribe(MatchRoomObserver())
    }

    /**
     * 请求陪玩匹配
     */
    fun matchMate(gameType: Int?) {
        val requestBuilder = ApiClient.factory.newBuilder(ApiUrls.matchMateUrl()).addParam("game_type", gameType)
        RequestExtensions.getWithToken(requestBuilder).subscribe(MatchMateObserver())
    }

    /**
     * 1v1匹配观察者
     */
    class Match1v1Observer : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
            // The failure handling runs in this order: log (flagged true), toast, then notify the
            // manager with a label such as "match1v1: <msg>".
            Reporter.log("GameMatchViewModel match1v1 failed, ${result.codeAndMsgInfo}", true)
            ToastUtils.showShort(result.msg)
            GameMatchManager.matchFailed("match1v1: ${result.msg}")
        }
    }

    /**
     * Used by matchDailyCompet. Its failure handling is identical to Match1v1Observer, including
     * the match1v1 label and log text.
     */
    class Match1v1CopyObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        override fun failed(result: BaseBean) {
            Reporter.log("GameMatchViewModel match1v1 failed, ${result.codeAndMsgInfo}", true)
            ToastUtils.showShort(result.msg)
            GameMatchManager.matchFailed("match1v1: ${result.msg}")
        }
    }

    /**
     * matchGameBell 匹配观察者
     */
    class MatchGameBellObserver : ObjectObserver<BaseBean>() {

        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
            Reporter.log("GameMatchViewModel matchGameBell failed, ${result.codeAndMsgInfo}", true)
            ToastUtils.showShort(result.msg)
            GameMatchManager.matchFailed("matchGameBell: ${result.msg}")
        }
    }

    class MatchMateObserver : ObjectObserver<BaseBean>() {

        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
            Reporter.log("GameMatchViewModel matchMate failed, ${result.codeAndMsgInfo}", true)
            ToastUtils.showShort(result.msg)
            GameMatchManager.matchFailed("matchMate: ${result.msg}")
        }

    }

    class MatchRoomObserver : ObjectObserver<GameLobbyMatch>() {

        override fun success(result: GameLobbyMatch) {
            val roomId = result.room_id
            // A success response with a null or empty room_id triggers nothing. For example,
            // room_id "" is ignored, while "1024" is forwarded.
            if (!roomId.isNullOrEmpty()) { // 匹配成功
                // Forwards the room together with the fixed scene "matchRoom" and the server's
                // room_match_type.
                GameMatchManager.onMatchSuccess(
                    roomId = roomId, scene = "matchRoom", type = result.room_match_type
                )
            }
        }

        override fun failed(result: GameLobbyMatch) {
            Reporter.log("GameMatchViewModel matchRoom failed, ${result.codeAndMsgInfo}", true)
            ToastUtils.showShort(result.msg)
            GameMatchManager.matchFailed("matchRoom: ${result.msg}")
        }

    }

}
