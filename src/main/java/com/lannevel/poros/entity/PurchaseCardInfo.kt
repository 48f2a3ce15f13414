/*
 * Plain data holder for a purchase card's title, number and coin.
 */
package com.lannevel.poros.entity

data class PurchaseCardInfo(var title: String?, var number: String?, var coin: String?) : BaseBean()
