/*
 * Runs a vertical banner of plain text lines using the same pattern as the prize banner. The
 * constructor inflates the layout and attaches the one adapter. setData swaps in a new list and
 * refreshes it, but a null list is ignored and the current items stay on screen.
 */
package com.lannevel.porostwo.business.family.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.AutioItemSwapViewBinding
import com.lannevel.poros.databinding.AutoVerticalSwapViewBinding
import com.lannevel.porostwo.utils.getLayoutInflater
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class AutoVerticaSwapView : FrameLayout {

    lateinit var binding: AutoVerticalSwapViewBinding
    /**
     * The adapter is created once with no data and is given to the banner in the constructor.
     */
    val adapter = TextBannerAdapter()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // binding is lateinit and must be assigned before attachAdapter uses it.
        binding = AutoVerticalSwapViewBinding.inflate(LayoutInflater.from(context), this, true)
        attachAdapter()
    }

    fun attachAdapter() {
        binding.banner.setAdapter(adapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<String>?) {
        // Null leaves the banner unchanged, while an empty list is passed on like any other list.
        data?.let {
            adapter.setDatas(data)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each item is a single string bound straight to the row's text.
     */
    class TextBannerAdapter : BannerAdapter<String, TextViewHolder>(null) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val binding =
                AutioItemSwapViewBinding.inflate(parent.getLayoutInflater(), parent, false)
            return TextViewHolder(binding)
        }

        override fun onBindView(
            holder: TextViewHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            holder?.binding?.apply {
                // A null item shows as empty text rather than being skipped.
                textView.text = data ?: ""
            }
        }
    }

    class TextViewHolder(val binding: AutioItemSwapViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
