/*
 * Builds one seat entirely in code: a vertical column with a 72dp frame holding the ripple
 * animation behind a centred 56dp avatar, and a white, centred nickname underneath. updateUser
 * fills in the avatar and the name. playAnimation starts the PAG ripple loaded at construction.
 */
package com.lannevel.porostwo.business.cp.memoria.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.porostwo.bean.UserInfo
import com.lannevel.porostwo.utils.loadAdaptive
import org.libpag.PAGImageView

/**
 * One seat of the anniversary room: the user's avatar over a voice ripple, and the nickname below.
 * The ripple plays once per playAnimation, as CpCaltetraRoomView calls it for each positive volume.
 */
class CpVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val voiceAnim = PAGImageView(context)
    private val avatarIv = ImageView(context)
    private val nameTv = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val seat = FrameLayout(context)
        val ripple = SizeUtils.dp2px(72f)
        val avatar = SizeUtils.dp2px(56f)
        // The ripple is added first so the avatar draws above it. The frame is 16dp wider than the
        // avatar, leaving 8dp on each side for the ripple to show around it.
        seat.addView(voiceAnim, FrameLayout.LayoutParams(ripple, ripple, Gravity.CENTER))
        seat.addView(avatarIv, FrameLayout.LayoutParams(avatar, avatar, Gravity.CENTER))
        addView(seat, LayoutParams(ripple, ripple))
        nameTv.setTextColor(0xFFFFFFFF.toInt())
        nameTv.gravity = Gravity.CENTER
        addView(nameTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        voiceAnim.setPath("assets://pag/voice_anim.pag")
        // Only one round per play call and nothing loops it, so the ripple stops by itself once
        // the volume calls stop.
        voiceAnim.setRepeatCount(1)
    }

    /**
     * The avatar url and nick name are shown as they stand, nulls included; the seat does not keep
     * the user.
     */
    fun updateUser(user: UserInfo) {
        avatarIv.loadAdaptive(user.avatar_url)
        nameTv.text = user.nick_name
    }

    fun playAnimation() {
        voiceAnim.play()
    }
}
