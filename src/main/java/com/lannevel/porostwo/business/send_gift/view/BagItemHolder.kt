/*
 * Wraps a CpGiftSendFragment.BagItemView as a RecyclerView row holder and adds no state of its
 * own.
 */
package com.lannevel.porostwo.business.send_gift.view

import androidx.recyclerview.widget.RecyclerView

class BagItemHolder(view: CpGiftSendFragment.BagItemView) : RecyclerView.ViewHolder(view)
