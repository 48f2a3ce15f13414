/*
 * Shows an image-title dialog whose tvContent receives the text given at construction each time
 * onShowing runs.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import com.lannevel.poros.databinding.DialogCommonTextImageTitleBinding

/**
 * 文案+ImageTitle弹框
 */
class CommonTextImageTitleDialog(
    context: Context,
    private val text: CharSequence,
) :
    BaseImageTitleDialog<DialogCommonTextImageTitleBinding>(context) {
    override fun onShowing() {
        super.onShowing()
        binding.tvContent.text = text
    }
}
