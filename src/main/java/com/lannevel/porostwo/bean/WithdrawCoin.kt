/*
 * One withdrawal option: a coin amount, 0.0 by default, and an optional description.
 */
package com.lannevel.porostwo.bean

class WithdrawCoin {
    var coin: Double = 0.0
    var desc: String?=null
}
