/*
 * Shows a bottom dialog with a three-column grid of extra games and tracks which ones the user
 * picks. Tapping a game with no attributes toggles it in selectedGames. Tapping a game with
 * attributes opens a GameDetailDialog. That dialog reports back through onClear or onConfirm,
 * because this class is its listener. Each of these paths ends in refreshAdapter, which copies the
 * selected state from selectedGames onto every adapter item.
 */
package com.lannevel.porostwo.business.login.register.game

import android.content.Context
import android.view.Gravity
import android.view.View
import adapter2.BaseMixAdapter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogOtherGameBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.GameViewModel.AttrValueWrapper
import com.lannevel.porostwo.business.login.register.game.GameViewModel.SelectedGame
import com.lannevel.porostwo.business.login.register.game.view.OtherGameItemView
import com.lannevel.porostwo.utils.bindDismissOnClick
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.ratioToScreenHeight
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import ext.nullIfDead

class OtherGameDialog(context: Context) : BaseDialog(context), GameDetailDialog.OnSelectListener {

    private lateinit var mBinding: DialogOtherGameBinding

    private val adapter = lazy(LazyThreadSafetyMode.NONE) {
        OtherGameAdapter()
    }

    /**
     * Entries are matched by their game, not by identity. The toggle and confirm paths each remove
     * any existing entry before adding, so every game appears here at most once.
     */
    private val selectedGames = mutableListOf<SelectedGame>()

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_other_game)
        // The height is a fixed fraction of the screen height, not wrapped to the content.
        setHeight(0.7188656f.ratioToScreenHeight())
    }

    private inner class OtherGameAdapter : BaseMixAdapter<SelectedGame>() {
        init {
            registerViewClass(OtherGameItemView::class)
        }

        override fun onItemClick(position: Int, data: SelectedGame) {
            // If nullIfDead yields no context, the tap is dropped and no dialog is opened.
            val context = context.nullIfDead() ?: return
            // Games with attributes are never toggled directly. Their selection changes only
            // through the detail dialog's onClear and onConfirm callbacks.
            if (data.game.attrList.isNotEmpty) {
                GameDetailDialog(context).apply {
                    bindSelection(data)
                    setListener(this@OtherGameDialog)
                    showPopupWindow()
                }
            } else {
                handleGameClick(data)
            }
        }
    }

    private fun handleGameClick(item: SelectedGame) {
        // A second tap removes the game. refreshAdapter then also empties that game's
        // selectAttrList.
        if (selectedGames.any { it.game == item.game }) {
            selectedGames.removeAll { it.game == item.game }
        } else {
            selectedGames.add(item)
        }
        refreshAdapter()
    }

    override fun onClear(game: GameListResultBean.GameBean) {
        selectedGames.removeAll { it.game == game }
        refreshAdapter()
    }

    override fun onConfirm(game: GameListResultBean.GameBean, attrList: List<AttrValueWrapper>) {
        // The entry is looked up in the adapter data, so a game that is not in the list is
        // ignored. Removing and then re-adding moves the entry to the end of selectedGames. If A
        // and B are selected and A is confirmed again, the order becomes B, A.
        val item = adapter.value.getData().find { it.game == game } ?: return
        item.selectAttrList = attrList
        selectedGames.removeAll { it.game == game }
        selectedGames.add(item)
        refreshAdapter()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Syncs every item's selection flag with selectedGames and clears attributes of unselected items
    private fun refreshAdapter() {
        adapter.value.forEachItem {
            // An item counts as selected only while a matching game is in selectedGames. This
            // keeps the flag correct even after removeAll has taken out several entries.
            val isSelect = selectedGames.any { k -> k.game == it.game }
            it.select = isSelect
            if (!it.select) {
                it.selectAttrList = emptyList()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        mBinding = DialogOtherGameBinding.bind(contentView)

        mBinding.ivBack.bindDismissOnClick(this@OtherGameDialog)

        // The decoration assumes three columns, with 10dp spacing between items in both
        // directions.
        mBinding.gameRv.addItemDecoration(GridSpacingItemDecoration3(3, DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(10)))
        mBinding.gameRv.adapter = adapter.value
    }
}
