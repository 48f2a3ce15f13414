/*
 * Shows a bottom sheet that lists a game's attributes, each as a title row followed by its values
 * in a three-column grid, and reports the chosen values or a clear request to a listener.
 * bindSelection writes to binding, so it has to be called after onViewCreated. It seeds the shared
 * selectedAttrs list from an earlier selection and builds the mixed item list. Taps on value items
 * go through the adapter to toggleAttr, which adds or removes the value and then updates every
 * item's selected flag. Save calls onConfirm and dismisses only once each attribute has a selected
 * value.
 */
package com.lannevel.porostwo.business.login.register.game

import android.content.Context
import android.view.Gravity
import android.view.View
import adapter2.BaseMixAdapter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameSelectDetailBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.view.GameDetailContentItemView
import com.lannevel.porostwo.business.login.register.game.view.GameDetailTitleItemView
import com.lannevel.porostwo.utils.bindDismissOnClick
import com.lannevel.porostwo.utils.dpToPx
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone

class GameDetailDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogGameSelectDetailBinding
    private var currentGame: GameListResultBean.GameBean? = null

    private var listener: OnSelectListener? = null
    private val adapter by lazyNone { GameAttrAdapter() }
    /**
     * Selections are shared by bindSelection, toggleAttr and confirm. contains and remove match
     * items by the wrapper's equals.
     */
    private val selectedAttrs by lazyNone { ArrayList<GameViewModel.AttrValueWrapper>() }

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_game_select_detail)
        setHeight(dpToPx(0.7188656F))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameSelectDetailBinding.bind(contentView)
        binding.ivBack.bindDismissOnClick(this)
        binding.tvSave.setClickListener {
            confirm()
        }
        val space8 = DensityUtils.dpToPxInt(8)
        binding.gameRv.addItemDecoration(
            GridSpacingItemDecoration3(
                spanCount = 3,
                rowSpacing = space8,
                columnSpacing = space8,
                hasHeadTailSpacing = true
            )
        )
        binding.gameRv.adapter = adapter
        binding.tvClearSelect.setClickListener {
            // With no game bound the click returns early, so onClear is not called and the dialog
            // stays open.
            this.listener?.onClear(currentGame ?: return@setClickListener)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener here means callbacks cannot reach it after the dialog is
        // destroyed.
        listener = null
    }

    fun setListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    private fun confirm() {
        val game = currentGame ?: return
        // every attribute of the game needs a selected value
        for (attr in game.attrList ?: return) {
            // With nothing selected, all() on the empty list is true, so a toast naming the first
            // attribute is shown.
            if (selectedAttrs.all { it.attrId != attr.id }) {
                ToastUtils.showShort("请选择" + attr.name)
                return
            }
        }

        listener?.onConfirm(game, selectedAttrs)
        dismiss()
    }

    fun bindSelection(selected: GameViewModel.SelectedGame?) {
        val game = selected?.game ?: return
        currentGame = game
        binding.tvTitle.text = game.name
        val ls = arrayListOf<Any>()
        selectedAttrs.addAll(selected.selectAttrList ?: emptyList())
        game.attrList?.forEach { attr ->

            ls.add(attr.name ?: "")
            ls.addAll(attr.valueList?.map { value ->
                val selected = selectedAttrs.any {
                    it.gameId == game.id &&
                            it.attrId == attr.id &&
                            it.value.id == value.id
                }
                GameViewModel.AttrValueWrapper(
                    value = value,
                    gameId = game.id,
                    attrId = attr.id,
                    selected = selected
                )
            } ?: emptyList())
        }
        adapter.setData(ls)
    }

    private inner class GameAttrAdapter :
        BaseMixAdapter<Any>() {

        init {
            registerViewClass(GameDetailTitleItemView::class)
            registerViewClass(GameDetailContentItemView::class)
        }

        override fun onItemClick(position: Int, data: Any) {
            this@GameDetailDialog.toggleAttr(data as? GameViewModel.AttrValueWrapper ?: return)
        }
    }

    fun toggleAttr(attrValueWrapper: GameViewModel.AttrValueWrapper) {
        if (selectedAttrs.contains(attrValueWrapper)) {
            selectedAttrs.remove(attrValueWrapper)
        } else {
            selectedAttrs.add(attrValueWrapper)
        }
        // The flag is recomputed for every wrapper, so deselecting one value clears its flag as
        // well.
        adapter.forEachItem {
            (it as? GameViewModel.AttrValueWrapper)?.selected = selectedAttrs.contains(it)
        }
    }

    interface OnSelectListener {
        fun onConfirm(
            game: GameListResultBean.GameBean,
            attrValueList: List<GameViewModel.AttrValueWrapper>
        )

        fun onClear(game: GameListResultBean.GameBean)
    }
}
