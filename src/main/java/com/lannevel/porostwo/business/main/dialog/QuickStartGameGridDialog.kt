/*
 * Popup grid of match games positioned relative to an anchor view, with BOTTOM and
 * horizontal-center gravity. Tapping a game hands it to the registered listener and closes the
 * grid, and outside taps and back presses also close it. setGames needs onViewCreated to have run
 * first, since the binding is created there.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogQuickStartGameGridBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.base.ext.dpToPxInt
import razerdp.basepopup.BasePopupWindow

class QuickStartGameGridDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogQuickStartGameGridBinding
    private var itemClickListener: ((MatchGameBean) -> Unit)? = null;

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        setContentView(R.layout.dialog_quick_start_game_grid)
    }

    fun setItemClickListener(listener: ((MatchGameBean) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun setGames(gameList: List<MatchGameBean>) {
        binding.matchGameGradView.setData(gameList)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogQuickStartGameGridBinding.bind(contentView)
        // Gives the content 10 dp of top padding inside the popup.
        binding.root.setPadding(0, 10.dpToPxInt(), 0, 0);
        // The position argument is ignored, so only the game object reaches the listener. The grid
        // closes even when no listener is set.
        binding.matchGameGradView.setOnItemClickListener { data, position ->
            itemClickListener?.invoke(data)
            dismiss()
        }
    }
}
