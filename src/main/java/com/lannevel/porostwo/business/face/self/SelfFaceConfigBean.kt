/*
 * Holds a single nullable integer flag named enabled, mapped from JSON.
 */
package com.lannevel.porostwo.business.face.self

import com.lannevel.poros.entity.BaseBean

data class SelfFaceConfigBean(
    var enabled: Int? = null
) : BaseBean()
