/*
 * Declares the action codes for the start and end of a family operation; the class adds no payload
 * of its own.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * @desc   : 族内活动
 */
class FamilyOperationAttach(action: String) : BaseAttach(action) {
    companion object {
        const val FAMILY_OPERATION_START = "620"
        const val FAMILY_OPERATION_END = "621"
    }
}
