/*
 * Shows a couple card: two avatars, a background and a medal that are each either a static image
 * or a PAG animation, a CP-space entrance, a blind-gift progress block and a build/next action.
 * setData stores the CpOnlyInfo that the entrance click and setBuildCpAction read later, so
 * setData should run before setBuildCpAction for the action buttons to reflect the user id.
 * setNoOnlyCp instead puts the card into its no-partner state with default images. Entrance clicks
 * open UserCpZoneDialog, and they report an event through CpSpaceTracker once setCpZoneEntrance
 * has supplied a non-empty click position.
 */
package com.lannevel.porostwo.business.cp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpGroupViewV2Binding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setCornerRadius as setRoundedCorners
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.FitTopTransformation
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import org.libpag.PAGScaleMode

class CpGroupViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CpGroupViewV2Binding.inflate(layoutInflater, this, true)

    /**
     * Last value given to setData. Until then it is null, so the entrance dialog gets an empty
     * user id and the action buttons treat the user id as empty.
     */
    private var cpOnlyInfo: CpOnlyInfo? = null


    /**
     * Click position reported with entrance clicks; null or empty turns reporting off.
     */
    private var clickEvent: String? = null

    init {
        // The popup is sized to 90% of the screen height, e.g. a 2400 px screen gives 2160 px.
        binding.tvCpZone.setClickListener { v ->
            UserCpZoneDialog(
                context,
                cpOnlyInfo?.user_id ?: ""
            ).setHeight(
                (ScreenUtils.getScreenHeight() * 0.9).toInt()
            ).showPopupWindow()
            if (!clickEvent.isNullOrEmpty()) {
                CpSpaceTracker.trackEntranceClick(clickEvent ?: "", cpOnlyInfo?.user_id ?: "")
            }
        }
    }

    fun setCpZoneEntrance(click: String, show: Boolean) {
        this.clickEvent = click
        binding.tvCpZone.isVisible = show
    }

    fun setBuildCpAction(text: String?, listener: () -> Unit) {
        binding.tvBuildCpBtn.text = text
        // The build button shows when either the text or the stored user id is empty, and the
        // next-CP button shows in exactly the opposite case, so only one of them is visible at
        // this point.
        binding.tvBuildCpBtn.setVisibleOrGone((text.isNullOrEmpty() || cpOnlyInfo?.user_id.isNullOrEmpty()))
        binding.tvNextCP.text = text
        binding.tvNextCP.setVisibleOrGone(!(text.isNullOrEmpty() || cpOnlyInfo?.user_id.isNullOrEmpty()))
        // Empty text hides both buttons and returns before any click listener is attached.
        if (text.isNullOrEmpty()) {
            binding.tvBuildCpBtn.setGone()
            binding.tvNextCP.setGone()
            return
        }
        binding.tvBuildCpBtn.setDebouncedClick {
            listener()
        }
        // Tapping the second avatar runs the same action as either button.
        binding.twoUserView.setDebouncedClick {
            listener()
        }
        binding.tvNextCP.setDebouncedClick {
            listener()
        }
    }

    fun setCpBlindGift(progress: FamilyUserInfo.CpBlindInfo?) {
        // Null progress hides the whole blind-gift block. Otherwise the full message is shown only
        // when is_full is set.
        binding.cpBlindGiftView.visibility = if (progress != null) VISIBLE else GONE
        progress?.let {
            binding.cpBlindGiftView.setData(it.getProgressParam())
            binding.cpBlindGiftMsg.setVisibleOrGone(it.is_full)
            binding.tvCpBlindGiftMsg.text = it.msg
        }
    }

    fun setData(cpInfo: CpOnlyInfo) {
        cpOnlyInfo = cpInfo
        binding.oneUserView.loadAdaptive(cpInfo.user_avatar_url)
        // The partner avatar is reloaded only when a URL is present, so a null URL leaves the
        // image the view already had.
        cpInfo.cp_avatar_url?.let {
            binding.twoUserView.loadAdaptive(it, placeholder = R.drawable.avatar_build_cp)
        }

        // This only switches toward the next-CP button. An empty user id leaves the buttons as
        // setBuildCpAction last set them.
        if (!cpInfo.user_id.isNullOrEmpty()) {
            binding.tvBuildCpBtn.setGone()
            binding.tvNextCP.setVisible()
        }

        cpInfo.cpBg?.let {
            // Type "png" means value is an image URL, loaded fitted to the top with 8 dp corners.
            // Any other type treats value as a PAG id, with corners applied to the PAG view and no
            // scaling.
            if (it.type == "png") {
                binding.pagBg.setGone()
                binding.ivBg.setVisible()
                binding.ivBg.loadTransformedWithPlaceholderAll(it.value, R.drawable.cp_bg_big, FitTopTransformation(), RoundedCorners(DimensionUtils.dpToPxInt(8)))
            } else {
                binding.pagBg.setVisible()
                binding.ivBg.setGone()
                binding.pagBg.showAvatarFrameById(it.value ?: "")
                binding.pagBg.setRoundedCorners(
                    DimensionUtils.dpToPx(8.0f)
                )
                binding.pagBg.setScaleMode(PAGScaleMode.None)
            }
        }
        cpInfo.cpMedal?.let {
            if (it.type == "png") {
                binding.pagHeart.setGone()
                binding.ivHeart.setVisible()
                binding.ivHeart.loadWithPlaceholderAndRounded(it.value)
            } else {
                binding.pagHeart.setVisible()
                // Unlike the background, the static medal is made invisible rather than gone, so
                // it keeps its space while the PAG medal plays.
                binding.ivHeart.setInvisible()
                binding.pagHeart.showAvatarFrameById(it.value ?: "")
                binding.pagHeart.setScaleMode(PAGScaleMode.Zoom)
            }
        }
        binding.tvCpZone.setVisible()
        // The label compares the signed-in account with the card's user id to pick the own-space
        // text or the other user's text.
        binding.tvCpZone.text = if (AccountUtil.getUserIdOrEmpty() == cpInfo.user_id) "我的CP空间" else "TA的CP空间"
        binding.ivCpLevelLabel.loadWithPlaceholderAndRounded(cpInfo.medalBar)
    }

    fun setNoOnlyCp(userAvatar: String?) {
        // Resets to the no-partner state: the entrance and blind gift are hidden, the partner
        // avatar shows the placeholder, and the default background is center-cropped with 8 dp
        // corners.
        binding.tvCpZone.setGone()
        binding.cpBlindGiftView.setGone()
        binding.oneUserView.loadAdaptive(userAvatar)
        binding.twoUserView.setImageResource(R.drawable.avatar_build_cp)
        binding.pagBg.setGone()
        binding.ivBg.setVisible()
        binding.ivBg.loadResourceTransformed(R.drawable.cp_bg_big, FitTopTransformation(), CenterCrop(), RoundedCorners(DimensionUtils.dpToPxInt(8)))
    }

    object CpSpaceTracker {

        /**
         * 空间入口点击
         */
        fun trackEntranceClick(clickPosition: String, targetUserId: String) {
            // Adds the signed-in user id, the current time in milliseconds as a string and a fixed
            // isV2 flag to the caller's position and target id.
            EventReporter.reportEventWithParams("b_cp_space_entrance_click", hashMapOf("user_id" to AccountUtil.getUserIdOrEmpty(), "event_time" to System.currentTimeMillis().toString(), "click_position" to clickPosition, "target_user_id" to targetUserId, "isV2" to "true"))
        }
    }
}
