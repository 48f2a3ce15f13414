/*
 * Base paging adapter that picks an item view from each item's runtime class and reports load
 * outcomes to one listener. The constructor calls registerItemViews, where subclasses register
 * factories; each factory's list index becomes its view type, and onCreateViewHolder builds views
 * from that index. Binds go through the holder, with payload binds kept apart from full binds, and
 * clicks reach onItemClick. A LoadStateObserver hooked up at construction turns each
 * CombinedLoadStates update into onEmpty, onError or onSuccess.
 */
package com.lannevel.porostwo.base.paging

import android.content.Context
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.setDebouncedClick
import java.util.Locale

abstract class BasePagingAdapter<T : BaseBean>(
    private val context: Context,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, BasePagingViewHolder<T>>(diffCallback) {

    private var loadListener: LoadListener? = null

    /** The one listener told of the empty, error and loaded states. */
    fun setLoadListener(listener: LoadListener?) {
        loadListener = listener
    }
    /**
     * Lazy so that init and detachLoadStateListener use the same observer instance, which lets
     * removal match what was added.
     */
    private val loadStateObserverLazy: Lazy<LoadStateObserver> = lazy {
        LoadStateObserver(this)
    }

    private val loadStateObserver
        get() = loadStateObserverLazy.value

    /**
     * Maps an exact runtime class to a view type, and that type is the index of its factory in
     * viewFactories.
     */
    private val viewTypes = mutableMapOf<Class<out BaseBean>, Int>()
    private val viewFactories = mutableListOf<(ViewGroup) -> BasePagingItemView<out T>>()

    init {
        registerItemViews()
        addLoadStateListener(loadStateObserver)
    }

    companion object

    class LoadStateObserver(private val adapter: BasePagingAdapter<*>) :
        Function1<CombinedLoadStates, Unit> {
        override fun invoke(loadStates: CombinedLoadStates) {
            onLoadStateChanged(loadStates)
        }

        /**
         * Empty needs all three conditions: the source refresh finished, append reached the end,
         * and there are no items. Any other state that is not a source refresh error, loading
         * included, reports onSuccess.
         */
        fun onLoadStateChanged(loadStates: CombinedLoadStates) {
            if (loadStates.source.refresh is LoadState.NotLoading
                && loadStates.append.endOfPaginationReached
                && adapter.itemCount < 1
            ) {
                adapter.loadListener?.onEmpty()
            } else if (loadStates.source.refresh is LoadState.Error) {
                adapter.loadListener?.onError()
            } else {
                adapter.loadListener?.onSuccess()
            }
        }
    }

    interface LoadListener {
        fun onEmpty()
        fun onSuccess()
        fun onError()
    }

    abstract fun registerItemViews()

    /**
     * Lookup is by exact class, so an unregistered class or subclass gets -1, and
     * onCreateViewHolder turns that into DefaultEmptyItemView.
     */
    private fun getViewType(clazz: Class<out BaseBean>): Int {
        return if (viewTypes.containsKey(clazz)) {
            viewTypes[clazz]!!
        } else {
            -1
        }
    }

    /**
     * Null items, such as placeholders, get view type 0, which is the first registered factory.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItemAt(position)
        return if (null != data) {
            getViewType(data::class.java)
        } else {
            0
        }
    }

    /**
     * Out-of-range positions, such as -1 from a detached holder, yield null without calling
     * getItem.
     */
    private fun getItemAt(position: Int): T? {
        return if (position in 0 until itemCount) getItem(position) else null
    }

    override fun onBindViewHolder(
        holder: BasePagingViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayloads(position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BasePagingViewHolder<T>, position: Int) {
        // A null item is left unbound and no click handler is set.
        val data = getItemAt(position) ?: return
        holder.bindData(position, data)
        // The click reads the holder's current position and the item there at click time.
        holder.itemView.setDebouncedClick {
            val currentPosition = holder.bindingAdapterPosition
            // If the holder has left the adapter, its position is -1, getItemAt returns null and
            // the click is dropped.
            val currentData = getItemAt(currentPosition) ?: return@setDebouncedClick
            onItemClick(currentPosition, currentData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder<T> {
        val viewFactory = viewFactories.getOrNull(viewType)
        val view = viewFactory?.invoke(parent) ?: DefaultEmptyItemView<T>(parent.context)
        view.layoutParams = view.createDefaultLayoutParams()
        // The cast is unchecked because factories return BasePagingItemView<out T>.
        return PagingViewHolder(view as BasePagingItemView<T>)
    }

    open fun onItemClick(position: Int, data: T) {

    }

    fun <M : BaseBean> registerItemView(
        clazz: Class<out M>,
        viewFactory: (ViewGroup) -> BasePagingItemView<out T>
    ) {
        // Registering the same class twice throws IllegalStateException.
        check(!viewTypes.containsKey(clazz)) {
            String.format(
                Locale.CHINA,
                "Model %s already registered in this adapter. Register each model only once. ",
                clazz.name
            )
        }
        // Types follow registration order: the first call gets 0, the second gets 1, and so on.
        val viewType = viewFactories.size
        viewTypes[clazz] = viewType
        viewFactories.add(viewFactory)
    }

    fun detachLoadStateListener() {
        loadListener = null
        removeLoadStateListener(loadStateObserver)
    }

    fun setOnLoadListener(listener: LoadListener) {
        loadListener = listener
    }
}
