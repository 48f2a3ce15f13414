/*
 * Wraps an existing RecyclerView in a chained builder, where the setters only record a layout
 * manager, a decoration, a bind block and an attach callback. apply() then installs those settings
 * together with a single adapter that is created with the instance. The adapter reads items and
 * bindBlock at bind time, so a later change to either takes effect on the next bind. setItems
 * replaces the list with a full refresh, while addItems appends and reports only the inserted
 * range.
 */
package com.lannevel.porostwo.widgets

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

typealias BindBlock<VB, T> = (binding: VB, item: T, index: Int) -> Unit
typealias BindBlock2<VB, T> = (binding: VB, item: T) -> Unit

class BindingRecyclerView<T, VB : ViewBinding>(
    val recyclerView: RecyclerView,
    val inflateFunc: (LayoutInflater, ViewGroup, Boolean) -> VB
) {
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var bindBlock: BindBlock<VB, T>? = null
    private var attachCallback: ((BindingViewHolder) -> Unit)? = null

    private val context = recyclerView.context
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Holds the wrapper's own list, filled only through setItems and addItems, which keeps the
     * adapter notifications in step with the data.
     */
    var items: MutableList<T> = arrayListOf()
        private set

    fun addItems(items: List<T>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        // The insert starts at the old size: with 3 items already present, adding 2 reports the
        // range starting at 3 with a count of 2.
        val from = this.items.size
        this.items.addAll(items)
        adapter.notifyItemRangeInserted(from, items.size)
    }

    /**
     * Puts start before the first item, middle after each item except the last, and end after the
     * last. A layout manager other than LinearLayoutManager gets no offsets at all.
     */
    class SpacingItemDecoration(
        private val start: Int,
        private val end: Int,
        private val middle: Int
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            with(parent) {
                val position = getChildAdapterPosition(view)
                // -1 is RecyclerView.NO_POSITION, which means the view has no adapter position at
                // the moment, so no offsets are set for it.
                if (position == -1) return
                val count = adapter?.itemCount ?: 0
                (layoutManager as? LinearLayoutManager)?.apply {
                    if (orientation == RecyclerView.VERTICAL) {
                        if (position == 0) {
                            outRect.top = start
                        }
                        // For 3 vertical items: item 0 gets top=start and bottom=middle, item 1
                        // gets bottom=middle, and item 2 gets bottom=end. A single item gets both
                        // start and end.
                        if (position == count - 1) {
                            outRect.bottom = end
                        } else {
                            outRect.bottom = middle
                        }
                    } else {
                        if (position == 0) {
                            outRect.left = start
                        }
                        if (position == count - 1) {
                            outRect.right = end
                        } else {
                            outRect.right = middle
                        }
                    }
                }
            }
        }
    }

    inner class BindingAdapter : RecyclerView.Adapter<BindingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = inflateFunc(layoutInflater, parent, false)
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val item = items[position]
            // With no bind block set, the row shows its layout exactly as inflated.
            bindBlock?.invoke(holder.binding, item, position)
        }

        override fun getItemCount(): Int = items.size

        override fun onViewAttachedToWindow(holder: BindingViewHolder) {
            super.onViewAttachedToWindow(holder)
            attachCallback?.invoke(holder)
        }

        override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
            super.onViewDetachedFromWindow(holder)
            detachCallback?.invoke(holder)
        }
    }

    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>?) {
        /**
         * The list is copied, so later changes to the caller's list do not reach the adapter; null
         * gives an empty list.
         */
        this.items = items?.toMutableList() ?: ArrayList()
        adapter.notifyDataSetChanged()
    }

    /**
     * setItems, addItems and apply() all use this one instance.
     */
    val adapter = BindingAdapter()

    fun setLayoutManager(lm: RecyclerView.LayoutManager): BindingRecyclerView<T, VB> =
        apply { layoutManager = lm }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration): BindingRecyclerView<T, VB> =
        apply { this.itemDecoration = itemDecoration }

    /**
     * The parameters are ordered middle, start, end but are passed to the decoration as start,
     * end, middle. All three default to 0.
     */
    fun setSpacing(
        middleSpacing: Int = 0,
        startSpacing: Int = 0,
        endSpacing: Int = 0
    ): BindingRecyclerView<T, VB> =
        setItemDecoration(SpacingItemDecoration(startSpacing, endSpacing, middleSpacing))

    fun setBindBlock(block: BindBlock<VB, T>): BindingRecyclerView<T, VB> = apply {
        bindBlock = block
    }

    /**
     * Only one bind block is stored, so this replaces anything set with setBindBlock, and
     * whichever of the two runs last wins.
     */
    fun bindWithoutPosition(
        block: BindBlock2<VB, T>
    ): BindingRecyclerView<T, VB> = apply {
        bindBlock = {
            binding: VB, item: T, _: Int -> block(binding, item)
        }
    }

    fun setAttachCallback(d: ((BindingViewHolder) -> Unit)?): BindingRecyclerView<T, VB> = apply {
        attachCallback = d
    }


    private var detachCallback: ((BindingViewHolder) -> Unit)? = null

    /**
     * Nothing reaches the RecyclerView until this runs, so every setter must be called first.
     * Without a layout manager it uses a LinearLayoutManager, which is vertical by default.
     */
    fun apply(): BindingRecyclerView<T, VB> = apply {
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(context)
        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
        recyclerView.adapter = adapter
    }

    companion object
}
