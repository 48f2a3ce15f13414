/*
 * Pairs a kin type index with its display text for panel lists.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class KinTextBean(
    var id:Int,
    var kinText:String
):BaseBean()
