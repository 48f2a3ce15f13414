/*
 * Shows HTML content converted by HtmlUtils.toSpanned in a frame layout whose child layout is
 * inflated on first use.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.databinding.ViewWealthLevelPrivilegeBinding
import com.lannevel.porostwo.utils.HtmlUtils

class WealthLevelPrivilegeTipView : FrameLayout
{
    // Lazy: the layout is inflated and attached to this view only when mBinding is first read,
    // e.g. by setContent; until then the view has no children.
    val mBinding: ViewWealthLevelPrivilegeBinding by lazyNone {
        ViewWealthLevelPrivilegeBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setContent(content: String?)
    {
        mBinding.tvContent.text = HtmlUtils.toSpanned(content)
    }
}
