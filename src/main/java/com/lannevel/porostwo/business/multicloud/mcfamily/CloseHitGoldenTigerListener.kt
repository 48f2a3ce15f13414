/*
 * Adapts MCSimpleFamilyFragment.closeHitGoldenTigerCircuseeFragment to a six-argument Kotlin
 * function type, forwarding all arguments in order and unchanged.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import kotlin.jvm.functions.Function6

/**
 * 关闭打金虎围观页面的Function6实现
 */
class CloseHitGoldenTigerListener(
    private val receiver: MCSimpleFamilyFragment
) : Function6<String?, String?, String, Boolean, Boolean, String?, Unit> {
    
    override fun invoke(p1: String?, p2: String?, p3: String, p4: Boolean, p5: Boolean, p6: String?) {
        this.receiver.closeHitGoldenTigerCircuseeFragment(p1, p2, p3, p4, p5, p6)
    }
    
}
