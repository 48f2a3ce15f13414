package app.extras

/**
 * 读写不同步，不建议作为真正的 extra 读写，仅用于将 extra 缓存一份，方便扩展用
 */
fun <T : Any?> extraDelegate(extraName: String): ActivityExtraDelegate<T?> {
    return ActivityExtraDelegate(extraName, null)
}

fun <T : Any> extraDelegateWithDefault(extraName: String, defaultValue: T) =
    ActivityExtraDelegate(extraName, defaultValue)
