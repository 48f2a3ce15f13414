/*
 * Null-tolerant helpers for loading indicators and dialogs: loading calls reach only a
 * BaseActivity that is neither finishing nor destroyed, and any other context, including null, is
 * silently ignored.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import app.media.utils.AppUtils.logDebug

fun showLoading(context: Context?, canceled: Boolean) {
    if (context is BaseActivity<*> && !context.isFinishing && !context.isDestroyed) {
        context.showLoading(canceled)
    }
}

fun hideLoading(context: Context?) {
    if (context is BaseActivity<*> && !context.isFinishing && !context.isDestroyed) {
        context.hideLoading()
    }
}

fun BaseDialog?.dismissIfShowing(byUser: Boolean = true) {
    if (this == null) return
    if (isShowing()) {
        try {
            dismiss(byUser)
        } catch (e: Exception) {
            // A failed dismiss is logged rather than rethrown, so callers never see the exception.
            logDebug(e.stackTraceToString(), "dismissIfShowing", true)
        }
    }
}

fun BaseDialog?.showPopupIfHidden() {
    if (this == null) return
    if (!isShowing()) showPopupWindow()
}
