/*
 * Suspends for attachment.seconds, or 60 when that is null, then sets the fragment's
 * inputView.mute to false; 5 seconds becomes a 5000 ms delay.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import kotlinx.coroutines.delay

internal suspend fun unmuteAfterDelay(attachment: FamilyActionAttach, fragment: MCPelvoTroFragment) {
    val duration: Long = attachment.seconds ?: 60L
    delay(duration * 1000)
    MCPelvoTroFragment.requireBinding(fragment).inputView.mute = false
}
