/*
 * Sends each key-value read, write and removal to the first registered store that claims the key.
 * init registers an MMKV-backed store, which gets a migrator over the listed keys, and then an SP
 * store with an empty key list. Until init runs, every getter returns its default and writes are
 * dropped. isSpEnabled combines the listed key names with a remote config switch.
 */
package com.lannevel.poros.utils.sotre

import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.sotre.KeySpec.KeyItem
import com.lannevel.porostwo.createLazy
import com.lannevel.base.ext.log
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.config.ConfigManager

object KeyValueManager {

    fun isSpEnabled(key: String): Boolean {
        // Only the exact string "false" turns this off, so a missing config value still counts as
        // enabled.
        return spKeyNames.contains(key) && ConfigManager.getConfig("use_sp") != "false"
    }

    fun remove(key: String) {
        findStore(key)?.remove(key)
    }

    /**
     * Each entry's provider reads the key's current value from MMKV, falling back to a typed
     * default. Only MmkvToSpMigrator calls these providers.
     */
    private val spKeys =
        listOf(
            KeyItem("USER_INFO") { MMKVUtil.getMmkvInstance()?.decodeParcelable("USER_INFO", PorosUserInfo::class.java) },
            KeyItem("ACTIVE_COUNT", "mmkv_long_cost") { MMKVUtil.getMmkvInstance()?.decodeInt("ACTIVE_COUNT", 0) },
            KeyItem("DOMAIN", "mmkv_long_cost") { MMKVUtil.getMmkvInstance()?.decodeString("DOMAIN", "") },
            KeyItem("BINDING_MOBILE_PHONE_TEST", "mmkv_long_cost") { MMKVUtil.getMmkvInstance()?.decodeString("BINDING_MOBILE_PHONE_TEST", "") },
            KeyItem("patch_version", "mmkv_long_cost") { MMKVUtil.getMmkvInstance()?.decodeInt("patch_version", 0) },
            KeyItem("IS_PANEL_SHOW", "mmkv_long_cost") { MMKVUtil.getMmkvInstance()?.decodeBool("IS_PANEL_SHOW", false) },
        )

    private val spKeyNames by createLazy {
        spKeys.map { it.key }
    }

    /**
     * Searched in insertion order, so when more than one store contains a key, the one added first
     * in init wins.
     */
    private val migrators = mutableListOf<KeyValueStore>()

    /**
     * Returns null when no store claims the key, and each getter then returns its default.
     */
    fun findStore(key: String): KeyValueStore? {
        return migrators.firstOrNull {
            it.contains(key)
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return findStore(key)?.getInt(key, defaultValue) ?: defaultValue
    }

    fun <T> getValue(key: String, tClass: Class<T>): T? {
        return findStore(key)?.getValue(key, tClass)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return findStore(key)?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return findStore(key)?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getString(key: String, defaultValue: String): String {
        return findStore(key)?.getString(key, defaultValue) ?: defaultValue
    }


    /**
     * When no store claims the key, the value is dropped without any error.
     */
    fun put(key: String, value: Any?) {
        findStore(key)?.put(key, value)
    }

    /**
     * Call once before any access. Calling again appends duplicate stores, but the stores added
     * first keep winning lookups.
     */
    fun init() {
        migrators.add(MmkvKeyValueStore(KeySpec(spKeys), MmkvToSpMigrator(spKeys)))
        migrators.add(SpKeyValueStore(KeySpec(listOf())))
    }

    // Moves every listed key still present in MMKV into the given store and then deletes it from MMKV.
    class MmkvToSpMigrator(private val keyList: List<KeyItem>) : Migrator {
        override fun migrate(store: KeyValueStore) {
            keyList.forEach {
                val hasKey = MMKVUtil.containsKey(it.key)
                "Kai#MmkvToSpMigrate hasKey ${it.key}: $hasKey".log()
                if (hasKey) {
                    // A provider that throws is logged and treated as null, so that key stays in
                    // MMKV.
                    val value = try {
                        it.provider?.invoke()
                    } catch (e: Exception) {
                        "Kai#MmkvToSpMigrate migrate error, key: ${it.key}, error: ${e.stackTraceToString()}".log(isError = true)
                        null
                    }
                    // The key is deleted from MMKV only after put returns. A null value is neither
                    // written nor deleted.
                    value?.let { migrated ->
                        store.put(it.key, migrated)
                        MMKVUtil.removeKey(it.key)
                    }
                }
            }
        }
    }
}
