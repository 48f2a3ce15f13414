/*
 * When a PKFamilyActivityStartEndDialog is dismissed, shows a PK animation dialog and records the
 * PK state in MCPelvoTroFragment, unless the fragment reports that the PK has ended.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.lannevel.porostwo.business.family.pk.dialog.PKFamilyActivityStartEndDialog
import razerdp.basepopup.BasePopupWindow

/**
 * PK弹窗消失监听器，在PK弹窗关闭时显示动画
 */
class PkDialogDismissListener(
    private val fragment: MCPelvoTroFragment,
    private val dialog: PKFamilyActivityStartEndDialog
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        if (!MCPelvoTroFragment.isPkEnded(fragment)) {
            val pkAnimDialog = MCPelvoTroFragment.createPkAnimDialog(fragment)
            // The same isEntering value sets both the animation's start mode and the stored PK
            // state, so the two agree.
            pkAnimDialog.setStart(dialog.isEntering())
            pkAnimDialog.showPopupWindow()
            MCPelvoTroFragment.updatePkState(fragment, dialog.isEntering())
        }
    }
}
