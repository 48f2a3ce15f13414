// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the monitor core that the plugin's features belong to.
package com.tencent.matrix.batterycanary.monitor

class BatteryMonitorCore(val config: BatteryMonitorConfig)
