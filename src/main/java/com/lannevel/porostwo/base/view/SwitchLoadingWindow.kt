/*
 * Loading dialog for switching rooms. It is set up like the plain loading dialog but adds a tips
 * line, which callers fill from a room type or a game type.
 */
package com.lannevel.porostwo.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSwitchLoadingViewBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GameConfigInfo

class SwitchLoadingWindow : BaseDialog {
    /**
     * Bound in onViewCreated. Both tip setters and onBeforeShow read it, so the content view must
     * be created before any of them is called.
     */
    private lateinit var mBinding: DialogSwitchLoadingViewBinding

    private var outSideDismiss = true

    constructor(
        context: Context,
    ) : super(context) {
        setOutSideTouchable(false)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_switch_loading_view)
    }

    constructor(context: Context, outSideDismiss: Boolean) : this(context) {
        // Applied in onBeforeShow, because it is set only after the primary constructor finishes.
        this.outSideDismiss = outSideDismiss
    }

    fun updateTipsForRoomType(roomType: Int?) {
        // Types 6 and 16 share the five-person CP message, 10 and 11 each have their own, and any
        // other value, null included, shows the three-person CP message.
        mBinding.tvTips.text = when (roomType) {
            6, 16 -> {
                "正在切换为五人组CP房间，请稍侯…"
            }

            10 -> {
                "正在切换为三人招募女嘉宾房间，请稍侯…"
            }

            11 -> {
                "正在切换派对房间，请稍侯…"
            }

            else -> {
                "正在切换为三人组CP房间，请稍侯…"
            }
        }
    }

    fun updateTipsForGameType(gameType: Int?) {
        // A null game type is looked up as 0, and the resolved name is placed inside the switching
        // message.
        val gameName = GameConfigInfo.getGameNameByType(gameType ?: 0)
        mBinding.tvTips.text = "正在切换" + gameName + "房间，请稍侯…"
    }

    override fun onBeforeShow(): Boolean {
        setOutSideDismiss(outSideDismiss)
        SvgaLoader.loadSvga(context, mBinding.svgaAnim, "svga/loading.svga")
        return super.onBeforeShow()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSwitchLoadingViewBinding.bind(contentView)

    }

}
