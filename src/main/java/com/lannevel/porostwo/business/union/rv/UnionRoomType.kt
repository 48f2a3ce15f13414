/*
 * Lists the room kinds. Each kind carries the drawable resource used as its collapse icon, and
 * several kinds share the same drawable.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.R

enum class UnionRoomType(val collapseIcon: Int) {
    FamilyCpZone(R.drawable.voice_icon_more),
    FamilyVoiceChannel(R.drawable.voice_icon_hall),
    UnionCpZone(R.drawable.voice_icon_more),
    UnionLeaderPlay(R.drawable.voice_icon_hall),
    FreePlay(R.drawable.voice_icon_hall),
    CpSpecialRoom(R.drawable.voice_icon_room)
}
