/*
 * Renders one mic seat in an announce voice room. setUserInfo fills in the avatar, the shortened
 * name, the mute icon and a role tag from the seat's user, then overrides the role tag for mic
 * types 1 to 3. The stored user, mic type and source decide what a click does. On an empty seat it
 * runs the login check and asks the hosting AnnounceVoiceActivity to join the mic with that type;
 * on a filled seat it opens that user's info dialog. Between full updates, setMicClosed changes
 * only the mute flag and icon.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AnnounceVoiceItemBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.business.live.AnnounceVoiceActivity
import com.lannevel.porostwo.business.live.dialog.AnnounceRoomUserInfoDialog
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone

class VoiceAnnounceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null means the seat is empty, and this is what the click handler checks.
     */
    private var micUserInfo: MicUserInfo? = null
    var imRoomId: String? = null
    /**
     * Inflated with no parent, then attached once by addView in init.
     */
    val mBinding: AnnounceVoiceItemBinding by lazyNone { AnnounceVoiceItemBinding.inflate(LayoutInflater.from(context)) }
    private var source: String? = null
    private var announceType = 1

    init {
        // Reads micUserInfo, source and announceType when the click happens, so it reflects the
        // latest setUserInfo call.
        this.setDebouncedClick {
            val info = micUserInfo
            // On an empty seat the context is cast to AnnounceVoiceActivity, so this view must be
            // hosted there or the click throws.
            if (info == null) {
                // stop here when the login check takes over
                if (LoginHelper.interceptIfNotLogin(context, source ?: "")) return@setDebouncedClick
                (context as AnnounceVoiceActivity).joinMic(announceType)
            } else {
                AnnounceRoomUserInfoDialog.show(context, info.user_id, source)
            }
        }
        addView(mBinding.root)
    }

    /**
     * Cuts the name to its first 4 UTF-16 chars plus an ellipsis when it is longer. For example,
     * "abcdef" becomes "abcd..." while "abcd" stays as it is.
     */
    fun String.shortenName(): String {
        return if (this.length > 4) {
            this.subSequence(0, 4).toString() + "..."
        } else {
            this
        }
    }

    fun setMicClosed(close: Boolean) {
        // The flag is also written into the held user object, so the mute state lasts until the
        // next setUserInfo replaces that object. With no user, only the icon changes.
        micUserInfo?.isMic_close = close
        mBinding.ivOffMic.visibility = if (close) VISIBLE else GONE
    }

    fun setUserInfo(userInfo: MicUserInfo?, micType: Int, source: String?) {
        this.announceType = micType
        micUserInfo = userInfo
        this.source = source
        mBinding.ivOffMic.visibility = if (userInfo != null && userInfo.isMic_close) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the name's space on an empty seat.
        mBinding.tvUserName.visibility = if (userInfo != null) VISIBLE else INVISIBLE
        if (userInfo == null) {
            mBinding.ivVoiceAvatar.setImageResource(R.mipmap.page_empty_icon)
            mBinding.tvUserRole.visibility = GONE
        } else {
            mBinding.tvUserName.text = userInfo.nick_name.shortenName()
            mBinding.tvUserRole.text = userInfo.announce_role
            mBinding.tvUserRole.visibility = if (StringUtils.isNotBlank(userInfo.announce_role)) VISIBLE else GONE
            // Role labels are matched literally. Each known label gets its own tag background and
            // a color passed to the avatar loader, while unknown labels just load the avatar with
            // white.
            when (userInfo.announce_role) {
                "主持" -> {
                    mBinding.ivVoiceAvatar.loadAdaptivePlaceholder(userInfo.avatar_url, 1f, Color.parseColor("#10D8C8"))
                    mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_host)
                }
                "女主", "男主" -> {
                    mBinding.ivVoiceAvatar.loadAdaptivePlaceholder(userInfo.avatar_url, 1f, Color.parseColor("#FE4B8D"))
                    mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_host_lover)
                }
                "兄弟团", "姐妹团" -> {
                    mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_team)
                    mBinding.ivVoiceAvatar.loadAdaptivePlaceholder(userInfo.avatar_url, 1f, Color.WHITE)
                }
                "见证人" -> {
                    mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_witness)
                    mBinding.ivVoiceAvatar.loadAdaptivePlaceholder(userInfo.avatar_url, 1f, Color.WHITE)
                }
                else -> {
                    mBinding.ivVoiceAvatar.loadAdaptivePlaceholder(userInfo.avatar_url, 1f, Color.WHITE)
                }
            }
        }
        // This runs after the user-based role is set. For types 1, 2 and 3 the tag text,
        // background and visibility are forced whatever the user's announce_role is, even on an
        // empty seat. Other types keep the result from above.
        when (announceType) {
            1 -> {
                mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_host_lover)
                mBinding.tvUserRole.text = "男主"
                mBinding.tvUserRole.visibility = VISIBLE
            }
            2 -> {
                mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_host_lover)
                mBinding.tvUserRole.text = "女主"
                mBinding.tvUserRole.visibility = VISIBLE
            }
            3 -> {
                mBinding.tvUserRole.setBackgroundResource(R.drawable.shape_role_host)
                mBinding.tvUserRole.text = "主持"
                mBinding.tvUserRole.visibility = VISIBLE
            }
        }
    }

    companion object
}
