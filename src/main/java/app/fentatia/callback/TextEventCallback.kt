package app.fentatia.callback

/**
 * 浮窗关闭事件回调
 */
fun interface TextEventCallback {

    /**
     * 浮窗关闭
     *
     * @param key 浮窗标识
     * @param roomId 房间 id
     */
    fun onDismiss(key: String, roomId: String)
}
