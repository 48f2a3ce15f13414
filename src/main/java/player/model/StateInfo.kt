/*
 * Pairs a player state with an integer cause code for onStateChanged.
 */
package player.model

import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer

data class StateInfo(val state: LivePlayer.STATE, val causeCode: Int)
