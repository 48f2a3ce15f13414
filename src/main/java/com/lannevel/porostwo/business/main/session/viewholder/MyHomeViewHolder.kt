/*
 * Shows one message-list row for a family room session: title and status text, two avatars, and a
 * click that opens the room. bind runs each time the holder is reused, so it resets or overwrites
 * every view it touches and replaces the click listener.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMessageMyHomeBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

class MyHomeViewHolder(context: Context) :
    BindingViewHolder<ItemMessageMyHomeBinding, SessionCommBean>(context,ItemMessageMyHomeBinding::class.java) {

    private val mContext : Context = context

    override fun bind(data: SessionCommBean) {

        binding.tvTitle.text = data.name
        // A null showText becomes an empty string, which clears text left over from the previous
        // row.
        binding.tvStatus.text = data.showText ?: ""

        // 占位图
        binding.ivAvatar1.setImageResource(R.drawable.bg_porostwo_default_right_domain)
        binding.ivAvatar2.setImageResource(R.drawable.bg_porostwo_default_right_domain)
        // 加载头像
        binding.ivAvatar1.loadRoundedWithPlaceholder(data.avatarUrl)
        // When avatarUrl2 is null or empty, the second avatar keeps the default drawable set
        // above, so a recycled row never shows an earlier session's second image.
        if (!data.avatarUrl2.isNullOrEmpty()) {
            binding.ivAvatar2.loadRoundedWithPlaceholder(data.avatarUrl2)
        }

        binding.root.setClickListener {
            openChat(data, it)
        }
    }

    private companion object {

        private fun openChat(data: SessionCommBean, it: View) {
            // A null id makes the click do nothing. Otherwise the id becomes the room id, and
            // every route sends the same origin, on-mic source type and family-join flag.
            data.id?.let {
                AppRouter.routeToFamilyLantaRen(
                    roomId = it,
                    from = "msg_list",
                    sourceType = FamilyLantaRenInfo.OnMicSourceType.MSG_ON_MIC,
                    isJoinFamily = true
                )
            }
        }
    }
}
