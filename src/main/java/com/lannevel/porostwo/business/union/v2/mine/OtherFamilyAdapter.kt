/*
 * Lists other families in a RecyclerView and sends a family to onAction when its row or action
 * button is tapped. submitList copies the given list into the adapter's own list and redraws
 * everything. Each holder's bind fills the icon, name, leader row and online male and female
 * counts, hiding any part with nothing to show. Images load through Glide with a shared
 * placeholder used both while loading and on error.
 */
package com.lannevel.porostwo.business.union.v2.mine

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnionV2MineFamilyBinding
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo
import com.lannevel.porostwo.widgets.setClickListener

class OtherFamilyAdapter(
    private val onAction: (MainUnionOtherFamilyInfo) -> Unit,
) : RecyclerView.Adapter<OtherFamilyAdapter.OtherFamilyViewHolder>() {

    private val families = mutableListOf<MainUnionOtherFamilyInfo>()

    /**
     * Replaces all rows and redraws the whole list; later changes to the caller's list do not
     * reach the adapter.
     */
    fun submitList(list: List<MainUnionOtherFamilyInfo>) {
        families.clear()
        families.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = families.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherFamilyViewHolder {
        val binding = ItemUnionV2MineFamilyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OtherFamilyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OtherFamilyViewHolder, position: Int) {
        val item = families[position]
        holder.bind(item)
        // Both the whole row and the action button report the same item; each bind replaces the
        // listeners, so a recycled row reports its current family.
        holder.itemView.setClickListener { onAction(item) }
        holder.binding.btnFamilyAction.setClickListener { onAction(item) }
    }

    class OtherFamilyViewHolder(val binding: ItemUnionV2MineFamilyBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once per holder as 12dp in pixels and used as the icon's corner radius.
         */
        private val avatarSize = dpToPx(12f, itemView)

        /**
         * Sets visibility on every pass because holders are recycled and may still show the
         * previous family's state.
         */
        fun bind(item: MainUnionOtherFamilyInfo) {
            // 家族图标：居中裁剪 + 12dp 圆角
            Glide.with(binding.ivFamilyIcon)
                .load(item.familyIcon)
                .transform(CenterCrop(), RoundedCorners(avatarSize))
                .placeholder(R.mipmap.placeholder_common)
                .error(R.mipmap.placeholder_common)
                .into(binding.ivFamilyIcon)

            binding.tvFamilyName.text = item.familyName.orEmpty()

            // 家族长
            val leaderName = item.familyLeaderName.orEmpty()
            val leaderAvatar = item.familyLeaderAvatar.orEmpty()
            // The leader row appears only when a name exists; a missing avatar hides only the
            // avatar image.
            binding.llFamilyLeader.visibility = if (leaderName.isNotEmpty()) View.VISIBLE else View.GONE
            if (leaderName.isNotEmpty()) {
                binding.tvLeaderName.text = leaderName
                if (leaderAvatar.isNotEmpty()) {
                    binding.ivLeaderAvatar.visibility = View.VISIBLE
                    Glide.with(binding.ivLeaderAvatar)
                        .load(leaderAvatar)
                        .placeholder(R.mipmap.placeholder_common)
                        .error(R.mipmap.placeholder_common)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivLeaderAvatar)
                } else {
                    binding.ivLeaderAvatar.visibility = View.GONE
                }
            }

            // 在线男
            val onlineManNum = item.onlineManNum.orEmpty()
            // Null turns into an empty string and is hidden, as is "0"; "3" is shown with the text
            // "3".
            val hasMale = onlineManNum.isNotBlank() && onlineManNum != "0"
            binding.flFamilyMale.visibility = if (hasMale) View.VISIBLE else View.GONE
            if (hasMale) {
                binding.tvFamilyMale.text = onlineManNum
                binding.ivFamilyMaleBg.setBackgroundResource(R.mipmap.bg_rounded_primary)
                // Clears any image so only the background resource shows.
                binding.ivFamilyMaleBg.setImageDrawable(null)
            }

            // 在线女
            val onlineWomanNum = item.onlineWomanNum.orEmpty()
            val hasFemale = onlineWomanNum.isNotBlank() && onlineWomanNum != "0"
            binding.flFamilyFemale.visibility = if (hasFemale) View.VISIBLE else View.GONE
            if (hasFemale) {
                binding.tvFamilyFemale.text = onlineWomanNum
                binding.ivFamilyFemaleBg.setBackgroundResource(R.mipmap.bg_rounded_secondary)
                binding.ivFamilyFemaleBg.setImageDrawable(null)
            }
        }

        /**
         * Converts dp to pixels with the display density and truncates, e.g. 12dp at density 2.75
         * gives 33 and at 1.5 gives 18.
         */
        private fun dpToPx(dp: Float, view: View): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            view.resources.displayMetrics
        ).toInt()
    }
}
