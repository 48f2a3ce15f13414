package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Flags are ints, 1 on and 0 off. The defaults keep floating and dialog tips off but the quick
 * toast on.
 */
class NetworkTipConfigInfo : BaseBean() {
    /**
     * 浮窗网络状态引导（是则展示、否则不展示）
     * 1.是 0.否
     */
    var isEnableFloatNetworkTip = 0
    /**
     * 弹窗网络状态引导（是则展示、否则不展示）
     * 1.是 0.否
     */
    var isEnableNetworkStatus = 0

    var networkTipGapTime = 6

    /**
     * 快速提示（是则展示、否则不展示）
     * 1.是 0.否
     */
    var isEnableNetworkToast = 1

    /**
     * 弹窗文案
     */
    var networkToastDesc = "检测到您当前网络较差"

    /**
     * 网络较差检测值
     */
    var networkToastPoorCount = 5

}
