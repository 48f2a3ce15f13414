/*
 * Shows a bottom-anchored popup whose only content is one image fetched from a fixed remote
 * address. The layout is set in init, bound in onViewCreated, and the image is requested in
 * onShowing, so the binding exists before the load starts.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyAwardDescBinding
import com.lannevel.porostwo.base.BaseDialog
import app.glide.GlideApp

class PartyAwardDescDialog(context: Context): BaseDialog(context) {

    private lateinit var mBinding: DialogPartyAwardDescBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_party_award_desc)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPartyAwardDescBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        // Loads again on every show; AUTOMATIC disk caching with the memory cache left on lets
        // repeat shows reuse the fetched image.
        GlideApp.withView(mBinding.imgDesc)
            .load("https://static.example/app_resource/img_party_award_desc.webp")
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
            )
            .into(mBinding.imgDesc)
    }
}
