/*
 * Stores the reason submitted in UniqueCpDialog on the shared CpParamInfo first, so onDone already
 * sees it.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import com.lannevel.porostwo.business.cp.dialog.UniqueCpDialog

class UniqueCpReasonCallback(private val info: CPViewModel.CpParamInfo, private val onDone: () -> Unit) : UniqueCpDialog.ReasonListener {
    override fun onReasonSubmit(reason: String) {
        info.reason = reason
        onDone()
    }
}
