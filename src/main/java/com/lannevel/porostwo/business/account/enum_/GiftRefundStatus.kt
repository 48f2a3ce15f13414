package com.lannevel.porostwo.business.account.enum_

/**
 * The codes are the strings "0" to "4", so compare value as text.
 */
enum class GiftRefundStatus(val value: String) {
    WAIT_REVIEW("0"),//审核中
    AGREE("1"),//审核通过
    REJECT("2"),//驳回
    OVERTIME("3"),//审核超时
    CANCEL("4"),//取消
    ;
}
