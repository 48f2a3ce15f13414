package family

import com.lannevel.poros.entity.FamilyInfoForMessageManager

/** Holds the family id -> info map that the message list builds from its sessions. */
object FamilyDataInfoManager {

    private val familyInfoMap = HashMap<String, FamilyInfoForMessageManager>()

    fun setFamilyInfoMap(map: Map<String, FamilyInfoForMessageManager>) {
        familyInfoMap.clear()
        familyInfoMap.putAll(map)
    }
}
