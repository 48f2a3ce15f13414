/*
 * Detects HarmonyOS by calling getOsBrand on a vendor class through reflection and comparing the
 * result with "Harmony", ignoring case; any reflection failure returns false.
 */
package family

object HarmonyOsChecker {

    /**
     * 检查当前设备是否为 HarmonyOS 系统
     * @return true 如果是 HarmonyOS 系统，否则 false
     */
    fun isHarmonyOs(): Boolean {
        return try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            val getOsBrand = clz.getMethod("getOsBrand")
            val osBrand = getOsBrand.invoke(clz)
            "Harmony".equals(osBrand?.toString(), ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
