/*
 * Shows the lucky list for a red packet rain in a RecyclerView. On each show, the dialog attaches
 * the adapter and observes the view model's luckLiveData. It then asks the view model to load
 * entries for the keyword set through setKeyword. Each list the view model emits replaces the
 * dialog's luckList, which the adapter reads for its item count and rows. Each row shows an
 * avatar, a nickname and a gift coin amount.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRedPacketRainLuckListBinding
import com.lannevel.poros.databinding.ItemRedRepackLuckListBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RedPacketRainLuckInfo
import com.lannevel.porostwo.business.family.viewmodel.RedPacketRainLuckViewModel
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

/**
 * 红包雨幸运榜
 */
class RedPacketRainLuckListDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogRedPacketRainLuckListBinding
    /**
     * Both the binding and the view model are set in onViewCreated, so onShowing relies on that
     * having run first.
     */
    private lateinit var viewMode: RedPacketRainLuckViewModel
    private var keyword: String? = null
    /**
     * The adapter reads this list directly; it changes only through replaceLuckList.
     */
    private val luckList = mutableListOf<RedPacketRainLuckInfo>()
    private val adapter by lazy { LuckListAdapter() }

    /**
     * Copies the new list in place and rebinds every row, so an empty input clears the list.
     */
    private fun replaceLuckList(newList: List<RedPacketRainLuckInfo>) {
        luckList.clear()
        luckList.addAll(newList)
        adapter.notifyDataSetChanged()
    }

    init {
        setContentView(R.layout.dialog_red_packet_rain_luck_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogRedPacketRainLuckListBinding.bind(contentView)
        viewMode = createViewModel(RedPacketRainLuckViewModel::class.java)

        mBinding.ivClose.setDebouncedClick { dismiss() }
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun onShowing() {
        super.onShowing()

        mBinding.rcvLuckList.adapter = adapter
        viewMode.luckLiveData.observe(this) { replaceLuckList(it) }
        // A null keyword is sent as an empty string.
        viewMode.loadLuckInfo(keyword ?: "")
    }

    inner class LuckListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val context = parent.context
            return LuckViewHolder(context)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // onCreateViewHolder only creates LuckViewHolder, so this check passes for every row
            // it supplies.
            if (holder is LuckViewHolder) {
                holder.bindData(luckList[position])
            }
        }

        override fun getItemCount(): Int {
            return luckList.size
        }

        /**
         * The default view is inflated without a parent, so it carries no layout params; init
         * supplies them.
         */
        inner class LuckViewHolder(
            private val context: Context,
            view: View = ItemRedRepackLuckListBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {
            private val binding = ItemRedRepackLuckListBinding.bind(view)

            init {
                // Each row takes the full width and a fixed height of 64 dp.
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPxInt(64)
                )
            }

            fun bindData(data: RedPacketRainLuckInfo) {
                binding.apply {
                    ivAvatar.loadRoundedWithPlaceholder(data.avatar_url)
                    tvName.text = data.nick_name
                    // The label reads "gift coins:" followed by the raw gift_coins value.
                    tvGold.text = "礼物币：" + data.gift_coins
                }
            }
        }
    }
}
