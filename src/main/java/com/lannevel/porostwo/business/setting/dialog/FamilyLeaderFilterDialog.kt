/*
 * Shows an anchored dropdown of three leader ranking options and returns the chosen id and label
 * to the owner. A tap stores the row index in selectedType, invokes the callback and dismisses. On
 * the next show, onShowing uses that index to mark only the matching row as selected. The binding
 * is assigned in onViewCreated, before onShowing reads it, and both animations are top-direction
 * translations.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLeaderFilterDataBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction

/**
 * If callback is null, the selection is still recorded, so the highlight changes without notifying
 * anyone.
 */
class FamilyLeaderFilterDialog(context: Context,
                               private var callback: ((id: String, name: String) -> Unit)?) :
        BaseDialog(context) {

    private lateinit var binding: DialogLeaderFilterDataBinding

    // Index of the last chosen option, marked as selected when the popup shows
    private var selectedType = 0

    init {
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
        setBackground(0)
        setContentView(R.layout.dialog_leader_filter_data)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLeaderFilterDataBinding.bind(contentView)
        initViews()
        binding.tvTime.setClickListener { onLiveDurationClick() }
        binding.tvCP.setClickListener { onCpNumClick() }
        binding.tvCoin.setClickListener { onCoinFlowClick() }
    }

    private fun initViews() {
    }

    private fun onLiveDurationClick() {
        selectedType = 0
        callback?.invoke("live_streaming_duration", "开播时长")
        dismiss()
    }

    private fun onCpNumClick() {
        selectedType = 1
        callback?.invoke("cp_num", "CP对数")
        dismiss()
    }

    private fun onCoinFlowClick() {
        selectedType = 2
        callback?.invoke("coin_flow_statement", "开播流水")
        dismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return translationAnimation(Direction.TOP, true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(Direction.TOP, false)
    }

    /**
     * For example, after onCoinFlowClick the index is 2, so tvCoin is selected and tvTime and tvCP
     * are cleared, while the default 0 selects tvTime.
     */
    override fun onShowing() {
        super.onShowing()
        binding.tvTime.isSelected = selectedType == 0
        binding.tvCP.isSelected = selectedType == 1
        binding.tvCoin.isSelected = selectedType == 2
    }
}
