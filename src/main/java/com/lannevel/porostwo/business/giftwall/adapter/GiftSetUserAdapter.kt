/*
 * Paging list adapter over BaseBean items that shows GiftWallGiftSetBean.GiftSetBean entries with
 * GiftSetUserItemView. It registers the same data type as GiftSetAdapter, and only the item view
 * differs.
 */
package com.lannevel.porostwo.business.giftwall.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.paging.BasePagingAdapter
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.itemview.GiftSetUserItemView

class GiftSetUserAdapter(context: Context) : BasePagingAdapter<BaseBean>(
    context,
    diffCallback
) {
    private val context = context

    companion object {
        /**
         * Identity and contents both use ==, so any changed value makes DiffUtil treat the old and
         * new beans as two different items, not as one updated item.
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
     * GiftSetBean is the only registered class, so other BaseBean subtypes get no item view from
     * this adapter.
     */
    override fun registerItemViews() {
        registerItemView(
            GiftWallGiftSetBean.GiftSetBean::class.java,
            GiftSetUserItemView.Companion::create
        )
    }
}
