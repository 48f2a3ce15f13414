package app.extras

import android.content.Intent
import android.os.Build
import java.util.function.BiFunction

fun <O> Intent?.getExtraOrDefault(key: String, defaultValue: O? = null): O? {
    if (this == null) return defaultValue
    var value: Any? = IntentExtras.getExtrasMap(this)?.get(key) ?: return defaultValue
    // From Android 13 an extra may still be a lazily unparcelled value; resolve it and store it back
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && value is BiFunction<*, *, *>) {
        try {
            value = (value as BiFunction<Any?, Any?, Any?>).apply(null, null)
            IntentExtras.getExtrasMap(this)?.put(key, value)
        } catch (e: Throwable) {
            return defaultValue
        }
    }
    return value as O? ?: defaultValue
}
