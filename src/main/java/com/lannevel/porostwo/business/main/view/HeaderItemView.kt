/*
 * Hosts a horizontal list of acquaintances inside a FrameLayout, whose layout is inflated into
 * this view the first time the binding is read. setAcquaintances rebuilds the list on every call.
 * A listener passed to setOnItemListener is only stored and reaches an adapter when
 * setAcquaintances next runs, so it must be set before that call to apply to the shown data.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ItemHeaderBinding
import com.lannevel.poros.entity.Acquaintance
import acquaintance.AcquaintanceAdapter

class HeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context,attrs, defStyle) {

    /**
     * Inflation attaches the layout to this view as its child, once, on first access through
     * mBinding, recyclerView or setAcquaintances.
     */
    private val bindingHolder: ItemHeaderBinding by AppUtils.lazyNone { inflateBinding(this) }
    val mBinding: ItemHeaderBinding get() = bindingHolder
    val recyclerView: RecyclerView get() = bindingHolder.rvAcquaintance
    /**
     * Points at the adapter made by the latest setAcquaintances call. A reference taken earlier
     * stays on an adapter that is no longer on the list.
     */
    var adapter = AcquaintanceAdapter()
        private set
    private var itemListener: AcquaintanceAdapter.OnItemListener? = null
    fun setAcquaintances(acquaintances: List<Acquaintance>, showMarginHeight: Boolean) {
        // The true branch sets 2 dp start and top margins. The false branch sets only a 9 dp top
        // margin and keeps whatever start margin was there, including 2 dp from an earlier true
        // call.
        if (showMarginHeight) {
            (bindingHolder.rvAcquaintance.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = SizeUtils.dp2px(2f)
                topMargin = SizeUtils.dp2px(2f)
                bindingHolder.rvAcquaintance.layoutParams = this
            }
        } else {
            (bindingHolder.rvAcquaintance.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = SizeUtils.dp2px(9f)
                bindingHolder.rvAcquaintance.layoutParams = this
            }
        }
        // A new horizontal manager and a new adapter are set on every call, replacing the previous
        // ones.
        bindingHolder.rvAcquaintance.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        adapter = AcquaintanceAdapter()
        bindingHolder.rvAcquaintance.adapter = adapter
        adapter.setAcquaintances(acquaintances)
        itemListener?.let { adapter.setOnItemListener(it) }
    }

    private fun inflateBinding(view:HeaderItemView): ItemHeaderBinding =
        ItemHeaderBinding.inflate(LayoutInflater.from(context), view, true)

    /**
     * Leaves the current adapter untouched.
     */
    fun setOnItemListener(onItemListener: AcquaintanceAdapter.OnItemListener) {
        this.itemListener = onItemListener
    }

}
