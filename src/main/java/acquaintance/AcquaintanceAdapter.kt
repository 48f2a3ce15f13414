/*
 * Shows a list of Acquaintance records in a RecyclerView, one row each, with an avatar, a state
 * icon, status text and a nickname. The host passes the list to setAcquaintances, which replaces
 * the whole list and redraws every row. The host also registers an OnItemListener, which receives
 * the row position on a debounced tap. Rows whose has_male is not true show a looping Lottie
 * animation over the avatar; rows where it is true hide that view.
 */
package acquaintance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AcquaintanceItemBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick

class AcquaintanceAdapter : RecyclerView.Adapter<AcquaintanceAdapter.AcquaintanceViewHolder>() {

    /**
     * Null until setAcquaintances is first called, so getItemCount reports 0 and no row is bound.
     */
    private var acquaintances: List<Acquaintance>? = null
    private var itemListener: OnItemListener? = null


    /**
     * Keeps the row's views from the binding so binding a row needs no view lookups.
     */
    class AcquaintanceViewHolder(itemBinding: AcquaintanceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val itemLayout = itemBinding.acqItem
        val avatarView = itemBinding.ivAcqAvatar
        val voiceAvatarView = itemBinding.lavVoiceAvatar
        val stateView = itemBinding.ivAcqState
        val statusText = itemBinding.tvAcqState
        val nicknameText = itemBinding.tvAcqNickname
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcquaintanceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemBinding = AcquaintanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AcquaintanceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AcquaintanceViewHolder, position: Int) {
        val acquaintance = acquaintances?.get(position)

        ImageLoader.loadCroppedRounded(holder.avatarView, acquaintance?.avatar_url)

        // Rows are recycled, so both branches set the state icon and the animation's visibility
        // and a row never keeps the previous item's look; a null item or null has_male takes the
        // else branch.
        if (acquaintance?.has_male == true) {
            holder.stateView.setImageResource(R.drawable.sp_home_history_5)
            holder.voiceAvatarView.visibility = View.GONE
        } else {
            holder.stateView.setImageResource(R.drawable.sp_home_history_6)
            holder.voiceAvatarView.visibility = View.VISIBLE
            holder.voiceAvatarView.setAnimation("acquaintance_on_mic/data.json")
            holder.voiceAvatarView.repeatMode = LottieDrawable.RESTART
            holder.voiceAvatarView.playAnimation()
        }
        holder.statusText.text = acquaintance?.status_str

        holder.nicknameText.text = acquaintance?.nick_name

        // The listener is read at tap time, so one set after binding still gets taps; it receives
        // the position this row was bound with.
        holder.itemLayout.setDebouncedClick() {
            itemListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return acquaintances?.size ?: 0
    }

    /**
     * There is no diffing, so every row is rebound.
     */
    fun setAcquaintances(acquaintances: List<Acquaintance>) {
        this.acquaintances = acquaintances
        notifyDataSetChanged()
    }

    fun setOnItemListener(listener: OnItemListener) {
        this.itemListener = listener
    }

    interface OnItemListener {
        fun onItemClick(position: Int)
    }
}
