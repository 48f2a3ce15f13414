package app.fentatia.callback

import com.lannevel.im.kit.custom.RoomActionAttachment

/**
 * 房间面板统一回调接口
 */
interface RoomActionCallback {
    /**
     * 面板就绪
     */
    fun onRoomReady()

    /**
     * 面板关闭回调
     */
    fun onPanelClosed()

    /**
     * 面板页面切换
     * @param position 当前选中的页面索引
     */
    fun onPageChanged(position: Int)

    /**
     * 是否拦截关闭
     */
    fun handleAction(micOpen: Boolean): Boolean

    /**
     * 执行房间操作（带回调）
     * @param attachment 操作附件
     * @param callback 操作完成后的回调
     */
    fun handleRoomAction(attachment: RoomActionAttachment?, callback: () -> Unit)

    /**
     * 房间操作回调
     * @param attachment 操作附件
     */
    fun onRoomAction(attachment: RoomActionAttachment?)

    /**
     * 礼物面板数量变化回调
     * @param sendCount 当前发送数量
     * @param favoriteCount 收藏礼物数量
     */
    fun updateCounts(sendCount: Int, favoriteCount: Int)

    /**
     * 埋点回调
     * @param trackId 埋点 ID
     * @param extras 附加参数
     */
    fun sendTrack(trackId: String, extras: Map<String, String>)

    /**
     * 事件回调
     * @param trackName 埋点名称
     * @param extras 附加参数
     */
    fun sendEvent(trackName: String, extras: Map<String, String>)
}
