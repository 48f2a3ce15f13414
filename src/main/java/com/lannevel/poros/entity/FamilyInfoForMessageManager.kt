/*
 * Holds display data for one family, with name, optional icon, IM room and id. Equality and
 * hashing use only familyId, so sets and maps treat two entries with the same id as one, even when
 * name, icon or room differ.
 */
package com.lannevel.poros.entity

/**
 * Description: 家族信息
 */
class FamilyInfoForMessageManager(
    val familyName: String,           //　家族名称
    val familyIcon: String?,          //　家族封面地址
    val familyImRoomId: String,       //　家族IM房间号
    val familyId: String,             //　家族Id
    val itemType: String? = null      // item类型
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FamilyInfoForMessageManager::class.java != other::class.java) return false
        val that: FamilyInfoForMessageManager = other as FamilyInfoForMessageManager
        return familyId == that.familyId
    }

    override fun hashCode(): Int {
        // Hashes the same field equals compares, so equal objects share a hash.
        return familyId.hashCode()
    }

}
