/*
 * Shows a list of game cards, each row filled with the card's nickname, platform, zone, rank and
 * rounded icon. The adapter is abstract, so a subclass decides what a tap on a row or on its
 * change controls does. A null list yields zero rows.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemUserGameCardBinding
import com.lannevel.porostwo.bean.UserGameCard
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.setClickListener

/**
 * The constructor stores the list reference as given. A null list makes getItemCount return 0, so
 * no rows are bound.
 */
abstract class GameCardAdapter(private val cards: List<UserGameCard>?) :
    RecyclerView.Adapter<GameCardAdapter.GameCardViewHolder>() {

    inner class GameCardViewHolder(private val binding: ItemUserGameCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: UserGameCard?) {
            // A null card or a missing field shows as empty text, so a recycled row doesn't keep
            // the previous card's text.
            binding.tvName.text = card?.game_nick_name ?: ""
            binding.tvPlatform.text = card?.platform ?: ""
            binding.tvZone.text = card?.zone ?: ""
            binding.tvRank.text = card?.rank ?: ""
            binding.ivImage.loadWithPlaceholderAndRounded(card?.icon_url)

            // The text and the icon both lead to onChangeClick. On a row whose card is null, a tap
            // does nothing.
            binding.tvChange.setClickListener {
                card ?: return@setClickListener
                onChangeClick(card)
            }

            binding.ivChange.setClickListener {
                card ?: return@setClickListener
                onChangeClick(card)
            }

            binding.clRoot.setClickListener {
                card ?: return@setClickListener
                onRootClick(card)
            }
        }
    }

    /**
     * Receives the tapped row's card, which is never null here.
     */
    abstract fun onRootClick(card: UserGameCard)

    abstract fun onChangeClick(card: UserGameCard)

    override fun onBindViewHolder(holder: GameCardViewHolder, position: Int) {
        // This yields null only when the list itself is null.
        holder.bind(cards?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GameCardViewHolder(ItemUserGameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = cards?.size ?: 0
}
