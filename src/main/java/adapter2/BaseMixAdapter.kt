/*
 * Adapts a list of mixed item types to a RecyclerView, where each item view is a View that also
 * implements ItemViewBinder. Each registered view class is bound to the data class taken from its
 * ItemViewBinder type argument, plus an optional key. getItemViewType matches an item's runtime
 * class and getViewTypeKey result against those registrations. Views are built through their
 * single-Context constructor and bound through setData, or through setDataPayload when a diff
 * supplies payloads, all by reflection. On a GridLayoutManager, each view type's span width comes
 * from the @SpanSize annotation on its view class. Every data class in the list must be registered
 * before it is shown.
 */
package adapter2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.utils.findCachedMethod
import com.lannevel.porostwo.utils.CollectionUtils.isNotEmpty
import com.lannevel.porostwo.utils.setDebouncedClick
import app.media.utils.logError as e
import app.utils.LogUtils2
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/** 混合数据类型的adapter */
open class BaseMixAdapter<E>(internalRecyclerView: RecyclerView? = null) : RecyclerView.Adapter<BaseMixAdapter.ItemViewHolder>() {

    fun interface OnItemClickListener<E> {
        fun onItemClick(position: Int, item: E)
    }

    companion object

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)
    /**
     * One registration; viewType is its index in itemTypes, and constructor is resolved on first
     * view creation and then reused.
     */
    internal class ItemInfo {
        var viewClass: KClass<*>? = null
        var dataClass: KClass<*>? = null
        var viewKey: Any? = null
        var constructor: Constructor<*>? = null
        var viewType: Int = 0
    }

    private val tag = javaClass.name
    /**
     * True once a span lookup is installed on the current RecyclerView; reset when the adapter
     * attaches to another one.
     */
    private var spanLookupInit: Boolean = false
    private var recyclerView: WeakReference<RecyclerView>? = null
    private var context: WeakReference<Context>? = null
    private var itemTypes: MutableList<ItemInfo> = arrayListOf()
    private val data: MutableList<E> = mutableListOf()
    private var clickListener: OnItemClickListener<E>? = null

    val recyclerView4 get() = recyclerView?.get()
    val context4 get() = context?.get()

    protected val items: List<E> get() = data
    /** The backing list, for subclasses that edit it in place and notify themselves. */
    protected val dataList: MutableList<E> get() = data
    fun getData(): List<E> = data


    /**
     * Installs the lookup only if the layout manager is already a GridLayoutManager; otherwise the
     * flag stays false, so a later attach can try again.
     */
    private fun initLookup(it: RecyclerView?) {
        LogUtils2.logWithTag(tag, "initLookup hasLoopUpInit: $spanLookupInit")
        if (!spanLookupInit) {
            val layoutManager = it?.layoutManager
            if (layoutManager is GridLayoutManager) {
                val cache = SparseIntArray()
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val key = getItemViewType(position)
                        if (cache.indexOfKey(key) >= 0) {
                            return cache[key]
                        }
                        // A view class annotated @SpanSize(2) gives every item of its type span 2;
                        // with no annotation the span is 1. The result is cached per view type, so
                        // the annotation is read once.
                        val spanSize = itemTypes.find { i -> i.viewType == key }
                                ?.viewClass?.annotations?.find { a -> a is SpanSize }?.let { s -> (s as SpanSize).size } ?: 1
                        cache.put(key, spanSize)
                        return spanSize
                    }
                }
                spanLookupInit = true
            }
        }
    }

    init {
        initLookup(internalRecyclerView)
    }

    open fun isModifiable(): Boolean = false // 是否允许修改数据集

    /**
     * 当设置新的数据集时，会触发 [DiffUtil]
     * 一般实现如下:
     * 如果是缓存对象，据基础字段返回对象；如果是是临时对象，返回自身
     * 如果返回不同的对象，会触发局部刷新
     */
    open fun getPayload(o: Any?, n: Any?): Any? = null

    /**
     * 唯一标识，一般用id相关的，不要用可能会变动的字段
     */
    open fun getViewTypeKey(data: E): Any? = null

    fun isEmpty2(): Boolean = itemCount == 0

    /**
     * Registering the same class with the same key again only logs. One class may be registered
     * under several keys, which getViewTypeKey then tells apart.
     */
    fun <T> registerViewClass(clazz: KClass<T>, key: Any? = null)
            where T : View, T : ItemViewBinder<*> {
        if (itemTypes.any { it.viewClass == clazz && key == it.viewKey }) {
            "Robin#BaseMixAdapter registerViewClass: View $clazz is already registered".e()
            return
        }
        // 数据类型取自 View 实现的 ItemViewBinder 的泛型参数
        val data4View: Class<*>? = clazz.java.genericInterfaces.find {
            it is ParameterizedType && it.rawType == ItemViewBinder::class.java && it.actualTypeArguments.getOrNull(0) is Class<*>
        }.let { (it as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) as? Class<*> }
        if (data4View != null) {
            val item = ItemInfo()
            item.viewClass = clazz
            // The third registration gets viewType 2; registrations are never removed, so these
            // indices stay stable for the span cache.
            item.viewType = itemTypes.size
            item.dataClass = data4View.kotlin
            item.viewKey = key
            itemTypes.add(item)
        }
    }

    fun setClickListener(l: OnItemClickListener<E>) {
        clickListener = l
    }

    /**
     * Does not call onDataChanged, unlike setData.
     */
    fun setDataWithDiff(newData: List<E>) {
        val it = this
        // The old contents are copied first because data is cleared before updates are dispatched,
        // and the diff must keep seeing the previous list.
        val old = data.toList()
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCall(old, newData))
        data.clear()
        data.addAll(newData)
        diff.dispatchUpdatesTo(it)
    }

    /**
     * For in-place edits of each item; a full refresh follows because the adapter cannot tell
     * which items changed.
     */
    fun forEachItem(predicate: (E) -> Unit) {
        data.forEach {
            predicate(it)
        }
        notifyDataSetChanged()
    }

    fun clear() {
        if (!isEmpty2()) {
            data.clear()
            notifyDataSetChanged()
        }
    }

    protected open fun onDataChanged() {

    }

    /**
     * Null or empty input leaves the list empty; onDataChanged runs after the list is replaced and
     * before the refresh.
     */
    fun setData(l: List<E>?) {
        val it = this
        data.clear()
        if (isNotEmpty(l)) {
            data.addAll(l!!)
        }
        it.onDataChanged()
        notifyDataSetChanged()
    }

    /**
     * A position outside 0..size is ignored without notification; notify=true sends a single
     * insertion, otherwise the whole list refreshes.
     */
    fun addData(item: E, pos: Int = data.size, notify: Boolean = false) {
        if (pos < 0 || pos > data.size) {
            return
        }
        data.add(pos, item)
        if (notify) {
            notifyItemRangeInserted(pos, 1)
        } else {
            notifyDataSetChanged()
        }
    }

    open fun onItemClick(position: Int, item: E) {

    }

    /**
     * A null or empty list changes nothing and sends no notification.
     */
    fun addData(newData: List<E>?, pos: Int = data.size, notify: Boolean = false) {
        if (pos < 0 || pos > data.size) {
            return
        }
        if (isNotEmpty(newData)) {
            data.addAll(pos, newData!!)
            if (notify) {
                notifyItemRangeInserted(pos, newData.size)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the live list, so callers must send their own notifications; it throws unless a
     * subclass makes isModifiable return true.
     */
    fun getModifiableData(): MutableList<E> {
        if (!isModifiable()) {
            throw java.lang.IllegalArgumentException("do not allow modify mData directly")
        } else {
            return data
        }
    }

    override fun getItemCount(): Int = data.size
    /**
     * Matching uses the exact runtime class, so an instance of a subclass of a registered data
     * class throws here, and so does a null item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        val key = item!!::class
        val dataKey = getViewTypeKey(item)
        return itemTypes.find { it.dataClass == key && it.viewKey == dataKey }?.viewType
                ?: throw IllegalArgumentException("$key not registered!!")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val it = itemTypes.find {
            it.viewType == viewType
        }!!
        // If no constructor takes exactly one Context, the field stays null, the search repeats on
        // each creation, and the exception below is thrown.
        if (it.constructor == null) {
            val viewClass = it.viewClass!!
            it.constructor = viewClass.java.declaredConstructors.find {
                constructor -> constructor.parameterTypes.size == 1 && constructor.parameterTypes[0] == Context::class.java
            }
        }
        // item view 通过只带 Context 参数的构造函数反射创建
        val view = it.constructor?.newInstance(context)
        view?.let { instance ->
            val itemView = instance as View
            // The view supplies its own layout params; the ItemViewBinder default is full width
            // with wrapped height.
            val p = findCachedMethod(instance.javaClass, "getViewLayoutParams").invoke(instance)
            itemView.layoutParams = p as ViewGroup.LayoutParams
            return ItemViewHolder(itemView)
        } ?: throw IllegalArgumentException("no construction with Context!!")
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list is handled by the base adapter, which calls the two-argument bind;
        // otherwise only setDataPayload runs and setData is skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val itemView = holder.itemView
            findCachedMethod(itemView.javaClass, "setDataPayload", listOf(MutableList::class.java)).invoke(itemView, payloads)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        val itemView = holder.itemView
        findCachedMethod(itemView.javaClass, "setData", listOf(java.lang.Object::class.java)).invoke(itemView, item)
        // The click captures the item from this bind and reads the holder's current position; a set
        // listener takes precedence over onItemClick.
        holder.itemView.setDebouncedClick {
            val current = holder.adapterPosition
            // The holder has no position, for example after its item was removed and before the
            // next layout; the click is dropped.
            if (current == RecyclerView.NO_POSITION) {
                return@setDebouncedClick
            }
            if (clickListener != null) {
                clickListener!!.onItemClick(current, item)
            } else {
                onItemClick(current, item)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The context is kept from the first RecyclerView only and never replaced.
        if (context == null) {
            context = WeakReference(recyclerView.context)
        }
        super.onAttachedToRecyclerView(recyclerView)
        // The stored reference is null on the first attach or once the old view has been
        // collected, so the lookup is reinstalled on that RecyclerView as well.
        if (this.recyclerView4 != recyclerView) {
            spanLookupInit = false
            initLookup(recyclerView)
            this.recyclerView = WeakReference(recyclerView)
        }
    }

    protected inner class DiffCall(private val oldData: List<E>, private val newData: List<E>): DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldObj = oldData[oldItemPosition]
            val newObj = newData[newItemPosition]
            return oldObj == newObj
        }

        /**
         * Any two non-null items of the same class count as the same item, so rows of one type are
         * matched by position and their contents compared with equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData.getOrNull(oldItemPosition)
            val newItem = newData.getOrNull(newItemPosition)
            return oldItem != null && newItem != null && oldItem.javaClass == newItem.javaClass
        }

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        /**
         * A non-null result reaches onBindViewHolder as a payload and from there goes to
         * setDataPayload.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return getPayload(oldData.getOrNull(oldItemPosition), newData.getOrNull(newItemPosition))
        }
    }
}
