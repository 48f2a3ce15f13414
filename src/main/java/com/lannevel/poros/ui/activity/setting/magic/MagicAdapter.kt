/*
 * Shows a list of MagicBeanNew entries as rows with title, type and a radio button bound to the
 * selected flag. The adapter reads the caller's list directly, so the caller changes that list and
 * then calls notifyDataSetChanged. A row click reports its bound position to itemClick.
 */
package com.lannevel.poros.ui.activity.setting.magic

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemMagicLayoutBinding
import com.lannevel.porostwo.widgets.setClickListener

class MagicAdapter(private val context: Context, private val mDate: ArrayList<MagicBeanNew>,private val  itemClick:((position:Int) ->Unit)): RecyclerView.Adapter<MagicAdapter.MagicViewHolder>() {

    override fun onBindViewHolder(holder: MagicViewHolder, position: Int) {
        val item = mDate[position]
        holder.bindData(item)
        // The position is captured at bind time, so it stays correct only while every list change
        // is followed by a full rebind.
        holder.itemView.setClickListener {
            itemClick.invoke(position)
        }
    }
    /**
     * ViewHolder
     */
    class MagicViewHolder(private val context: Context) :
        BindingViewHolder<ItemMagicLayoutBinding, MagicBeanNew>(context, ItemMagicLayoutBinding::class.java) {
        override fun bindData(data: MagicBeanNew) {
            with(binding) {
                tvTitle.text = data.title
                tvType.text= data.type
                radioButton.isChecked = data.selected
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MagicViewHolder {
        return MagicViewHolder(context)
    }

    override fun getItemCount(): Int {
        return mDate.size
    }
}
