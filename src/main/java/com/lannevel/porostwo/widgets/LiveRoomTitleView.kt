/*
 * Hosts one of two title bar contents, LiveRoomTitleViewV1 or LiveRoomTitleViewV2, as a child of
 * this FrameLayout and forwards title, room type and listener calls to it through TitleContent.
 * replaceContent must run first: until then content is null, the setters do nothing and title
 * reads empty. setUseV2 swaps contents only when the flag changes. The setters return this so
 * calls can be chained.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class LiveRoomTitleView: FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Records which content class is installed; replaceContent sets it and setUseV2 compares
     * against it.
     */
    private var useV2 = false
    private var content: TitleContent? = null

    //region use functions
    fun setUseV2(use: Boolean) {
        if (this.useV2 == use) return
        // Returns while content is null, so this cannot install a first content; replaceContent
        // must do that.
        val listener = (content ?: return).getListener()
        // Only the listener is moved below; the old content's title and room type are not copied
        // to the new one.
        replaceContent(use)
        // carry the click listener over to the new content view
        if (listener != null) {
            content?.setListener(listener)
        }
    }

    fun replaceContent(use: Boolean): LiveRoomTitleView {
        content?.let {
            this.removeView(it as View)
        }
        // Runs even when use matches the current flag, so a repeated call rebuilds the child and
        // drops its listener and text.
        content = if (use) {
            LiveRoomTitleViewV2(context).also { addView(it) }
        } else {
            LiveRoomTitleViewV1(context).also { addView(it) }
        }
        this.useV2 = use
        return this
    }

    //endregion

    //region set functions
    fun setListener2(listener: TitleClickListener): LiveRoomTitleView {
        content?.setListener(listener)
        return this
    }

    fun setRoomType4(desc: String): LiveRoomTitleView {
        content?.setRoomType(desc)
        return this
    }

    fun setTitle2(title: String): LiveRoomTitleView {
        content?.setTitle(title)
        return this
    }

    val title: String
        get() {
            // Empty string when no content is installed.
            return content?.getTitle()?:""
        }

    //endregion

    interface TitleClickListener {
        fun onBackClick()
        fun onRoomTypeClick()
    }

    interface TitleContent {

        fun setRoomType(desc: String)

        fun setTitle(title: String)

        fun getTitle(): String

        fun getListener(): TitleClickListener?

        fun setListener(listener: TitleClickListener)
    }

}
