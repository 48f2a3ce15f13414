/*
 * Holds one shared, nullable list of family game types in the companion object; it stays null
 * until assigned.
 */
package family.gametype

import com.lannevel.porostwo.bean.FamilyGameTypeInfo

class FamilyGameTypeCache {
    companion object Holder {
        var gameTypes: ArrayList<FamilyGameTypeInfo>? = null
            get() = field
            set(value) {
                field = value
            }
    }
}
