/*
 * Shows a hint asking the user to bind a phone, with an arrow that points at an anchor view.
 * showAt defers the work with anchor.post, so it runs after the anchor has been laid out and its
 * screen position and width are real. The view then gets 12dp margins, the arrow is shifted under
 * the anchor's centre, and only then is the view made visible.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.utils.LogUtils2
import com.lannevel.poros.databinding.ViewBindPhoneGuideBinding
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

/**
 * 提醒绑定手机的提示
 */
class UnionBindPhoneGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        ViewBindPhoneGuideBinding.inflate(this.getLayoutInflater(), this, true)

    fun showAt(anchor: View) {
        anchor.post {
            positionArrow(anchor, this)
        }
    }


    private fun positionArrow(anchor: View, root: UnionBindPhoneGuideView) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val margin = DensityUtils.dpToPxInt(12)
        root.setMargins(margin)

        LogUtils2.log("Alex#UnionBindPhoneGuideView, location: x: ${location[0]}, y: ${location[1]}, anchor.width: ${anchor.width}")

        // The arrow offset is the anchor's centre on screen, minus the root's own 12dp margin and
        // a further 5dp. For example, at 3x density an anchor at x=300 with width 100 gives 300 +
        // 50 - 36 - 15 = 299 px.
        binding.ivArrow.setMargins(location[0] + anchor.width / 2 - margin - DensityUtils.dpToPxInt(5))
        root.setVisible()
    }
}
