/*
 * Reaches into an Intent's extras bundle by reflection and returns the bundle's own backing map,
 * so callers read and write extras in place. The Field and Method handles are looked up lazily on
 * first use, and failed mMap or unparcel lookups are logged and become null.
 */
package app.extras

import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * intent extras
 */
object IntentExtras {

    private val bundleClass: Class<out BaseBundle> = BaseBundle::class.java

    private val extrasField by lazy {
        findExtrasField()
    }

    private val mapField by lazy {
        findMapField()
    }

    private val unparcelMethod by lazy {
        findUnparcelMethod()
    }

    private fun findMapField(): Field? {
        return try {
            val field = bundleClass.getDeclaredField("mMap")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the other lookups this one throws; the exception surfaces from the lazy property
     * inside getExtrasMap's try, which logs it and returns null, and the lookup is tried again on
     * the next call.
     */
    private fun findExtrasField(): Field {
        val field = Intent::class.java.getDeclaredField("mExtras")
        field.isAccessible = true
        return field
    }

    private fun findUnparcelMethod(): Method? {
        return try {
            val method = bundleClass.getDeclaredMethod("unparcel")
            method.isAccessible = true
            method
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the intent's own extras map via reflection, without copying the bundle.
     */
    fun getExtrasMap(intent: Intent): MutableMap<String, Any?>? {
        try {
            val field = mapField
            if (field != null) {
                val extrasField = extrasField
                // an intent without extras has no bundle (and so no map)
                val bundle = extrasField?.get(intent) as? Bundle ?: return null
                // unparcel runs first so that a bundle still holding parcelled data has its map
                // filled before mMap is read.
                unparcelMethod?.invoke(bundle)
                return field.get(bundle) as? MutableMap<String, Any?>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
