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
    val roomId: String?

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
    fun getUserInfoTag(dialog: FamilyUserInfoDialog): String
}
