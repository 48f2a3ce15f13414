/*
 * Shows a retry-or-quit dialog when a competition game fails to load. Competition type and game
 * type are read once, before the dialog is built, so both buttons report the values from the
 * moment it was shown.
 */
package com.lannevel.porostwo.business.live.game.sud

import com.lannevel.logger.LoganLogger
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.widgets.NewCommonDialog

/**
 * 显示赛事游戏加载失败弹窗
 */
internal suspend fun LantaRenSudGameView.showCompetitionLoadFailedDialog(activity: LiveVoiceActivity) {
    val competitionType = competitionType()
    val gameType = mRoomInfo?.gameType
    LoganLogger.CommonLog.logInfo("competitionCheckJob", "dialog show")

    NewCommonDialog.Builder(activity).apply {
        setTitle("加载失败")
        setMessageText("赛事游戏加载失败，请重试！")
        setConfirmText("重新匹配")
        setLineText("退出比赛")
        // Both buttons report the event and clear state; only the quit button also leaves the competition.
        setConfirmCallback {
            gameViewModel.sendCompetitionEvent(competitionType, gameType) {
               //不用关心结果
            }
            clearCompetitionState()
        }
        setCancelCallback {
            gameViewModel.sendCompetitionEvent(competitionType, gameType) {
            }
            clearCompetitionState()
            // Leaving happens only after the local competition state has already been cleared.
            leaveCompetition(competitionType)
        }
    }.create().showPopupWindow()
}
