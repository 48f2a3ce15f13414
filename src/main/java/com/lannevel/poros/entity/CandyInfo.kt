/*
 * Holds cash and count as strings, each defaulting to "0", on top of BaseBean.
 */
package com.lannevel.poros.entity

data class CandyInfo(
    var cash: String="0",
    var num: String = "0",
):BaseBean()
