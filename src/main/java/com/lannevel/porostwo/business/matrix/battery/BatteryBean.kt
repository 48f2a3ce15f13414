/*
 * Holds one battery measurement as a tree of mutable, nullable properties: the top-level bean
 * groups the run duration, state ratios, CPU, sensor, thread, battery, wake-up and extension
 * sections, each a nested data class that also extends BaseBean. The bean does no calculation;
 * callers fill the sections and read them back. Numeric fields that have defaults start at -1 or
 * -1.0.
 */
package com.lannevel.porostwo.business.matrix.battery

import com.lannevel.poros.entity.BaseBean

class BatteryBean : BaseBean() {
    /**
     * Starts at 0 rather than -1 like most other defaults, but it is still nullable, so readers
     * must handle null.
     */
    var duringMillis: Long? = 0L

    var duringStats: DuringStats? = null

    /**
     * Every ratio has a default, so DuringStats() builds with all seven set to -1. The generated
     * equals and copy cover all seven.
     */
    data class DuringStats(
        /**
         * 前台、后台状态持续时长占比
         */
        var fgRatio: Int? = -1,
        var bgRatio: Int? = -1,

        /** 悬浮窗状态持续时长占比*/
        var floatRatio: Int? = -1,

        /** 手机充电、非充电状态持续时长占比 */
        var chargingRatio: Int? = -1,
        var unChargingRatio: Int? = -1,

        /** 手机低电量状态持续时长占比 */
        var lowEnergyRatio: Int? = -1,

        /** 手机不亮屏状态持续时长占比 */
        var screenOffRatio: Int? = -1
    ) : BaseBean()

    var cpu: Cpu? = null

    /**
     * cpuFreq, diff and avg have no defaults and must be passed, even if only as null. The other
     * three default to -1 or -1.0.
     */
    data class Cpu(
        var cpuFreq: Sample?,

        var diff: String?,

        var avg: String?,
        var cpuNumber: Int? = -1,
        /**
         * cpu使用率
         */
        var cpuUsed: Int? = -1,
        /**
         * cpu功耗
         */
        var cpuPower: Double? = -1.0

    ) : BaseBean()

    var sensor: Sensor? = null

    data class Sensor(
        var bluetooth: Int?,

        var gps: Int?,

        var wifi: Int?
    ) : BaseBean()

    var thread: Thread? = null

    /**
     * Inside BatteryBean an unqualified Thread names this class, not java.lang.Thread, so platform
     * thread code here needs the full name.
     */
    data class Thread(
        var curThreadNum: Int?,

        var incThreadNum: Int?,

        var threadMsgList: List<ThreadMsg>?
    ) : BaseBean()

    /**
     * One entry of Thread.threadMsgList. All five fields lack defaults and must be supplied at
     * construction.
     */
    data class ThreadMsg(
        var jiffy: Long?,

        var name: String?,

        var stackTrace: String?,

        var state: String?,

        var tid: Int?
    ) : BaseBean()

    var battery: Battery? = null

    /**
     * temp has no default, so it must be passed by name or together with all the parameters before
     * it. power is null unless given.
     */
    data class Battery(
        /**
         * 开始/结束状态下的电池电量
         */
        var startProperty: Int? = -1,

        /**
         * 开始/结束状态下的计数器电量
         */
        var startPropertyCounter: Int? = -1,
        var finishProperty: Int? = -1,
        var finishPropertyCounter: Int? = -1,
        /**
         * 电池温度采样
         */
        var temp: Sample?,
        var power: Power? = null
    ) : BaseBean()

    /*** 采样数据 */
    data class Sample(
        var count: Int?,
        var interval: Long?,
        var sampleAvg: Double?,
        var sampleFst: Double?,
        var sampleLst: Double?,
        var sampleMax: Double?,
        var sampleMin: Double?
    ) : BaseBean()

    /*** 硬件功耗 */
    data class Power(
        /*总功耗*/
        var totalPower: Double? = -1.0,
        /*CPU功耗*/
        var cpuPower: Double? = -1.0,
        /*声音功耗*/
        var audioPower: Double? = -1.0,
        /*屏幕功耗*/
        var screenPower: Double? = -1.0,
        /*传感器功耗*/
        var sensorsPower: Double? = -1.0,
        /*WIFI功耗*/
        var wifiPower: Double? = -1.0,
        /*移动网络功耗*/
        var mobilePower: Double? = -1.0,
        var wifi: NetPower? = null,
        var mobile: NetPower? = null
    ) : BaseBean()

    /*** 网络功耗 */
    data class NetPower(
        var powerBytes: Double? = -1.0,
        var powerPackage: Double? = -1.0,
        var rxBytes: Long? = -1,
        var txBytes: Long? = -1
    ) : BaseBean()

    /**
     * A non-null Int like wakelock, so it always holds a number, with -1 until it is assigned.
     */
    var alarmWakeup: Int = -1

    var ext: BatteryExt? = null

    /**
     * The page names default to empty strings rather than null.
     */
    data class BatteryExt(
        var startPage: String? = "",
        var finishPage: String? = "",
        /** im平台 */
        var imPlatform: Int? = -1,
        /** rtc平台 */
        var rtcPlatform: Int? = -1,
        var isShowFloat: Boolean? = false
    ) : BaseBean()

    var wakelock: Int = -1

}
