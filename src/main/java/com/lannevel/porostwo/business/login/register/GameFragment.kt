/*
 * Shows a two-column grid of game cards, lets the user pick exactly one, and passes that choice to
 * NewComerGuideActivity through setLoginParams. refreshGames rebuilds the shared gameList from a
 * SettingEditGameBean. The adapter created in onViewCreated draws that list. A card tap rewrites
 * every select flag, stores the card's type in gameType and marks the next button selected. The
 * next button then reads gameType to choose between step 4 and step 3.
 */
package com.lannevel.porostwo.business.login.register

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder as RecyclerViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentGameBinding
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.porostwo.base.BaseBindingFragment
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClickListener
import app.grid.GridSpacingDecoration as GridSpacingItemDecoration2
import statistics.ProStatistics

class GameFragment : BaseBindingFragment<FragmentGameBinding>() {

    companion object {
        fun newInstance(): GameFragment {
            val args = Bundle()
            val fragment = GameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays empty until a card is tapped, then holds that card's type code ("wzry", "hpjy",
     * "lolm", "other" or "no_game").
     */
    var gameType = ""
    override fun getPageName(): String = "p_game"

    data class GameCato(
        val name: String,
        val icon: String,
        val iconRes: Int = 0,    // 兼容本地图
        val type: String,
        var select: Boolean = false
    )

    /**
     * The same list is filled by refreshGames, given to the adapter, and has its select flags
     * changed in place by the card click handler.
     */
    val gameList: MutableList<GameCato> = mutableListOf()

    /**
     * Cards keep a fixed order, and a game is added only when its section of the bean is non-null.
     * "no_game" is always appended last, so the list is never empty. For example, a bean with only
     * lolm set yields two cards: lolm, then no_game.
     */
    fun refreshGames(data: SettingEditGameBean) {
        gameList.clear()

        data.honor_of_kings?.let {
            gameList += GameCato("王者荣耀", it.icon, R.mipmap.pic_icn_wangzhe, "wzry")
        }
        data.peace_elite?.let {
            gameList += GameCato("和平精英", it.icon, R.mipmap.pic_heping_logo, "hpjy")
        }
        data.lolm?.let {
            gameList += GameCato("英雄联盟", it.icon, R.drawable.pic_lol, "lolm")
        }
        data.other?.let {
            gameList += GameCato("其他游戏", it.icon, R.mipmap.pic_icn_qita, "other")
        }
        gameList += GameCato("不玩游戏", "", R.mipmap.pic_icn_bwyx, "no_game")
        /**
         * Before onViewCreated the adapter is still null, so this call is skipped and only
         * gameList is filled.
         */
        adapter?.setDatas(gameList)
    }

    private var adapter: BaseRecyclerAdapter<GameCato>? = null

    override fun onResume() {
        super.onResume()
        ProStatistics.onEvent("b_game_select_exposure", hashMapOf())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.next.setDebouncedClickListener {
            // The next button is marked selected only by a card tap, so this flag means a game has
            // been chosen.
            if (binding.next.isSelected) {
                // Choosing no game sends a flag map with step 4. Any other choice sends an empty
                // map with step 3 plus a title and the type.
                if (gameType == "no_game") {
                    (activity as NewComerGuideActivity).setLoginParams(
                        mapOf("no_game" to true),
                        4
                    )
                } else {
                    var title = ""
                    // A gameType that matches no branch leaves the title empty.
                    when (gameType) {
                        "lolm" -> {
                            title = "您在哪个大区玩英雄联盟？"
                        }

                        "hpjy" -> {
                            title = "您在哪个大区玩和平精英？"
                        }

                        "wzry" -> {
                            title = "您在哪个大区玩王者荣耀？"
                        }

                        "other" -> {
                            title = "您玩的其他游戏有哪些？"
                        }
                    }
                    (activity as NewComerGuideActivity).setLoginParams(
                        emptyMap(),
                        3,
                        title,
                        gameType
                    )
                }
            } else {
                ToastUtils.showShort("请选择你喜欢的游戏")
            }
        }

        adapter = object : BaseRecyclerAdapter<GameCato>(
            context,
            R.layout.fragment_game_item,
            gameList
        ) {
            override fun convert(viewHolder: RecyclerViewHolder, bean: GameCato, position: Int) {
                viewHolder.setText2(R.id.gameName, bean.name)
                // A remote icon is used when present. The local iconRes is used only when icon is
                // empty, as on the no_game card.
                if (bean.icon.isNotEmpty()) {
                    viewHolder.getView<ImageView>(R.id.gameLogo)?.let {
                        it.loadImage(bean.icon)
                    }
                } else {
                    viewHolder.setImageResource(R.id.gameLogo, bean.iconRes)
                }
                // The logo, the name and the card layout all follow the item's select flag, so
                // rebinding restores the highlight.
                viewHolder.getView<ImageView>(R.id.gameLogo).setSelected(bean.select)
                viewHolder.getView<TextView>(R.id.gameName).setSelected(bean.select)

                if (bean.type == "lolm") {
                    // Only the lolm card shows the extra mobile-game label; every other card hides
                    // it.
                    viewHolder.getView<TextView>(R.id.game_name_extra).text = "（手游）"
                    viewHolder.getView<TextView>(R.id.game_name_extra).visibility = View.VISIBLE
                } else {
                    viewHolder.getView<TextView>(R.id.game_name_extra).visibility = View.GONE
                }

                val layout = viewHolder.getView<View>(com.lannevel.im.kit.R.id.layout)
                layout.setSelected(bean.select)

                // Tapping the card at position 1 sets its flag and clears the flags at 0 and every
                // other index. notifyDataSetChanged then rebinds all cards so the previous
                // highlight disappears.
                layout.setDebouncedClickListener {
                    layout.setSelected(true)
                    gameList.forEachIndexed { index, gameItem ->
                        gameItem.select = index == position
                    }
                    gameType = bean.type
                    notifyDataSetChanged()
                    binding.next.setSelected(true)
                }
            }
        }

        // Two columns, with 15dp converted to pixels for both spacing values of the decoration.
        binding.gameRv.layoutManager = GridLayoutManager(context, 2)
        binding.gameRv.addItemDecoration(
            GridSpacingItemDecoration2(
                2,
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(15f)
            )
        )

        binding.gameRv.adapter = adapter
    }
}
