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
    fun onPageExit()

    /**
     * 面板页面切换
     * @param status 当前选中的页面索引
     */
    fun onPageChange(status: Int)

    /**
     * 麦克风点击：是否接受切换
     * @param micOpened 当前麦克风是否打开
     */
    fun onClickOnlooker(micOpened: Boolean): Boolean

    /**
     * 执行房间操作（带回调）
     * @param attachment 操作附件
     * @param dismiss 操作完成后关闭弹窗
     */
    fun onRoomActionClick(attachment: RoomActionAttachment?, dismiss: () -> Unit)

    /**
     * 房间操作回调
     * @param attachment 操作附件
     */
    fun onRoomActivityClick(attachment: RoomActionAttachment?)

    /**
     * 面板位置变化回调（悬浮窗跟随）
     * @param visibleCount 横向位置
     * @param hiddenCount 纵向位置
     */
    fun updateCounts(visibleCount: Int, hiddenCount: Int)

    /**
     * 埋点回调
     * @param trackName 埋点 ID
     * @param data 附加参数
     */
    fun sendTrack(trackName: String, data: MutableMap<String, String>)

    /**
     * 事件回调
     * @param trackName 埋点名称
     * @param data 附加参数
     */
    fun sendEvent(trackName: String, data: MutableMap<String, String>)
}
