/*
 * Maps each data item to one of several registered View classes, where each view class implements
 * the item-binder interface and its type argument names the data class it displays.
 * registerViewClass records an ItemMeta per view class, and the meta's index becomes the view
 * type. getItemViewType matches an item's runtime class and optional key against those metas,
 * onCreateViewHolder builds the view through its single-Context constructor, and binding calls
 * setData or setDataPayload by reflection. With a GridLayoutManager, span sizes come from a
 * SpanSize annotation on the view class. A view class must be registered before data of its class
 * is shown, or getItemViewType throws.
 */
package com.lannevel.porostwo.widgets.recyclerview

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.logAndReport
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.utils.findCachedMethod
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.logger.Logger
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import adapter2.ItemViewBinder as DataView
import adapter2.SpanSize

/**
 * Passing a RecyclerView here installs the span-size lookup at construction; otherwise it is
 * installed when the adapter is first attached.
 */
open class BaseMixAdapter<E>(internalRecyclerView: RecyclerView? = null) :
    RecyclerView.Adapter<BaseMixAdapter.ItemViewHolder>() {

    /**
     * Held weakly and compared on attach to detect that the adapter was moved to another
     * RecyclerView.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)

    private var listener: OnItemClickListener<E>? = null

    /**
     * Entries are only appended, so an entry's index always equals its position, which is the view
     * type returned by getItemViewType.
     */
    private var itemMetas: MutableList<ItemMeta> = mutableListOf()

    private val items = mutableListOf<E>()

    private val className = this::class.java.name

    private var contextRef: WeakReference<Context>? = null

    /**
     * Becomes true only once a GridLayoutManager lookup was installed; attaching to a different
     * RecyclerView resets it.
     */
    private var hasLookupInit = false

    init {
        initSpanSizeLookup(internalRecyclerView)
    }

    private fun initSpanSizeLookup(view: RecyclerView?) {
        Logger.d(className, "initLookup hasLoopUpInit: $hasLookupInit")
        if (!hasLookupInit) {
            view?.layoutManager?.let {
                when (it) {
                    is GridLayoutManager -> {
                        // The cache lives inside this lookup, so every newly installed lookup
                        // starts empty.
                        val spanSizes = SparseIntArray()
                        it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val viewType = getItemViewType(position)
                                //避免重复从注解获取
                                return if (spanSizes.indexOfKey(viewType) >= 0) {
                                    spanSizes[viewType]
                                } else {
                                    // For example, a view class annotated with SpanSize of size 2
                                    // fills two spans, while an unannotated or unknown view type
                                    // falls back to one span.
                                    val spanSize = itemMetas.find {
                                        it.position == viewType
                                    }?.viewClass?.annotations?.find { it is SpanSize }?.run {
                                        (this as SpanSize).size
                                    } ?: 1
                                    spanSizes.put(viewType, spanSize)
                                    spanSize
                                }
                            }

                        }
                        hasLookupInit = true
                    }
                }
            }
        }
    }

    /**
     * A null or empty list leaves the adapter empty; onDataChanged runs before the full refresh is
     * posted.
     */
    fun setData(list: List<E>?) {
        items.clear()
        if (CollectionUtils.isNotEmpty(list)) {
            items.addAll(list!!)
        }
        onDataChanged()
        notifyDataSetChanged()
    }

    /**
     * A full refresh follows the visit because the eater may change items in place.
     */
    fun forEachData(eater: (E) -> Unit) {
        for (e in items) {
            eater(e)
        }
        notifyDataSetChanged()
    }

    open fun onItemClicked(position: Int, data: E) {

    }

    fun setOnItemClickListener(listener: OnItemClickListener<E>?) {
        this.listener = listener
    }

    /**
     * Positions outside 0..size are silently ignored; with notify false the whole list is
     * refreshed instead of a single insert.
     */
    fun addData(element: E, position: Int = items.size, notify: Boolean = false) {
        if (position >= 0 && position <= items.size) {
            items.add(position, element)
            if (notify) {
                notifyItemRangeInserted(position, 1)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    fun addData(dataList: List<E>?, position: Int = items.size, notify: Boolean = false) {
        if (position >= 0 && position <= items.size && CollectionUtils.isNotEmpty(dataList)) {
            items.addAll(position, dataList!!)
            if (notify) {
                notifyItemRangeInserted(position, dataList.size)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The diff is computed against a snapshot copy before the backing list is replaced, and
     * updates are dispatched afterwards so rebinding reads the new items.
     */
    fun updateData(newData: List<E>) {
        val diffResult =
            DiffUtil.calculateDiff(
                SimpleDiffCallback(
                    items.toList(),
                    newData
                )
            )

        items.clear()
        items.addAll(newData)

        // 通知RecyclerView更新
        diffResult.dispatchUpdatesTo(this)
    }

    protected open fun onDataChanged() {

    }

    /**
     * Returning a key lets one data class map to different views; it must equal the dataKey given
     * at registration.
     */
    open fun getViewKey(element: E): Any? {
        return null
    }

    open fun allowsDirectModify(): Boolean {
        return false
    }

    /**
     * Throws IllegalArgumentException unless a subclass returns true from allowsDirectModify. The
     * returned list is the live backing list, so the caller must notify changes itself.
     */
    fun getMutableData(): MutableList<E> {
        if (!allowsDirectModify()) {
            throw IllegalArgumentException("do not allow modify mData directly")
        }
        return items
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerViewRef?.get()
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    fun getOnItemClickListener(): OnItemClickListener<E>? {
        return listener
    }

    fun clear() {
        if (!isEmpty()) {
            items.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    protected fun getDataList(): MutableList<E> {
        return items
    }

    override fun getItemViewType(position: Int): Int {
        // Matching uses the exact runtime class, so an instance of a subclass of a registered data
        // class is not found and throws.
        val data = items[position]!!
        val clazz = data::class
        val key = getViewKey(data)
        val itemMeta =
            itemMetas.find { it.dataClass == clazz && it.dataKey == key }
                ?: throw IllegalArgumentException("${clazz.toString()} not registered!!")
        return itemMeta.position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only the first RecyclerView's context is kept, even when the adapter is later attached
        // elsewhere.
        if (contextRef == null) {
            contextRef = WeakReference(recyclerView.context)
        }
        super.onAttachedToRecyclerView(recyclerView)
        //是可能复用 Adapter 的，此时需要更新下 RecyclerView 的引用
        if (getRecyclerView() != recyclerView) {
            hasLookupInit = false
            initSpanSizeLookup(recyclerView)
            this.recyclerViewRef = WeakReference(recyclerView)
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val meta = itemMetas.find { it.position == viewType }!!
        // The constructor is looked up once per view type and cached in the meta.
        if (meta.constructor == null) {
            meta.constructor = meta.viewClass!!.java.declaredConstructors.find {
                it.parameterTypes.count() == 1 && it.parameterTypes[0] == Context::class.java
            }
        }
        val view = meta.constructor?.newInstance(context) ?: throw IllegalArgumentException("no construction with Context!!")
        // Every view class must provide getViewLayoutParams, whose result becomes the item's
        // layout params.
        val layoutParams = view.javaClass.findCachedMethod("getViewLayoutParams").invoke(view) as ViewGroup.LayoutParams
        (view as View).layoutParams = layoutParams
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position]
        val view = holder.itemView
        // setData is resolved with an Any parameter, so the view's binder method receives the raw
        // item.
        view.javaClass.findCachedMethod("setData", listOf(Any::class.java)).invoke(view, data)
        // The listener, when set, replaces onItemClicked. The position is the holder's current
        // adapter position at click time.
        holder.itemView.setDebouncedClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setDebouncedClickListener
            }
            if (getOnItemClickListener() != null) {
                getOnItemClickListener()!!.onItemClick(position, data)
            } else {
                onItemClicked(position, data)
            }
        }
    }

    fun getData(): List<E> {
        return items
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads fall back to a full bind via the two-argument onBindViewHolder; otherwise
        // only setDataPayload receives the payload list.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.itemView.javaClass.findCachedMethod("setDataPayload", listOf(List::class.java)).invoke(holder.itemView, payloads)
        }
    }

    /**
     * Registration order fixes the view types, and a view class with the same dataKey is
     * registered only once.
     */
    fun <T> registerViewClass(clazz: KClass<T>, dataKey: Any? = null) where T : View, T : DataView<*> {
        val isAlreadyRegistered = itemMetas.any { it.viewClass == clazz && dataKey == it.dataKey }
        if (isAlreadyRegistered) {
            "Robin#BaseMixAdapter registerViewClass: View $clazz is already registered".logAndReport()
            return
        }

        // The data class is the concrete type argument of the item-binder interface declared
        // directly on the view class; if none is found, nothing is registered and no error is
        // raised.
        val dataClass = clazz.java.genericInterfaces.filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == DataView::class.java && it.actualTypeArguments.getOrNull(0) is Class<*> }
            ?.actualTypeArguments?.getOrNull(0)
        dataClass?.let {
            ItemMeta().apply {
                viewClass = clazz
                position = itemMetas.size
                this.dataClass = (dataClass as Class<*>).kotlin
                this.dataKey = dataKey
                itemMetas.add(this)
            }
        }
    }

    interface OnItemClickListener<E> {
        fun onItemClick(position: Int, data: E)
    }


    /**
     * areItemsTheSame compares only runtime classes, so two items of the same class are treated as
     * the same item and then checked with equals for content.
     */
    inner class SimpleDiffCallback<E>(private val oldList: List<E>, private val newList: List<E>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 判断两个对象是否来自同一个项目
            val oldUser = oldList.getOrNull(oldItemPosition)
            val newUser = newList.getOrNull(newItemPosition)

            return oldUser != null && newUser != null && oldUser::class.java == newUser::class.java
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 判断两个对象的内容是否相同
            val oldUser = oldList[oldItemPosition]
            val newUser = newList[newItemPosition]

            return oldUser == newUser
        }

        /**
         * A non-null result reaches onBindViewHolder as a payload and is routed to setDataPayload.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // 可选：提供具体的更新信息（可以避免全项更新）
            // 这个方法通常在你想实现某些动画的时候非常有用
            // 比如仅更新TextView或者ImageView
            // 默认情况下该函数会返回null（表示没有具体变化）
            return diffPayload(oldList.getOrNull(oldItemPosition), newList.getOrNull(newItemPosition))
        }
    }

    /**
     * Override to describe a partial change between two items; the default of null makes DiffUtil
     * rebind changed items fully.
     */
    open fun diffPayload(oldItemData: Any?, newItemData: Any?): Any? {
        return null
    }

    /**
     * One registration: which view class shows which data class and key, with its view type and a
     * cached constructor.
     */
    class ItemMeta {
        var viewClass: KClass<*>? = null
        var dataClass: KClass<*>? = null
        var dataKey: Any? = null
        /**
         * Filled lazily by onCreateViewHolder with the view class's constructor that takes only a
         * Context.
         */
        var constructor: Constructor<*>? = null
        var position: Int = 0
    }

    companion object

}
