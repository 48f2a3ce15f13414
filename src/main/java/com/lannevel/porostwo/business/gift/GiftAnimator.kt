/*
 * Contract for gift animations: showing, state, coin value, release and hiding.
 */
package com.lannevel.porostwo.business.gift

interface GiftAnimator {

    fun show()
    fun getGiftState(): Int
    fun isGiftShowing(): Boolean = false

    fun getGiftCoin(): Int
    fun release()
    fun onGiftHidden()

}
