/*
 * Shows the partner level for a live voice room in one of two modes, chosen again on each setData
 * call. With no partner and no beginner flag, it shows a placeholder label, gives it a bitmap
 * background from the icon, and may show a tip above the view. Otherwise it shows the level icon
 * and a level text line. Tapping the placeholder invites the other user on a mic seat, and tapping
 * the icon opens a ranking web page with the current user id.
 */
package com.lannevel.porostwo.business.live.game.partner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPartnerLevelBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.business.live.game.partner.dialog.MakePartnerInviteDialog
import com.lannevel.porostwo.business.live.game.partner.widget.PartnerTipTextView
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadLetterImages
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.ImageLoader.display as loadInto
import app.media.utils.AppUtils
import app.config2.UrlConfig

class PartnerLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPartnerLevelBinding.inflate(this.getLayoutInflater(), this, true)

    private val mTipView: PartnerTipTextView by AppUtils.lazyNone { PartnerTipTextView(context) }

    /**
     * Looks up the loaded bitmap by the icon key. If that key has no bitmap, the background is set
     * to null and any old background is cleared.
     */
    private fun applyIconBackground(view: PartnerLevelView, data: PartnerInfoBean, resultMap: Map<String, Bitmap?
    >) {
        view.binding.tvPartnerNone.background =
            resultMap[data.icon ?: ""]?.let { BitmapDrawable(view.context.resources, it) }
    }

    fun setData(data: PartnerInfoBean) {
        // The placeholder mode covers exists being null or false, as long as the user is not a
        // beginner. A beginner always gets the level mode, even without a partner.
        if (data.exists != true && !data.isBeginner) {
            binding.tvPartnerNone.visibility = View.VISIBLE
            binding.ivLevelIcon.visibility = View.GONE
            binding.tvLevelInfo.visibility = View.GONE

            if (data.currentLevelName.isNullOrEmpty()) {
                binding.tvPartnerNone.text = "组搭子"
            } else {
                binding.tvPartnerNone.text = data.currentLevelName
            }
            val list = ArrayList<String>()
            data.icon?.let { list.add(it) }
            // When icon is null the list is empty, and the callback still runs with whatever map
            // the loader returns.
            loadLetterImages(list) {
                applyIconBackground(this, data, it)
            }
            // The tip is hidden whenever gamesNumber is null, so a tip left by an earlier setData
            // call does not stay on screen.
            if (data.gamesNumber != null) {
                mTipView.setText(
                    """组成搭子后
可一起玩${data.gamesNumber}局王者"""
                )
                mTipView.showAbove(this)
            } else {
                mTipView.hide()
            }
        } else {
            binding.tvPartnerNone.visibility = View.GONE
            binding.ivLevelIcon.visibility = View.VISIBLE
            binding.tvLevelInfo.visibility = View.VISIBLE
            // The tip is hidden here too, because the view may be switching from placeholder mode,
            // where it could have been shown.
            mTipView.hide()

            loadInto(binding.ivLevelIcon, data.icon)

            // Beginners see only the level name. Others see name, sub level, a star image, "x" and
            // the star count.
            if (data.isBeginner) {
                binding.tvLevelInfo.text = data.currentLevelName
            } else {
                SpanUtils.with(binding.tvLevelInfo)
                    .append(data.currentLevelName ?: "")
                    .append(data.currentSubLevel ?: "")
                    // inline image resource, vertically centered
                    .appendImage(R.mipmap.icon_partner_star, 2)
                    .append("x")
                    .append(data.currentStars.toString())
                    .create()
            }
        }
    }

    init {
        binding.tvPartnerNone.setClickListenerGuarded {
            // Does nothing unless the view sits in a LiveVoiceActivity whose couple room exists
            // and reports the user as on mic.
            val room = (context as? LiveVoiceActivity)?.coupleRoom
            if (room?.isOnMic() != true) return@setClickListenerGuarded
            // Picks the first of the two seats that holds a non-empty user id other than the
            // current user's. If neither seat qualifies, no dialog opens.
            val uid = listOf(room.pos_1_info, room.pos_2_info).firstOrNull {
                it?.user_id != AccountUtil.getUserIdOrEmpty() && !it?.user_id.isNullOrEmpty()
            }?.user_id ?: return@setClickListenerGuarded
            MakePartnerInviteDialog.show(context, room.roomId, room.gameType, uid)
        }
        binding.ivLevelIcon.setClickListenerGuarded {
            AppRouter.routeToWebView(
                UrlConfig.CP_RANKLIST_URL + AccountUtil.getUserIdOrEmpty() + "&fromPartner=true",
                needTransparent = false,
                showHead = true
            )
        }
    }
}
