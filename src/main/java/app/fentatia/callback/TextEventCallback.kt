package app.fentatia.callback

/**
 * 文案点击事件回调
 */
fun interface TextEventCallback {

    /**
     * 点击事件
     *
     * @param title 口号标题
     * @param slogan 口号文案
     */
    fun onTextCallback(title: String, slogan: String)
}
