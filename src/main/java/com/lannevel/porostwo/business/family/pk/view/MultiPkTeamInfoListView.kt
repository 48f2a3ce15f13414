/*
 * A vertical list that owns its adapter. setData copies the given families into a private list and
 * redraws, and the inner adapter reads that list by position.
 */
package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.loadImageWithDefault
import com.lannevel.poros.databinding.ItemMultiPkTeamInfoBinding
import com.lannevel.porostwo.bean.MultiPkTeamInfoListBean

/**
 * The families of one side of a team battle: cover, name and score, one row each.
 */
class MultiPkTeamInfoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val families = ArrayList<MultiPkTeamInfoListBean.TeamFamily>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = TeamAdapter()
    }

    fun setData(list: List<MultiPkTeamInfoListBean.TeamFamily>?) {
        families.clear()
        // A null list clears all rows. The families are copied, so later edits to the caller's
        // list show only after another setData.
        list?.let { families.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private inner class TeamAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMultiPkTeamInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The holder keeps no binding, so the row's views are bound again on each bind.
            val binding = ItemMultiPkTeamInfoBinding.bind(holder.itemView)
            val family = families[position]
            binding.ivAvatar.loadImageWithDefault(family.cover_image)
            binding.tvName.text = family.family_name
            // A missing score shows as 0.
            binding.tvNum.text = (family.score ?: 0).toString()
        }

        override fun getItemCount(): Int = families.size
    }
}
