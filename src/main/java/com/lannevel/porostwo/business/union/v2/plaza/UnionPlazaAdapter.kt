/*
 * Binds union discovery entries into plaza rows. Each row shows the union icon, its name, friend
 * avatars with a count line, online male and female counts, and a join button. Callers replace the
 * whole list with setItems on refresh or add a page with appendItems, and the adapter keeps its
 * own copy of the entries in items. A tap on the row or on its button passes that row's entry to
 * the onAction callback given at construction.
 */
package com.lannevel.porostwo.business.union.v2.plaza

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
import com.lannevel.poros.databinding.ItemUnionV2PlazaBinding
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Union Plaza Adapter (v2)
 */
class UnionPlazaAdapter(
    private val onAction: (UnionDiscoverInfoBean) -> Unit
) : RecyclerView.Adapter<UnionPlazaAdapter.PlazaViewHolder>() {

    private val items = mutableListOf<UnionDiscoverInfoBean>()

    fun setItems(list: List<UnionDiscoverInfoBean>) {
        items.clear()
        items.addAll(list)
        // A replaced list may change any row, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun appendItems(list: List<UnionDiscoverInfoBean>) {
        // An empty page returns before any notice is sent. Otherwise, with 10 rows held and 5 new
        // ones, rows 10 through 14 are announced as inserted.
        if (list.isEmpty()) return
        val oldSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlazaViewHolder {
        val binding = ItemUnionV2PlazaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlazaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlazaViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Both listeners are set again on every bind, so a recycled holder reports its current
        // item and not the one it showed before.
        holder.itemView.setClickListener {
            onAction(item)
        }
        holder.binding.btnPlazaAction.setClickListener {
            onAction(item)
        }
    }

    override fun getItemCount(): Int = items.size

    class PlazaViewHolder(val binding: ItemUnionV2PlazaBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 12 dp is turned into whole pixels, for example 36 at a density of 3.0, and used as the
         * icon's corner radius.
         */
        private val avatarSizePx: Int = itemView.dpToPx(12f)

        private fun View.dpToPx(dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

        fun bind(item: UnionDiscoverInfoBean) {
            // Load Icon
            Glide.with(binding.ivPlazaIcon)
                .load(item.icon)
                .transform(CenterCrop(), RoundedCorners(avatarSizePx))
                .placeholder(R.drawable.default_union2)
                .error(R.drawable.default_union2)
                .into(binding.ivPlazaIcon)

            // Name
            binding.tvPlazaName.text = item.name ?: ""

            val friendHeads = item.friendHeadUrls ?: emptyList()
            // The avatar strip needs both a positive count and at least one URL. With friendNum 2
            // and no URLs the strip is hidden, but the subtitle still reads the count.
            val friendVisible = item.friendNum > 0 && friendHeads.isNotEmpty()
            binding.flFriendAvatars.visibility = if (friendVisible) View.VISIBLE else View.GONE
            if (item.friendNum > 0) {
                if (friendHeads.isNotEmpty()) {
                    binding.ivPlazaFriendAvatar.visibility = View.VISIBLE
                    Glide.with(binding.ivPlazaFriendAvatar)
                        .load(friendHeads[0])
                        .placeholder(R.drawable.default_union2)
                        .error(R.drawable.default_union2)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivPlazaFriendAvatar)
                }
                // With one URL only the first avatar shows and the second is hidden. Two or more
                // URLs fill both slots, and any further URLs are not shown.
                if (friendHeads.size >= 2) {
                    binding.ivPlazaFriendAvatar2.visibility = View.VISIBLE
                    Glide.with(binding.ivPlazaFriendAvatar2)
                        .load(friendHeads[1])
                        .placeholder(R.drawable.default_union2)
                        .error(R.drawable.default_union2)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivPlazaFriendAvatar2)
                } else {
                    binding.ivPlazaFriendAvatar2.visibility = View.GONE
                }
                binding.tvPlazaSubtitle.text = "${item.friendNum}位好友在此联盟"
            } else {
                binding.tvPlazaSubtitle.text = "你的好友还没找到这里～"
            }

            // Male
            val male = item.onlineManNum ?: ""
            // A blank or exact "0" count hides the badge, while any other text, such as "12", is
            // shown as it is.
            val hasMale = male.isNotBlank() && male != "0"
            binding.flPlazaMale.visibility = if (hasMale) View.VISIBLE else View.GONE
            if (hasMale) {
                binding.tvPlazaMale.text = male
                // The shaped background is applied and any image is cleared, so only the shape and
                // the count text appear.
                binding.ivPlazaMaleBg.setBackgroundResource(R.drawable.shape_union_public_male_bg)
                binding.ivPlazaMaleBg.setImageDrawable(null)
            }

            // Female
            val female = item.onlineWomanNum ?: ""
            // This follows the same rule as the male badge, applied to the female count.
            val hasFemale = female.isNotBlank() && female != "0"
            binding.flPlazaFemale.visibility = if (hasFemale) View.VISIBLE else View.GONE
            if (hasFemale) {
                binding.tvPlazaFemale.text = female
                binding.ivPlazaFemaleBg.setBackgroundResource(R.drawable.shape_union_public_female_bg)
                binding.ivPlazaFemaleBg.setImageDrawable(null)
            }

            // Action Button
            binding.btnPlazaAction.setImageResource(R.drawable.icon_union_public_plaza_join)
        }
    }
}
