/*
 * Lists lottery ticket records in a RecyclerView, or shows an empty-state layout when there are
 * none. The binding is created lazily but is touched in init, so inflation happens during
 * construction and the empty state is what shows first. Each setData call installs a new layout
 * manager and a new adapter that reads the given list directly. Each row's view holder formats a
 * description in which the ticket count is highlighted.
 */
package com.lannevel.porostwo.business.cp.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLotteryTicketRecordBinding
import com.lannevel.poros.databinding.ViewLotteryTicketRecordBinding
import com.lannevel.porostwo.bean.LotteryTicketRecordBean
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.lazyNone

class LotteryTicketRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context, attrs, defStyleAttr
) {
    
    private val bindingLazy = lazyNone {
        inflateBinding(context, this)
    }

    private val mBinding: ViewLotteryTicketRecordBinding by bindingLazy
    
    /**
     * Starts in the empty state until setData provides rows.
     */
    init {
        mBinding.emptyLayout.visibility = VISIBLE
        mBinding.listView.visibility = GONE
    }
    
    private fun inflateBinding(context: Context, view: LotteryTicketRecordView): ViewLotteryTicketRecordBinding {
        return ViewLotteryTicketRecordBinding.inflate(LayoutInflater.from(context), view, true)
    }
    
    fun setData(list: List<LotteryTicketRecordBean>?) {
        // A null list and an empty list both show the empty layout.
        if (list.isNullOrEmpty()) {
            mBinding.emptyLayout.visibility = VISIBLE
            mBinding.listView.visibility = GONE
            return
        }
        mBinding.emptyLayout.visibility = GONE
        mBinding.listView.visibility = VISIBLE
        
        mBinding.listView.layoutManager = object : LinearLayoutManager(context) {
            // Vertical scrolling is allowed only with more than three rows: three rows stay fixed,
            // while four can scroll.
            override fun canScrollVertically(): Boolean {
                return list.size > 3
            }
        }
        mBinding.listView.adapter = object : RecyclerView.Adapter<TicketViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
                return TicketViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_ticket_record, parent, false))
            }
            
            override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
                // The last row is flagged so its divider can be hidden.
                holder.bind(list[position], position == list.size - 1)
            }
            
            override fun getItemCount(): Int {
                return list.size
            }
            
        }
    }
    
    /**
     * Declared inner so it can use the outer view's resources to build the description string.
     */
    inner class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemLotteryTicketRecordBinding.bind(itemView)
        
        private fun buildDescription(bean: LotteryTicketRecordBean): SpannableStringBuilder {
            val countStr = bean.hasLotteryTicketCnt.toString()
            val desc = String.format(resources.getString(R.string.gifting_record_page_desc), countStr)
            // Highlights the first place the count text appears in the formatted string. With a
            // count of 5, the one character at that index gets the #db2950 color.
            val start = desc.indexOf(countStr)
            val colorDesc = SpannableStringBuilder(desc)
            colorDesc.setSpan(ForegroundColorSpan(Color.parseColor("#db2950")), start, start + countStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return colorDesc
        }
        
        fun bind(data: LotteryTicketRecordBean, isLast: Boolean) {
            binding.icon.loadWithPlaceholderAndRounded(data.icon)
            binding.title.text = data.name
            binding.desc.text = buildDescription(data)
            // INVISIBLE hides the last row's divider but keeps its space in the layout.
            binding.line.visibility = if (isLast) INVISIBLE else VISIBLE
        }
    }
}
