/*
 * Provides a RecyclerView adapter whose item views are classes registered under string tags. A tag
 * provider maps each item to a tag, the tag maps to a numeric view type, and the type maps to the
 * view class created by reflection. The list is held by an AsyncListDiffer that forwards
 * comparisons to an optional caller-supplied diff callback. Views and the tag provider should be
 * set up before submitList, because lookups for items fall back to view type 0 and
 * DefaultItemView.
 */
package com.lannevel.porostwo.widgets.simpleadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.base.widget.simpleadapter.item.DefaultItemView
import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicInteger
import ui.adapter.BaseItemViewHolder
import ui.adapter.ItemViewHolder

open class SimpleAdapter<T: Any>(
    ctx: Context
) : AbsSimpleAdapter<T, BaseItemViewHolder<T>>(ctx) {

    interface ItemTagProvider<in T> {

        fun getTag(item: T): String
    }

    private var diffCallback: DiffUtil.ItemCallback<T>? = null
    /**
     * The differ is built lazily because itemCallbackDelegate is declared further down; building
     * it eagerly here would pass a field that is not yet initialized.
     */
    private val differ: AsyncListDiffer<T> by lazy {
        AsyncListDiffer(this, itemCallbackDelegate)
    }
    private var tagProvider: ItemTagProvider<T>? = null
    private val nextViewType = AtomicInteger(0)
    private val viewTypeByTag = mutableMapOf<String, Int>()
    private val viewClassByType = mutableMapOf<Int, Class<out AbsItemView<T>>>()

    fun registerSingleView(clazz: Class<out AbsItemView<T>>): SimpleAdapter<T> {
        // registerSingleView must come before any registerView call and before setAdapterCallback,
        // otherwise it throws.
        if (viewTypeByTag.isNotEmpty()) {
            throw InvalidParameterException("registerView and registerSingleView cannot be called together")
        }
        if (tagProvider != null) {
            throw InvalidParameterException("setAdapterCallback be called")
        }
        registerViewType(TAG_SINGLE_VIEW, clazz)
        // Every item maps to the single registered view type.
        setAdapterCallback(object : ItemTagProvider<T> {
            override fun getTag(data: T): String {
                return TAG_SINGLE_VIEW
            }
        })
        return this
    }

    fun setAdapterCallback(callback: ItemTagProvider<T>): SimpleAdapter<T> {
        this.tagProvider = callback
        return this
    }

    fun registerView(tag: String, clazz: Class<out AbsItemView<T>>): SimpleAdapter<T> {
        if (tag == TAG_SINGLE_VIEW) {
            throw InvalidParameterException("registerView tag can not is $TAG_SINGLE_VIEW")
        }
        // Once registerSingleView has run, any later registerView call is rejected.
        if (viewTypeByTag.containsKey(TAG_SINGLE_VIEW)) {
            throw InvalidParameterException("registerView and registerSingleView cannot be called together")
        }
        registerViewType(tag, clazz)
        return this
    }

    // Assigns a new view type to the tag; returns whether the tag was registered before.
    private fun registerViewType(tag: String, clazz: Class<out AbsItemView<T>>): Boolean {
        val exist = viewTypeByTag.containsKey(tag)
        // Types start at 1 because incrementAndGet counts up from 0, which keeps 0 as the fallback
        // type. Registering the same tag again gives it a fresh type, and the previous type's
        // class stays in viewClassByType.
        val vt = nextViewType.incrementAndGet()
        viewTypeByTag[tag] = vt
        viewClassByType[vt] = clazz
        return exist
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>): SimpleAdapter<T> {
        this.diffCallback = callback
        return this
    }

    private val itemCallbackDelegate = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Without a diff callback no two items ever match, so each submitted list is
            // dispatched as a full removal and reinsertion.
            return diffCallback?.areItemsTheSame(oldItem, newItem) ?: false
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return diffCallback?.areContentsTheSame(oldItem, newItem) ?: false
        }

        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            return diffCallback?.getChangePayload(oldItem, newItem)
        }
    }

    fun getCurrentList(): MutableList<T> {
        return differ.currentList
    }

    /**
     * An out-of-range position gives null instead of throwing, and the bind and view-type paths
     * treat that as having nothing to show.
     */
    private fun getItem(i: Int): T? {
        return try {
            getCurrentList()[i]
        } catch (ignored: Exception) {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        val callback = tagProvider
        val item = getItem(position)
        // For example, if "a" is registered first it gets type 1; an unregistered tag or a missing
        // item gives 0, which later creates a DefaultItemView.
        if (callback != null && item != null) return getViewType(callback.getTag(item))
        return 0
    }

    private fun getViewType(tag: String?): Int {
        return viewTypeByTag[tag] ?: 0
    }

    private fun getViewClass(type: Int): Class<out AbsItemView<T>>? {
        return viewClassByType[type]
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun onBindViewHolder(
        holder: BaseItemViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise the holder receives only the change
        // payloads produced by getChangePayload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayloads(position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) {
        val itemData = getItem(position) ?: return
        holder.bindItem(position, itemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {
        val view = createItemView(getViewClass(viewType))
        // The item view supplies its own layout params, which are set before the view is wrapped
        // in a holder.
        val boundParams = view.createLayoutParams()
        view.layoutParams = boundParams
        view.attachAdapter(this)
        return ItemViewHolder(view)
    }

    // Falls back to DefaultItemView when no class is registered or it cannot be instantiated.
    private fun createItemView(clazz: Class<out AbsItemView<T>>?): AbsItemView<T> {
        return try {
            // A registered class must have a public constructor taking a single Context; otherwise
            // the failure is printed and a DefaultItemView is used instead.
            clazz?.getConstructor(Context::class.java)?.newInstance(getContext()) ?: DefaultItemView(getContext())
        } catch (e: Exception) {
            e.printStackTrace()
            DefaultItemView(getContext())
        }
    }

    fun submitList(list: List<T>, commitCallback: Runnable? = null) {
        // AsyncListDiffer works out the diff off the main thread and then dispatches the updates
        // to this adapter; commitCallback runs once the new list is committed.
        differ.submitList(list, commitCallback)
    }

    companion object {
        private const val TAG_SINGLE_VIEW = "tag_simple_adapter_single_view"
    }
}
