package com.lannevel.porostwo.business.face.self

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 自拍流程接口响应的公共字段：原因码与可重拍标识。
 */
open class SelfFaceBaseBean(
    @SerializedName("reason_code") var reasonCode: String? = null,
    var retake: Int? = null
) : BaseBean() {
    /** 是否允许用户重新拍照（retake = 1） */
    fun canRetake(): Boolean = retake == 1
}
