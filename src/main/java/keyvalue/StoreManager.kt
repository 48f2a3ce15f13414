/*
 * Routes typed reads, writes and removals to the first registered store whose dispatcher claims
 * the key, and builds those stores, including a one-time move of data from MMKV to
 * SharedPreferences. initStores must run before any access. With no stores, every getter returns
 * its default, getObject returns null, and put and remove do nothing. The SharedPreferences store
 * is registered first, so it takes every key listed in ExpKeys.
 */
package keyvalue

import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.config.ConfigManager as RemoteConfigManager
import keyvalue.KeyRegistry.KeyEntry
import com.lannevel.base.ext.lazyNone
import app.media.utils.logDebug

object StoreManager {

    /**
     * Each defaultValue lambda reads the key's current MMKV value so it can be migrated; it is not
     * a fallback for reads. Five keys share the mmkv_long_cost file, while USER_INFO goes to
     * SP_USER_INFO.
     */
    private val ExpKeys = listOf(
        KeyEntry("USER_INFO", defaultValue = { getUserInfo() }),
        KeyEntry("ACTIVE_COUNT", "mmkv_long_cost") { getActiveCount() },
        KeyEntry("DOMAIN", "mmkv_long_cost") { getDomain() },
        KeyEntry("BINDING_MOBILE_PHONE_TEST", "mmkv_long_cost") { getBindingMobilePhoneTest() },
        KeyEntry("patch_version", "mmkv_long_cost") { getPatchVersion() },
        KeyEntry("IS_PANEL_SHOW", "mmkv_long_cost") { getPanelShow() }
    )

    /**
     * Renames the generated getter so that it does not collide with getKeyNames() on the JVM.
     */
    @get:JvmName("keyNamesValue")
    private val keyNames by lazyNone { buildKeyNames() }

    private val stores = mutableListOf<KeyValueStore>()

    private fun buildKeyNames(): List<String> {
        return ExpKeys.map {
            it.name
        }
    }

    private fun getKeyNames(): List<String> {
        return keyNames
    }

    /**
     * Returns null when MmkvUtil.getMmkvInstance() is null, which leaves the key unmigrated.
     */
    private fun getPatchVersion(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeInt("patch_version", 0)
    }

    private fun getActiveCount(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeInt("ACTIVE_COUNT", 0)
    }

    private fun getUserInfo(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeString("USER_INFO", null)
    }

    private fun getDomain(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeString("DOMAIN", "")
    }

    private fun getBindingMobilePhoneTest(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeString("BINDING_MOBILE_PHONE_TEST", "")
    }

    private fun getPanelShow(): Any?{
        return MmkvUtil.getMmkvInstance()?.decodeBool("IS_PANEL_SHOW", false)
    }

    fun getFloat(key: String, defValue: Float): Float {
        // A store may return null, for example the MMKV store when its instance is null; the
        // caller's default is then used.
        return findStore(key)?.getFloat2(key, defValue)
            ?: defValue
    }

    fun getInt(key: String, defValue: Int): Int {
        return findStore(key)?.getInt3(key, defValue)
            ?: defValue
    }

    fun getLong(key: String, defValue: Long): Long {
        return findStore(key)?.getLong2(key, defValue)
            ?: defValue
    }

    fun <T> getObject(key: String, tClass: Class<T>): T? {
        return findStore(key)?.getObject(key, tClass)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return findStore(key)?.getBoolean3(key, defValue)
            ?: defValue
    }

    fun getString(key: String, defValue: String): String {
        return findStore(key)?.getString3(key, defValue)
            ?: defValue
    }

    fun put(key: String, any: Any?) {
        // A key that no store claims is dropped without any error.
        findStore(key)?.put2(key, any)
    }

    fun initStores() {
        // Constructing SharedPrefsStore runs MmkvToSpMigrate.onAttach at once, so the migration
        // happens inside this call. Calling initStores twice appends a second pair of stores.
        stores.add(SharedPrefsStore(KeyRegistry(ExpKeys), MmkvToSpMigrate(ExpKeys)))
        stores.add(MmkvStore(KeyRegistry(emptyList())))
    }

    fun findStore(key: String): KeyValueStore? {
        // Checks stores in insertion order and returns the first one that claims the key.
        for (store in stores) {
            if (store.hasKey(key)) return store
        }
        return null
    }

    fun remove(key: String){
        findStore(key)?.remove2(key)
    }

    fun shouldUseSharedPrefs(key: String): Boolean {
        // True only for listed keys, and only while the remote use_sp config is anything other
        // than the string "false".
        return getKeyNames().contains(key) && RemoteConfigManager.getConfig("use_sp") != "false"
    }

    // Moves the listed keys out of MMKV into the attached store
    class MmkvToSpMigrate(private val keys: List<KeyEntry>): StoreListener {
        override fun onAttach(store: KeyValueStore) {
            keys.forEach {
                val key = it.name
                // Only keys still present in MMKV are read, so on a later attach any key already
                // moved is skipped.
                val hasKey = MmkvUtil.containsKey(key)
                "Avery#MmkvToSpMigrate hasKey $key: $hasKey".logDebug()
                if (hasKey){
                    // On a failed read the value is null, so nothing is written and the MMKV key is kept
                    val value: Any? = try {
                        it.defaultValue?.invoke()
                    }catch (e:Exception){
                        "Avery#MmkvToSpMigrate migrate error, key: $key, error: ${e.stackTraceToString()}".logDebug(isError = true)
                        null
                    }
                    if (null != value) {
                        // The MMKV copy is removed only after put2 has been called with a non-null
                        // value.
                        store.put2(key, value);
                        MmkvUtil.removeKey(key)
                    }
                }
            }
        }}
}
