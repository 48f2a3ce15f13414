/*
 * Reads an Intent's extras as a raw map through reflection. It uses Intent's private mExtras
 * field, BaseBundle's mMap field and BaseBundle's unparcel method, each looked up lazily and
 * cached after the first success.
 */
package com.lannevel.porostwo.utils.ext.intent

import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import java.lang.reflect.Field

object IntentFieldMethod {

    private val bundleClass: Class<out BaseBundle> = BaseBundle::class.java

    /**
     * Unlike mapField and unparcelMethod, a lookup failure here is not caught in the initializer.
     * It surfaces on first access inside getExtrasMap's try block, which then returns null.
     */
    private val extrasField: Field? by lazy {
        Intent::class.java.getDeclaredField("mExtras").apply {
            this.isAccessible = true
        }
    }

    private val mapField: Field? by lazy {
        try {
            bundleClass.getDeclaredField("mMap").apply {
                this.isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val unparcelMethod by lazy {
        try {
            bundleClass.getDeclaredMethod("unparcel").apply {
                this.isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null if mapField is unavailable, if any reflective step throws, or if the field
     * value is not a Map. An Intent with no extras gives a null bundle, and field.get(null) on an
     * instance field throws, so that case also ends in null.
     */
    fun Intent.getExtrasMap(): Map<String, Any?>? {
        return try {
            mapField?.let { field ->
                val bundle = extrasField?.get(this) as? Bundle
                // unparcel the bundle first so that mMap holds the extras
                bundle?.let { unparcelMethod?.invoke(it) }
                field.get(bundle)
            } as? Map<String, Any?>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
