package app.extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty

/**
 * 读写不同步，不建议作为真正的 extra 读写，仅用于将 extra 缓存一份，方便扩展用
 */
fun <T : Any?> extraDelegate(extraName: String): ActivityExtraDelegate<T?> {
    return ActivityExtraDelegate(extraName, null)
}

/** With a default the value is never null, so the property is typed without null. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> extraDelegateWithDefault(extraName: String, defaultValue: T): ReadWriteProperty<Activity, T> =
    ActivityExtraDelegate(extraName, defaultValue) as ReadWriteProperty<Activity, T>
