/*
 * Shows a popup pinned to the top of the screen that lists permission explanations, one title and
 * body per row, in a vertical RecyclerView. Callers push data through setDescriptions into the
 * adapter, which replaces its rows and redraws them all. onViewCreated binds the layout, pushes
 * the top view below the status bar, and attaches the adapter and a spacing decoration. The
 * adapter exists from construction, so descriptions can be set before or after the view is
 * created.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PermissionDesc
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPermissionDescBinding
import com.lannevel.poros.databinding.ItemPermissionDescViewBinding
import com.lannevel.porostwo.base.BaseDialog

class PermissionDescDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned only in onViewCreated, so touching it before the content view exists throws.
     */
    private lateinit var mBinding: DialogPermissionDescBinding

    /**
     * Created with the dialog rather than in onViewCreated, so setDescriptions works before the
     * view is bound; the same instance is attached to the RecyclerView later.
     */
    private val adapter: PermissionDescAdapter = PermissionDescAdapter()

    init {
        setPopupGravity(Gravity.TOP)
        setOutSideDismiss(false)
        setContentView(R.layout.dialog_permission_desc)
    }

    fun setDescriptions(data: List<PermissionDesc>) {
        adapter.setData(data)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPermissionDescBinding.bind(contentView)
        // Adds a top margin equal to the status bar height, so top-gravity content is not drawn
        // under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.topView)
        mBinding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.rv.adapter = adapter
        mBinding.rv.addItemDecoration(PermissionDescSpacingDecoration())
    }

    inner class PermissionDescAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<PermissionDesc>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DescViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DescViewHolder) {
                holder.bind(items[position])
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Copies the elements into the adapter's own list, so later edits to the caller's list are
         * not shown until setData is called again.
         */
        fun setData(data: List<PermissionDesc>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * The default view is inflated without a parent, so its root has no RecyclerView layout
         * params until init sets them.
         */
        inner class DescViewHolder(
            private val context: Context,
            view: View = ItemPermissionDescViewBinding.inflate(
                LayoutInflater.from(context)
            ).root
        ) : RecyclerView.ViewHolder(view) {
            private val binding: ItemPermissionDescViewBinding =
                ItemPermissionDescViewBinding.bind(view)

            init {
                // Full width, so each row spans the list instead of wrapping its text.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            fun bind(desc: PermissionDesc) {
                binding.titleTv.setText(desc.title)
                binding.contentTv.setText(desc.content)
            }
        }
    }

    class PermissionDescSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item, including the last, gets a 12dp gap below it.
            super.getItemOffsets(outRect, view, parent, state)
            // 设置item之间的间隔
            outRect.bottom = SizeUtils.dp2px(12f)
        }

    }
}
