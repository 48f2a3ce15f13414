package extras

import android.app.Activity
import kotlin.properties.ReadWriteProperty

/** The activity-extra delegates of app.extras, under the holder name some pages import. */
object PropertyDelegates {
    fun <T : Any> extraDelegateWithDefault(key: String, defaultValue: T): ReadWriteProperty<Activity, T> =
        app.extras.extraDelegateWithDefault(key, defaultValue)
}

/** The activity-extra delegate of app.extras under the name some pages import. */
fun <T : Any?> extra(extraName: String) = app.extras.extraDelegate<T>(extraName)
