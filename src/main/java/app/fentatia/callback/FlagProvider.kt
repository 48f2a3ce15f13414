package app.fentatia.callback

/**
 * 标志位提供者接口
 * 用于检查特定功能是否启用
 */
fun interface FlagProvider {
    /**
     * 检查标志位是否启用
     */
    fun isEnabled(): Boolean
}
