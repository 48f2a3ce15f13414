/*
 * Shows a paged list of UnionDiscoverInfoBean rows and NoUnion rows, each class bound to its own
 * item view. Diffing uses the companion's callback: two items count as the same only when they are
 * equal, and two info beans count as unchanged content when their ids match. A click on an info
 * row hands the bean to the UnionViewModel's discoverInfo and reports the click to
 * UnionListTracker.
 */
package com.lannevel.porostwo.business.union.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.media.utils.AppUtils
import app.union.data.UnionViewModel
import app.union.list.UnionListTracker
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.paging.BasePagingAdapter
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.business.union.rv.NoUnion
import com.lannevel.porostwo.business.union.view.DiscoverUnionItemView
import com.lannevel.porostwo.business.union.view.DiscoverUnionNoUnionItemView

class DiscoverUnionAdapter(context: Context) :
    BasePagingAdapter<BaseBean>(context, diffCallback) {

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<BaseBean> =
            object : DiffUtil.ItemCallback<BaseBean>() {
                override fun areItemsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                    // Identity is plain equality, so an item whose fields change is treated as one
                    // row removed and another inserted, not as one row updated in place.
                    return oldItem == newItem
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                    // Two info beans with the same id count as unchanged even if other fields
                    // differ, so such a change does not rebind the row; other types fall back to
                    // equality.
                    return if (oldItem is UnionDiscoverInfoBean && newItem is UnionDiscoverInfoBean) {
                        oldItem.id == newItem.id
                    } else oldItem == newItem
                }

                override fun getChangePayload(
                    oldItem: BaseBean,
                    newItem: BaseBean
                ): Any? {
                    // The base ItemCallback returns null here, which means a matched but changed
                    // row is rebound in full, with no partial payload.
                    return super.getChangePayload(oldItem, newItem)
                }
            }

        /**
         * This may return null; onItemClick uses safe calls, so a missing model only skips the
         * hand-off.
         */
        private fun createViewModel(context: Context): UnionViewModel? {
            return AppUtils.getViewModelOrNew(context, UnionViewModel::class.java)
        }
    }

    private val viewModelLazy = AppUtils.lazyNone { createViewModel(context) }

    /**
     * The getter reads viewModelLazy.value on each access, and that value comes from
     * createViewModel with this adapter's context.
     */
    private val viewModel: UnionViewModel?
        get() = viewModelLazy.value

    override fun registerItemViews() {
        registerItemView(UnionDiscoverInfoBean::class.java) { viewGroup ->
            DiscoverUnionItemView.create(viewGroup)
        }
        registerItemView(NoUnion::class.java) {
            DiscoverUnionNoUnionItemView.create(it)
        }
    }

    /**
     * Only info rows react to clicks; NoUnion rows and any other BaseBean are ignored.
     */
    override fun onItemClick(position: Int, data: BaseBean) {
        if (data is UnionDiscoverInfoBean) {
            viewModel?.discoverInfo?.postValue(data)
            // This report runs even when viewModel or discoverInfo is null and nothing was posted.
            UnionListTracker.reportTouristUnionCpClick()
        }

    }
}
