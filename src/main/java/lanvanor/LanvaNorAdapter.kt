/*
 * Shows a mixed list of date headers and record rows in one RecyclerView. getItemViewType sends
 * ItemDateModel items to the date type and everything else to the record type, and
 * onCreateViewHolder picks the holder class from that type. onBindViewHolder checks both the
 * holder and the bean type, so a pair that does not match is left unbound. setItems replaces the
 * whole list and redraws it.
 */
package lanvanor

import androidx.recyclerview.widget.RecyclerView

import android.view.ViewGroup

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.cp.lottery.model.CpWinLanvaNorBean
import com.lannevel.porostwo.business.cp.lottery.model.ItemDateModel
import com.lannevel.porostwo.business.cp.lottery.viewholder.LanvaNorTimeViewHolder
import com.lannevel.porostwo.business.cp.lottery.viewholder.LanvaNorViewHolder

class LanvaNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<BaseBean>()

    fun setItems(items: MutableList<BaseBean>) {
        this.items.clear()
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setItems is called again.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val bean = items[position]
        return if (bean is ItemDateModel) viewTypeDate else viewTypeRecord
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // A bean that is neither ItemDateModel nor CpWinLanvaNorBean gets a record holder but is
        // never bound.
        if (holder is LanvaNorTimeViewHolder) {
            if (bean is ItemDateModel) {
                holder.bind(bean)
            }
        } else if (holder is LanvaNorViewHolder) {
            if (bean is CpWinLanvaNorBean) {
                holder.bind(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == viewTypeDate) {
        LanvaNorTimeViewHolder(parent.context)
    } else {
        LanvaNorViewHolder(parent.context)
    }

    companion object {
        /**
         * These two values only need to differ from each other; any type other than viewTypeDate
         * gets a record holder.
         */
        private val viewTypeDate = -959450958
        private val viewTypeRecord = 1324359926
    }
}
