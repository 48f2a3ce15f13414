/*
 * A FrameLayout base that wraps a RecyclerView with an empty-state layout, where subclasses supply
 * only bindItem and the item ViewBinding type. At construction the list binding is inflated into
 * this view, and a vertical LinearLayoutManager and the inner adapter are attached. Item views are
 * inflated by reflection: the code reads the subclass's second generic type argument and calls its
 * static inflate(LayoutInflater). The adapter reads mData directly, so setData and addData must
 * change it before notifying.
 */
package com.lannevel.libfeed.message.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.libfeed.databinding.FeedViewSimpleListBinding
import app.push.toast.SpaceItemDecoration as GridSpaceDecoration
import app.grid.GridSpacingDecoration
import java.lang.reflect.ParameterizedType

abstract class FeedSimpleRecyclerView<T, VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    var mOnItemClickListener: ((T, Int) -> Unit)? = null
    /**
     * Although lazy, this is forced by init, so it inflates during construction and attaches its
     * root to this view.
     */
    val mBinding: FeedViewSimpleListBinding by lazyNone {
        inflateListBinding(context, this)
    }
    private val mLayoutInflater: Lazy<LayoutInflater> = lazyNone {
        getInflater(context)
    }

    private val mItemAdapter: ItemAdapter = ItemAdapter()
    val mAdapter: ItemAdapter get() = mItemAdapter
    var mData = mutableListOf<T>()

    init {
        mBinding.listView.layoutManager = LinearLayoutManager(context)
        mBinding.listView.adapter = mAdapter
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    companion object {
        private fun getInflater(context: Context): LayoutInflater {
            return LayoutInflater.from(context)
        }

        private fun inflateListBinding(
            context: Context,
            viewGroup: ViewGroup
        ): FeedViewSimpleListBinding {
            return FeedViewSimpleListBinding.inflate(
                LayoutInflater.from(context), viewGroup, true
            )
        }

        private fun FeedSimpleRecyclerView<*, *>.isHorizontal(): Boolean {
            val layoutManager = mBinding.listView.layoutManager ?: return false
            return layoutManager is LinearLayoutManager &&
                    layoutManager.orientation == RecyclerView.HORIZONTAL
        }
    }

    /**
     * javaClass is the runtime subclass, so its direct superclass must carry both type arguments;
     * a raw superclass makes getBindingClass throw.
     */
    private fun createBinding(): VB = inflateBinding(javaClass, getLayoutInflater())

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> inflateBinding(
        c: Class<*>,
        inflater: LayoutInflater
    ): VB {
        val method = getBindingClass(c).getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because the generated inflate is static; this one-argument overload
        // leaves the view unattached, and onCreateViewHolder sets its layout params afterwards.
        return method.invoke(null, inflater) as VB
    }

    // The item binding class is the subclass's second type argument.
    private fun getBindingClass(c: Class<*>): Class<*> {
        // For class X : FeedSimpleRecyclerView<Msg, ItemMsgBinding>, actualTypeArguments is [Msg,
        // ItemMsgBinding], so index 1 yields ItemMsgBinding.
        return when (val type = c.genericSuperclass) {
            is Class<*> -> throw RuntimeException("Missing type parameter.")
            else -> (type as ParameterizedType).actualTypeArguments[1] as Class<*>
        }
    }

    private fun getLayoutInflater(): LayoutInflater = mLayoutInflater.value

    open fun addData(data: List<T>?) {
        // Null or empty input changes nothing, including empty-layout and list visibility.
        if (data.isNullOrEmpty()) return
        // With 3 items present, adding 2 notifies an insert at index 3 with count 2.
        val startIndex = mData.size
        mData.addAll(data)
        mAdapter.notifyItemRangeInserted(startIndex, data.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(data: List<T>?) {
        // mData and the adapter keep their previous contents here; only visibility changes.
        if (data.isNullOrEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
            mBinding.listView.visibility = View.GONE
            return
        }
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.listView.visibility = View.VISIBLE
        // A new list is made, so later changes to the caller's list do not reach the adapter.
        mData = data.toMutableList()
        mAdapter.notifyDataSetChanged()
    }

    open fun setGridLayoutManager(spanCount: Int) {
        // Replaces the linear manager; because GridLayoutManager is vertical by default,
        // isHorizontal then returns false.
        mBinding.listView.layoutManager =
            object : GridLayoutManager(context, spanCount) {
                override fun canScrollHorizontally(): Boolean = false
            }
        mBinding.listView.setHasFixedSize(true)
        // Each call adds another 1dp spacing decoration, so repeated calls stack spacing.
        mBinding.listView.addItemDecoration(
            GridSpacingDecoration(spanCount, dpToPxInt(1), dpToPxInt(1))
        )
    }

    open fun setHorizontalMargin(margin: Int) {
        // Decorations accumulate, so calling this twice applies the margin twice.
        mBinding.listView.addItemDecoration(GridSpaceDecoration(margin))
    }

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        mOnItemClickListener = listener
    }

    inner class ItemAdapter :
        RecyclerView.Adapter<BindingViewHolder>() {

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val item: T = mData[position]
            // The position is captured at bind time, while the listener itself is read when the
            // click happens.
            holder.binding.root.setClickListenerGuarded {
                mOnItemClickListener?.invoke(item, position)
            }
            bindItem(holder.binding, item, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding = createBinding()
            // Horizontal lists size items by content width and fill the height; all other managers
            // do the reverse.
            val params = if (isHorizontal()) {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            binding.root.layoutParams = params
            return BindingViewHolder(binding)
        }

        override fun getItemCount(): Int = mData.size
    }

    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
