/*
 * Gift-wall row whose text is built as HTML: a colored placeholder when there is no count,
 * otherwise a colored prefix followed by the count with the 套 suffix. The background and 12 dp of
 * horizontal padding are applied once at construction.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewUserInfoGiftWallBinding
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class UserInfoGiftWallView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with this view as parent, so the layout is attached as soon as the view is
     * constructed.
     */
    private val binding = ViewUserInfoGiftWallBinding.inflate(this.getLayoutInflater(), this)

    init {
        binding.root.setBackgroundResource(R.drawable.new_cp_bg_gift_wall_item_bk)
        setPadding(DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0)
    }

    var userId: String? = null


    fun setData(numberHint: String?) {
        // Null and empty strings both take the placeholder branch; any other hint is inserted into
        // the markup as given.
        binding.tvNickName.text = Html.fromHtml(
                if (numberHint.isNullOrEmpty()) "<font color='#99772989'>暂未收到礼物</font>" else
                    "<font color='#cc8b21a4'>点亮</font>" + "<font color='#FF71C6'>${numberHint}套</font>",
                Html.FROM_HTML_MODE_LEGACY
        )
    }

}
