/*
 * Forwards room panel events from the activity panel controller to the room activity: the intro
 * and first-ticket prompts open dialogs, and panel changes rebind the panel.
 */
package com.lannevel.porostwo.business.zalvenia.room

import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameActivityPanelController
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel

internal class PanelCallback(
    private val activity: ZalveNiaNativeActivity,
) : NormalGameActivityPanelController.RoomPanelListener {
    override fun showDailyIntro(roomPanel: NormalGameActivityRoomPanel) {
        activity.showDailyBullDialog(roomPanel)
    }

    override fun showFirstTicketTip(roomPanel: NormalGameActivityRoomPanel) {
        // The panel argument is not passed on here.
        activity.showFirstTicketDialog()
    }

    override fun onRoomPanelChanged(roomPanel: NormalGameActivityRoomPanel) {
        activity.bindActivityPanel(roomPanel)
    }
}
