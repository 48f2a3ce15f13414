/*
 * Renders one dress item (avatar frame, chat bubble or another prop) in a list and lets the user
 * switch it on or off. setData picks one of three layouts from the item's type and fills in the
 * name, status, expiry and bottom label. It also wires the status button to toggleUsing, which
 * asks ProfileViewModel to flip the item's state. The adapter can later call setDataPayload with a
 * UsingPayload to refresh only the status label. setDataPayload writes into the same item object
 * that the click listener captured, so the next tap toggles from the refreshed state.
 */
package com.lannevel.porostwo.business.dress.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.profile.ProfileViewModel
import bubble.BubbleManager
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemPersonalDressBinding
import com.lannevel.poros.entity.PersonalDressBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.showAvatarFrame as loadAvatarFrame
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.base.ext.lazyNone

class PersonalDressItemView : FrameLayout, ItemViewBinder<PersonalDressBean.PropItem> {
    /** Payload for a partial rebind that only updates the "using" state. */
    class UsingPayload(val using: Boolean)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Resolved from the context only on first access; when it is null, toggle requests are
     * silently dropped.
     */
    private val dressViewModel: ProfileViewModel? by lazyNone {
        context.getViewModelOrNew(ProfileViewModel::class.java)
    }

    var userId: String? = null
    var rankInfo: UserCenterInfoV3.UserInfo.RankInfoBean? = null
    private var data: PersonalDressBean.PropItem? = null

    val mBinding: ItemPersonalDressBinding = ItemPersonalDressBinding.inflate(layoutInflater, this, true)

    /**
     * Returns without doing anything if id, type or isUsing is null, and otherwise requests the
     * opposite of the current state, e.g. isUsing true sends false. The view itself is not changed
     * here; the label only changes when a UsingPayload arrives.
     */
    private fun toggleUsing(data: PersonalDressBean.PropItem) {
        val pid = data.id ?: return
        val type = data.type ?: return
        val using = data.isUsing ?: return
        if (data.type == "bubble") {
            val bubbleId = data.id ?: return
            dressViewModel?.usePropItem(pid, type, !using)
            // Bubble ids of 100 or below are still sent to the view model but are not loaded
            // through BubbleManager.
            if (bubbleId > 100) {
                BubbleManager.loadBubble(bubbleId)
            }
        } else {
            dressViewModel?.usePropItem(pid, type, !using)
        }
    }

    /**
     * Payloads other than UsingPayload are skipped; several UsingPayloads are applied in order, so
     * the last one wins.
     */
    override fun setDataPayload(payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                is UsingPayload -> {
                    // Updates the stored item so that a later tap on the status button toggles
                    // from this new state.
                    data?.isUsing = payload.using
                    mBinding.tvStatus.isSelected = payload.using
                    mBinding.tvStatus.text = if (payload.using) "使用中" else "使用"
                }
                else -> return@forEach
            }
        }
    }

    override fun setData(data: PersonalDressBean.PropItem) {
        this.data = data
        val isFrame = data.type == "avatar_frame"
        if (isFrame) {
            mBinding.frameLayout.setVisible()
            mBinding.ivBubble.setGone()
            mBinding.tvBubbleText.setGone()
            data.avatarFrameInfo?.let { avatarFrameInfo ->
                val cpUrl = data.announceCpAvatar ?: ""
                mBinding.ivHeadBorder.loadAvatarFrame(avatarFrameInfo, cpUrl)
                // The partner avatar appears only for frames flagged announce_avatar that are not
                // dynamic.
                mBinding.ivCpHead.setVisibleOrGone((avatarFrameInfo.announce_avatar && !avatarFrameInfo.dynamic))
                mBinding.ivCpHead.takeIf { it.isVisible }?.apply {
                    loadRounded(cpUrl)
                }
                // Invisible rather than gone keeps the tag's space in the layout when tag_id is
                // null or empty.
                mBinding.ivCpTag.setVisibleOrInvisible(!avatarFrameInfo.tag_id.isNullOrEmpty())
                mBinding.ivCpTag.takeIf { it.isVisible }?.apply {
                    loadCircleImage(avatarFrameInfo.tag_id.buildAnnounceTagUrl())
                }
            }
        } else if (data.type == "bubble") {
            mBinding.frameLayout.setGone()
            mBinding.ivBubble.setVisible()
            mBinding.tvBubbleText.setVisible()
            mBinding.ivBubble.loadCircleImage(data.icon)
        } else {
            mBinding.frameLayout.setGone()
            mBinding.ivBubble.setVisible()
            mBinding.tvBubbleText.setGone()
            mBinding.ivBubble.loadCircleImage(data.icon)
        }
        mBinding.tvName.text = data.name
        mBinding.tvName.setVisibleOrGone(!data.name.isNullOrBlank())
        // A null isUsing is shown the same as not in use.
        val isUsing = data.isUsing ?: false
        mBinding.tvStatus.isSelected = isUsing
        mBinding.tvStatus.text = if (isUsing) "使用中" else "使用"

        // Invisible rather than gone keeps the row height stable when there is no expiry text.
        mBinding.tvExpireTime.setVisibleOrInvisible(!data.expired.isNullOrBlank())
        mBinding.tvExpireTime.text = data.expired

        // Replaced on each bind so that a recycled view toggles the item it currently shows, not
        // an earlier one.
        mBinding.tvStatus.setClickListener {
            toggleUsing(data)
        }

        mBinding.tvBottomLabel.setVisibleOrGone(!data.bottomLabel.isNullOrBlank())
        mBinding.tvBottomLabel.text = data.bottomLabel
    }
}
