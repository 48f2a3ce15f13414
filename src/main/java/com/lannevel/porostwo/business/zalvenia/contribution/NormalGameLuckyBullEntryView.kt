/*
 * Inflates its layout binding straight into itself as a plain FrameLayout; @JvmOverloads lets it
 * be built from code or from XML.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewNormalGameLuckyBullEntryBinding

class NormalGameLuckyBullEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // With attachToRoot true, the inflated views become children of this view, and the binding
        // object is not kept.
        ViewNormalGameLuckyBullEntryBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
