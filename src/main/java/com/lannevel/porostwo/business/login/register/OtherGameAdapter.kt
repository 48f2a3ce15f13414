/*
 * Shows one row's game tiles as images, with a check mark on selected tiles, and toggles selection
 * on tap. Each tap updates the fragment's shared count map at this row's position and recomputes
 * the Next button state.
 */
package com.lannevel.porostwo.business.login.register

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder as RecyclerViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class OtherGameAdapter(
    private val map: HashMap<Int, Int>,
    private val position: Int,
    private val fragment: GameDetailFragment,
    context: Context,
    list: ArrayList<EditGameBean.Item>
) : BaseRecyclerAdapter<EditGameBean.Item>(
    context,
    R.layout.item_other_game,
    list
) {
    override fun convert(holder: RecyclerViewHolder, t: EditGameBean.Item, position: Int) {
        holder.getView<ImageView>(R.id.iv_other_game).apply { loadImage(t.image_url) }
        holder.getView<View>(com.lannevel.im.kit.R.id.layout).apply { isSelected = t.select }
        holder.setVisibility2(R.id.check, if (t.select) View.VISIBLE else View.GONE)
        holder.setOnClickListener2(com.lannevel.im.kit.R.id.layout) {
            onItemClick(t, map, this@OtherGameAdapter.position, fragment, this)
        }

    }

    private fun onItemClick(t: EditGameBean.Item, map: HashMap<Int, Int>, position: Int, fragment: GameDetailFragment, adapter: OtherGameAdapter) {
        t.select = !t.select
        // The position here is the outer row index, and its map entry must already exist from the
        // fragment's prefill. Example: the other case has one row, so selecting a first tile makes
        // map[0] equal 1. One positive row then equals gameItems.size of 1, which enables Next,
        // and deselecting the tile returns it to 0.
        map[position] = if (t.select) map[position]!! + 1 else map[position]!! - 1
        map.filter { it.value > 0 }.let {
            fragment.setNextSelected(it.size == fragment.gameItems.size)
        }
        adapter.notifyDataSetChanged()
    }

}
