/*
 * Enumerates source-to-target switch kinds, each carrying a distinct integer code from 1 to 15.
 */
package com.lannevel.lib.avchat.cloud.rtc

enum class JQRTCSwitchType(val value: Int) { TEN_TO_NE(1), NE_TO_TEN(2), TEN_TO_TEN(3), NE_TO_NE(4), NE_TO_KGE(5), KGE_TO_NE(6), TEN_TO_KGE(7), KGE_TO_TEN(8), TEN_TO_AGORA(9), NE_TO_AGORA(10), AGORA_TO_TEN(11), AGORA_TO_NE(12), AGORA_TO_KGE(13), KGE_TO_AGORA(14), AGORA_TO_AGORA(15) }
