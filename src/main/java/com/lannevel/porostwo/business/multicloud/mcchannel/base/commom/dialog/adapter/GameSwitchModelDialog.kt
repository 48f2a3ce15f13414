/*
 * Presents a transparent popup that slides in from the top and lets the user switch between the
 * RECREATION and CONTEST game modes. The header shows gameModel's name and icon and is refreshed
 * on every show, so callers set gameModel before showing. Tapping either mode item passes that
 * mode to modelCallback and closes the dialog. The dialog never updates gameModel itself, so the
 * receiver must store the new mode for the next show.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSudSwitchGameModelBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setCompoundDrawablesRes
import razerdp.util.animation.Direction

class GameSwitchModelDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogSudSwitchGameModelBinding
    /**
     * Read only in onBeforeShow; choosing an item does not change it.
     */
    var gameModel = GameModelEnum.RECREATION
    var modelCallback: ((GameModelEnum) -> Unit)? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_sud_switch_game_model)
    }

    override fun onBeforeShow(): Boolean {
        binding.gameMode.tvSwitchGameMode.text = gameModel.modelName
        binding.gameMode.tvSwitchGameMode.setCompoundDrawablesRes(
            drawableLeft = gameModel.modelIcon,
            drawableRight = R.drawable.sud_match_up_bg
        )
        // CONTEST gets the first background drawable, and every other mode gets the second.
        binding.gameMode.tvSwitchGameMode.setBackgroundResource(
            if (gameModel == GameModelEnum.CONTEST) R.drawable.bg_corner_lt20lb20_rt20_rb20_e5ccff
            else R.drawable.bg_corner_lt0_lb0_rt20_rb20_7164f9
        )
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSudSwitchGameModelBinding.bind(contentView)

        binding.gameMode.gameModelLayout.visibility = View.VISIBLE
        binding.gameMode.tvSwitchGameMode.visibility = View.VISIBLE
        // Tapping the current-mode header closes the dialog without calling modelCallback.
        binding.gameMode.tvSwitchGameMode.setDebouncedClick { dismiss() }
        binding.itemRecreation.setDebouncedClick {
            modelCallback?.invoke(GameModelEnum.RECREATION)
            dismiss()
        }
        binding.itemContest.setDebouncedClick {
            modelCallback?.invoke(GameModelEnum.CONTEST)
            dismiss()
        }
    }

    /**
     * Show and dismiss both use a 300 ms translation in the TOP direction and differ only in the
     * boolean flag.
     */
    override fun onCreateShowAnimation(): Animation {
        return translationAnimation(arrayOf(Direction.TOP), true, 300)
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(arrayOf(Direction.TOP), false, 300)
    }

}
