/*
 * Small tag made of a tag image, an avatar image and a type label, inflated into this frame as
 * soon as the view is built. Each part can be set on its own from a resource, a bitmap or URLs,
 * and clearContent empties all three. The label's text size follows the view's height on every
 * size change.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewCpTypeTagBinding
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholder

class CpTagView : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attr,
        defStyleAttr
    )

    val binding = ViewCpTypeTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun clearContent() {
        binding.ivUniqueCpAvatar.setImageDrawable(null)
        binding.ivUniqueCpTag.setImageDrawable(null)
        binding.tvCpType.text = null
    }

    var cpTagResources: Int = 0
        set(value) {
            // Setting this applies the drawable resource to the tag image right away.
            binding.ivUniqueCpTag.setImageResource(value)
        }

    var cpTagBitmap: Bitmap? = null
        set(value) {
            // A null bitmap is ignored and leaves the current tag image in place.
            value?.let { binding.ivUniqueCpTag.setImageBitmap(value) }
        }

    /**
     * Each argument is applied only when it is non-null, so a caller can change one part without
     * clearing the others. Use clearContent to reset all parts.
     */
    fun updateCpTag(tagUrl: String? = null, avatarUrl: String? = null, cpTypeText: String? = null) {
        tagUrl?.let {
            binding.ivUniqueCpTag.loadWithPlaceholder(it)
        }
        avatarUrl?.let {
            binding.ivUniqueCpAvatar.loadAdaptivePlaceholder(it)
        }
        cpTypeText?.let {
            binding.tvCpType.text = it
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The label is sized to half the view's height in pixels; for example, a 48 px tall tag
        // gets 24 px text.
        binding.tvCpType.setTextSize(TypedValue.COMPLEX_UNIT_PX, h * 1.0f / 2)
    }
}
