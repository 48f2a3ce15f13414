/*
 * Picks and shows one of two close-friend popups for a crony. It first suspends on a lookup of
 * whether the entry is the new kind, then builds params from the CronyInfo, binds the callback and
 * shows the popup. Because it is a suspend function, it must run inside a coroutine.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import android.content.Context
import com.lannevel.porostwo.bean.CronyInfo
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.closefriend.wall.PromoteOrDeleteCloseFriendDialog
import com.lannevel.porostwo.business.closefriend.wall.PromoteOrDeleteCloseFriendOldDialog
import com.lannevel.porostwo.business.closefriend.wall.PromoteOrDeleteCloseFriendParams

/**
 * 显示CP信息对话框
 */
suspend fun showCronyInfoDialog(info: CronyInfo, context: Context, function: () -> Unit) {
    // A null userId is passed as an empty string rather than skipping the lookup.
    val isNew = CloseFriendUtil.fetchIsNewCloseFriend(info.userId ?: "")
    if (isNew) {
        PromoteOrDeleteCloseFriendDialog(
            context
        ).apply {
            // The new dialog prefers the xinwu medal value over rankIcon and also passes the medal
            // type and kinRankTag.
            bindParams(
                PromoteOrDeleteCloseFriendParams(
                    info.cronyAvatarUrl,
                    info.cronyNickName,
                    info.xinwuMedal?.value ?: info.rankIcon,
                    info.xinwuMedal?.type,
                    info.kinRankTag,
                    info.rankName,
                    info.tips,
                    false
                ), function
            )
        }.showPopupWindow()
    } else {
        PromoteOrDeleteCloseFriendOldDialog(
            context
        ).apply {
            // The old dialog gets rankIcon, no medal type, and rankTag instead.
            bindParams(
                PromoteOrDeleteCloseFriendParams(
                    info.cronyAvatarUrl,
                    info.cronyNickName,
                    info.rankIcon,
                    null,
                    info.rankTag,
                    info.rankName,
                    info.tips,
                    false
                ), function
            )
        }.showPopupWindow()
    }
}
