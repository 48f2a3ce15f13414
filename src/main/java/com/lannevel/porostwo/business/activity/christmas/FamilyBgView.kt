/*
 * A family-hall background view that inflates its own layout and plays an SVGA animation. setSvga
 * cross-fades: the current SVGAImageView fades out over 180 ms and is then stopped and removed,
 * while a new one takes its child index and is loaded via BsSvgaAninDialog.loadSvga. When the
 * hosting context is a LifecycleOwner, the current animation is stopped on ON_DESTROY.
 */
package com.lannevel.porostwo.business.activity.christmas

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.databinding.ViewFamilyHallBgBinding
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setGone
import com.opensource.svgaplayer.SVGAImageView

class FamilyBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    class UserProfile
    
    private val binding = ViewFamilyHallBgBinding.inflate(this.getLayoutInflater(), this, true )
    private var svgaView: SVGAImageView? = null
    init {
        svgaView = binding.svgaView
        // With a context that is not a LifecycleOwner, only an explicit releaseSvga call stops the
        // animation.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        releaseSvga()
                    }
                }
            })
        }
    }

    fun releaseSvga() {
        // Passing true to stopAnimation asks the player to clear the displayed frame rather than
        // leave it frozen.
        svgaView?.stopAnimation(true)
    }

    fun setSvga(name:String) {
        // The swap only happens when a current view exists; from here on the old view is handled
        // through the captured reference, and the field holds the new one.
        svgaView?.let { old ->
            val index = indexOfChild(old)
            old.animate()
                .alpha(0f)
                .setDuration(180)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        old.stopAnimation()
                        removeView(old)
                    }
                })
            val lp = ConstraintLayout.LayoutParams(
               LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            svgaView = SVGAImageView(context)
            // Adding at the old index pushes the old view one slot up, so it stays drawn above the
            // new one while it fades out.
            addView(svgaView, index, lp)
            BsSvgaAninDialog.loadSvga(svgaView!!, name)
        }
    }

    fun setUser(user: UserProfile) {
        binding.ivAvatar.setGone()
        binding.ivAvatarDecor.setGone()

        binding.tvName.setGone()
    }
}
