/*
 * Generic list page: the concrete subclass supplies the item binding type V, the data type D and
 * bindItem. The fragment inflates a shared RecyclerView layout and attaches a vertical
 * LinearLayoutManager. Its adapter starts empty and calls back into the fragment to inflate and
 * bind each item.
 */
package com.lannevel.porostwo.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.databinding.FragmentSimpleListBinding
import com.lannevel.porostwo.utils.inflateBindingWithParent
import com.lannevel.porostwo.widgets.BaseBindingAdapter

abstract class SimpleListFragment<V : ViewBinding, D> : BaseFragment<FragmentSimpleListBinding>() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ItemAdapter
    /**
     * Passes the runtime class of the concrete fragment to inflateBindingWithParent, with parent
     * as the item row's container.
     */
    fun createItemBinding(parent: ViewGroup): V = inflateBindingWithParent(this::class.java, layoutInflater, parent)


    abstract fun bindItem(itemBinding: V, item: D, position: Int)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSimpleListBinding {
        // Unlike createItemBinding, this passes the superclass of the concrete class rather than
        // the class itself.
        return inflateBindingWithParent(this::class.java.superclass, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSimpleList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ItemAdapter(requireContext(), ArrayList())
        binding.rvSimpleList.adapter = mAdapter
    }


    /**
     * An inner class, so its overrides can reach the enclosing fragment's createItemBinding and
     * bindItem.
     */
    inner class ItemAdapter(context: Context, dataList: ArrayList<D>) : BaseBindingAdapter<V, D>(context, dataList) {
        override fun inflateBinding(parent: ViewGroup): V = createItemBinding(parent)
        override fun bindItem(itemBinding: V, item: D, position: Int) {
            this@SimpleListFragment.bindItem(itemBinding, item, position)
        }
    }
}
