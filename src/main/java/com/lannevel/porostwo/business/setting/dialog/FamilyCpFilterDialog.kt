/*
 * Shows an anchored dropdown of four CP sort options and reports the chosen one to the owner. Each
 * row's click handler passes a fixed id and display label to the callback, stores the row's index
 * in selectedType, and dismisses the popup. On the next show, onShowing reads that index to
 * highlight the matching row. The binding is assigned in onViewCreated, so onShowing relies on the
 * content view already existing.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLeaderFilterCpDataBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction

/**
 * The callback is nullable; when it is null, a tap still updates the selection and closes the
 * popup.
 */
class FamilyCpFilterDialog(context: Context,
                           private var callback: ((id: String, name: String) -> Unit)?) : BaseDialog(
    context) {

    private lateinit var binding: DialogLeaderFilterCpDataBinding

    // Index of the last chosen option, marked as selected when the popup shows
    private var selectedType = 0

    init {
        // Together with the BOTTOM or END gravity on the next line, these modes place the popup
        // relative to its anchor rather than the screen.
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
        setBackground(0)
        setContentView(R.layout.dialog_leader_filter_cp_data)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLeaderFilterCpDataBinding.bind(contentView)
        initViews()
        binding.cpLevel.setClickListener { onCpLevelClick() }
        binding.tvCPDays.setClickListener { onCpDaysClick() }
        binding.tv7dayCpScore.setClickListener { onLast7DayCpScoreClick() }
        binding.tvTotalDayCpScore.setClickListener { onTotalCpScoreClick() }
    }

    private fun initViews() {
        
    }

    private fun onCpLevelClick() {
        callback?.invoke("cp_level", "CP等级")
        selectedType = 0
        dismiss()
    }

    private fun onCpDaysClick() {
        callback?.invoke("cp_days", "CP天数")
        selectedType = 1
        dismiss()
    }
    private fun onLast7DayCpScoreClick() {
        callback?.invoke("last_7day_cp_score", "近7日亲密度")
        selectedType = 2
        dismiss()
    }
    private fun onTotalCpScoreClick() {
        callback?.invoke("total_cp_score", "总亲密度")
        selectedType = 3
        dismiss()
    }

    /**
     * Show and dismiss share the same Direction.TOP translation, differing only in the boolean
     * flag.
     */
    override fun onCreateShowAnimation(): Animation {
        return translationAnimation(Direction.TOP, true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(Direction.TOP, false)
    }

    /**
     * Exactly one row ends up selected. After onTotalCpScoreClick sets 3, only tvTotalDayCpScore
     * is selected, and before any tap the default 0 highlights cpLevel.
     */
    override fun onShowing() {
        super.onShowing()
        binding.cpLevel.isSelected = selectedType == 0
        binding.tvCPDays.isSelected = selectedType == 1
        binding.tv7dayCpScore.isSelected = selectedType == 2
        binding.tvTotalDayCpScore.isSelected = selectedType == 3
    }
}
