/*
 * Contract for a blind-gift dialog body: the host takes its root view and buttons, fills it with
 * setData or showGift, and reads back the selected gift and remaining count; highSendBtn defaults
 * to null.
 */
package com.lannevel.porostwo.business.gift.dialog.view

import android.view.View
import android.view.ViewGroup
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean

interface BlindGiftView {

    val contentView: ViewGroup

    fun showGift(gift: RandomBlindGiftBean)

    fun setData(data: CpBlindGiftInfo)

    val sendBtn: View?

    val highSendBtn: View?
        get() = null

    val randomBtn: View?

    val closeBtn: View?

    fun getSelectGiftInfo(): GiftItem?

    fun getRandomCount(): Int

    fun onDismiss()

}
