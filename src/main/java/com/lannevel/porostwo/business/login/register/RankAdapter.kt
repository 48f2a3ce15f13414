/*
 * Shows one row's zone or rank options as text chips and toggles each chip on tap, keeping the
 * fragment's shared count map and Next state in step.
 */
package com.lannevel.porostwo.business.login.register

import android.content.Context
import android.widget.TextView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder as RecyclerViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.porostwo.utils.setDebouncedClickListener

class RankAdapter(
    private val map: HashMap<Int, Int>,
    private val position: Int,
    private val fragment: GameDetailFragment,
    context: Context,
    list: ArrayList<EditGameBean.Item>
) : BaseRecyclerAdapter<EditGameBean.Item>(
    context,
    R.layout.item_game_rank,
    list
) {
    override fun convert(holder: RecyclerViewHolder, t: EditGameBean.Item, position: Int) {
        holder.getView<TextView>(R.id.rank).apply {
            isSelected = t.select
            setDebouncedClickListener {
                t.select = !t.select
                // The map is keyed by the outer row index. For a two-row game, picking a zone
                // gives {0:1, 1:0}, so Next stays off until a rank is also picked.
                map[this@RankAdapter.position] = if (t.select) map[this@RankAdapter.position]!! + 1 else map[this@RankAdapter.position]!! - 1
                map.filter { it.value > 0 }.let {
                    fragment.setNextSelected(it.size == fragment.gameItems.size)
                }
                // Rebinding every chip refreshes its selected look, and the click listener is set
                // again on each bind.
                this@RankAdapter.notifyDataSetChanged()
            }
            text = t.name
        }
    }


}
