/*
 * Reads fields of the SDK handle kept in SdkConfigHolder by reflection, walking a dot-separated
 * path one field at a time.
 */
package app.reflect

import app.sdk.SdkConfigHolder
import com.blankj.utilcode.util.ReflectUtils

object ReflectFieldReader {

    val userId: String? get() = getFieldValue("user_id")

    // Follows a dot-separated field path starting from the SDK handle; null on any failure.
    fun <T> getFieldValue(path: String): T? {
        var target: Any? = SdkConfigHolder.baseConfig.sdkHandle
        val chain = path.split(".")
        return try {
            for (i in chain.indices) {
                if (i == chain.size - 1) {
                    // Only the last segment is read as T. For example, the path "a.b" reads field
                    // a of the handle, then returns field b of that object.
                    return ReflectUtils.reflect(target).field(chain[i]).get<T>()
                } else {
                    target = ReflectUtils.reflect(target).field(chain[i]).get()
                }
            }
            null
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field, is printed and turned into null.
            e.printStackTrace()
            null
        }
    }
}
