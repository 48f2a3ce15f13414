/*
 * A FrameLayout holding a RecyclerView and an empty-state layout, where subclasses only fill items
 * through bindItem. Item bindings are inflated reflectively from the subclass's second type
 * argument. The held list feeds SimpleAdapter, and item clicks go to the optional listener.
 */
package com.lannevel.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.base.databinding.BaseViewSimpleListBinding
import com.lannevel.base.ext.setClickListenerGuarded
import java.lang.reflect.ParameterizedType

abstract class SimpleRecyclerView<T, VB: ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches to this FrameLayout; init touches it first, so the layout is added during
     * construction.
     */
    val mBinding: BaseViewSimpleListBinding by lazy {
        BaseViewSimpleListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val inflaterLazy: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    val mAdapter = SimpleAdapter()
    private var data: List<T> = mutableListOf()
    private var onItemClickListener: ((data: T, position: Int) -> Unit)? = null

    var mOnItemClickListener: ((data: T, position: Int) -> Unit)?
        set(value) {
            onItemClickListener = value
        }
        get() = onItemClickListener

    /**
     * Unlike setData, this stores the list as given, without copying it or changing empty/list
     * visibility.
     */
    var mData: List<T>
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            data = value
            mAdapter.notifyDataSetChanged()
        }
        get() = data

    private fun getLayoutInflater(): LayoutInflater = inflaterLazy

    private fun createBinding(): VB {
        // This uses the runtime class, so the concrete subclass must directly extend
        // SimpleRecyclerView with concrete arguments. For example, FooList :
        // SimpleRecyclerView<Foo, ItemFooBinding> yields ItemFooBinding, while an intermediate
        // generic class yields a type variable and the cast throws ClassCastException.
        return inflateBinding(this@SimpleRecyclerView::class.java, getLayoutInflater())
    }

    // Item bindings are created by calling the static inflate(LayoutInflater) of the subclass's VB type argument
    private fun <V : ViewBinding> inflateBinding(subclass: Class<*>, inflater: LayoutInflater): V {
        val createMethod = getBindingClass(subclass)
            .getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static, and the cast to V is unchecked.
        return (createMethod.invoke(null, inflater)) as V
    }

    private fun isHorizontal(): Boolean {
        val layoutManager = mBinding.listView.layoutManager
        // init installs a vertical LinearLayoutManager, so this is true only after a caller
        // replaces or reorients it.
        return layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL
    }

    private fun getBindingClass(subclass: Class<*>): Class<*> {
        val superclass = subclass.genericSuperclass
        // A raw Class superclass means no type arguments were supplied.
        if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }
        val parameterized = superclass as ParameterizedType?
        return parameterized!!.actualTypeArguments[1] as Class<*>
    }

    init {
        mBinding.listView.layoutManager = LinearLayoutManager(context)
        mBinding.listView.adapter = mAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(data: List<T>?) {
        // On null or empty input the previous list is kept and no notify happens; only the
        // visibility switches.
        if (data == null || data.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
            mBinding.listView.visibility = View.GONE
        } else {
            mBinding.emptyLayout.visibility = View.GONE
            mBinding.listView.visibility = View.VISIBLE
            this.data = data.toMutableList()
            mAdapter.notifyDataSetChanged()
        }
    }

    open fun setOnItemClickListener(listener: (data: T, position: Int) -> Unit) {
        this.onItemClickListener = listener
    }

    abstract fun bindItem(itemViewBinding: VB, data: T, position: Int)

    inner class SimpleViewHolder(val binding: VB): RecyclerView.ViewHolder(binding.root)

    inner class SimpleAdapter: RecyclerView.Adapter<SimpleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val binding = createBinding()
            // Horizontal items wrap their width and fill the height; vertical items do the
            // opposite.
            if (isHorizontal()) {
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return SimpleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            // The item and position are captured at bind time, so the click reports the bound
            // position.
            val item = data[position]
            holder.binding.root.setClickListenerGuarded {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                onItemClickListener?.invoke(item, position)
            }
            bindItem(holder.binding, item, position)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
