/*
 * Paging list adapter over BaseBean items that shows GiftWallGiftSetBean.GiftSetBean entries with
 * GiftSetItemView. A single companion diff callback is shared by every instance and goes to
 * BasePagingAdapter at construction.
 */
package com.lannevel.porostwo.business.giftwall.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.paging.BasePagingAdapter
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.itemview.GiftSetItemView

class GiftSetAdapter(private val context: Context) : BasePagingAdapter<BaseBean>(
    context,
    diffCallback
) {
    companion object {
        /**
         * Both checks compare with ==, so an item whose contents change is not treated as the same
         * item. DiffUtil then handles it as a removal plus an insertion rather than an in-place
         * update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseBean>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: BaseBean, newItem: BaseBean): Any? {
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * GiftSetBean is the only class registered here.
     */
    override fun registerItemViews() {
        registerItemView(
            GiftWallGiftSetBean.GiftSetBean::class.java,
            GiftSetItemView.Companion::create
        )
    }
}
