/*
 * Installs a custom Gson as the GsonUtils delegate so that JSONObject.NULL is written as JSON null
 * and read back as JSONObject.NULL. registerGsonAdapters first logs whether the sentinel's class
 * is static, together with the Java and SDK versions. It installs the delegate only when that
 * class is static. The factory then checks the remote flag use_gson_utils_delegate whenever Gson
 * asks it for an adapter.
 */
package com.lannevel.porostwo.utils

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.lannevel.porostwo.utils.config.ConfigManager as RemoteConfigManager
import logging.logMessage as logInfo
import org.json.JSONObject
import java.lang.reflect.Modifier

object GsonUtilsDelegator {
    fun registerGsonAdapters() {
        val isStatic = Modifier.isStatic(JSONObject.NULL.javaClass.modifiers)
        "JSONObject.NULL isStatic: ${isStatic}, java version: ${System.getProperty("java.version")}, android version: ${Build.VERSION.SDK_INT}".logInfo(
            report = isStatic
        )
        if (!isStatic) return

        GsonUtils.setGsonDelegate(GsonBuilder().apply {
            // Null fields are written out as null rather than omitted, and lenient mode lets the
            // reader accept loosely formed JSON.
            serializeNulls()
            setLenient()
            registerTypeAdapterFactory(JSONObjectNullFactory())
        }.create())
    }

    private class JSONObjectNullAdapter : TypeAdapter<Any>() {
        override fun read(reader: JsonReader) = JSONObject.NULL
        override fun write(out: JsonWriter?, value: Any?) {
            out?.nullValue()
        }
    }

    class JSONObjectNullFactory : TypeAdapterFactory {
        /**
         * One adapter instance is shared by every Gson that uses this factory, since it keeps no
         * state.
         */
        private val adapter = JSONObjectNullAdapter()
        override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {
            // Returning null for every other type makes Gson fall through to its other adapter
            // factories.
            if (type?.rawType != JSONObject.NULL.javaClass) return null
            // If the remote flag is missing, the default true keeps the adapter active.
            if (!RemoteConfigManager.getBoolean("use_gson_utils_delegate", true)) return null
            @Suppress("UNCHECKED_CAST")
            return adapter as TypeAdapter<T>
        }
    }
}
