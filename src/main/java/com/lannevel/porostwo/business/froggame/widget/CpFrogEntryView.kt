/*
 * Image button for the frog entry in CP mode. It is shown only when FrogGameManager's enable live
 * data is true and the entry is non-null, has show set and has a non-empty iconUrl. setEntry
 * stores the entry, asks the manager for the enable state and redraws at once. An observer
 * registered while the view is attached redraws on every enable change, and a click opens jumpUrl
 * through the manager.
 */
package com.lannevel.porostwo.business.froggame.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.lannevel.porostwo.business.froggame.bean.CpFrogEntry
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setOnViewClick
import frog.FrogGameManager

/**
 * CP模式 - 青蛙入口按钮
 * 根据 entry 配置和开关状态控制显隐，点击跳转 jumpUrl
 */
class CpFrogEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var entry: CpFrogEntry? = null
    /**
     * The emitted value is ignored and refreshEntry rereads the live data. The observer is kept as
     * a field so the same instance can be removed on detach.
     */
    private val observer: Observer<Boolean?> = Observer {
        refreshEntry()
    }

    fun setEntry(entry: CpFrogEntry?) {
        this.entry = entry
        // The redraw uses the current enable value, and a later answer reaches the view through
        // the observer while it is attached.
        FrogGameManager.requestEnableState()
        refreshEntry()
    }

    private fun refreshEntry() {
        val data = entry
        // A null enable value, such as before any state arrives, also hides the view.
        if (FrogGameManager.getEnableLiveData().value != true || data == null || !data.show || data.iconUrl.isNullOrEmpty()) {
            isVisible = false
            // Clearing the drawable and the listener leaves no stale icon or tappable area behind.
            setImageDrawable(null)
            setOnClickListener(null)
            return
        }
        isVisible = true
        loadImage(data.iconUrl)
        // The listener captures this entry, so a later setEntry replaces it on the next refresh.
        setOnViewClick { onEntryClick(data) }
    }

    private fun onEntryClick(data: CpFrogEntry) {
        FrogGameManager.openPage(context, data.jumpUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle and delivers the current value if one is set,
        // so the removal on detach is required to stop callbacks to a detached view.
        FrogGameManager.getEnableLiveData().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FrogGameManager.getEnableLiveData().removeObserver(observer)
    }
}
