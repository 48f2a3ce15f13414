/*
 * Shows a transparent, top-anchored popup holding a list of game tags, and a tap on a tag hands
 * that tag to the registered listener and then closes the popup. The view binding is created in
 * onViewCreated, so setData and setSelectedGame must not be called before it has run, because
 * reading an uninitialized lateinit property throws.
 */
package com.lannevel.porostwo.business.activitycenter.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterOtherGameTagListDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ActivityCenterTabInfo

/**
 * 活动中心其他游戏的标签列表弹窗，点击标签后回调并关闭弹窗
 */
class ActivityCenterOtherGameTagListDialog(context: Context) : BaseDialog(context) {
    /**
     * Stays null until setOnItemClickListener is called, and a tap then still dismisses the popup
     * without notifying anyone.
     */
    private var itemClickListener: ((ActivityCenterTabInfo) -> Unit)? = null
    private lateinit var mBinding: ActivityCenterOtherGameTagListDialogBinding

    init {
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.activity_center_other_game_tag_list_dialog)
    }

    fun setData(data: List<ActivityCenterTabInfo>) {
        mBinding.gameTagListView.setData(data)
    }

    fun setSelectedGame(selectedGame: ActivityCenterTabInfo) {
        mBinding.gameTagListView.updateSelection(selectedGame)
    }

    fun setOnItemClickListener(listener: ((ActivityCenterTabInfo) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ActivityCenterOtherGameTagListDialogBinding.bind(contentView)

        // The position argument is ignored, and the listener is invoked before dismiss is
        // requested.
        mBinding.gameTagListView.setOnItemClickListener { roomGameTag: ActivityCenterTabInfo, position: Int ->
            itemClickListener?.invoke(roomGameTag)
            dismiss()
        }
    }
}
