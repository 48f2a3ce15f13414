/*
 * Binds one room search result, filling the title, description and cover image, and highlights the
 * host activity's current keyword inside the description.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemSearchRoomBinding
import com.lannevel.poros.entity.SearchRoomItem
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.business.main.SearchActivity
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class SearchResultContentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), ItemViewBinder<SearchRoomItem> {

    /**
     * Inflated eagerly and attached to this view, so the binding is ready before setData is
     * called.
     */
    private val binding = ItemSearchRoomBinding.inflate(getLayoutInflater(this), this, true)

    override fun setData(data: SearchRoomItem) {
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.desc
        binding.ivHead.loadImage(data.cover)

        // The host context must be a SearchActivity; any other context makes this cast throw.
        val key = (context as SearchActivity).keyword
        binding.tvDesc.text = StringUtils.highlightText(
            false, Color.parseColor("#10BCFF"), data.desc, key
        )
    }
}
