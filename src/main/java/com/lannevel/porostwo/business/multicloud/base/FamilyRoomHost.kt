package com.lannevel.porostwo.business.multicloud.base

import android.content.Context
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog

/**
 * 通用房间宿主接口
 */
interface FamilyRoomHost {

    /**
     * 获取宿主Context，默认为应用Context
     */
    fun getHostContext(): Context? = PorosApplication.context

    /**
     * 关闭用户信息弹窗，可传入回调
     */
    fun doCloseInUserInfoDialog(uiHandler: (() -> Unit)? = null)

    /**
     * 是否启用房间功能
     */
    fun isEnabled(): Boolean = true

    /**
     * 房间ID
     */
    fun getRoomId(): String?

    /**
     * 当前平台标识
     */
    fun getPlatform(): String

    /**
     * 语音房间信息
     */
    fun getLantaRenInfo(): FamilyLantaRenInfo? = null

    /**
     * 判断用户信息弹窗是否可以显示
     *
     * @param dialog 用户信息弹窗
     * @return true表示可以显示，false表示不显示
     */
    fun canShowUserInfo(dialog: FamilyUserInfoDialog): Boolean = false

    /**
     * 执行送礼操作
     */
    fun sendGift(dialog: BaseDialog, param: SendGiftFamilyParam)

    /**
     * 获取用户信息弹窗标签
     */
    fun getUserInfoTag(dialog: FamilyUserInfoDialog): String = ""

    /** The family the user info dialog acts in; null when the host has none. */
    fun getFamilyId(dialog: FamilyUserInfoDialog): String? = null

    /** The family team (channel) the host shows. */
    fun getCurrentFamilyTeamId(): String = ""

    /** "2" for Tencent RTC, "1" for the others. */
    fun getRtcPlatform(): String = "1"

    /** The room info the gift and seat views read, where it differs from getLantaRenInfo. */
    fun getLantaRenInfo2(): FamilyLantaRenInfo? = getLantaRenInfo()

    /** Whether the user info dialog may offer the @ action. */
    fun canAt(dialog: FamilyUserInfoDialog): Boolean = false

    /** Page source and page type the user info dialog reports with its clicks. */
    fun getPageSource(): String = "0"

    fun getActivityPageType(): String = "unknown"

    /** Runs an action that leaves this room for another one; the host may refuse it first. */
    fun runWithRoomCheck(action: () -> Unit) {
        action()
    }
}
