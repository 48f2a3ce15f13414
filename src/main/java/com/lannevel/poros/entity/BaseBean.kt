/*
 * Holds a response status code and message, and reads single fields from the raw JSON text kept in
 * dataJsonFromServer. Each typed getter parses that text afresh, takes the named member of its
 * top-level object and converts it with a new Gson; a JSON null or any failure yields null. The
 * text has to be assigned after construction, since it is neither a constructor parameter nor
 * serialized.
 */
package com.lannevel.poros.entity

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * 返回数据的基类
 *
 */
open class BaseBean(var code: Int = 0,
                    var msg: String? = null) : Serializable {
    /**
     * True only for code 0; code defaults to 0, so a bean built without arguments counts as
     * successful.
     */
    fun successful(): Boolean {
        return code == SUCCESS
    }

    /**
     * Matches code -2 only; none of the companion constants holds that value.
     */
    fun networkError(): Boolean {
        return code == -2
    }

    /**
     * Marked transient, so Java serialization skips it, and Gson by default neither fills nor
     * writes it.
     */
    @Transient
    var dataJsonFromServer: String? = null

    /**
     * Inline and reified so the TypeToken keeps T at runtime. Returns null when no JSON is set,
     * the key is missing, isJsonNull() holds, or parsing throws. Each call parses the whole string
     * again.
     */
    inline fun <reified T> getValue(key: String): T? =
        try {
            (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))?.let {
                if (it.isJsonNull())
                    null
                else Gson().fromJson(it, object : TypeToken<T>() {}.type)
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Same lookup as getValue with String as the target; an object or array under the key makes
     * Gson throw, and the catch turns that into null.
     */
    fun getStringValue(key: String): String? = try {
        (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))?.let {
            if (it.isJsonNull())
                null
            else Gson().fromJson(it, object : TypeToken<String>() {}.type)
        }
    } catch (e: Exception) {
        null
    }

    fun getIntValue(key: String): Int? = try {
        (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))?.let {
            if (it.isJsonNull())
                null
            else Gson().fromJson(it, object : TypeToken<Int>() {}.type)
        }
    } catch (e: Exception) {
        null
    }

    fun getLongValue(key: String): Long? = try {
        (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))?.let {
            if (it.isJsonNull())
                null
            else Gson().fromJson(it, object : TypeToken<Long>() {}.type)
        }
    } catch (e: Exception) {
        null
    }

    fun getBooleanValue(key: String): Boolean? = try {
        (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))?.let {
            if (it.isJsonNull())
                null
            else Gson().fromJson(it, object : TypeToken<Boolean>() {}.type)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Never returns null: a missing key, JSON null or failed parse all become emptyList(), so an
     * absent list looks the same as an empty one.
     */
    fun getStringList(key: String): List<String> {
        return try {
            val it = (dataJsonFromServer?.let { JsonParser.parseString(it) }?.getAsJsonObject()?.get(key))
            if (it == null || it.isJsonNull())
                null
            else Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: emptyList()
    }

    /**
     * For example, code 30002 with no message gives "code=30002 msg=null".
     */
    val codeAndMsgInfo: String
        get() = "code=$code msg=$msg"

    /** The same text for the callers that ask for it as a call. */
    @JvmName("codeAndMsgInfoText")
    fun getCodeAndMsgInfo(): String = codeAndMsgInfo

    companion object {
        //interaction value limit
        const val INTERACTION_VALUE_LIMIT = 580001
        //lack of coins（币值不足）
        const val COIN_NOT_ENOUGH = 17039
        //coupon unavailable（优惠券不可用）
        const val COUPON_UNAVAILABLE = 30002
        //Coupons invalid（优惠券无效）
        const val COUPON_INVALID = 30003
        const val POINT_NOT_ENOUGH = 1028
        const val SUCCESS = 0
    }
}
