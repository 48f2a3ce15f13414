/*
 * Shows the list of exchange records. onCreate attaches RecordAdapter to the RecyclerView, asks
 * the shared view model to load records, and observes its live data. Each emission switches
 * between the empty view and the list, then hands the items to the adapter, which swaps in the
 * whole list and redraws. Every row is an ExchangeRecordItemView that inflates its own binding on
 * first use and colours the coin amount by its sign.
 */
package com.lannevel.porostwo.business.exchange

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityExchangeRecordBinding
import com.lannevel.poros.databinding.ItemExchangeRecordBinding
import com.lannevel.poros.entity.ExchangeGiftRecord
import com.lannevel.porostwo.base.BaseActivity
import app.media.utils.AppUtils.FunctionObserver
import com.lannevel.base.ext.lazyNone
import app.exchange.viewmodel.ExchangeGiftViewModel

@Router(path = "/poros/exchange_gift_record")
class ExchangeRecordActivity : BaseActivity<ActivityExchangeRecordBinding>() {

    /**
     * Resolved on first access rather than at construction, so the view model is first fetched
     * inside onCreate, after the base activity has been created.
     */
    private val viewModelLazy = lazyNone {
        getActivityViewModel(ExchangeGiftViewModel::class.java)
    }

    private val viewModel get() = viewModelLazy.value

    private val adapter = RecordAdapter()

    override fun getPageId(): String = "p_exchange_gift_record"

    override fun needTransparent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rcRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rcRecord.adapter = adapter
        // LiveData gives an active observer its latest value, so a result that is already set
        // still reaches the observer registered next.
        viewModel.loadExchangeRecords()
        viewModel.getExchangeRecordLiveData().observe(this, FunctionObserver {
            // Both flags come from the same list, so exactly one of the empty view and the list is
            // visible.
            mBinding.emptyView.root.isVisible = it.items.isEmpty()
            mBinding.rcRecord.isVisible = it.items.isNotEmpty()
            adapter.setData(it.items)
        })
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<ExchangeGiftRecord> = ArrayList()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only ever creates ExchangeRecordItemView
            // rows.
            val constView = holder.itemView as ExchangeRecordItemView
            constView.setData(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val recordItemView = ExchangeRecordItemView(this@ExchangeRecordActivity)
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row
            // view.
            return object : RecyclerView.ViewHolder(recordItemView) {}
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(giftList: List<ExchangeGiftRecord>) {
            // The new list replaces the old one as a whole, and every visible row is rebound.
            items = giftList
            notifyDataSetChanged()
        }
    }

    inner class ExchangeRecordItemView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        private val bindingLazy = lazyNone {
            // Inflated into this FrameLayout with attachToRoot set, on the first setData call; the
            // lazy value keeps later calls from adding the layout again.
            inflateBinding(context, this)
        }

        private fun inflateBinding(context: Context, root: ViewGroup): ItemExchangeRecordBinding {
            return ItemExchangeRecordBinding.inflate(LayoutInflater.from(context), root, true)
        }

        private val mBinding get() = bindingLazy.value


        @SuppressLint("SetTextI18n")
        fun setData(giftBean: ExchangeGiftRecord) {
            mBinding.apply {
                tvName.text = giftBean.desc
                tvTime.text = giftBean.create_time
                // Spent coins are shown in red, received coins in yellow with a plus sign
                if (giftBean.gift_coin.startsWith("-")) {
                    tvCoinCount.text = giftBean.gift_coin.toString()
                    tvCoinCount.setTextColor(Color.parseColor("#F54562"))
                    tvCoinTag.setTextColor(Color.parseColor("#F54562"))
                } else {
                    tvCoinCount.setTextColor(Color.parseColor("#FFD13D"))
                    tvCoinTag.setTextColor(Color.parseColor("#FFD13D"))
                    tvCoinCount.text = "+${giftBean.gift_coin}"
                }
            }

        }

    }

}
