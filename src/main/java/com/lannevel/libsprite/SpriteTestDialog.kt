/*
 * Builds a centered test dialog from the dialog_test layout. Once its view exists, it styles the
 * text and loads an image. After a 2000 ms delay on the UI thread, it loads and plays a PAG
 * animation. The font, the image URL and the animation path all take the same argument, "1".
 */
package com.lannevel.libsprite

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.ext.applyFontConfig
import com.lannevel.base.ext.loadTransformedImageWithDefault
import com.lannevel.libsprite.databinding.DialogTestBinding
import com.lannevel.libsprite.provider.SpriteAnim
import com.lannevel.libsprite.provider.SpriteFont
import com.lannevel.libsprite.provider.SpriteImage
import org.libpag.PAGFile

class SpriteTestDialog(context: Context) : LiquidBaseDialog(context) {

    /**
     * Bound in onViewCreated, and the delayed animation reads it, so binding must happen before
     * that callback fires.
     */
    private lateinit var mBinding: DialogTestBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_test)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogTestBinding.bind(contentView)
        val fontConfig = SpriteFont.sprite_text14_co1_in_medium("1")
        val image = SpriteImage.EndOpenBgImg
        val anim = SpriteAnim.OpenFailedLvHigh

        mBinding.textView.applyFontConfig(fontConfig)
        mBinding.imageView.loadTransformedImageWithDefault(image.url("1"))

        // The companion function has no instance of its own, so it reaches the private binding
        // through the dialog passed in.
        ThreadUtils.runOnUiThreadDelayed({ playAnimOnDialog(anim, "1", this@SpriteTestDialog) }, 2000)

    }

    companion object {
        private fun playAnimOnDialog(
            anim: SpriteAnim,
            color: String,
            dialog: SpriteTestDialog
        ) {
            val pagFile = PAGFile.Load(anim.animFullPath(color))
            dialog.mBinding.animView.composition = pagFile
            dialog.mBinding.animView.play()
        }
    }
}
