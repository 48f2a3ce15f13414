/*
 * Wraps one optional CronyRank under info, extending BaseBean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CronyRankDetail(var info: CronyRank? = null): BaseBean()
