/*
 * Shows a list of gift box notices, reachable through the router path below. onCreate attaches the
 * inner NoticeAdapter to a vertical RecyclerView and observes the view model's notice data. It
 * then asks the view model to load notices for the record type from the launch extras. Each result
 * replaces the adapter's whole list, and each row shows the gift image and its description.
 */
package com.lannevel.porostwo.business.gifbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityGetedGiftofboxNoticesBinding
import com.lannevel.poros.databinding.ItemWinningPrizeNoticeBinding
import com.lannevel.poros.entity.GetedGiftOfBoxNotice
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import app.extras.extraDelegate
import app.gift.notice.GiftBoxNoticeViewModel
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/get_gift_box")
class GetGiftOfBoxNoticesActivity :
    BaseActivity<ActivityGetedGiftofboxNoticesBinding>() {

    /**
     * Read from the launching extras under the key record_type, and can be null.
     */
    val recordType: String? by extraDelegate<String>("record_type")
    private val adapter = NoticeAdapter()

    /**
     * Resolved lazily on first use, so the observer and the request below both reach the same
     * instance.
     */
    private val viewModel by lazyNone {
        getActivityViewModel(
            GiftBoxNoticeViewModel::class.java
        )
    }

    override fun getPageId(): String = "p_geted_giftofbox_notices"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rvNotices.layoutManager = LinearLayoutManager(this)
        mBinding.rvNotices.adapter = adapter
        // Observed with this activity as lifecycle owner. An update that arrives after the
        // activity is destroyed, or that carries a null record_list, leaves the shown list as it
        // was.
        viewModel.getNoticeData().observe(this) { info ->
            if (!isDestroyed) {
                info.record_list?.let {
                    adapter.setData(it)
                }
            }
        }
        // A missing record type is sent as an empty string rather than null.
        viewModel.requestNotice(recordType ?: "")
    }

    inner class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {
        private val items = mutableListOf<GetedGiftOfBoxNotice>()

        /**
         * Replaces the whole list rather than appending to it, then redraws every row.
         */
        fun setData(dataList: List<GetedGiftOfBoxNotice>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
            val binding = ItemWinningPrizeNoticeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NoticeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
            val notice = items.get(position)
            // Loads the notice's gift image into the icon, passing icon_effect_gift as the
            // fallback drawable.
            holder.icon.loadImage(notice.gift_image, R.drawable.icon_effect_gift)
            holder.message.text = notice.desc
        }

        override fun getItemCount() = items.size

        inner class NoticeViewHolder(itemBinding: ItemWinningPrizeNoticeBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val icon: ImageView = itemBinding.ivIcon
            val message: TextView = itemBinding.tvMsg
        }
    }
}
