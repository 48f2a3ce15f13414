/*
 * Bottom-anchored popup offering two choices, where tapping either option runs its optional
 * callback and then closes the dialog. Callbacks can be set before or after the view is created,
 * because they are read only at click time.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBindRelationBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class BindRelationDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogBindRelationBinding
    private var cpItemClickListener: (() -> Unit)? = null
    private var cfItemClickListener: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_bind_relation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit, so nothing may touch it before onViewCreated has run.
        binding = DialogBindRelationBinding.bind(contentView)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.cpItem.setDebouncedClick {
            // A null listener is skipped, but the dialog still dismisses.
            cpItemClickListener?.invoke()
            dismiss()
        }
        binding.cfItem.setDebouncedClick {
            cfItemClickListener?.invoke()
            dismiss()
        }
    }

    fun setCpItemClickListener(listener: (() -> Unit)?) {
        cpItemClickListener = listener
    }

    fun setCfItemClickListener(listener: (() -> Unit)?) {
        cfItemClickListener = listener
    }
}
