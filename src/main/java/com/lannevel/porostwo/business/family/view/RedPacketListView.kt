/*
 * Binds red-packet record rows in a SimpleRecyclerView, showing avatar, nickname and an amount
 * text.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemRedPacketRecordBinding
import com.lannevel.porostwo.bean.ItemBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as image
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class RedPacketListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleRecyclerView<ItemBean, ItemRedPacketRecordBinding>(context, attrs, defStyleAttr) {

    override fun onBindItem(itemViewBinding: ItemRedPacketRecordBinding, data: ItemBean, pos: Int) {
        itemViewBinding.avatarIv.image(data.avatar_url)

        itemViewBinding.nameTv.text = data.nick_name

        var numText = String.format(context.getString(R.string.red_packet_hot_coin), data.gift_coins)

        // A points line is placed above the coin line only when points is non-empty and not "0";
        // for example, points "5" gives two lines with points first, while null, empty or "0"
        // leaves just the coin line.
        if (!(data.points.isNullOrEmpty() || data.points == "0")) {
            numText = String.format(context.getString(R.string.red_packet_pounds_hit), data.points) +
                    "\n" + numText
        }

        itemViewBinding.numTv.text = numText
    }
}
