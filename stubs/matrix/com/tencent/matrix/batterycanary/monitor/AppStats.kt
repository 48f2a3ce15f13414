// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the shares of a monitored time the app spent in front, behind, floating and so on (percent).
package com.tencent.matrix.batterycanary.monitor

class AppStats(
    val isValid: Boolean,
    val appFgRatio: Int,
    val appBgRatio: Int,
    val appFloatRatio: Int,
    val devChargingRatio: Int,
    val devUnChargingRatio: Int,
    val devLowEnergyRatio: Int,
    val devSceneOffRatio: Int
)
