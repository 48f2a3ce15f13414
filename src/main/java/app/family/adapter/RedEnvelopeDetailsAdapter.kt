/*
 * Lists the receivers of a red envelope, one row each with avatar, nickname, receive time, coin
 * amount and a luckiest label. The list is fixed at construction, and null yields no rows. The
 * context is stored in onCreateViewHolder before any bind, so the avatar load in onBindViewHolder
 * runs for every bound row.
 */
package app.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.RedEnvelopeDetailsItemBinding
import com.lannevel.porostwo.bean.RedEnvelopeDetails.RedEnvelopeDetailsInfo
import com.lannevel.porostwo.utils.ImageLoader.loadAvatar

class RedEnvelopeDetailsAdapter(private val rcvList: List<RedEnvelopeDetailsInfo>?) :
    RecyclerView.Adapter<RedEnvelopeDetailsAdapter.RedEnvelopeDetailsViewHolder>() {
    private var context: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RedEnvelopeDetailsViewHolder {
        context = parent.context
        return RedEnvelopeDetailsViewHolder(
            RedEnvelopeDetailsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RedEnvelopeDetailsViewHolder, position: Int) {
        val envelope = rcvList?.get(position)
        context?.let {
            loadAvatar(holder.avatar, envelope?.avatar_url)
        }
        // A null nickname, and likewise a null receive time below, leaves the text view empty.
        holder.nicknameView.text = envelope?.nick_name
        // The label shows only when is_luckiest is true. A null entry hides it.
        holder.luckiestView.isVisible = envelope?.is_luckiest == true
        holder.timeView.text = envelope?.rcv_time
        // The string template converts rcv_coin with its default toString, applying no number
        // formatting.
        holder.coinAmountView.text = "${envelope?.rcv_coin}"
    }

    override fun getItemCount(): Int {
        return rcvList?.size ?: 0
    }

    class RedEnvelopeDetailsViewHolder(itemBinding: RedEnvelopeDetailsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val avatar = itemBinding.ivAvatar
        val nicknameView = itemBinding.tvNickname
        val luckiestView = itemBinding.tvLuckiest
        val timeView = itemBinding.tvTime
        val coinAmountView = itemBinding.tvCoinAmount
    }
}
