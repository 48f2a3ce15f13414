/*
 * Recycler adapter that shows each Item as a single icon from the item_user_info_other_game_item
 * layout.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.widget.ImageView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.porostwo.bean.Item
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll

class ItemOtherGameAdapter(context: Context) : BaseRecyclerAdapter<Item>(context, R.layout.item_user_info_other_game_item) {
    override fun convert(holder: BaseViewHolder, normalGame: Item, position: Int) {
        // The !! throws if the layout lacks iv_other_game_icon. The icon is centre-cropped and
        // uses a default placeholder.
        holder.findView<ImageView>(R.id.iv_other_game_icon)!!.loadTransformedWithPlaceholderAll(
            normalGame.icon,
            R.mipmap.icon_default,
            CenterCrop()
        )
    }
}
