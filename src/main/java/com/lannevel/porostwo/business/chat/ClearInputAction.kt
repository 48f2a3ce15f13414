/*
 * Empties the room view model's selected list when invoked, then hides the session input panel.
 */
package com.lannevel.porostwo.business.chat

import app.media.utils.RoomViewModel

/**
 * 清除输入操作
 * 清除输入框文本
 */
class ClearInputAction(
    private val roomViewModel: RoomViewModel,
    private val activity: SessionActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        roomViewModel.selectedList().clear()
        activity.binding().sessionInputView.hideInputPanel()
    }
}
