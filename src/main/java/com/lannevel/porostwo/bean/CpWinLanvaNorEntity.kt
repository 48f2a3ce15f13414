/*
 * Response type holding the rec_list JSON array as recList, a list of CpWinLanvaNorBean items.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.cp.lottery.model.CpWinLanvaNorBean

class CpWinLanvaNorEntity(
    @SerializedName("rec_list") val recList: List<CpWinLanvaNorBean>
) : BaseBean()
