/*
 * Singleton that runs one timed matchmaking session at a time and tears it down on success,
 * failure or cancel. startMatch stores the params, sets isMatching and launches a coroutine on the
 * IO dispatcher that ticks once per second. On configured seconds the coroutine fires match
 * requests, and on every tick it pushes the elapsed time to the floating view and the global view
 * model. onMatchSuccess, matchFailed (which the loop also calls on timeout) and stopMatch all
 * funnel into stopMatchInner, which resets every shared field. Analytics events read matchParams
 * and passTime, so each event is sent before that reset.
 */
package com.lannevel.porostwo.business.match

import android.content.Context
import analytics.EventReporter
import app.cloud.log.Reporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.business.match.bean.GameMatchParams
import com.lannevel.porostwo.business.match.bean.MatchConfigBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.host.routes.PermissionRequester
import common.appViewModel

/**
 * 游戏速配管理器
 */
object GameMatchManager {
    private var matchParams: GameMatchParams? = null
    private val matchRequester = GameMatchApi()
    private val matchViewModel = PartnerMatchFloat()
    /**
     * Elapsed seconds of the current session; the loop increments it after each tick and
     * stopMatchInner resets it to 0.
     */
    private var passTime = 0
    /**
     * Handle to the running timer loop, kept so a restart or stop can cancel it.
     */
    private var matchTimerJob: Job? = null

    //是否在匹配中
    private var isMatching = false

    //为true时，即使未在匹配中也处理匹配成功
    var matchSuccessPending: Boolean = false

    //获取游戏参数
    fun getMatchParams(): GameMatchParams? {
        return matchParams
    }

    fun getGameType(): Int? {
        return matchParams?.gameType
    }

    fun getGameName(): String? {
        return matchParams?.gameName
    }

    fun getIsMatching(): Boolean {
        return isMatching
    }

    private fun log(content: String) {}

    fun onMatchSuccess(
        attachment: FastMatchAttachment? = null,
        roomId: String? = null,
        scene: String? = null,
        type: Int? = 0,
    ) {
        Reporter.log(
            "GameMatchManager onMatchSuccess: " +
                    "roomId=${attachment?.roomId} gameType=${getGameType()} isMatching=$isMatching scene=$scene"
        )
        // passTime > 0 means at least one tick has finished, so a success arriving before the
        // first tick is not reported as a match success.
        if (isMatching && passTime > 0) {
            val attrMap = hashMapOf<String, String>()
            attrMap["game_type"] = "${matchParams?.gameType}"
            attrMap["match_time"] = passTime.toString()
            if (matchParams?.isGameCompetition == true) {
                attrMap["match_type"] = "daily_compet"
                attrMap["compet_id"] = "${matchParams?.competitionId}"
            }
            EventReporter.reportEventWithParams("b_match_success", attrMap)
        }
        if (isMatching || matchSuccessPending) {
            // gameType is captured here because stopMatchInner, called on the next line, sets
            // matchParams to null.
            val gameType = getGameType()
            stopMatchInner()
            if (attachment != null && attachment.isCompetition == true) {
                //比赛类型匹配成功，抛给全局
                appViewModel.getFastMatchResult().value = attachment
            } else {
                //重置全局匹配成功状态
                appViewModel.getFastMatchState().clear()
                // A non-empty explicit roomId wins; otherwise the room id comes from the
                // attachment, and it may be null when neither is given.
                AppRouter.routeToFastMatchRoom(
                    roomId = if (!roomId.isNullOrEmpty()) roomId else attachment?.roomId,
                    source = "fastMatch",
                    isFastMatch = true,
                    gameType = gameType,
                    type = type
                )
            }
        }
    }

    fun handleFastMatchAttachment(attachment: FastMatchAttachment) {
        onMatchSuccess(attachment, scene = "fastMatchAttachment")
    }

    fun attachContext(context: Context) {
        // The floating match view is shown only when the overlay permission is granted; otherwise
        // this call does nothing.
        if (PermissionRequester.checkOverlayPermission(context)) {
            matchViewModel.showIfNeeded(context)
        }
    }

    //开始匹配
    private fun startMatchInner(gameMatchParams: GameMatchParams, matchConfig: MatchConfigBean) {
        log("startMatchInner: start match")
        matchParams = gameMatchParams
        isMatching = true
        startMatchTimer(gameMatchParams, matchConfig)
    }

    //游戏通用匹配
    private fun startMatchTimer(gameMatchParams: GameMatchParams, matchConfig: MatchConfigBean) {
        // Cancelling any previous loop keeps two coroutines from ticking and incrementing the same
        // passTime.
        if (matchTimerJob != null) {
            matchTimerJob?.cancel()
        }
        passTime = 0
        // A missing matchTime becomes 0, so the loop runs only tick 0 and then times out with
        // passTime 1.
        val totalTime = matchConfig.matchTime ?: 0
        val gameType = gameMatchParams.gameType
        // A missing or non-positive span falls back to 60, so competition requests go out at
        // seconds 0, 60, 120 and so on.
        val competitionMatchSpan = matchConfig.competitionMatchSpan
            ?.takeIf { it > 0 } ?: 60

        log(
            "matching start: totalTime=${matchConfig.matchTime} mateTime=${matchConfig.requestGameMateTime} " +
                    "roomTime=${matchConfig.requestGameRoomTime} 1v1Time=${matchConfig.game1v1MatchTime} " +
                    "bellTimeStart=${matchConfig.gameBellTime} bellTimeEnd=${matchConfig.gameBellEndTime} " +
                    "bellTimeInterval=${matchConfig.gameBellIntervalTime} "
        )
        matchTimerJob = CoroutineScope(Dispatchers.IO).launch {
            // Ticks run for passTime 0 through totalTime inclusive. For example, totalTime 30
            // gives 31 ticks, and the loop exits with passTime 31, which triggers the timeout
            // branch. Clearing isMatching ends the loop early instead.
            while (isMatching && passTime <= totalTime) {
                //每秒执行一次
                log("matching passTime=$passTime")
                if (matchParams?.isGameCompetition == true) {
                    if (passTime % competitionMatchSpan == 0) {
                        matchRequester.matchDailyCompet(gameType, matchParams?.competitionId)
                    }
                }
                // At tick 0 only the competition request can fire, so a mate, room or 1v1 time of
                // 0 never triggers.
                if (passTime != 0) {
                    //匹配经过时间非0
                    val requestGameMateTime = matchConfig.requestGameMateTime
                    if (requestGameMateTime != null && passTime == requestGameMateTime) {
                        log("-->matching request mate")
                        //请求发起玩伴匹配
                        matchRequester.matchMate(gameType)
                    }
                    val requestGameRoomTime = matchConfig.requestGameRoomTime
                    if (requestGameRoomTime != null && passTime == requestGameRoomTime) {
                        log("-->matching request room")
                        //请求发起游戏匹配
                        matchRequester.matchRoom(gameType)
                    }
                    val quickMatchTime = matchConfig.game1v1MatchTime
                    if (quickMatchTime != null && passTime == quickMatchTime) {
                        log("-->matching request 1v1")
                        //发起一对一匹配
                        matchRequester.match1v1(gameType)
                    }
                    if (matchConfig.isInBellTime(passTime)) {
                        //匹配经过时间在拉铃时间内
                        val bellTimeStart = matchConfig.gameBellTime ?: 0
                        val bellIntervalTime = matchConfig.gameBellIntervalTime
                        // Bell requests fire at bellTimeStart and then every interval while
                        // isInBellTime holds. For example, start 10 and interval 5 fire at 10, 15,
                        // 20 and so on.
                        if (bellIntervalTime != null && ((passTime - bellTimeStart) % bellIntervalTime == 0)) {
                            log("-->matching request bell")
                            //请求发起拉铃
                            matchRequester.matchGameBell(gameType)
                        }
                    }
                }
                // The view update runs on the main thread, while the shared value is posted from
                // there as well.
                withContext(Dispatchers.Main) {
                    matchViewModel.setMatchTime(passTime)
                    appViewModel.matchTimeLiveData().postValue(passTime)
                }
                passTime++
                delay(1000)
            }
            // This branch is reached only when time ran out. If stopMatchInner cleared isMatching
            // instead, it also reset passTime to 0, so the condition fails.
            if (passTime > totalTime) {
                // The failure event is reported before matchFailed, because matchFailed stops the
                // session and clears matchParams and passTime, which the event reads.
                reportMatchFailed("time_out")
                if (matchParams?.isGameCompetition == true) {
                    ToastUtils.showShort("当前参与比赛人数较少，请稍后再试~")
                } else {
                    ToastUtils.showShort("匹配超时，请稍后重试~")
                }
                matchFailed("matching timeout")
            }
        }
    }

    //结束匹配
    private fun stopMatchInner() {
        log("stopMatchInner: stop match")
        // The API is called with the current game and competition info only when a session was
        // actually active and had a game type.
        if (isMatching) {
            getMatchParams()?.gameType?.let {
                matchRequester.matchWithParams(
                    it,
                    matchParams?.isGameCompetition,
                    matchParams?.competitionId
                )
            }
        }
        // All shared state is reset here so the next startMatch begins from a clean session and
        // success handling no longer applies.
        matchParams = null
        isMatching = false
        matchSuccessPending = false
        matchTimerJob?.cancel()
        matchTimerJob = null
        passTime = 0
        matchViewModel.dismissFloat()
    }

    fun startMatch(params: GameMatchParams, matchConfig: MatchConfigBean) {
        // A request for the game type already being matched is ignored. Any other type stops the
        // current session and starts a new one with a fresh timer.
        if (matchParams?.gameType != params.gameType) {
            stopMatchInner()
            startMatchInner(params, matchConfig)
        }
    }

    fun stopMatch() {
        stopMatchInner()
    }

    /**
     * Sends the exception event with the reason, clears the global fast-match state, and stops the
     * session only if it is still matching.
     */
    fun matchFailed(reason: String?) {
        val attrMap = hashMapOf<String, String>()
        attrMap["game_type"] = "${matchParams?.gameType}"
        attrMap["match_time"] = passTime.toString()
        attrMap["ex_msg"] = reason ?: ""
        if (matchParams?.isGameCompetition == true) {
            attrMap["match_type"] = "daily_compet"
            attrMap["compet_id"] = "${matchParams?.competitionId}"
        }
        EventReporter.reportEventWithParams("b_match_exception", attrMap)
        appViewModel.getFastMatchState().clear()
        if (isMatching) {
            //仍然在匹配中，强行停止，否则不做处理
            stopMatchInner()
        }
        // This log line is written after the stop, whether or not a session was active.
        Reporter.log("GameMatchManager matchFailed: $reason", true)
    }

    /**
     * Only sends the failed-type analytics event and changes no session state; callers stop the
     * session separately.
     */
    fun reportMatchFailed(failedType: String) {
        val attrMap = hashMapOf<String, String>()
        attrMap["game_type"] = "${matchParams?.gameType}"
        attrMap["match_time"] = passTime.toString()
        attrMap["failed_type"] = failedType
        if (matchParams?.isGameCompetition == true) {
            attrMap["match_type"] = "daily_compet"
            attrMap["compet_id"] = "${matchParams?.competitionId}"
        }
        EventReporter.reportEventWithParams("b_match_failed", attrMap)
    }
}
