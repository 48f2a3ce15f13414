/*
 * Updates the session header once the peer's user info arrives, choosing which intimacy widgets to
 * show. A new close friend gets only the heat ball progress, with the birthday view tied to it.
 * Otherwise, a close friend triggers an async crony rank fetch, a non-close friend loses the
 * intimacy icon and view, and the heat ball shows only for non-close friends that have one.
 */
package com.lannevel.porostwo.business.chat

import android.view.View

import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.poros.entity.MsgUserModel
import com.lannevel.porostwo.bean.UniqueCpKeep
import com.lannevel.porostwo.bean.UniqueCpKeepInfo
import com.lannevel.porostwo.utils.setGone

/**
 * 处理用户信息获取完成后的逻辑
 */
internal fun handleUserInfoFetched(
    isNewCloseFriend: Boolean,
    userInfo: MsgUserModel.UserInfo,
    activity: SessionActivity,
    isCloseFriend: Boolean
) {
    if (isNewCloseFriend) {
        // 新密友
        if (userInfo.has_intimacy_heat_ball) {
            // Progress is recent intimacy heat against its limit, with by_cp_hot false. This
            // branch never hides the heat ball views when there is no ball.
            activity.updateUniqueCpKeep(UniqueCpKeep().apply {
                info = UniqueCpKeepInfo().apply {
                    by_cp_hot = false
                    cur_score = userInfo.recent_intimacy_heat
                    need_score = userInfo.recent_intimacy_heat_limit
                    intimacy_heat_ball_name = userInfo.intimacy_heat_ball_name
                }
            })
        }

        // 根据是否有亲密热球来显示或隐藏生日
        val birthdayView = activity.birthdayView()
        birthdayView.setVisibleOrGone(userInfo.has_intimacy_heat_ball)
    } else {
        if (isCloseFriend) {
            // 获取亲密度
            activity.sessionViewModel()
                .fetchCronyRankDetail(activity.sessionId()) { detail ->
                    activity.updateCronyRank(detail)
                }
        } else {
            // 隐藏亲密度
            activity.intimacyIcon()?.visibility = View.GONE
            activity.intimacyView()?.visibility = View.GONE
        }
        // Example: a close friend with a heat ball takes the else path, so the heat ball views are
        // hidden while the birthday view stays visible.
        if (userInfo.has_intimacy_heat_ball && !isCloseFriend) {
            activity.updateUniqueCpKeep(UniqueCpKeep().apply {
                info = UniqueCpKeepInfo().apply {
                    by_cp_hot = false
                    cur_score = userInfo.recent_intimacy_heat
                    need_score = userInfo.recent_intimacy_heat_limit
                    intimacy_heat_ball_name = userInfo.intimacy_heat_ball_name
                }
            })
        } else {
            activity.heatBallLayout().setGone()
            activity.heatBallIcon().setGone()
            activity.heatBallText().setGone()
        }
        activity.birthdayView()
            .setVisibleOrGone(isCloseFriend || userInfo.has_intimacy_heat_ball)
    }

}
