/*
 * Base list widget: a FrameLayout that inflates a shared layout holding a RecyclerView and an
 * empty-state view, so a subclass only supplies the item binding type and onBindItem. The item
 * binding class is found by reflection from the subclass's second type argument, and a new binding
 * is inflated for each view holder. setData replaces the backing list and switches between the
 * list and the empty layout, while appendData grows the list in place. The adapter reads mData
 * directly, so every change to mData must be followed by the matching notify call.
 */
package com.lannevel.porostwo.widgets

import com.lannevel.base.ext.dpToPxInt
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.databinding.ViewSimpleListBinding
import app.push.toast.SpacingItemDecoration
import java.lang.reflect.ParameterizedType

abstract class SimpleRecyclerView<T, VB : ViewBinding> constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * Inflated and attached to this view on first access, which happens in init, so every later
	 * use gets the same binding.
	 */
	val mBinding by lazy {
		ViewSimpleListBinding.inflate(LayoutInflater.from(context), this, true)
	}
	private val layoutInflater by lazy { LayoutInflater.from(context) }
	val mAdapter = ItemAdapter()
	var mData = mutableListOf<T>()
	var mOnItemClickListener: ((T, Int) -> Unit)? = null

	/**
	 * When true, items are inflated against the parent so their XML layout params apply; when
	 * false, onCreateViewHolder sets width and height from the list orientation.
	 */
	var autoMeasureItem = false

	init {
		// 默认线性布局
		mBinding.listView.layoutManager = LinearLayoutManager(context)
		mBinding.listView.adapter = mAdapter
	}

	/**
	 * Replaces the default vertical manager with a horizontal, non-reversed one; items created
	 * after this get sized for horizontal scrolling.
	 */
	open fun initLayoutManager() {
		mBinding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	}

	open fun setHorizontalMargin(margin: Int) {
		// Each call adds one more decoration, so calling it again stacks spacing instead of
		// replacing it.
		mBinding.listView.addItemDecoration(SpacingItemDecoration(margin))
	}

	open fun setVerticalMargin(margin: Int) {
		mBinding.listView.addItemDecoration(VerticalMarginDecoration(margin))
	}

	/**
	 * With 5 items only position 4 matches; with an empty list the target is -1, so no position
	 * matches.
	 */
	fun isLastPosition(position: Int) = position == mData.size - 1

	// === DSL 配置 ===

	fun setOnItemClickListener(listener: (T, Int) -> Unit) {
		mOnItemClickListener = listener
	}

	fun hideEmptyViews() {
		mBinding.emptyLayout.isVisible = false
		mBinding.emptyIcon.isVisible = false
		mBinding.emptyText.isVisible = false
	}

	@SuppressLint("NotifyDataSetChanged")
	open fun setData(items: List<T>?) {
		// Null and empty input are handled the same way: only the visibility changes.
		if (items.isNullOrEmpty()) {
			mBinding.emptyLayout.isVisible = true
			mBinding.listView.isVisible = false
		} else {
			mBinding.emptyLayout.isVisible = false
			mBinding.listView.isVisible = true
			// Copies the input, so later appends to mData never write into the caller's list.
			mData = items.toMutableList()
			mAdapter.notifyDataSetChanged()
		}
	}

	open fun setGridLayoutManager(spanCount: Int) {
		// The anonymous subclass turns off horizontal scrolling; the grid keeps the vertical
		// orientation, so isHorizontal returns false and items get full-width params.
		mBinding.listView.layoutManager = object : GridLayoutManager(context, spanCount) {
			override fun canScrollHorizontally(): Boolean = false
		}
		mBinding.listView.setHasFixedSize(true)
		mBinding.listView.addItemDecoration(
			GridSpacingItemDecoration3(
				spanCount,
				dpToPxInt(1),
				dpToPxInt(1)
			)
		)
	}

	fun appendData(items: List<T>?) {
		if (items.isNullOrEmpty()) {
			return
		}
		val list = mData
		// New items go after the old end: with 3 items and 2 appended, positions 3 and 4 are
		// reported as inserted.
		val addPosition = list.size
		mData.addAll(items)
		mAdapter.notifyItemRangeInserted(addPosition, items.size)
	}

	// === 抽象函数 ===

	abstract fun onBindItem(holder: VB, item: T, position: Int)

	// 可由子类重写
	open fun onItemAttached(itemViewBinding: VB) {}
	open fun onItemDetached(itemViewBinding: VB) {}

	// === RecyclerView.Adapter 实现 ===

	inner class ItemAdapter : RecyclerView.Adapter<BindingViewHolder>() {

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
			val binding = createBinding(parent)
			if (!autoMeasureItem) {
				if (isHorizontal()) {
					binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
				} else {
					binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				}
			}
			return BindingViewHolder(binding)
		}

		override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
			// The item and the position are captured at bind time for the click lambda.
			val item = mData[position]
			holder.binding.root.setClickListener {
				mOnItemClickListener?.invoke(item, position)
			}
			onBindItem(holder.binding, item, position)
		}

		/**
		 * Passes attach and detach on to the subclass hooks after the default handling runs.
		 */
		override fun onViewAttachedToWindow(holder: BindingViewHolder) {
			super.onViewAttachedToWindow(holder)
			onItemAttached(holder.binding)
		}

		override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
			super.onViewDetachedFromWindow(holder)
			onItemDetached(holder.binding)
		}

		override fun getItemCount() = mData.size
	}

	inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

	// === 内部方法 ===

	@Suppress("UNCHECKED_CAST")
	private fun createBinding(parent: ViewGroup): VB {
		/**
		 * Reflection runs for every new view holder; the three-argument inflate uses the parent
		 * only for layout params and does not attach, because RecyclerView adds the view itself.
		 */
		val vbClass = getBindingClassByGeneric(javaClass)
		return if (autoMeasureItem) {
			vbClass.getMethod(
				"inflate",
				LayoutInflater::class.java,
				ViewGroup::class.java,
				Boolean::class.java
			).invoke(null, layoutInflater, parent, false) as VB
		} else {
			vbClass.getMethod(
				"inflate",
				LayoutInflater::class.java
			).invoke(null, layoutInflater) as VB
		}
	}

	private fun getBindingClassByGeneric(clazz: Class<*>): Class<*> {
		val superclass = clazz.genericSuperclass
		// Only the direct superclass is checked, so the concrete class must extend
		// SimpleRecyclerView with both type arguments written out; a raw superclass throws here.
		if (superclass is Class<*>) {
			throw RuntimeException("Missing type parameter.")
		}
		// For class Foo : SimpleRecyclerView<String, ItemFooBinding>, the arguments are [String,
		// ItemFooBinding], and index 1 gives the binding class.
		return (superclass as ParameterizedType).actualTypeArguments[1] as Class<*> // 第二个泛型是 VB
	}

	private fun isHorizontal(): Boolean {
		val lm = mBinding.listView.layoutManager
		// GridLayoutManager extends LinearLayoutManager, so a horizontal grid also counts as
		// horizontal.
		return lm is LinearLayoutManager && lm.orientation == LinearLayoutManager.HORIZONTAL
	}
}
