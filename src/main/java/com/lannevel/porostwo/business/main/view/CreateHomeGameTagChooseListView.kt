/*
 * Shows room game tags as a three-column grid of text chips that the user can select and deselect.
 * The base class holds the list data, while the chosen tags live separately in selectedTags.
 * toggleTag flips a tag's membership and asks the adapter to redraw only that tag's row.
 * onBindItem reads the set to pick the selected or plain style, and getSelectedTags hands out a
 * snapshot of the current choices.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemOtherGameTagBinding
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class CreateHomeGameTagChooseListView   @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0)
    : SimpleRecyclerView<RoomGameTag, ItemOtherGameTagBinding>(context, attrs, defStyleAttr) {


    /**
     * Membership uses RoomGameTag's equals and hashCode, so two equal tag objects count as one
     * selection, and a tag stays selected even when it is missing from the current list.
     */
    private val selectedTags = mutableSetOf<RoomGameTag>()

     /**
      * At construction the list is shown and the empty layout is hidden unconditionally, so an
      * empty data set gives a zero-height grid rather than an empty state.
      */
     init {
        // 隐藏空白布局
        mBinding.emptyLayout.visibility = View.GONE
        // 显示列表
        mBinding.listView.visibility = View.VISIBLE
        // 设置布局参数
        mBinding.simpleRootLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 设置 RecyLerview 布局参数
        mBinding.listView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mBinding.listView.layoutManager = GridLayoutManager(context,3)
        // With no animator, the notifyItemChanged call in toggleTag swaps the chip style in place
        // instead of animating the change.
        mBinding.listView.itemAnimator = null
        //设置item间距
        mBinding.listView.addItemDecoration(GridSpacingItemDecoration3(
            3, SizeUtils.dp2px(16f), SizeUtils.dp2px(
                14f
            )
        ))
    }

    /**
     * Both branches set the text colour and the background, because a recycled item view keeps
     * whatever style its previous tag had.
     */
    override fun onBindItem(
        itemViewBinding: ItemOtherGameTagBinding,
        data: RoomGameTag,
        position: Int
    ) {
        itemViewBinding.gameNameTv.text = data.name
        if (selectedTags.contains(data)){
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#25D4D0"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.tag_selected)

        }else{
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#e01f2233"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.bg_game_tag)
        }
    }

    /**
     * A null tag is ignored, and a tag absent from mData still changes selection but redraws no
     * row. Only the last matching index is notified, so for A in [A, B, A] only position 2 is
     * refreshed.
     */
    fun  toggleTag(tag: RoomGameTag?) {
        tag?.let {
            // 找到标签的位置
            val position = mData.indexOfLast { it == tag }.takeIf { it >= 0 }
            if (selectedTags.contains(tag)) {
                selectedTags.remove(tag) // 取消选中
            } else {
                selectedTags.add(tag) // 选中标签
            }
            position?.let { mAdapter.notifyItemChanged(it) }
        }
    }

    /**
     * Returns a copy, so callers can't change the selection through it; since mutableSetOf keeps
     * insertion order, tags come back in the order they were selected.
     */
    fun getSelectedTags(): List<RoomGameTag> {
        return selectedTags.toList() // 将 Set 转换为 List 并返回
    }
}
