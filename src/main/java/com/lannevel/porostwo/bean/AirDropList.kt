/*
 * Pairs the list of AirDrop entries with a single coin string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class AirDropList(
        val gifts: List<AirDrop>,
        val coin: String
) : BaseBean()
