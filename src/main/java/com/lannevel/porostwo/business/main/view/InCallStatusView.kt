/*
 * A self-styled pill label: the constructor sets its background, leading icon, fixed text, color,
 * size and padding, so it needs no layout attributes. Because init runs after the superclass has
 * read attrs, these values override any XML set for the same properties.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lannevel.poros.R
import com.lannevel.porostwo.widgets.DimensionUtils

class InCallStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.rect_radius_14dp_solid_fff6ef)
        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_in_call_status
            ), null, null, null
        )

        compoundDrawablePadding = DimensionUtils.dpToPxInt(4)
        text = "开黑中"
        setTextColor(Color.parseColor("#FC780F"))
        // Assigned through textSize, so 11 is read in sp. The padding below is 10 dp left, 12 dp
        // right and 4 dp top and bottom, converted to pixels.
        textSize = 11F
        setPadding(
            DimensionUtils.dpToPxInt(10),
            DimensionUtils.dpToPxInt(4),
            DimensionUtils.dpToPxInt(12),
            DimensionUtils.dpToPxInt(4),
        )
    }
}
