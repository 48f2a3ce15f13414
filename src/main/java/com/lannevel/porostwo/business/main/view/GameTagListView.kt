/*
 * Shows game tags as one horizontal row of text chips, at most one of them highlighted.
 * selectedTag holds the choice, and onBindItem compares each item to it with equals. selectTag
 * updates the choice and asks the adapter to rebind only the old and new positions found in mData.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGameTagTextBinding
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class GameTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyle:Int=0
) :  SimpleRecyclerView<RoomGameTag, ItemGameTagTextBinding>(context,attrs,defStyle) {

    private var selectedTag:RoomGameTag? = null

    init {
        // Forces the list visible and the base's empty layout hidden from the start, sizes both to
        // full width and wrapped height, and lays items out horizontally.
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.listView.visibility = View.VISIBLE
        mBinding.simpleRootLayout.layoutParams =  FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding.listView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding.listView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // With no item animator, the notifyItemChanged calls in selectTag swap chip styles at once
        // instead of cross-fading.
        mBinding.listView.itemAnimator = null
    }

    override fun onBindItem(itemViewBinding: ItemGameTagTextBinding, data: RoomGameTag, position: Int) {
        itemViewBinding.gameNameTv.text = data.name
        // The selected chip gets white text on shape_game_tag, and every other chip gets dark text
        // on a transparent background.
        if (data == selectedTag){
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#ffffff"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.shape_game_tag)
        }else{
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#181e25"))
            itemViewBinding.gameNameTv.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    /**
     * Scans every item and keeps the last index equal to the old tag and to the new one. Switching
     * from index 2 to index 5 notifies 2, then 5. A tag absent from mData refreshes only the old
     * row, and reselecting the same tag notifies one index twice.
     */
    fun selectTag(tag:RoomGameTag){
        var lastSelesctIndex:Int?=null
        var newSelectIndex:Int?=null
        mData.forEachIndexed { index, r ->
            if (r==selectedTag){
                lastSelesctIndex = index
            }
            if (r==tag){
                newSelectIndex = index
            }
        }
        // Updated before notifying so the rebinds read the new selection.
        selectedTag = tag
        lastSelesctIndex?.let {
            mAdapter.notifyItemChanged(it)
        }
        newSelectIndex?.let {
            mAdapter.notifyItemChanged(it)
        }

    }
}
