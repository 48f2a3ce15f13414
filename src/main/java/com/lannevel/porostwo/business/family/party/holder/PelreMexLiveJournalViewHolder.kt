/*
 * Binds a live journal entry by copying its description and creation time into two text views.
 */
package com.lannevel.porostwo.business.family.party.holder

import android.content.Context
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemPelreMexLiveJournalBinding
import com.lannevel.poros.entity.PelreMexLiveJournalBean

class PelreMexLiveJournalViewHolder(context: Context) :
    BindingViewHolder<ItemPelreMexLiveJournalBinding, PelreMexLiveJournalBean>(
        context,
        ItemPelreMexLiveJournalBinding::class.java
    ) {
    /**
     * Both values are shown exactly as they arrive, with no formatting applied to createTime.
     */
    override fun bind(data: PelreMexLiveJournalBean) {
        binding.textDesc.text = data.desc
        binding.textTime.text = data.createTime
    }
}
