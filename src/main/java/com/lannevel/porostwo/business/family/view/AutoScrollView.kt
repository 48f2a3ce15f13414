/*
 * Runs a scrolling banner of special-prize announcements. The constructor inflates the layout and
 * hands the single adapter to the banner. setData puts the new list into that adapter and
 * refreshes it. Each item becomes one styled line: the nickname, cut to five characters, and the
 * coin amount are shown in a highlight colour, framed by fixed Chinese text and the level name.
 */
package com.lannevel.porostwo.business.family.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.libsprite.bean.LauncherTigerNext
import com.lannevel.poros.databinding.AutioItemScrollViewBinding
import com.lannevel.poros.databinding.AutoScrollViewBinding
import com.lannevel.porostwo.utils.getLayoutInflater
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class AutoScrollView : FrameLayout {

    lateinit var binding: AutoScrollViewBinding
    /**
     * The adapter is created once with no data and is shared with the banner for the life of the
     * view.
     */
    val adapter = PrizeBannerAdapter()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // binding is lateinit and must be assigned before attachAdapter reads it.
        binding = AutoScrollViewBinding.inflate(LayoutInflater.from(context), this, true)
        attachAdapter()
    }

    fun attachAdapter() {
        binding.banner.setAdapter(adapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<LauncherTigerNext.SpecialPrize>) {
        // A full refresh follows every replacement; the lint warning about this is suppressed
        // above.
        adapter.setDatas(data)
        adapter.notifyDataSetChanged()
    }

    class PrizeBannerAdapter : BannerAdapter<LauncherTigerNext.SpecialPrize, PrizeViewHolder>(null) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
            val binding =
                AutioItemScrollViewBinding.inflate(parent.getLayoutInflater(), parent, false)
            return PrizeViewHolder(binding)
        }

        override fun onBindView(
            holder: PrizeViewHolder?,
            data: LauncherTigerNext.SpecialPrize?,
            position: Int,
            size: Int
        ) {
            // A null holder skips binding; null data fields are shown as empty strings.
            holder?.binding?.apply {
                textView.text = SpanUtils.with(null).apply {
                    append("恭喜")

                    // Example: "abcdefg" (7 characters) is shown as "abcde..."; five characters or
                    // fewer are shown whole, and null becomes an empty string.
                    val nickName = if ((data?.nick_name?.length ?: 0) > 5) {
                        "${data?.nick_name?.substring(0, 5)}..."
                    } else {
                        data?.nick_name
                    }

                    // setForegroundColor colours only the span just appended.
                    append(nickName ?: "")
                        .setForegroundColor(Color.parseColor("#FFFFF16B"))
                    append("获得")
                    append(data?.level_name ?: "")
                    append("特等奖")
                    append(data?.gift_coin ?: "")
                        .setForegroundColor(Color.parseColor("#FFFFF16B"))
                    append("礼物币")
                }.create()
            }

        }
    }

    /**
     * Holds the item binding so onBindView can reach textView.
     */
    class PrizeViewHolder(val binding: AutioItemScrollViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
