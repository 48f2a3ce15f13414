/*
 * Contract for supplying the current room's ID and its FamilyLantaRenInfo.
 */
package app.room2

import com.lannevel.porostwo.bean.FamilyLantaRenInfo

interface RoomInfoProvider {

    // 获取房间 ID
    fun getRoomId(): String

    // 获取房间信息
    fun getRoomInfo(): FamilyLantaRenInfo
}
