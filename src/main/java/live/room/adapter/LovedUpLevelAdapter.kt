/*
 * Feeds LovedUpLevelItemBean entries to a RecyclerView, creating each row as a
 * LovedUpLevelViewHolder from the parent's context and binding the entry at its position.
 */
package live.room.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.LovedUpLevelItemBean
import com.lannevel.porostwo.business.live.view.LovedUpLevelViewHolder

class LovedUpLevelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<LovedUpLevelItemBean> = mutableListOf()

    /**
     * Copies the given entries into the adapter's own list and redraws every row, so the caller's
     * list is not shared.
     */
    fun setItems(data: List<LovedUpLevelItemBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LovedUpLevelViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LovedUpLevelViewHolder)?.bind(items[position])
    }
}
