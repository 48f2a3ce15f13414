/*
 * Shows the pub room's bottom bar and starts its invite-to-drink SVGA animation as soon as the
 * view is built.
 */
package com.lannevel.porostwo.business.family.pub.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewPubBottomBinding
import com.lannevel.poros.utils.SvgaLoader

class PubBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding: ViewPubBottomBinding =
        ViewPubBottomBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        playInviteDrinkAnim()
    }

    /**
     * init can call this safely because the mBinding initializer runs before the init block, so
     * ivInviteToDrink already exists when the bundled asset is loaded.
     */
    fun playInviteDrinkAnim() {
        SvgaLoader.loadSvga(
            context,
            mBinding.ivInviteToDrink,
            "svga/family_invite_drink.svga"
        )
    }
}
