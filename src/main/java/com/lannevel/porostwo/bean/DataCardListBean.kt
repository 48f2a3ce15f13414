/*
 * Maps the card_detail array to a nullable list of DataCardBean.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class DataCardListBean(@SerializedName("card_detail") val list: List<DataCardBean>? = null) : BaseBean()
