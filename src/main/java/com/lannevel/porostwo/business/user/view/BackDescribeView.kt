/*
 * Displays one description text in a layout attached to this FrameLayout. init calls initView,
 * which touches the lazy binding so inflation happens at construction rather than on the first
 * setDescribe.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.BackDescibeViewBinding
import com.lannevel.base.ext.lazyNone
import app.remark.RemarkCache

class BackDescribeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazyNone {
        BackDescibeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val mBinding get() = binding

    fun initView() {
        mBinding.run {
            describeTv
        }
    }

    /**
     * A null argument leaves the current text. Otherwise the RemarkCache.getNote result is shown
     * with every newline removed, so "a\nb" becomes "ab".
     */
    fun setDescribe(textCard: String?) {
        textCard?.let {
            mBinding.describeTv.text = RemarkCache.getNote(textCard).replace("\n", "")
        }
    }

    init {
        initView()
    }
}
