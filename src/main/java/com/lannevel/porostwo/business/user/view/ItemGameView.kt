/*
 * Binds a SettingGameBean to a game info card. Platform, rank and zone text appear when any
 * platform is selected; otherwise a no-selection tip replaces them.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUserInfoGameInfoBinding
import com.lannevel.porostwo.bean.SettingGameBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import adapter2.ItemViewBinder

class ItemGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<SettingGameBean> {
    private val binding = ItemUserInfoGameInfoBinding.inflate(getLayoutInflater(this), this)

    override fun setData(data: SettingGameBean) {
        //判断有没有选中的平台
        val selectPlatform = data.platform.any { it.select }
        // An empty platform list makes any() return false, so it takes the tip branch, and the
        // text views keep whatever they showed before.
        if (selectPlatform) {
            binding.layoutGameContent.visibility = VISIBLE
            binding.tvGameNoTip.visibility = GONE
            binding.tvGamePlatform.text = data.getString(data.platform)
            binding.tvGameRank.text = data.getString(data.rank)
            binding.tvGameArea.text = data.getString(data.zone)
        } else {
            binding.layoutGameContent.visibility = GONE
            binding.tvGameNoTip.visibility = VISIBLE
        }
        // The logo loads in either branch, with a fixed placeholder, centre-cropped and given 12dp
        // rounded corners.
        binding.ivGameLogo.loadTransformedWithPlaceholderAll(
            data.icon, R.mipmap.icon_wangzherongyao, CenterCrop(), RoundedCorners(ConvertUtils.dp2px(12f))
        )
    }
}
