/*
 * Exposes whether the local microphone and camera are currently on.
 */
package com.lannevel.porostwo.business.multicloud.base

interface MicStateProvider {
    val isMicOn: Boolean
    val isCameraOn: Boolean
}
