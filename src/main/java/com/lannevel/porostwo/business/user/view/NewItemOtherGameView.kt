/*
 * Shows a list of games as a row of icons. setData on the outer view clears every child of the
 * binding root and adds one new OtherGameItemView per game, and each of these only loads its
 * game's icon. No child view is reused between calls, so every call rebuilds the whole set.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemOtherGameBinding
import com.lannevel.poros.databinding.ItemUserInfoOtherGameNewBinding
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

internal class NewItemOtherGameView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<NewItemOtherGameView.OtherGameListData> {

    /**
     * Inflated with attach set to true, so the root is in place before any setData call adds icons
     * to it.
     */
    private val binding = ItemUserInfoOtherGameNewBinding.inflate(layoutInflater, this, true)
    override fun setData(data: OtherGameListData) {
        // Clearing first stops repeated setData calls from stacking icons from earlier data; an
        // empty list leaves the root empty.
        binding.root.removeAllViews()
        data.data.forEach { item ->
            binding.root.addView(OtherGameItemView(context).apply {
                setData(item)
            })
        }
    }

    class OtherGameItemView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        :
        FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<GameListResultBean.GameBean> {
        private val binding = ItemOtherGameBinding.inflate(layoutInflater, this, true)
        override fun setData(data: GameListResultBean.GameBean) {
            binding.ivImage.loadImage(data.icon)
        }

    }

    /**
     * The list has a private setter and nothing in the class reassigns it, so it stays the list
     * passed to the constructor.
     */
    class OtherGameListData(data: List<GameListResultBean.GameBean>) {
        var data: List<GameListResultBean.GameBean> = data
            private set
    }
}
