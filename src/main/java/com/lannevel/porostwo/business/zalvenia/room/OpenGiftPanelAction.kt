/*
 * Function object that runs the activity's gift-click handler when invoked.
 */
package com.lannevel.porostwo.business.zalvenia.room

internal class OpenGiftPanelAction(
    private val activity: ZalveNiaNativeActivity
) : () -> Unit {
    override fun invoke() {
        activity.onGiftClicked()
    }
}
