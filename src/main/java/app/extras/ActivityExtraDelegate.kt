/*
 * Delegate that reads an Activity's intent extra and caches it, re-reading only when the intent's
 * hash changes; writes update the cache alone and never reach the intent.
 */
package app.extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityExtraDelegate<T>(
    private val extraName: String,
    private val defaultValue: T?,
) : ReadWriteProperty<Activity, T?> {

    private var cachedValue: T? = null

    private var cachedIntentHash: Int? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
        val intentHashCode = cachedIntentHash
        // On a new intent, a missing extra falls back to the value cached from the earlier intent
        // before the default is used.
        if (intentHashCode != thisRef.intent?.hashCode()) {
            cachedIntentHash = thisRef.intent.hashCode()
            thisRef.intent.also {
                return it?.getExtraOrDefault<T>(extraName)?.also { value ->
                    cachedValue = value
                }
                    ?: return cachedValue ?: defaultValue?.also {
                        cachedValue = it
                    }
            }
        }
        // With the same intent, an empty cache retries the extra and then caches the default.
        return cachedValue ?: thisRef.intent?.getExtraOrDefault<T>(extraName)?.also {
            cachedValue = it
        } ?: defaultValue?.also {
            cachedValue = it
        }
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T?) {
        cachedValue = value
    }

}
