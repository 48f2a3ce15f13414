/*
 * Describes a sub-section heading whose equality and hash rest only on type and identifyData, so
 * its title and expand flags can change without altering its identity.
 */
package com.lannevel.porostwo.business.union.rv

data class UnionSubSectionTitleBean(
        var title: String,
        var expand: Boolean = true, // 一级小标题的展开状态
        var is_family_cp_room_anchor: Boolean = false, // cp房间
        val type: SubSectionType ,
        val identifyData: Any? = null, // 标识数据用的，参与equals比较
        val oriTitle: String = "",
        var changeExpandManually: Boolean = true // 手动改变一级小标题的展开状态
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so subclass instances are never equal.
        if (other?.javaClass != UnionSubSectionTitleBean::class.java) return false

        other as UnionSubSectionTitleBean

        if (this.type != other.type) return false
        if (this.identifyData != other.identifyData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (identifyData?.hashCode() ?: 0)
        return result
    }

    /**
     * For example, oriTitle "Rooms" with total 5 and active 2 gives "Rooms（5）" for MakeCpZone or
     * CpSpecialRoom, and "Rooms（2/5）" for VoiceChannel; returns true only when the title text
     * changed.
     */
    fun updateActiveRoomCountTitle(totalCnt: Int, activeCnt: Int):Boolean{
        val newTitle = when(type){
            SubSectionType.MakeCpZone,SubSectionType.CpSpecialRoom->{
                "$oriTitle（$totalCnt）"
            }
            SubSectionType.VoiceChannel->{
                "$oriTitle（$activeCnt/$totalCnt）"
            }
        }
        val result = title != newTitle
        title = newTitle
        return result
    }
}
