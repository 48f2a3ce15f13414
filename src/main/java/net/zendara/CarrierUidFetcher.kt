/*
 * Keeps one carrier's UaidInfo in memory and in shared preferences files named by slot, and gets a
 * new one from the subclass's fetch when the held value is older than timeout or has no token.
 * getUaid is the entry point. It holds a lock on this instance, checks enablement, and loads the
 * stored value while result still has its initial code. It refreshes when the value is stale.
 * refresh replaces result, saves it and notifies each UidListener. Subclasses supply fetch and
 * getPrefix; the prefix starts every preference key.
 */
package net.zendara

import android.content.Context
import android.net.Network
import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList
import getExitHandler.UidListener
import lastRecordTime.SimSlotUtil

/**
 * Abstract class for fetching unique user identifiers (UAID) based on a carrier.
 * This class caches the fetched result in memory and in shared preferences.
 *
 * @param config The [CarrierConfig] object containing timeout and feature enablement settings.
 */
abstract class CarrierUidFetcher(private val config: CarrierConfig) {

    /**
     * The initial code "-11128" is what getUaid checks to decide whether to load from preferences;
     * loadCache changes this object in place through update.
     */
    open var result: UaidInfo = UaidInfo("-11128")

    /**
     * A copy-on-write list lets listeners be added or removed while refresh iterates over it.
     */
    private val listeners = CopyOnWriteArrayList<UidListener>()

    open val timeout: Long = config.timeout

    abstract fun getPrefix(): String
    abstract fun fetch(context: Context, network: Network?): UaidInfo

    fun getUaid(context: Context, network: Network?): UaidInfo {
        synchronized(this) {
            if (!config.enable) {
                // fetching is disabled for this carrier
                return UaidInfo("101128")
            }
            // load cache data from spf
            if (result.code == "-11128") {
                loadCache(context)
            }
            val cost = result.time
            // Example: with a 40000 ms timeout and a result time 50000 ms ago, 50000 > 40000, so a
            // refresh runs; an empty or null token also forces one.
            if (System.currentTimeMillis() - cost > timeout || TextUtils.isEmpty(result.token)) {
                // cache has expired or holds no token, refresh it
                return refresh(context, network)
            }
            return result
        }
    }

    private fun refresh(context: Context, network: Network?): UaidInfo {
        val fetched = fetch(context, network)
        result = fetched
        saveCache(context, fetched)
        // Listeners run on the calling thread while the getUaid lock is still held; the flag is
        // true only when the code equals "01128".
        listeners.forEach {
            it.onUid(result, result.code == "01128")
        }
        return fetched
    }

    private fun loadCache(context: Context) {
        val slot = SimSlotUtil.currentSlot(context)
        val spf = context.getSharedPreferences("sp_name_bd_convert_uid_$slot", Context.MODE_PRIVATE)
        val cost = spf.getLong("${getPrefix()}uid_time", 0)
        // A time of zero means nothing was stored, so result keeps its current values.
        if (cost == 0L) {
            return
        }
        // Stored data at or past the timeout is not read, leaving result unchanged.
        if (System.currentTimeMillis() - cost >= timeout) {
            return
        }
        // Each missing key falls back to the matching current field of result.
        val carrier = spf.getString("${getPrefix()}uid_carrier", result.carrier)
        val platform = spf.getString("${getPrefix()}uid_vendor", result.platform)
        val code = spf.getString("${getPrefix()}uid_errCode", result.code)
        val token = spf.getString("${getPrefix()}uid_token", result.token)
        result.update(platform, code, token, carrier, slot, cost)
    }

    private fun saveCache(context: Context, result: UaidInfo) {
        // The file name uses the fetched result's slot; the saved time is the moment of saving.
        val spf = context.getSharedPreferences("sp_name_bd_convert_uid_" + result.slot, Context.MODE_PRIVATE)
        spf.edit()
            .putString("${getPrefix()}uid_carrier", result.carrier)
            .putString("${getPrefix()}uid_vendor", result.platform)
            .putString("${getPrefix()}uid_errCode", result.code)
            .putString("${getPrefix()}uid_token", result.token)
            .putLong("${getPrefix()}uid_time", System.currentTimeMillis())
            .apply()
    }

    fun addListener(listener: UidListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UidListener) {
        listeners.remove(listener)
    }
}
