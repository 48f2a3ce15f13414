/*
 * Bottom dialog, capped at 450dp tall, that lists string options and reports the user's choice as
 * a list of names. dialogType 1 shows a single column and any other value a three-column grid.
 * Type 2 is multi-select, with a Confirm button and a limit of moreNumber checked items, while
 * every other type returns the tapped name at once. setChooseData wraps the names in
 * InterestChoice entries that carry the checked state, the adapter renders them, and clicks either
 * flip that state or fire the listener.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter2.BaseMixAdapter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ChooseInterestItemDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.login.register.game.view.InterestItemTextView
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils

class ChooseInterestItemDialog(context: Context, type: Int, val moreNumber: Int) :
    BaseDialog(context) {
    private lateinit var mBinding: ChooseInterestItemDialogBinding
    private var onChooseListener: ((List<String>) -> Unit)? = null
    /**
     * Holds the checked flags that both click handling and Confirm read; it stays null until
     * setChooseData runs, and in that case both act on nothing.
     */
    private var items: List<InterestChoice>? = null

    class InterestChoice(
        val itemName: String = "",
        var isChoose: Boolean = false
    )

    val dialogType = type

    private val adapter = ItemAdapter()

    init {
        setPopupGravity(Gravity.BOTTOM)
        setMaxHeight(DimensionUtils.dpToPxInt(450))
        setContentView(R.layout.choose_interest_item_dialog)
    }

    /**
     * Writes the title through mBinding, so onViewCreated must have bound the view first. A name
     * starts checked when chosen contains it, duplicates included, and a null chosen leaves every
     * entry unchecked.
     */
    fun setChooseData(
        list: List<String>,
        chosen: List<String>?,
        titleStr: String,
        chooseClick: (List<String>) -> Unit
    ) {
        onChooseListener = chooseClick
        items = list.map { name ->
            InterestChoice(
                itemName = name,
                isChoose = chosen?.contains(name) ?: false
            )
        }
        adapter.setData(items)
        mBinding.tvTitle.text = titleStr
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ChooseInterestItemDialogBinding.bind(contentView)
        // Only 1 selects the list layout; 2, 0 or any other value gets the grid.
        if (dialogType == 1) {
            // 设置 LinearLayoutManager
            val layoutManager = LinearLayoutManager(context)
            mBinding.rlItem.layoutManager = layoutManager
        } else {
            // 设置 GridLayoutManager
            val layoutManager = GridLayoutManager(context, 3) // 每行显示3个
            mBinding.rlItem.layoutManager = layoutManager
        }
        setVisibleOrGone(mBinding.tvConfirm, dialogType == 2)
        if (dialogType == 2) {
            mBinding.tvHint.text = "最多选择（${moreNumber}）个"
        }
        mBinding.rlItem.adapter = adapter
        // Collects checked names in list order, not tap order; with nothing checked or no data,
        // the listener receives an empty list.
        mBinding.tvConfirm.setDebouncedClick {
            val chosenName = mutableListOf<String>()
            items?.filter {
                it.isChoose
            }?.forEach {
                chosenName.add(it.itemName)
            }

            onChooseListener?.invoke(chosenName)
            dismiss()
        }
    }

    private inner class ItemAdapter : BaseMixAdapter<InterestChoice>() {
        init {
            registerViewClass(InterestItemTextView::class)
        }

        override fun onItemClick(position: Int, data: InterestChoice) {
            if (dialogType == 2) {
                if (data.isChoose) {
                    items?.get(position)?.isChoose = !data.isChoose
                    notifyItemChanged(position)
                } else {
                    // Unchecking is always allowed, but checking is allowed only below the limit.
                    // With moreNumber 3, two checked items let a third through, while three
                    // checked shows the toast. With moreNumber 0, nothing can be checked.
                    if ((items?.filter { it.isChoose }?.size ?: 0) < moreNumber) {
                        items?.get(position)?.isChoose = !data.isChoose
                        notifyItemChanged(position)
                    } else {
                        ToastUtils.showShort("最多选择${moreNumber}个")
                    }
                }
            } else {
                // Single-pick types wrap the name in a one-element list, so the same listener type
                // serves both modes.
                onChooseListener?.invoke(mutableListOf(data.itemName))
                dismiss()
            }
        }

    }

    companion object
}
