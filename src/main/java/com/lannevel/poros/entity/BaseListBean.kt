package com.lannevel.poros.entity

/**
 * 列表数据
 *
 */
class BaseListBean<R>(val list: List<R>? = null,
                      code: Int = 0,
                      msg: String? = null
) : BaseBean(code, msg)
