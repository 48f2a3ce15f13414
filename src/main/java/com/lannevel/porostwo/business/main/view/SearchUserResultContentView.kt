/*
 * Binds one user search result, filling the avatar, the display uid and the name, with a gender
 * icon drawn at the end of the name.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUserSearchBinding
import com.lannevel.porostwo.bean.SearchUserItem
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class SearchUserResultContentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), ItemViewBinder<SearchUserItem> {

    private val binding = ItemUserSearchBinding.inflate(getLayoutInflater(this), this, true)

    override fun setData(data: SearchUserItem) {
        binding.ivHead.loadImage(data.avatar)
        binding.tvUserId.text = data.getDisplayUid()
        // A null name shows as empty text.
        binding.tvName.text = data.name ?: ""

        // Only gender "1" gets the male icon; any other value, including null, gets the female
        // icon.
        val drawable = resources.getDrawable(
            if ("1" == data.gender) {
                R.drawable.icon_male
            } else {
                R.drawable.icon_female
            }
        )
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvName.setCompoundDrawables(null, null, drawable, null)
    }
}
