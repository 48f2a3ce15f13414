/*
 * Shows lottery win records in a RecyclerView under the route "/poros/lottery_record". onCreate
 * sets up the list, asks LotteryInfoModel to load it and observes lotteryList. A response with
 * code 0 fills the adapter, and shows a toast when the list is null or empty. Any other code shows
 * the response message instead. mGuestId is read from an intent extra that defaults to empty, and
 * it is sent with the current user id as tracking parameters. The inner adapter keeps its own copy
 * of the records and binds each one to a row of fixed height.
 */
package com.lannevel.poros.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityLanvaNorBinding
import com.lannevel.poros.databinding.ItemLanvaNorListBinding
import com.lannevel.poros.entity.LotteryInfoList
import com.lannevel.poros.entity.LotteryInfoModel
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/lottery_record")
class LanvaNorActivity : BaseActivity<ActivityLanvaNorBinding>() {
    private val adapter by lazyNone {
        LanvaNorAdapter()
    }

    /**
     * 查看谁的中奖信息
     */
    var mGuestId: String by extraDelegateWithDefault("mGuestId", "")
    /**
     * Scoped to the activity through getActivityViewModel.
     */
    private val lotteryInfoModel by lazyNone {
        getActivityViewModel(
            LotteryInfoModel::class.java
        )
    }


    private fun initView() {
        mBinding.tvHeader.setTitile("中奖记录")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }


    override fun getTrackParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("user_id", AccountUtil.getUserIdOrEmpty())
            put("guest_id", mGuestId)
        }
    }

    override fun getPageId(): String {
        return "p_lottery_record"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        lotteryInfoModel.loadLotteryList()

        lotteryInfoModel.lotteryList.observe(this) {
            if (it.code == 0) {
                // A null or empty list still reaches setData below as an empty list, so any
                // earlier rows are cleared.
                if (it.record_list == null || it.record_list!!.isEmpty()) {
                    ToastUtils.showShort("暂无中奖数据")
                }
                adapter.setData(it.record_list ?: arrayListOf())
            } else {
                ToastUtils.showShort(it.msg)
            }

        }

    }

    inner class LanvaNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced as a whole by setData, and getItemCount reads its size.
         */
        private val records = arrayListOf<LotteryInfoList.LotterryInfo>()
        override fun getItemCount(): Int {
            return records.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder ignores viewType and always returns LanvaNorViewHolder2, so this
            // check passes for every row.
            if (holder is LanvaNorViewHolder2) {
                holder.bind2(records.get(position))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return LanvaNorViewHolder2(parent.context)
        }

        /**
         * Copies the elements into records, so later changes to the caller's list have no effect
         * until setData is called again. notifyDataSetChanged then redraws every row.
         */
        fun setData(data: List<LotteryInfoList.LotterryInfo>) {
            records.clear()
            records.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * The default view is inflated without a parent, so its root has no RecyclerView layout
         * params. Init gives it full width and a height of SizeUtils.dp2px(60.0f).
         */
        inner class LanvaNorViewHolder2(
            private val context: Context, view: View =
                ItemLanvaNorListBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {
            /**
             * Binds whichever view was passed in, either the default inflated one or one supplied
             * by a caller.
             */
            private val binding: ItemLanvaNorListBinding = ItemLanvaNorListBinding.bind(view)

            init {
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60.0f))
            }

            /**
             * Sets the gift image, gift name and creation time directly from the record, with no
             * formatting.
             */
            fun bind2(record: LotteryInfoList.LotterryInfo) {
                binding.img.loadImage(record.gift_image)
                binding.giftName.text = record.gift_name
                binding.lotteryTimeTv.text = record.create_time
            }
        }
    }
}
