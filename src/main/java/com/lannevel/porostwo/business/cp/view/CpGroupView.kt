/*
 * Shows a CP pairing card: two avatars, a background and medal that are either static images or
 * PAG animations, a CP-space entry, a build or next button, and a blind-gift progress area. When
 * hosted by a BaseActivity, it takes that activity's CPViewModel and observes its unique-CP data
 * to pop up a dialog. Callers fill it with bindCpInfo or setNoOnlyCp, and then setBuildCpButton,
 * which reads the stored cpInfo to choose its button. Clicking the CP-space entry opens a zone
 * dialog and reports an event when a click position was set.
 */
package com.lannevel.porostwo.business.cp.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import analytics.EventReporter
import app.room.CpCountdownHelper
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpGroupViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.CpOnlyShowInfo
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.business.cp.dialog.UniqueCpDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setCornerRadius as setRoundedCorners
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import org.libpag.PAGScaleMode

class CpGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated lazily and attached to this view; the first access in init adds the layout.
     */
    val mBinding: CpGroupViewBinding by lazyNone { inflateBinding(context, this) }


    private var cpInfo: CpOnlyInfo? = null

    private val ringHelper by lazyNone { createRingHelper() }

    private fun inflateBinding(context: Context, root: CpGroupView): CpGroupViewBinding =
        CpGroupViewBinding.inflate(LayoutInflater.from(context), root, true)

    private fun createRingHelper(): CpCountdownHelper = CpCountdownHelper()

    var mViewModel: CPViewModel? = null


    /**
     * A dialog object is created on every emission but shown only for a non-null value. Its third
     * argument comes from UniqueCpDialog's own stateReason.
     */
    private fun showUniqueCpDialog(view: CpGroupView, it: CpOnlyShowInfo?) {
        val dialog = UniqueCpDialog(view.context)
        if (it != null) {
            dialog.setData(
                it.cpOnlyInfo,
                it.title,
                UniqueCpDialog.stateReason
            )
            dialog.showPopupWindow()
        }
    }

    private fun runOnTextClick(callback: () -> Unit, view: TextView): Unit =
        run { callback.invoke() }


    private fun runOnImageClick(callback: () -> Unit, view: ImageView): Unit =
        run { callback.invoke() }

    private fun runOnTextClick2(callback: () -> Unit, view: TextView): Unit =
        run { callback.invoke() }


    /**
     * The dialog uses the bound user_id, or an empty string before any bindCpInfo. Its height is
     * 90% of the screen, so a 2000 px screen gives 1800.
     */
    private fun openCpZoneDialog(context: Context, view: CpGroupView, it: View) {
        UserCpZoneDialog(
            context,
            view.cpInfo?.user_id.orEmpty()
        )
            .setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
            .showPopupWindow()
        // The event is reported only after showCpZone has set a non-empty click position.
        if (!TextUtils.isEmpty(view.clickPosition)) {
            ClickTracker.track(view.clickPosition ?: "", view.cpInfo?.user_id ?: "")
        }
    }

    var clickPosition: String? = null
    fun showCpZone(clickPosition: String, showZone: Boolean) {
        this.clickPosition = clickPosition
        mBinding.tvCpZone.visibility = if (showZone) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    init {
        // The view model is taken only when the view sits directly in a BaseActivity.
        if (context is BaseActivity<*>) {
            mViewModel = context.getActivityViewModel(CPViewModel::class.java)
        }

        // With a null view model the safe call skips the argument, so the cast runs only when
        // context is a BaseActivity. The observer is bound to that activity's lifecycle.
        mViewModel?.uniqueCpLiveData?.observe(
            context as BaseActivity<*>
        ) { it: CpOnlyShowInfo? -> showUniqueCpDialog(this, it) }

        mBinding.tvCpZone.setClickListener { view ->
            openCpZoneDialog(context, this@CpGroupView, view)
        }
    }


    object ClickTracker {
        fun track(clickPosition: String, targetUserId: String) {
            val params = hashMapOf(
                "user_id" to AccountUtil.getUserIdOrEmpty(),
                "event_time" to System.currentTimeMillis().toString(),
                "click_position" to clickPosition,
                "target_user_id" to targetUserId
            )
            EventReporter.reportEventWithParams("b_cp_space_entrance_click", params)
        }
    }

    fun bindCpInfo(cpInfo: CpOnlyInfo, boolean: Boolean) {
        this.cpInfo = cpInfo
        mBinding.oneUserView.loadAvatar(cpInfo.user_avatar_url)
        // A null CP avatar leaves whatever image twoUserView already shows.
        cpInfo.cp_avatar_url?.let {
            mBinding.twoUserView.loadAvatar(it, placeholder = R.mipmap.icon_add_cp_avatar)
        }
        // A non-empty user_id swaps the build button for the next button. An empty one leaves both
        // visibilities unchanged.
        if (!cpInfo.user_id.isNullOrEmpty()) {
            mBinding.tvBuildCpBtn.setGone()
            mBinding.tvNextCP.setVisible()
        }

        cpInfo.cpBg?.let {
            // Only the type "png" uses the ImageView with 8dp corners. Any other type, including
            // null, is handled as a PAG resource id, with an empty id when value is null.
            if (it.type == "png") {
                mBinding.pagBg.setGone()
                mBinding.ivBg.setVisible()
                mBinding.ivBg.loadPlaceholderWithCorners(it.value, R.mipmap.ic_cp_skin_temp, 8.dpToPxInt())
            } else {
                mBinding.pagBg.setVisible()
                mBinding.ivBg.setGone()
                mBinding.pagBg.showAvatarFrameById(it.value ?: "")
                mBinding.pagBg.setRoundedCorners(8f.dpToPx())
                mBinding.pagBg.setScaleMode(PAGScaleMode.None)
            }
        }
        cpInfo.cpMedal?.let {
            if (it.type == "png") {
                mBinding.pagHeart.setGone()
                mBinding.ivHeart.setVisible()
                mBinding.ivHeart.loadImage(it.value)
            } else {
                mBinding.pagHeart.setVisible()
                // The static heart is made INVISIBLE rather than GONE here, so its space stays in
                // the layout under the animation.
                mBinding.ivHeart.setInvisible()
                mBinding.pagHeart.showAvatarFrameById(it.value ?: "")
                mBinding.pagHeart.setScaleMode(PAGScaleMode.Zoom)
            }
        }

        mBinding.tvCpZone.setVisible()
        // The label depends on whether the signed-in user's id equals the bound user_id.
        mBinding.tvCpZone.text = if (AccountUtil.getUserIdOrEmpty() == cpInfo.user_id) {
            "我的CP空间"
        } else {
            "TA的CP空间"
        }

    }

    fun setBuildCpButton(title: String?, callback: () -> Unit) {
        mBinding.tvBuildCpBtn.text = title
        mBinding.tvNextCP.text = title
        mBinding.tvBuildCpBtn.setVisibleOrGone(title.isNullOrEmpty() || cpInfo?.user_id.isNullOrEmpty())
        mBinding.tvNextCP.setVisibleOrGone(!title.isNullOrEmpty() && !cpInfo?.user_id.isNullOrEmpty())
        if (title.isNullOrEmpty()) {
            mBinding.tvBuildCpBtn.setGone()
            mBinding.tvNextCP.setGone()
        } else {
            // The build button, the second avatar and the next button all run the same callback
            // through a debounced click. These listeners are set only when a title exists.
            mBinding.tvBuildCpBtn.setDebouncedClick {
                runOnTextClick2(
                    callback,
                    it
                )
            }
            mBinding.twoUserView.setDebouncedClick { runOnImageClick(callback, it) }
            mBinding.tvNextCP.setDebouncedClick {
                runOnTextClick(
                    callback,
                    it
                )
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Accessing the lazy helper here creates it if needed and then disposes it when the view
        // leaves the window.
        ringHelper.dispose()
    }


    fun setCpBlindGift(progress: FamilyUserInfo.CpBlindInfo?) {
        // A null value hides the whole gift area. Otherwise the message row shows only when
        // is_full is true.
        mBinding.cpBlindGiftView.visibility = if (progress == null) View.GONE else View.VISIBLE
        progress?.let {
            mBinding.cpBlindGiftView.setData(it.getProgressParam())
            mBinding.cpBlindGiftMsg.setVisibleOrGone(it.is_full)
            mBinding.tvCpBlindGiftMsg.text = it.msg
        }
    }

    /**
     * Puts the card in its no-CP state: it hides the space entry and gift area and shows the
     * add-CP placeholder. Any cpInfo stored by an earlier bindCpInfo is kept.
     */
    fun setNoOnlyCp(userAvatar: String?) {
        mBinding.tvCpZone.setGone()
        mBinding.cpBlindGiftView.setGone()
        mBinding.oneUserView.loadAvatar(userAvatar)
        mBinding.twoUserView.setImageResource(R.mipmap.icon_add_cp_avatar)
    }

}
