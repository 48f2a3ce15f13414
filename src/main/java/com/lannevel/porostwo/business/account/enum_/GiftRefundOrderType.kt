/*
 * Maps each gift refund order category to its integer code.
 */
package com.lannevel.porostwo.business.account.enum_

 enum class GiftRefundOrderType(val value:Int) {
    All(0),
    ReceiveGift(1),
    SendGift(2),
    OrderSend(3),
    OrderWait(4),
 }
