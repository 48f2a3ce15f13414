package app.fentatia.callback

import android.view.View
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.business.fentatia.state.SyreNexVoiceState

/**
 * 房间面板回调接口
 */
interface RoomPanelCallback {

    // ==================== 生命周期 ====================

    /**
     * 获取面板视图
     */
    fun getPanelView(): View

    /**
     * 设置面板回调
     */
    fun setActionCallback(callback: RoomActionCallback)

    /**
     * 关闭面板
     */
    fun hidePanel()

    /**
     * 释放面板
     */
    fun release() {}

    /**
     * 是否显示中
     */
    fun isPanelShowing(): Boolean

    /**
     * 公共埋点参数
     */
    fun getCommonTrackMap(): MutableMap<String, String>

    // ==================== 麦上用户 ====================

    /**
     * 麦位状态
     */
    fun setMicState(count: Int, isAdd: Boolean)

    /**
     * 设置用户音量
     */
    fun updateUserVolumes(volumes: Map<String, Int>)

    /**
     * Voice tip state shown by the panel. Unlike the nullable getters here, it returns a non-null
     * SyreNexVoiceState, so an implementation must give a state even when the panel is hidden
     * or already released. Callers read it directly without a null check, so a missing state
     * cannot be signalled by null.
     */
    fun getVoiceTipState(): SyreNexVoiceState

    // ==================== 用户管理 ====================

    /**
     * 房间成员更新
     */
    fun updateMemberState(member: Member, isAdd: Boolean)

    /**
     * 删除用户
     */
    fun removeMember(member: Member)

    // ==================== 房间信息 ====================

    /**
     * 修改房间在线人数
     */
    fun updateOnlineCount(count: Int)

    /**
     * 更新房间数据
     */
    fun showRoomInfo(roomInfo: FentaTiaInfo)

    /**
     * 房间操作
     */
    fun showRoomAction(attachment: RoomActionAttachment)

    // ==================== 入场消息 ====================

    /**
     * 获取房间消息
     */
    fun getRoomMessage(): List<JQIMMessage>?

    /**
     * 接收新消息
     */
    fun addMessage(message: FloatMessage)

    /**
     * 设置是否可恢复房间消息
     */
    fun setCanRestoreMessage(canRestore: Boolean)

    // ==================== 喇叭管理 ====================

    /**
     * 更新喇叭面板
     *
     * @param showHornNow 是否需要立即展示
     */
    fun refreshHornPanel(show: Boolean, showHornNow: Boolean = true)

    /**
     * Shows the panel's off-seat state (after leaving the seat).
     */
    fun showVoiceTip()
}
