/*
 * Describes a section header with a mutable title and a mutable expand flag. Equality and hash
 * depend only on the section type. For MyCarTeam sections they also depend on identifyData.
 * Headers that differ only in title or expand state therefore compare equal, so the title can
 * change without changing the hash.
 */
package com.lannevel.porostwo.business.union.rv

data class UnionSectionTitleBean(var title: String, 
                                 var expand: Boolean = true, 
                                 val type: SectionType, 
                                 val identifyData: Any? = null,
                                 val oriTitle:String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnionSectionTitleBean
        if (type != other.type) return false
        if (type == SectionType.MyCarTeam && identifyData != other.identifyData) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + if (type == SectionType.MyCarTeam) (identifyData?.hashCode() ?: 0) else 0
    }

    /**
     * 该方法仅在[SectionType.MakeCpZone]与[SectionType.FreePlayZone]时有效
     * 其他的Title不会改变
     * @return 是否有更新
     */
    fun updateActiveRoomCountTitle(totalCnt: Int, activeCnt: Int): Boolean {
        // Example with oriTitle "Zone", totalCnt 5 and activeCnt 2: MakeCpZone gives "Zone（5）" and
        // FreePlayZone gives "Zone（2/5）".
        val newText = when (type) {
            SectionType.MakeCpZone -> oriTitle +"（$totalCnt）"
            SectionType.FreePlayZone -> oriTitle +"（$activeCnt/$totalCnt）"
            else -> null
        }
        // The title is written even when it is unchanged. The method returns true only if the text
        // differed, and false for every other type.
        return newText?.let {
            val diff = title != newText
            title = newText
            diff
        } ?: false
    }

}
