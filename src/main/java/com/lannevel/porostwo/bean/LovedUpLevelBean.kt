/*
 * Wraps a list of level items, which defaults to an empty list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class LovedUpLevelBean(var score_info_list: List<LovedUpLevelItemBean> = emptyList()) : BaseBean()
