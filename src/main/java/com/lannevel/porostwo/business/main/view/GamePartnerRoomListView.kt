/*
 * Renders a list of game partner rooms, where each row pairs a user with an optional target user.
 * Each row shows either game-match details or, for items whose itemType is 2, a level badge.
 * onBindItem rebuilds every row from scratch: it first resets the shared views, then branches on
 * itemType, isWzGame and the user's newLeader flag. Titles, role chips and level text are built as
 * spannable text with SpanUtils, and avatars and icons are loaded through the project's image
 * extensions. The attach and detach hooks are empty.
 */
package com.lannevel.porostwo.business.main.view

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.content.Context
import android.graphics.Color
import android.text.style.ImageSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGamePartnerRoomBinding
import com.lannevel.porostwo.bean.GamePlayListInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import app.ui.appendImageSpan

class GamePartnerRoomListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleRecyclerView<GamePlayListInfo.GamePlayInfo, ItemGamePartnerRoomBinding>(context, attrs) {
    init {
        // Uses a single column with 6dp spacing, converted to pixels once at construction.
        mBinding.listView.addItemDecoration(GridSpacingItemDecoration3(1, 6.dpToPxInt()))

    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemGamePartnerRoomBinding,
        data: GamePlayListInfo.GamePlayInfo,
        position: Int
    ) {
        itemViewBinding.ivAvatar.loadAvatar(data.userInfo?.avatarUrl)
        itemViewBinding.ivOtherAvatar.loadAvatar(data.targetInfo?.avatarUrl)
        // The second avatar is shown only when a target exists and its userId is non-empty, and
        // the same test decides whether the second name is added to the spanned title below.
        itemViewBinding.ivOtherAvatar.setVisibleOrGone(data.targetInfo != null && !data.targetInfo?.userId.isNullOrEmpty())
        itemViewBinding.itemTitle.text = "${data.userInfo?.nickName?:""} & ${data.targetInfo?.nickName?:""}" //拼成一个字符串
        itemViewBinding.ivTypeLabelPlaying.setVisibleOrGone(data.itemType == 2) //显示正在玩
        itemViewBinding.levelLayout.setVisibleOrGone(data.itemType == 2) // 显示等级
        // After create(), itemTitle holds this spanned title. A missing nickname becomes an empty
        // string, and gender is passed as text via toString, so a null gender arrives as "null".
        val builder = SpanUtils.with(itemViewBinding.itemTitle).append(data.userInfo?.nickName?:"").appendSpace(2)
        val titleBuilder = builder.appendImageSpan(data.userInfo?.gender.toString())
        if (data.targetInfo != null && !data.targetInfo?.userId.isNullOrEmpty()) {
            val targetBuilder = titleBuilder.append(" & ").append(data.targetInfo?.nickName?:"").appendSpace(2)
            targetBuilder.appendImageSpan(data.targetInfo?.gender.toString())
        }
        titleBuilder.setForegroundColor(Color.WHITE).create()

        // These three views are hidden on every bind and shown again only in the newLeader branch,
        // so a recycled row never keeps a previous item's order button or introduction.
        itemViewBinding.btnPlaceOrder.setGone()
        itemViewBinding.tvIntroduce.setGone()
        itemViewBinding.ivTagIntroduce.setGone()
        if (data.itemType != 2) {
            (itemViewBinding.itemTitle.layoutParams as? ConstraintLayout.LayoutParams)?.endToStart = R.id.iv_type_label
            itemViewBinding.ivTypeLabel.setVisible()
            itemViewBinding.ivTypeLabel.loadWithPlaceholder(data.matchIcon)
            if (data.isWzGame == true) {
                itemViewBinding.gameRoleLabel.setVisible()
                itemViewBinding.gameInfoLabel.setVisible()
                // Only the first rank entry is shown, and a missing or empty rank list leaves the
                // label empty.
                itemViewBinding.gameInfoLabel.text = data.wzGameInfo?.rank?.firstOrNull()
                val builder2 = SpanUtils.with(itemViewBinding.gameRoleLabel)
                // At most two roles become chips. Null or empty entries are skipped but still use
                // up an index, so for ["", "A", "B"] only A is shown.
                data.wzGameInfo?.playRole?.forEachIndexed { index, role ->
                    if (index < 2 && !role.isNullOrEmpty()) {
                        builder2.append(role)
                        // 创建BackgroundImageSpan
                        val backgroundImageSpan = BackgroundImageSpan(
                            R.drawable.shape_tag_bg,
                            ContextCompat.getDrawable(context, R.drawable.shape_tag_bg),
                            20.dpToPxInt()
                        )
                        // Each chip gets 6dp side margins around its shape background, and then a
                        // 4dp space is appended before the next role.
                        backgroundImageSpan.setLeftMargin(6.dpToPxInt().toFloat())
                        backgroundImageSpan.setRightMargin(6.dpToPxInt().toFloat())
                        builder2.setSpans(backgroundImageSpan)
                        builder2.appendSpace(4.dpToPxInt())
                    }
                }
                builder2.create()
            } else {
                itemViewBinding.gameInfoLabel.setGone()
                itemViewBinding.gameRoleLabel.setGone()
            }
            // For a newLeader user the type labels give way to the order button, and the
            // introduction text and its tag icon appear only when introduce is non-empty.
            if (data.userInfo?.newLeader == true) {
                itemViewBinding.ivTypeLabel.setGone()
                itemViewBinding.ivTypeLabelPlaying.setGone()
                itemViewBinding.btnPlaceOrder.setVisible()
                itemViewBinding.tvIntroduce.visibility = if (data.introduce.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemViewBinding.ivTagIntroduce.visibility = if (data.introduce.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemViewBinding.tvIntroduce.text = data.introduce
            }
        } else {
            (itemViewBinding.itemTitle.layoutParams as? ConstraintLayout.LayoutParams)?.endToStart = R.id.iv_type_label_playing
            // Set to invisible rather than gone, so the label keeps its space in the layout.
            itemViewBinding.ivTypeLabel.setInvisible()
            itemViewBinding.gameInfoLabel.setGone()
            itemViewBinding.gameRoleLabel.setGone()
            // The level layout shows only when mateLevelInfo exists. Sub-level, star icon and star
            // count are appended only when its exists flag is true, so a count of 3 ends the text
            // with "x3".
            if (data.mateLevelInfo != null) {
                itemViewBinding.levelLayout.setVisible()
                itemViewBinding.bgLevel.loadWithPlaceholder(data.mateLevelInfo?.levelIcon)
                val builderStar = SpanUtils.with(itemViewBinding.tvLevel)
                    .append(data.mateLevelInfo?.levelName?:"")
                if (data.mateLevelInfo?.exists == true) {
                    builderStar.append(data.mateLevelInfo?.subLevel?:"")
                        .appendImage(R.drawable.ic_level_star_12dp, ImageSpan.ALIGN_CENTER)
                        .append("x").append(data.mateLevelInfo?.currentStars.toString())
                }
                builderStar.create()
            } else {
                itemViewBinding.levelLayout.setGone()
            }
        }
    }

    /**
     * Both hooks are empty, so nothing is started or released as item views attach or detach.
     */
    override fun onItemAttached(itemViewBinding: ItemGamePartnerRoomBinding) {}
    override fun onItemDetached(itemViewBinding: ItemGamePartnerRoomBinding) {}
}
