package app.webbridge

/**
 * 页面回调接口
 * 供 WebBridge 与宿主 Activity 交互
 */
interface ReaderCallback {
    /** 页面加载完成 */
    fun onPageLoad()

    /** 页面滚动更新，isAuto 表示是否自动触发 */
    fun onScrollUpdate(turnContent: String?, isAuto: Boolean)

    /** 检查信件页面 */
    fun onCheckLetterPage()

    /** 关闭页面 */
    fun onFinish()
}
