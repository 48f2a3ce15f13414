/*
 * Shows microphone seat users as 32dp avatars, each with a position label, and lets a tap on an
 * occupied seat toggle its selection. The adapter owns its list: replaceUsers copies entries into
 * it and refreshes every row, while getData returns that same list. Selection state lives on each
 * MicUser, so a tap flips the flag, reports the user through selectionListener and redraws every
 * row.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ItemMicUsesBinding
import com.lannevel.porostwo.bean.MicUser
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

class MicUsersAdapter(private val context: Context) : RecyclerView.Adapter<MicUsersAdapter.VH>() {
     private var users: ArrayList<MicUser> = ArrayList();

    fun getData() = users

    var selectionListener: ((MicUser) -> Unit)? = null

    /**
     * Clears before copying, so passing the list returned by getData empties it before addAll
     * runs.
     */
    fun replaceUsers(data: ArrayList<MicUser>) {
        users.clear()
        users.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(users[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(context)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    inner class VH(private val context: Context) : BindingViewHolder<ItemMicUsesBinding, MicUser>(
        context,
        ItemMicUsesBinding::class.java
    ) {
        override fun bind(data: MicUser) {
            // A fixed 32dp square is set on every bind, replacing whatever size the item layout
            // declares.
            itemView.layoutParams = RecyclerView.LayoutParams(
                DensityUtils.dpToPxInt(32),
                DensityUtils.dpToPxInt(32)
            )
            // An empty userId marks an unoccupied seat, which shows a placeholder icon and ignores
            // taps.
            if (data.userId.isEmpty()) {
                binding.ivHead.setImageResource(R.drawable.live_anchor_9_head_ic)
            } else {
                // A selected user loads with a 1.5 border in one color, and an unselected one with
                // width 0 in another.
                if (data.isSelected) {
                    ImageLoader.loadWithBorder(
                        binding.ivHead,
                        data.avatar,
                        1.5f,
                        Color.parseColor("#09D4B2")
                    )
                } else {
                    ImageLoader.loadWithBorder(
                        binding.ivHead,
                        data.avatar,
                        0f,
                        Color.parseColor("#14142E")
                    )
                }
            }
            binding.tvPos.isSelected = data.isSelected
            // The anchor always shows the fixed host label. Other seats show their number only
            // when pos is above zero, e.g. pos 3 shows "3" and pos 0 hides the label.
            if (data.isAnchor) {
                binding.tvPos.setVisible()
                binding.tvPos.text = "主持"
            } else {
                if (data.pos > 0) {
                    binding.tvPos.setVisible()
                    binding.tvPos.text = data.pos.toString()
                } else {
                    binding.tvPos.setGone()
                }
            }
            // Tapping an occupied seat toggles its selection and notifies the listener
            binding.ivHead.setClickListener() {
                if (data.userId.isNotEmpty()) {
                    data.isSelected = !data.isSelected
                    selectionListener?.invoke(data)
                    // Redraws every row, not just this one, so the changed border and label state
                    // appear.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
