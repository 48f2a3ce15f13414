/*
 * An image button whose visibility combines a flag set by the caller with
 * OfficialAnnounceManager.isEnabled(), and whose click opens the church web page. show, hide,
 * window attachment and config-change callbacks all recompute visibility through
 * refreshVisibility, so the flag and the switch are always judged together. The config listener is
 * registered only while the view is attached.
 */
package com.lannevel.porostwo.business.announce.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.announce.OfficialAnnounceManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 教会入口按钮。
 *
 * 仅负责"是否展示 + 点击跳转教会页"两件事。
 *
 * 外部通过 [show] / [hide] 切换显隐，显示条件是：
 *   外部业务条件 ([shown]) 为 true 且 [OfficialAnnounceManager.isEnabled] 为 true。
 */
class ChurchEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** 外部业务条件，与配置开关组合成最终显示结果 */
    private var shown: Boolean = false

    init {
        setImageResource(R.drawable.svg_home_tab_event)
        setClickListener { openChurchPage() }
        // Starts GONE, so nothing appears until show() has been called and the config switch is
        // on.
        setVisibleOrGone(this, false)
    }

    /**
     * Kept in a field so the same instance is passed to both addConfigListener and
     * removeConfigListener.
     */
    private val configObserver = { _: OfficialAnnounceConfig? -> refreshVisibility() }

    private fun openChurchPage() {
        val url = OfficialAnnounceManager.getChurchH5Url()
        // With no configured URL, a toast is shown and no routing happens.
        if (url.isEmpty()) {
            ToastUtils.showShort(context.getString(R.string.church_page_not_configured))
            return
        }
        AppRouter.routeToWebView(url)
    }

    /** 外部业务条件不满足时隐藏 */
    fun hide() {
        shown = false
        refreshVisibility()
    }

    /** 外部业务条件满足时显示（配置关闭时仍然不会真正出现） */
    fun show() {
        shown = true
        refreshVisibility()
    }

    private fun refreshVisibility() {
        // Example: show() while the switch is off leaves the view GONE; when a later config change
        // turns the switch on, configObserver calls this again and the view becomes visible.
        setVisibleOrGone(this, shown && OfficialAnnounceManager.isEnabled())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes on attach because the config may have changed while detached, when no listener
        // was registered.
        OfficialAnnounceManager.addConfigListener(configObserver)
        refreshVisibility()
    }

    override fun onDetachedFromWindow() {
        OfficialAnnounceManager.removeConfigListener(configObserver)
        super.onDetachedFromWindow()
    }
}
