/*
 * SimpleAdapter typed to GiftWallGiftSetBean.GiftSetItemBean that adds no members and uses
 * SimpleAdapter's behaviour unchanged.
 */
package com.lannevel.porostwo.business.giftwall.adapter

import android.content.Context
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter

class GiftSetItemAdapter(context: Context) :
    SimpleAdapter<GiftWallGiftSetBean.GiftSetItemBean>(context)
