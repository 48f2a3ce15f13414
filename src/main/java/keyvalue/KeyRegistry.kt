/*
 * Resolves keys against a fixed list of entries: listed keys count as present, and a file name
 * comes from the entry's prefsName or else an SP_ prefix.
 */
package keyvalue

class KeyRegistry(private val keyList: List<KeyEntry>) : KeyDispatcher {
    override fun getFileName(key: String): String {
        // Example: "DOMAIN" with prefsName "mmkv_long_cost" gives "mmkv_long_cost"; "USER_INFO"
        // (no prefsName) or an unlisted key "X" gives "SP_USER_INFO" or "SP_X".
        return keyList.firstOrNull { it.name == key }?.prefsName?:prefixedName(key)
    }

    override fun hasKey(key: String): Boolean = keyList.any { it.name == key }

    private fun prefixedName(key:String): String = "SP_$key"

    class KeyEntry(val name:String,val prefsName: String? = null,val defaultValue:(() -> Any?)? = null)
}
