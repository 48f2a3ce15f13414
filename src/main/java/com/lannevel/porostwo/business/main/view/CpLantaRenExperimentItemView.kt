/*
 * Card for one couple room entry. It inflates its own layout on first use and fills the title,
 * nickname, avatar, location and game info from a CoupleRoomListInfoV2. The signed-in user's
 * isABTest flag is read while setData runs and decides which source the game info comes from.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpLantaRenExperimentBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import app.showphoto.ShowPhotoManager

class CpLantaRenExperimentItemView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Because this is lazy, inflation happens on the first read of mBinding, not during
     * construction.
     */
    private val binding: Lazy<ViewCpLantaRenExperimentBinding> =
        lazy {
            inflateBinding(context, this)
        }

    val mBinding: ViewCpLantaRenExperimentBinding
        get() = binding.value

    private companion object {
        private fun inflateBinding(
            context: Context,
            view: CpLantaRenExperimentItemView
        ): ViewCpLantaRenExperimentBinding {
            val binding: ViewCpLantaRenExperimentBinding =
                ViewCpLantaRenExperimentBinding.inflate(LayoutInflater.from(context), view, true)
            return binding
        }
    }

    fun setData(info: CoupleRoomListInfoV2) {
        // 房间标题
        mBinding.titleView.isInvisible = info.roomName.isNullOrEmpty()
        // isInvisible keeps the title's space when the name is empty, so the views below do not
        // shift.
        mBinding.titleView.text = info.roomName
        // 名称
        val (icon, title) = ShowPhotoManager.resolveRoomCoverAndName(info)
        // The nickname and avatar come as a pair from ShowPhotoManager, not straight from the room
        // fields.
        mBinding.nickName.text = title
        // 头像
        mBinding.avatar.loadPlaceholderWithCorners(
            icon,
            R.drawable.bg_loading_circle_default_poros,
            DimensionUtils.dpToPxInt(12)
        )
        // 同城等信息
        mBinding.tvLocation.isVisible = !info.commonCityStr.isNullOrEmpty()
        // The text is set only while the label is shown, so a hidden label keeps whatever text it
        // held before.
        if (mBinding.tvLocation.isVisible) {
            mBinding.tvLocation.text = info.commonCityStr
        }
        mBinding.ivCommonCity.isVisible = !info.commonCityType.isNullOrEmpty()
        if (mBinding.ivCommonCity.isVisible) {
            mBinding.ivCommonCity.setImageResource(
                if (info.commonCityType == "同城") {
                    R.drawable.ic_tongcheng_icon
                } else {
                    R.drawable.ic_dijie_icon
                }
            )
        }
        // 游戏信息
        if (AccountUtil.getUserInfo()?.isABTest == true) {
            // For test-group users, the game text comes from gameAttrValue and the game-type image
            // from gameTag.
            mBinding.tvGameInfo.isInvisible = info.gameAttrValue.isNullOrEmpty()
            mBinding.tvGameInfo.text = info.gameAttrValue
            mBinding.ivGameType.loadTransformedWithPlaceholderAll(
                info.gameTag, -1,
                CornersTransformation(
                    SizeUtils.dp2px(12f), 0, 0, 0
                )
            )
        } else {
            // For other users, the text comes from the mic user. It is hidden if that user, its
            // info string or its nickname is missing.
            mBinding.tvGameInfo.text = info.mic_user?.wzry_info_str
            mBinding.tvGameInfo.isInvisible =
                info.mic_user == null || info.mic_user?.wzry_info_str.isNullOrEmpty() || info.mic_user?.nick_name == null
        }
        // Whether the game-type image shows depends only on the test flag, not on whether gameTag
        // is empty.
        mBinding.ivGameType.isVisible = AccountUtil.getUserInfo()?.isABTest == true
    }
}
