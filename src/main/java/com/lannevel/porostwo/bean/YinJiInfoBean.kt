package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 印迹信息
 */
class YinJiInfoBean(
    val count: String? = null,
    val name: String? = null,
    val tip: String? = null
) : BaseBean()
