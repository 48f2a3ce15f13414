/*
 * Shows each airdrop gift row through the app's BindingViewHolder, loading the image with a
 * placeholder and writing the count.
 */
package calviro

import android.content.Context
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemAirdropGiftBinding
import com.lannevel.porostwo.bean.AirDropGift
import com.lannevel.porostwo.utils.loadWithPlaceholder

/** One gift of an airdrop: its picture and its number. */
class AirDropGiftHolder(context: Context) :
    BindingViewHolder<ItemAirdropGiftBinding, AirDropGift>(context, ItemAirdropGiftBinding::class.java) {

    override fun bind(data: AirDropGift) {
        binding.ivGift.loadWithPlaceholder(data.gift_image)
        // A num of 3 shows as "x3".
        binding.tvNum.text = "x${data.num}"
    }
}
