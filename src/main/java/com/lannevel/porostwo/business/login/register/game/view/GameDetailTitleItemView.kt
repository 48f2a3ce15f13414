/*
 * Binds a plain string as a heading row. The text is the only data it shows, and the layout is
 * inflated straight into this FrameLayout by whichever constructor runs.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import adapter2.SpanSize
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemGuideGameDetailTitleBinding
import com.lannevel.porostwo.utils.layoutInflater

/**
 * The span size of 3 is declared for this view type through the adapter2 library's annotation. The
 * other item views carry no such annotation.
 */
@SpanSize(size = 3)
class GameDetailTitleItemView : FrameLayout, ItemViewBinder<String> {

    private val binding = ItemGuideGameDetailTitleBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setData(data: String) {
        binding.tvTitle.text = data
    }
}
