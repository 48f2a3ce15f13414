/*
 * Presents a minimal action menu whose only action is renaming the room, reported to the caller
 * through onModifyRoomName. The binding is built in onViewCreated, and no show or dismiss
 * animation is supplied.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaMoreActionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ZalveNiaMoreActionDialog(
    context: Context,
    private val onModifyRoomName: () -> Unit,
) : BaseDialog(context) {

    private var viewBinding: DialogZalveNiaMoreActionBinding? = null

    init {
        setContentView(R.layout.dialog_normal_game_room_more_action)
    }

    override fun onCreateShowAnimation(): Animation? = null

    override fun onCreateDismissAnimation(): Animation? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = DialogZalveNiaMoreActionBinding.bind(contentView).apply {
            // A tap on the root view closes the menu without any action.
            rootView.setOnClickListener {
                dismiss()
            }
            modifyRoomNameView.setDebouncedClick() {
                // Dismissing before invoking the callback means anything the caller opens next
                // appears after this menu has been asked to close.
                dismiss()
                onModifyRoomName.invoke()
            }
        }
    }
}
