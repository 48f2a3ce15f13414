/*
 * Shows a two-column grid of games for a newcomer to pick from, tracks the picks, and submits them
 * to move to the next onboarding step. The view model loads the list; each game is wrapped in a
 * selection object and handed to the adapter. A tap opens an attribute dialog, opens a child-game
 * dialog, or toggles the game directly. Dialog callbacks and toggles all edit selectedGames, then
 * end in updateSelectStatus, which recomputes every item's select flag from that list. A
 * successful submit response tells the host activity to go to its next step.
 */
package com.lannevel.porostwo.business.login.register.game

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lannevel.poros.databinding.FragmentGameNewBinding
import com.lannevel.porostwo.base.BaseBindingFragment
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.business.login.register.game.view.GameItemView
import com.lannevel.porostwo.getValidContext
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.porostwo.lazyInit
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2
import com.lannevel.porostwo.widgets.recyclerview.BaseMixAdapter
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import statistics.ProStatistics

class NewGameFragment : BaseBindingFragment<FragmentGameNewBinding>(),
    GameDetailDialog.Callback, OtherGameDialog.Callback {

    companion object {
        fun newInstance(): NewGameFragment {
            val fragment = NewGameFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * The view model is used through safe calls, so if it is null, loading, submitting and
     * observing all silently do nothing.
     */
    private val gameViewModel by lazyInit { context.getViewModelOrNew(GameViewModel::class.java) }
    private val gameAdapter by lazyInit { GameAdapter() }
    /**
     * This list holds the picks; each adapter item's select flag is only recomputed from it, never
     * the other way round.
     */
    private val selectedGames = kotlin.collections.arrayListOf<GameViewModel.GameSelection>()

    override fun getPageName(): String {
        return "p_game_new"
    }

    override fun onResume() {
        super.onResume()
        ProStatistics.onEvent("b_game_select_exposure", hashMapOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.setOnSafeClickListener {
            // The empty check counts flagged adapter items, while the request sends selectedGames
            // itself.
            val list = gameAdapter.data.filter { it.select }
            if (CollectionUtils.size(list) <= 0) {
                ToastUtils.showShort("请选择至少一项")
                return@setOnSafeClickListener
            }
            gameViewModel?.submitGameList(selectedGames)
        }
        initRecyclerView()
        initObservers()
        gameViewModel?.loadGameList()
    }

    private fun initRecyclerView() {
        // The decoration lays out 2 columns with 15dp spacing both horizontally and vertically.
        binding.gameRv.addItemDecoration(
            GridSpacingItemDecoration2(
                2,
                DensityUtil.dpToPxInt(15), DensityUtil.dpToPxInt(15)
            )
        )
        binding.gameRv.adapter = gameAdapter
    }

    private fun initObservers() {
        gameViewModel?.apply {
            gameListLiveData.observe(this@NewGameFragment) {
                updateGameList(it)
            }
            submitGameListLiveData.observe(this@NewGameFragment) {
                if (it.successful()) {
                    // An empty JsonObject is passed as game_info along with step 4, and the
                    // activity is cast to NewComerGuideActivity.
                    val gson = JsonObject()
                    (activity as NewComerGuideActivity).goNextStep(
                        mapOf("game_info" to gson), 4)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    private fun updateGameList(data: GameListResultBean) {
        // Every reload wraps each bean in a new selection, so flags and attribute choices on older
        // items are not carried over.
        gameAdapter.setData(data.result?.map {
            GameViewModel.GameSelection(it)
        })
    }

    private fun toggleSelectGame(selection: GameViewModel.GameSelection) {
        // Entries are matched by game equality, so re-tapping a picked game removes every entry
        // for it; otherwise the tapped selection is appended.
        if (selectedGames.any { it.game == selection.game }) {
            selectedGames.removeAll { it.game == selection.game }
        } else {
            selectedGames.add(selection)
        }
        updateSelectStatus()
    }

    private fun updateSelectStatus() {
        // An item is flagged if it is picked itself, or if any picked game's id matches one of its
        // children. For example, picking child id 7 flags the parent whose child list holds id 7.
        // Unflagged items have their attribute choices cleared.
        gameAdapter.forEachData {
            it.select = selectedGames.any { select ->
                select.game == it.game
            }
            if (!it.select) {
                it.select = selectedGames.any { select ->
                    it.game.child?.any { game ->
                        game.id == select.game.id
                    } ?: false
                }
            }
            if (!it.select) {
                it.selectAttrList = emptyList()
            }
        }
    }

    override fun onDeleteGame(game: GameListResultBean.GameBean) {
        selectedGames.removeAll { it.game == game }
        updateSelectStatus()
    }

    override fun onSelectedGamesChanged(gameList: List<GameViewModel.GameSelection>) {
        // The dialog returns the full new pick list, which replaces the old one rather than being
        // merged into it.
        selectedGames.clear()
        selectedGames.addAll(gameList)
        updateSelectStatus()
    }

    override fun onSaveGame(game: GameListResultBean.GameBean, attrList: List<GameViewModel.AttrValueWrapper>) {
        // The adapter's own selection for this game is reused; if the game is not in the adapter,
        // the save is ignored.
        val selection = gameAdapter.data.firstOrNull {
            it.game == game
        } ?: return
        selection.selectAttrList = attrList
        // Removing before adding keeps one entry per game, and that entry moves to the end of the
        // list.
        selectedGames.removeAll { it.game == game }
        selectedGames.add(selection)
        updateSelectStatus()
    }

    inner class GameAdapter : BaseMixAdapter<GameViewModel.GameSelection>() {

        init {
            registerViewClass(GameItemView::class)
        }

        override fun onItemClicked(
            position: Int,
            data: GameViewModel.GameSelection
        ) {
            // Returns early without a dialog when no usable context is available.
            val context = getValidContext(context) ?: return
            val game = data.game
            // Attributes take precedence: a game with attributes never reaches the child-game
            // dialog.
            if (CollectionUtils.isNotEmpty(game.attrList)) {//弹出属性选择弹窗
                GameDetailDialog(context)
                    .apply {
                        setData(data)
                        setListener(this@NewGameFragment)
                    }.showPopupWindow()
            } else {
                //没有属性值，根据是否有子游戏选择弹窗显示不同
                if (CollectionUtils.isNotEmpty(game.child)) {
                    OtherGameDialog(context)
                        .apply {
                            // The current picks are passed in so the dialog can start from the
                            // existing choices.
                            setData(data, selectedGames)
                            setListener(this@NewGameFragment)
                        }.showPopupWindow()
                } else {//直接选择
                    toggleSelectGame(data)
                }
            }
        }
    }
}
