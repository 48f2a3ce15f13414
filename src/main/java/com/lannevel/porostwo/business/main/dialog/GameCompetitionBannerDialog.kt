/*
 * Top banner with a transparent background that shows an avatar and HTML text, slides in from the
 * right, slides out to the left, and closes itself after a given duration. showContent reads
 * binding, which is set in onViewCreated. showMultiple queues a list by building one dialog per
 * item, filling it, showing it and then suspending before the next. Each banner's dismissal is
 * scheduled by its own showContent call and does not depend on the loop.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameCompetitionBannerBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.launchDelayed as dismissAfterDelay
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setHtmlText
import kotlinx.coroutines.delay
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class GameCompetitionBannerDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogGameCompetitionBannerBinding

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        // Color 0 is fully transparent ARGB, so only the banner layout is visible behind its
        // content.
        setBackgroundColor(0)
        setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        setContentView(R.layout.dialog_game_competition_banner)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameCompetitionBannerBinding.bind(contentView)
    }

    fun showContent(avatar: String?, text: String?, duration: Long) {
        binding.ivAvatar.loadRoundedWithPlaceholder(avatar)
        binding.tvContent.setHtmlText(text)
        dismissAfterDelay(duration) {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(
                Direction.RIGHT
            ).interpolator(FastOutSlowInInterpolator())
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().to(
                Direction.LEFT
            ).interpolator(FastOutSlowInInterpolator())
        ).toDismiss()
    }

    data class BannerItem(
        val avatar: String?,
        val text: String?,
    )

    companion object {

        // Shows the banners one after another, each waiting for its display time plus the gap.
        suspend fun showMultiple(
            context: Context,
            list: List<BannerItem>,
            gapDuration: Long = 1000,
            duration: Long = 3000,
        ) {
            for (item in list) {
                // A new dialog is created for every item, and none is reused.
                val dialog = GameCompetitionBannerDialog(context)
                // The content is filled and the dismissal scheduled before the window is shown.
                dialog.showContent(item.avatar, item.text, duration)
                dialog.showPopupWindow()
                // With the defaults, each banner starts 4000 ms after the previous one, so three
                // items suspend for 12000 ms. Cancelling the calling coroutine during this delay
                // stops the remaining items from being created.
                delay(duration + gapDuration)
            }
        }
    }
}
