/*
 * Shows a menu overlay with close and rename rows. Callers supply each row's action through
 * setters. Tapping a row runs its action if one is set and then dismisses; tapping the root
 * dismisses without an action. No show or dismiss animation is supplied.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSudMoreActionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class SudGameMoreActionDialog(context: Context) : BaseDialog(context){
    /**
     * Both actions may stay null, in which case the row only dismisses the dialog.
     */
    private var closeAction: (() -> Unit)?=null
    private var modifyRoomNameAction: (() -> Unit)?=null

    init {
        setContentView(R.layout.dialog_sud_more_action)
    }

    fun setCloseAction(action: (() -> Unit)?){
        closeAction=action
    }

    fun setModifyRoomNameAction(action: (() -> Unit)?){
        modifyRoomNameAction=action
    }

    /**
     * binding is lateinit and assigned in onViewCreated, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setModifyRoomNameVisible(visible: Boolean){
        binding.modifyRoomNameTv.visibility=if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returning null supplies no animation for showing or dismissing.
     */
    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    private lateinit var binding: DialogSudMoreActionBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding= DialogSudMoreActionBinding.bind(contentView)
        binding.rootView.setOnClickListener {
            dismiss()
        }
        binding.closeTv.setDebouncedClick {
            closeAction?.invoke()
            dismiss()
        }
        binding.modifyRoomNameTv.setDebouncedClick {
            modifyRoomNameAction?.invoke()
            dismiss()
        }
    }
}
