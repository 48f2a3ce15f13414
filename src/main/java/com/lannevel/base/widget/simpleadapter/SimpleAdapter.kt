/*
 * Drives a RecyclerView from a list held by an AsyncListDiffer and picks a view class for each
 * item by a string tag. Callers register view classes by tag, or one class for all items, set a
 * TagResolver and optionally a DiffUtil.ItemCallback, then push data with submitList. Each tag
 * gets an int view type, and onCreateViewHolder maps that type back to its class and builds the
 * view by reflection. Type 0 stands for no resolver, no item or an unknown tag, and falls back to
 * DefaultItemView.
 */
package com.lannevel.base.widget.simpleadapter

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import com.lannevel.base.ext.lazyNone
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.base.widget.simpleadapter.item.DefaultItemView

import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicInteger

import app.game.adapter.AbsItemViewHolder
import app.game.adapter.ItemViewHolder

private const val TAG = "BaseCommonSimpleAdapter"

// 单一视图的tag
private const val TAG_SINGLE_VIEW = "tag_simple_adapter_single_view"

/**
 * 不带分组的、多itemView类型的
 *
 */
open class SimpleAdapter<T>(ctx: Context) : AbsSimpleAdapter<T, ItemViewHolder<T>>(ctx) {

    /**
     * Maps an item to one of the tags given to registerView; a tag that was never registered
     * yields view type 0 and so a DefaultItemView row.
     */
    interface TagResolver<T> {
        fun resolveTag(data: T): String
    }


    private var tagResolver: TagResolver<T>? = null
    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    /**
     * Incremented before each use, so registered types start at 1 and 0 stays free for the
     * fallback type.
     */
    private val viewTypeCounter = AtomicInteger(0)

    /**
     * Both maps are written together in putViewClass; registering a tag again points it at a new
     * type and leaves the old type's class in viewClassByType.
     */
    private val tagToViewType: MutableMap<String, Int> = mutableMapOf()
    private val viewClassByType: MutableMap<Int, Class<out AbsItemView<T>>> = mutableMapOf()

    /**
     * ====================================================================
     *
     * API
     *
     * ====================================================================
     */

    /**
     * 注册view
     */
    fun registerView(tag: String, clazz: Class<out AbsItemView<T>>): SimpleAdapter<T> {
        // The reserved tag is only set through registerSingleView, and once it is set no tagged
        // view may be added.
        if (tag == TAG_SINGLE_VIEW) throw InvalidParameterException("registerView tag can not is $TAG_SINGLE_VIEW")
        if (tagToViewType.containsKey(TAG_SINGLE_VIEW)) throw InvalidParameterException("registerView and registerSingleView cannot be called together")
        putViewClass(tag, clazz)
        return this
    }


    /**
     * 单一view场景
     */
    fun registerSingleView(clazz: Class<out AbsItemView<T>>): SimpleAdapter<T> {
        // Single view must be the first and only registration, and it cannot replace a resolver
        // already set, since it installs its own.
        if (tagToViewType.isNotEmpty()) throw InvalidParameterException("registerView and registerSingleView cannot be called together")
        if (tagResolver != null) throw InvalidParameterException("setAdapterCallback be called")
        putViewClass(TAG_SINGLE_VIEW, clazz)
        setAdapterCallback(SingleViewTagResolver())
        return this
    }

    /**
     * 设置获取tag的回调
     */
    fun setAdapterCallback(callback: TagResolver<T>): SimpleAdapter<T> {
        this.tagResolver = callback
        return this
    }

    /**
     * 强制设置diff
     */
    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>): SimpleAdapter<T> {
        this.diffCallback = callback
        return this
    }


    /**
     * 懒加载AsyncListDiffer
     */
    private val differ = lazyNone { AsyncListDiffer(this, diffCallbackDelegate) }

    val currentList: List<T> get() = differ.value.currentList

    override fun getItemCount(): Int = currentList.size

    /**
     * Example: with "a" and "b" registered as types 1 and 2, an item resolved to "b" gets 2 and
     * one resolved to "c" gets 0; an out-of-range position also gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val iTagResolver = tagResolver
        val data = getItem(position)
        return if (iTagResolver != null && data != null) {
            val tag = iTagResolver.resolveTag(data)
            getViewType(tag)
        } else {
            0
        }
    }

    /**
     * The diff runs through diffCallbackDelegate, and the runnable is passed to AsyncListDiffer,
     * which runs it once the new list is committed.
     */
    open fun submitList(list: List<T>, runnable: Runnable? = null) = differ.value.submitList(list, runnable)

    /**
     * ====================================================================
     *
     * View管理
     *
     * ====================================================================
     */

    /**
     * 放置 viewType
     */
    private fun putViewClass(tag: String, clazz: Class<out AbsItemView<T>>): Boolean {
        val containsKeyTag = tagToViewType.containsKey(tag)
        val type = viewTypeCounter.incrementAndGet()
        tagToViewType[tag] = type
        viewClassByType[type] = clazz
        return containsKeyTag
    }


    /**
     * 创建view
     */
    @Suppress("UNCHECKED_CAST")
    private fun createItemView(clazz: Class<out AbsItemView<T>>?): AbsItemView<T> {
        // The class needs a public constructor taking only a Context; a null class (type 0) or any
        // reflection failure gives a DefaultItemView instead of a crash.
        if (clazz != null) {
            try {
                return clazz.getConstructor(Context::class.java).newInstance(ctx) as AbsItemView<T>
            } catch (e: Exception) {
                Log.d(TAG, "createView: exception=$e")
                e.printStackTrace()
            }
        }
        Log.d(TAG, "createView: user DefaultItemView")
        return DefaultItemView(ctx)
    }

    /**
     * 获取view class
     */
    private fun getViewClass(type: Int) = viewClassByType[type]


    /**
     * 获取view type
     */
    private fun getViewType(tag: String) = tagToViewType[tag] ?: 0


    /**
     * 获取item数据
     */
    private fun getItem(position: Int): T? {
        return try {
            differ.value.currentList[position]
        } catch (e: Exception) {
            null
        }
    }


    /**
     * ====================================================================
     *
     * adapter
     *
     * ====================================================================
     */

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        val data = getItem(position) ?: return
        holder.bind(position, data)
    }


    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind; otherwise only the payload list goes to the holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindList(position, payloads)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        // The view supplies its own layout params, and the adapter is attached before the holder
        // is built around it.
        val itemView = createItemView(getViewClass(viewType))
        itemView.layoutParams = itemView.createLayoutParams()
        itemView.attachAdapter(this)
        return AbsItemViewHolder(itemView)
    }


    /**
     * ====================================================================
     *
     * Diff
     *
     * ====================================================================
     */


    // diff callback
    private val diffCallbackDelegate = object : DiffUtil.ItemCallback<T>() {
        // These three methods read diffCallback on every call, so setDiffCallback affects later
        // diffs. With none set, no two items count as the same, so each new list removes and
        // reinserts every row without payloads.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return diffCallback?.areItemsTheSame(oldItem, newItem) ?: false
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return diffCallback?.areContentsTheSame(oldItem, newItem) ?: false
        }

        override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? {
            return diffCallback?.getChangePayload(oldItem, newItem)
        }
    }

    companion object {

        /**
         * 单一视图
         */
        private class SingleViewTagResolver<T> : TagResolver<T> {
            /**
             * Every item gets the reserved tag, so all rows share the single type, which is 1
             * because it is the first registration.
             */
            override fun resolveTag(data: T): String = TAG_SINGLE_VIEW
        }

    }
}
