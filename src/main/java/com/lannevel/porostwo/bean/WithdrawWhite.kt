/*
 * Holds a nullable QQ string and a description, both null by default.
 */
package com.lannevel.porostwo.bean

class WithdrawWhite {

    /**
     * QQ号
     */
    var QQ: String? = null

    /**
     * 描述
     */
    var desc: String? = null

}
