package familyroom

import app.lantaren.RoomInfoHolder
import com.lannevel.porostwo.bean.FamilyLantaRenInfo

class FamilyLantaRenHolder {
    companion object {
        private var roomInfo: FamilyLantaRenInfo? = null

        // Prefers the room info held by RoomInfoHolder, falling back to the local one
        fun getRoomInfo(): FamilyLantaRenInfo? {
            // RoomInfoHolder is read twice, so the result reflects its state at the second call.
            return if (RoomInfoHolder.getRoomInfo() != null) RoomInfoHolder.getRoomInfo() else roomInfo
        }
    }
}
