/*
 * Shows the outcome of a red-packet grab between two users in a centered popup. All content is set
 * once in onViewCreated from the supplied GrabBean: a title with both nicknames shortened, both
 * avatars, and either fixed miss texts or the coin amount, chosen by giftCoins. The close button
 * dismisses it.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBanquetRedResultBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GrabBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as load
import com.lannevel.porostwo.widgets.setClickListener

class BanquetRedPacketResultDialog(
    context: Context,
    private val result: GrabBean
) : BaseDialog(context) {

    private lateinit var binding: DialogBanquetRedResultBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_banquet_red_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBanquetRedResultBinding.bind(contentView)

        binding.titleView.text = String.format(
            context.getString(R.string.banquet_other_red_grab_success),
            truncateName(result.leftNickName),
            truncateName(result.rightNickName)
        )

        binding.leftAvatar.load(result.leftAvatarUrl)
        binding.rightAvatar.load(result.rightAvatarUrl)

        val giftCoins = result.giftCoins
        // A null, empty or "0" amount counts as a miss, which also clears the coin number view.
        if (giftCoins.isNullOrEmpty() || giftCoins == "0") {
            binding.subTitleView.text = "很遗憾"
            binding.giftCoinNumView.text = ""
            binding.descView.text = "您与红包擦肩而过"
        } else {
            binding.subTitleView.text = context.getString(R.string.golden_egg)
            binding.giftCoinNumView.text = giftCoins
            binding.descView.text = context.getString(R.string.banquet_red_packet_success)
        }

        binding.closeBt.setClickListener { dismiss() }
    }

    /**
     * Names longer than five characters keep their first four plus "..."; for example, "ABCDEFG"
     * becomes "ABCD...". A five-character name stays unchanged, and null gives an empty string.
     */
    private fun truncateName(name: String?): String {
        return if (name == null) ""
        else if (name.length > 5) {
            name.substring(0, 4) + "..."
        } else {
            name
        }
    }
}
