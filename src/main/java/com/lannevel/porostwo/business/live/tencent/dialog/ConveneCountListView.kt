/*
 * Shows users in a three-column grid, each cell with the user's avatar and nickname. The inherited
 * empty-state views are hidden. The constructor configures the inherited mBinding list, and the
 * overridden onBindItem fills each cell from one SGUserInfo.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.databinding.ItemNewConveneUserBinding
import com.lannevel.porostwo.bean.SGUserInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedImage
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class ConveneCountListView : SimpleRecyclerView<SGUserInfo, ItemNewConveneUserBinding> {

    private var selectedUser: SGUserInfo? = null

    public fun getMSelectUser(): SGUserInfo? {
        return selectedUser
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        // Span count 3 puts three users per row. With the item animator set to null, cell changes
        // and rebinds appear without animation.
        mBinding.listView.layoutManager = GridLayoutManager(context, 3)
        mBinding.listView.itemAnimator = null
        // All three empty-state views are hidden, so an empty list shows a blank area instead of a
        // placeholder icon or text.
        mBinding.emptyIcon.isVisible = false
        mBinding.emptyText.isVisible = false
        mBinding.emptyLayout.isVisible = false
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemNewConveneUserBinding,
        data: SGUserInfo,
        position: Int
    ) {
        // The avatar goes through the cropped-with-placeholder helper, imported under the alias
        // loadCroppedImage.
        itemViewBinding.ivAvatar.loadCroppedImage(data.avatar_url)
        itemViewBinding.tvName.text = data.nick_name
    }

}
