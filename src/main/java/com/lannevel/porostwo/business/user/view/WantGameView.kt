/*
 * Lets the user pick games from a list and submits the picks, finishing the host activity on
 * success. setGames builds one SelectedGame per game, pre-marks those whose id appears in
 * selectInfos and seeds selectedGames with them. A tap either toggles a game at once or, for games
 * with attributes, opens GameDetailDialog, whose onConfirm and onClear callbacks edit
 * selectedGames. selectedGames is the source of truth, and refreshAdapterSelection copies it onto
 * the adapter items after each change. submit shows loading and hands selectedGames to the view
 * model, whose liveResult observer closes the activity or reports the error.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import adapter2.BaseMixAdapter
import app.media.utils.AppUtils
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ViewUpdateUserInfoWantGameBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.GameDetailDialog
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.hideLoading
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.showLoading
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener

class WantGameView : ConstraintLayout, GameDetailDialog.OnSelectListener
{
    private val binding: ViewUpdateUserInfoWantGameBinding = ViewUpdateUserInfoWantGameBinding.inflate(getLayoutInflater(this), this)
    // May be null; observeViewModel and submit then do nothing.
    private val gameViewModel by lazyNone { AppUtils.getViewModelOrNew(context, GameViewModel::class.java) }
    private val gameAdapter by lazyNone { GameAdapter() }
    // Entries are the adapter's own item objects, and removals match on the game rather than on
    // the object.
    private val selectedGames = arrayListOf<GameViewModel.SelectedGame>()

    inner class GameAdapter : BaseMixAdapter<GameViewModel.SelectedGame>()
    {
        init
        {
            registerViewClass(WantGameItemView::class)
        }

        override fun onItemClick(position: Int, data: GameViewModel.SelectedGame)
        {
            val ac = AppUtils.nullIfDead(getContext()) ?: return
            // Games with attributes need a choice in the dialog; the rest toggle directly.
            if (!data.game.attrList.isNullOrEmpty())
            {
                val dialog = GameDetailDialog(ac)
                dialog.bindSelection(data)
                dialog.setListener(this@WantGameView)
                dialog.showPopupWindow()
            }
            else addOrReplaceSelection(data)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        setupRecyclerView()
        observeViewModel()
    }


    private fun observeViewModel()
    {
        // Results are only observed when the context is a LifecycleOwner; otherwise handleResponse
        // never runs and the loading shown by submit stays up.
        val owner = context as? LifecycleOwner ?: return
        gameViewModel?.liveResult?.observe(owner) { handleResponse(it) }
    }

    private fun setupRecyclerView()
    {
        binding.rvGame.addItemDecoration(
            GridSpacingItemDecoration3(
                2,
                DimensionUtils.dpToPxInt(7),
                DimensionUtils.dpToPxInt(7)
            )
        )
        binding.rvGame.adapter = gameAdapter
        // Back and save both submit, so leaving through back also saves the current selection.
        binding.ivBack.setClickListener { submit() }
        binding.tvSave.setClickListener { submit() }
    }

    private fun addOrReplaceSelection(selected: GameViewModel.SelectedGame)
    {
        // Toggle: an already selected game has every entry for it removed, otherwise the tapped
        // item is appended; tapping game A twice leaves A unselected.
        if (selectedGames.any { it.game == selected.game })
        {
            selectedGames.removeAll { it.game == selected.game }
        }
        else
        {
            selectedGames.add(selected)
        }
        refreshAdapterSelection()
    }

    // Syncs each item's selection flag with the selected list; deselected items lose their attribute choices.
    private fun refreshAdapterSelection()
    {
        gameAdapter.forEachItem {
            it.select = selectedGames.contains(it)
            if (!it.select) it.selectAttrList = emptyList()
        }
    }

    private fun handleResponse(bean: BaseBean)
    {
        // Success finishes the activity without hiding the loading; failure hides it and shows the
        // message, keeping the selection for a retry.
        if (bean.successful())
        {
            AppUtils.finishActivity(context)
        }
        else
        {
            hideLoading(context)
            ToastUtils.showShort(bean.msg)
        }
    }

    override fun onClear(game: GameListResultBean.GameBean)
    {
        // Deselecting through the resync also clears that item's attribute choices.
        selectedGames.removeAll { it.game == game }
        refreshAdapterSelection()
    }

    override fun onConfirm(game: GameListResultBean.GameBean, attrList: List<GameViewModel.AttrValueWrapper>)
    {
        // The adapter's own item is used so the contains check in refreshAdapterSelection finds
        // it; a game missing from the adapter data changes nothing.
        val selected = gameAdapter.getData().firstOrNull { it.game == game } ?: return
        selected.selectAttrList = attrList
        // Removing before adding keeps one entry per game, replacing any earlier attribute choice.
        selectedGames.removeAll { it.game == game }
        selectedGames.add(selected)
        refreshAdapterSelection()
    }

    fun submit()
    {
        showLoading(context, true)
        // An empty selection is passed on as is.
        gameViewModel?.submitGameList(selectedGames)
    }

    fun setGames(
        games: List<GameListResultBean.GameBean>?,
        selectInfos: List<GameListResultBean.SelectGameInfo>?
    )
    {
        // Null games leaves the adapter and selectedGames untouched.
        games ?: return
        val selectedList = games.map { bean ->
            val isSelected = selectInfos?.any { it.gameId == bean.id } == true
            GameViewModel.SelectedGame(
                game = bean,
                select = isSelected,
                selectAttrList = if (isSelected) {
                    // Each value of each selected attribute becomes one wrapper carrying the
                    // value, game id and attrId; an attribute with valueList [x, y] yields two
                    // wrappers.
                    selectInfos?.firstOrNull { bean.id == it.gameId }?.attrList
                        ?.flatMap { attr ->
                            attr.valueList?.map {
                                GameViewModel.AttrValueWrapper(
                                    GameListResultBean.AttrValue(it, ""),
                                    bean.id,
                                    attr.attrId,
                                    true
                                )
                            } ?: emptyList()
                        }
                } else emptyList()
            )
        }
        // Same objects as the adapter data, so later contains checks and removals line up.
        selectedGames.addAll(selectedList.filter { it.select })
        gameAdapter.setData(selectedList)
    }
}
