/*
 * Shows a row of other-game icons. setData replaces the list and redraws everything, and each
 * holder loads one icon into a fixed square with rounded corners. Holders inflate their own view
 * from the parent's context, so there is one holder type, and onBindViewHolder binds only that
 * type.
 */
package app.othergame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemOtherGameBinding
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class OtherGameAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<UserCenterInfoV3.UserInfo.OtherGame>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OtherGameViewHolder(parent.context)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OtherGameViewHolder -> {
                holder.bindIcon(items[position].icon)
            }

        }
    }

    fun setData(list: List<UserCenterInfoV3.UserInfo.OtherGame>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class OtherGameViewHolder(
        private val context: Context,
        view: View = ItemOtherGameBinding.inflate(LayoutInflater.from(context)).root
    ) : RecyclerView.ViewHolder(view) {
        private val binding = ItemOtherGameBinding.bind(itemView)

        init {
            // The view is inflated without a parent, so it has no layout params. They are set here
            // to a 56dp square, converted to pixels.
            binding.root.layoutParams = RecyclerView.LayoutParams(DensityUtils.dpToPxInt(56), DensityUtils.dpToPxInt(56))
        }

        fun bindIcon(icon: String?) {
            // Passes id_game_bg as the placeholder and applies center crop first, then 6dp rounded
            // corners, in that order.
            binding.ivImage.loadTransformedWithPlaceholderAll(
                icon,
                R.drawable.id_game_bg,
                CenterCrop(),
                RoundedCorners(DensityUtils.dpToPxInt(6))
            )
        }
    }
}
