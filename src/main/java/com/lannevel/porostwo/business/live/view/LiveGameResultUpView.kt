/*
 * Summarises a game outcome as a caption and a row of small avatars. The me flag chooses
 * received-form wording split over two labels, or sent-form wording in one label with the second
 * hidden. The kiss flag chooses between kiss and hug phrasing.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewLiveGameResultUpBinding
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.dpToPxInt
import app.ui.ViewBindingDelegate

class LiveGameResultUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mBinding: ViewLiveGameResultUpBinding by ViewBindingDelegate(ViewLiveGameResultUpBinding::class.java, this)

    fun showUpAvatars(list: List<String>?, me: Boolean, kiss: Boolean) {
        if (me) {
            mBinding.tvDec2.isVisible = true
            mBinding.tvDec1.text = "我收到了小姐姐"
            mBinding.tvDec2.text = if (kiss)"的么么哒" else "的抱一抱"
        } else {
            mBinding.tvDec2.isGone = true
            mBinding.tvDec1.text = if (kiss)"我么么哒了小姐姐" else "我抱了抱小姐姐"
        }
        // Avatar views are appended to llAvatarContainer without removing earlier ones, so a
        // second call adds another set; a null list adds none.
        list?.forEach {
            val view = ImageView(context).apply {
                 // Each avatar is 18dp square with a 4dp start margin and is vertically centred in
                 // the row.
                 layoutParams = LinearLayout.LayoutParams(18.dpToPxInt(), 18.dpToPxInt()).apply {
                    marginStart = 4.dpToPxInt()
                    gravity = Gravity.CENTER_VERTICAL
                }
                // The placeholder drawable is set before loadAvatar is asked to load the URL.
                setImageResource(R.drawable.ic_gift_avatar_placeholder)
                loadAvatar(it)
            }
            mBinding.llAvatarContainer.addView(view)
        }
    }
}
