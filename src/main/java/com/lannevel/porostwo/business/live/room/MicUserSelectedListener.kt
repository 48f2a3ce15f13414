/*
 * When a user is chosen in the user info dialog, it opens the fragment's send-gift view for the
 * MicUserInfo given at construction.
 */
package com.lannevel.porostwo.business.live.room

import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment

/**
 * 麦位用户选择监听器实现类
 * 处理用户选择事件并显示用户详情
 *
 * @property fragment 父 Fragment
 * @property info 麦位用户信息
 */
class MicUserSelectedListener(
    private val fragment: LiveLantaRenFragment,
    private val info: MicUserInfo
) : LiveUserInfoDialogFragment.OnUserSelectedListener {

    override fun onUserSelected(userId: String?) {
        // Always passes the stored info.
        fragment.showSendGiftView(info)
    }
}
