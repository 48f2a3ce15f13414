/*
 * Binds a row with two avatar images and a medal slot between them. setAvatars loads both avatars
 * with loadAdaptive, then shows the medal either as a static image or in the PAG view, so only one
 * of the two medal views is visible at a time.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewCpAvatarLineBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.invisible
import com.lannevel.porostwo.utils.visible

class CpAvatarLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding = ViewCpAvatarLineBinding.inflate(layoutInflater, this, true)

    fun setAvatars(leftAvatar: String?, rightAvatar: String?, type: String?, medalBarUrl: String?) {
        binding.ivAvatarLeft.loadAdaptive(leftAvatar)
        binding.ivAvatarRight.loadAdaptive(rightAvatar)

        // "png" medals are shown as a static image, anything else as a PAG animation
        if (type == "png") {
            binding.pagHeart.gone()
            binding.ivHeart.visible()
            binding.ivHeart.loadPlaceholderWithCorners(medalBarUrl)
        } else {
            binding.pagHeart.visible()
            // The static image is made invisible rather than gone, so it keeps its layout space
            // while the PAG view is shown; in the png branch the PAG view is gone instead.
            binding.ivHeart.invisible()
            // A null URL is passed on as an empty string.
            binding.pagHeart.showAvatarFrameById(medalBarUrl ?: "")
            binding.pagHeart.setScaleMode(3)
        }
    }
}
