/*
 * RecyclerView adapter that shows a list of tag strings and can colour the first one. The list may
 * be null and is replaced as a whole through setList.
 */
package app.ui.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.R

class TagAdapter(private var items: List<String>?) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private var highlightFirst = false

    fun setList(list: List<String>?) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new colouring appears only when rows are next bound, for
     * example after setList.
     */
    fun setHighlightFirst(highlight: Boolean) {
        this.highlightFirst = highlight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_card, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 when items is null, so no row is bound in
        // that case.
        holder.label.text = items!![position]
        if (position == 0 && highlightFirst) {
            holder.label.setTextColor(Color.parseColor("#10BCFF"))
        } else {
            // Holders are recycled, so a row that once showed the highlight would keep it unless
            // the saved colours are restored here.
            holder.label.setTextColor(holder.defaultColors)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tag_label)
        /**
         * Captured at creation, before onBindViewHolder recolours the label.
         */
        val defaultColors = label.textColors
    }
}
