/*
 * Enumerates room tab kinds, each carrying a fixed Chinese display label.
 */
package com.lannevel.porostwo.business.union.v2.family

enum class RoomTabKind(val displayName: String) {
    VoiceChannel("语音频道"),
    FamilyCp("CP娱乐房"),
    FamilyCpSpecial("官宣房"),
    UnionCp("联盟CP娱"),
}
