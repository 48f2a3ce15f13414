/*
 * Lists subsection kinds; like SectionType it has a MakeCpZone constant, but the two enums are
 * separate types that do not compare equal.
 */
package com.lannevel.porostwo.business.union.rv

/**
 * @Description: 子节类型（配对专区）
 */
enum class SubSectionType {
    MakeCpZone,                                            //配对专区
    CpSpecialRoom,                                         //CP特权房
    VoiceChannel                                           //语音频道
}
