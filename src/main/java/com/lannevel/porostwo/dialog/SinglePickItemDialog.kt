/*
 * A bottom-anchored popup that dismisses on outside taps, lists copies of the given items in a
 * RecyclerView and lets the user highlight exactly one by tapping it. The constructor builds the
 * private copy list and can preselect a default entry. onViewCreated then binds the layout and
 * wires up the adapter and the buttons. The adapter and the confirm button share that copy list,
 * which holds all the selection state. On confirm, the first selected copy goes to the subclass's
 * onItemPicked and the dialog closes.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogItemSinglePickBinding
import com.lannevel.poros.databinding.ItemDialogSinglePickBinding
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

abstract class SinglePickItemDialog(
    context: Context,
    items: ArrayList<EditGameBean.Item>,
    private val title: String,
    private val defaultSelect: Boolean
) : BaseDialog(context) {

    private lateinit var binding: DialogItemSinglePickBinding

    /**
     * Holds new Item objects built from the caller's list, so tapping items changes select only on
     * these copies and never on the caller's.
     */
    private val items = mutableListOf<EditGameBean.Item>()

    abstract fun onItemPicked(item: EditGameBean.Item)

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_item_single_pick)

        // 复制一份数据列表，选择操作不会修改传入的数据
        this.items.clear()
        this.items.addAll(items.map {
            EditGameBean.Item().apply {
                select = it.select
                name = it.name
                id = it.id
                image_url = it.image_url
            }
        })

        // This runs only when defaultSelect is true and no copied item is selected. Every item
        // whose name equals that literal is then marked, and if several match, confirm takes the
        // first in list order.
        if (defaultSelect && this.items.all { !it.select }) {
            this.items.forEach { if (it.name == "安卓") it.select = true }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Must run before initViews and bindClickListeners, which both read the lateinit binding
        // and would throw if it were unset.
        binding = DialogItemSinglePickBinding.bind(contentView)

        initViews()
        bindClickListeners()
    }

    private fun initViews() {
        binding.tvTitle.text = title
        binding.rvContent.apply {
            adapter = PickItemAdapter()
            addItemDecoration(ItemSpacingDecoration())
        }
    }


    private fun bindClickListeners() {
        binding.tvCancel.setClickListener { dismiss() }
        binding.tvConfirm.setClickListener {
            // find returns the first selected copy. If none is selected, a toast is shown and the
            // dialog stays open.
            val selectedData = items.find { it.select }
            if (selectedData != null) {
                onItemPicked(selectedData)
                dismiss()
            } else {
                ToastUtils.showShort("你没有选择任何数据")
            }
        }
    }

    inner class PickItemAdapter : RecyclerView.Adapter<PickItemAdapter.PickItemViewHolder>() {

        inner class PickItemViewHolder(private val binding: ItemDialogSinglePickBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * index is captured when the row is bound, and the click handler passes it to
             * selectItem.
             */
            fun bind(item: EditGameBean.Item, index: Int) {
                binding.tvName.text = item.name
                binding.tvName.isSelected = item.select

                // 点击事件在这里实现单选
                binding.root.setClickListener {
                    selectItem(index)
                }
            }
        }

        // 这将确保只有一个项目处于选中状态
        private fun selectItem(index: Int) {
            // Clears every other flag. For example, tapping index 2 in four items leaves select as
            // false, false, true, false.
            items.forEachIndexed { idx, item -> item.select = (idx == index) }
            // A full refresh redraws both the old and the new highlighted rows.
            notifyDataSetChanged() // 更新整个列表以反映选中状态的变化
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickItemViewHolder {
            // This binding is the dialog's own, used only for its context. The row is inflated
            // without a parent.
            val binding = ItemDialogSinglePickBinding.inflate(LayoutInflater.from(binding.root.context))
            return PickItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PickItemViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun getItemCount(): Int = items.size
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each cell gets 8dp below it.
            outRect.bottom = ScreenUtils2.dpToPx(8f) // 给单个项目添加底部边距

            // 根据项目所在的列添加左右边距
            val itemPosition = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            // Span 0 gets 4dp on the right, span 1 gets 4dp on both sides, and any other span gets
            // 4dp on the left only.
            when (itemPosition) {
                0 -> { // 第一列
                    outRect.left = 0
                    outRect.right = ScreenUtils2.dpToPx(4f)
                }
                1 -> { // 第二列
                    outRect.left = ScreenUtils2.dpToPx(4f)
                    outRect.right = ScreenUtils2.dpToPx(4f)
                }
                else -> {
                    outRect.left = ScreenUtils2.dpToPx(4f)
                    outRect.right = 0
                }
            }
        }
    }

}
