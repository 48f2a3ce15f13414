/*
 * Shows the user's often-played games as a vertical list. The root binding is created on the first
 * read of mBinding, and setData sets a LinearLayoutManager and the single adapter on the list
 * before handing the games over. The adapter copies the items into its own list and redraws with
 * notifyDataSetChanged. Each row binds an icon URL, the game name and the praise text.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Lazy as LazyValue
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.databinding.OftenPlayGameContentViewBinding
import com.lannevel.poros.databinding.OftenPlayGameViewBinding
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadThumbnail

/**
 * 常玩的游戏
 */
class OftenPlayGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created through lazyNone, so the layout is inflated and attached to this FrameLayout only
     * when mBinding is first read, for example by setData.
     */
    private val bindingLazy: LazyValue<OftenPlayGameViewBinding> = lazyNone {
        OftenPlayGameViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * One adapter lives as long as the view, so repeated setData calls reuse it and only its
     * contents change.
     */
    private val adapter = OftenPlayGameAdapter()

    val mBinding: OftenPlayGameViewBinding
        get() = bindingLazy.value

    fun setData(gameListData: ArrayList<UserCenterInfoV3.UserInfo.OftenGameInfo>) {
        // Each setData call creates a new layout manager and sets it in place of the previous one.
        mBinding.gameListView.layoutManager = LinearLayoutManager(context)
        mBinding.gameListView.adapter = adapter
        adapter.setData(gameListData)
    }

    inner class OftenPlayGameAdapter : RecyclerView.Adapter<OftenPlayGameAdapter.GameViewHolder>() {
        /**
         * Owned by the adapter. Adding to or removing from the caller's list after setData does
         * not change the rows until setData is called again.
         */
        private val gameList: ArrayList<UserCenterInfoV3.UserInfo.OftenGameInfo> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
            val itemBinding =
                OftenPlayGameContentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GameViewHolder(itemBinding)
        }

        /**
         * position comes from getItemCount, so an empty list means this method is never called.
         */
        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            val gameInfo = gameList[position]
            holder.iconView.loadThumbnail(gameInfo.url)
            holder.nameView.text = gameInfo.game_name
            holder.praiseView.text = gameInfo.user_praise
        }

        override fun getItemCount(): Int {
            return gameList.size
        }

        /**
         * The list is cleared before copying, so the new data replaces the old rows and is not
         * appended to them.
         */
        fun setData(dataList: ArrayList<UserCenterInfoV3.UserInfo.OftenGameInfo>) {
            this.gameList.clear()
            this.gameList.addAll(dataList)
            notifyDataSetChanged()
        }

        /**
         * Takes the three views from the binding once, when the holder is created, so binding a
         * row only sets their content.
         */
        inner class GameViewHolder(itemBinding: OftenPlayGameContentViewBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val iconView: ImageView = itemBinding.gameIconView
            val nameView: TextView = itemBinding.gameNameView
            val praiseView: TextView = itemBinding.praiseView
        }
    }
}
