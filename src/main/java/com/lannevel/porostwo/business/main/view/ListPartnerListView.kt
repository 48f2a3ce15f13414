/*
 * Binds MateInfo records into partner rows showing avatar, name, rank icon and text, star count
 * and online dot, plus three actions. Private chat opens the user's chat. Start game tags the
 * match source and then publishes the item through the app view model's live data. The upload icon
 * opens WZUploadEntranceDialog. Rows are reused, so the listeners are set again on each bind to
 * capture the current item.
 */
package com.lannevel.porostwo.business.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.databinding.ItemListPartnerBinding
import com.lannevel.porostwo.bean.MateInfo
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.live.game.partner.dialog.WZUploadEntranceDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon

class ListPartnerListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleRecyclerView<MateInfo, ItemListPartnerBinding>(context, attrs) {

    init {
        // A single 6 dp spacing decoration is added once, at construction.
        mBinding.listView.addItemDecoration(
            GridSpacingItemDecoration3(
                1, DimensionUtils.dpToPxInt(
                    6
                )
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemListPartnerBinding,
        data: MateInfo,
        position: Int
    ) {
        itemViewBinding.ivAvatar.loadRoundedWithPlaceholder(data.avatarUrl)
        itemViewBinding.tvName.text = data.nickName
        itemViewBinding.bgLevel.loadIcon(data.icon)
        // Level name and sub-level are joined with no separator, so name "A" with sub-level 2
        // gives "A2".
        itemViewBinding.tvLevel.text = "${data.currentLevelName}${data.currentSubLevel}"
        itemViewBinding.startNumber.text = "${data.currentStars}"

        // Only an explicit true shows the online indicator; false and null hide it.
        itemViewBinding.onlineStatus.setVisibleOrGone(data.isOnline == true)
        itemViewBinding.btnPrivateChat.setOnClickListener {
            // A missing userId makes the tap do nothing.
            val userId = data.userId ?: return@setOnClickListener
            AppRouter.toPrivateChat(userId)

        }
        itemViewBinding.btnStartGame.setOnClickListener {
            // The source is set before the value, so it is already in place when the item is
            // published.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.PARTNER_LIST_ITEM_MATCH
            AppUtils.getAppViewModel().startGameMateLiveData().value = data
        }
        // As with online status, only true shows the upload icon. Its click listener is set either
        // way and passes userId as is, which may be null.
        itemViewBinding.ivUploadGm.visibility = if (data.showUploadRecord == true) View.VISIBLE else View.GONE
        itemViewBinding.ivUploadGm.setClickListener {
            WZUploadEntranceDialog(context, data.userId).showPopupWindow()
        }

    }

    /**
     * Both hooks are left empty because these rows have nothing to start or stop on attach and
     * detach.
     */
    override fun onItemDetached(itemViewBinding: ItemListPartnerBinding) {

    }

    override fun onItemAttached(itemViewBinding: ItemListPartnerBinding) {

    }
}
