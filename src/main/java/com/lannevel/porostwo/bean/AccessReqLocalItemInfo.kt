package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 填写理由，自定义数据项
 */
open class AccessReqLocalItemInfo(
    var reqKey: String? = null,
    var reqValue: String? = null
) : BaseBean()
