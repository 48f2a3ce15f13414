/*
 * Header of the union tab. setData fills the name, the top family label, the rounded banner and
 * the settings icon from a UnionDetailInfoBean. The root's corner rounding goes through an
 * OnceRunner. setScrollProgress shrinks the header height between two fixed pixel sizes as the
 * page scrolls.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.lannevel.poros.databinding.ViewUnionDetailTitleNewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.OnceRunner
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setCornerRadius
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

/**
 * 联盟tab顶部header
 */
class UnionDetailTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val binding =
        ViewUnionDetailTitleNewBinding.inflate(this.getLayoutInflater(), this, true)

    private val animator = OnceRunner(true)

    fun setData(unionInfo: UnionDetailInfoBean) {
        animator.runOnce {
            // 初始化圆角
            roundRootCorners(this)
        }

        binding.tvUnionName.text = unionInfo.name
        binding.tvUnionBigFamilyName.text = "王牌家族：${unionInfo.rank1FamilyName}"
        // The label text is always assigned, but it is hidden when rank1FamilyName is null or
        // blank.
        binding.tvUnionBigFamilyName.setVisibleOrGone(!unionInfo.rank1FamilyName.isNullOrBlank())

        // 背景图
        ImageLoader.loadRounded(binding.ivBg, unionInfo.banner, DensityUtils.dpToPxInt(12))

        // The icon shows for the server type. For the union type it shows only when this union's
        // id matches the current user's union_id. The id != null check stops a match when both
        // sides are null, for example when no user info is loaded.
        binding.ivSetting.setVisibleOrGone(unionInfo.isServer()
                    || (unionInfo.isUnion() && unionInfo.id != null && unionInfo.id == AccountUtil.getUserInfo()?.union_id)
        )

        // The listener is replaced on every setData, so a click always uses the latest bean.
        binding.ivSetting.setDebouncedClick() {
            onSettingClick(unionInfo, it)
        }
    }

    /**
     * Only the union type routes to alliance management. For the server type the icon can be
     * visible but the click does nothing here.
     */
    private fun onSettingClick(unionInfo: UnionDetailInfoBean, view: ImageView) {
        if (unionInfo.isUnion()) {
            AppRouter.routeToAllianceManage()
        }
    }

    private fun roundRootCorners(root: UnionDetailTitle) {
        root.binding.root.setCornerRadius(DensityUtils.dpToPx(12f))
    }

    /**
     * Height is expandedWidth - scrollRange * progress, with progress capped at 1. For example,
     * 0.5 gives 100 - 22.5 = 77.5dp, and any progress of 1 or more gives 55dp.
     */
    fun setScrollProgress(progress: Float) {
        // 按滚动进度收缩高度，progress 最大按 1 计算
        this.setHeight((expandedWidth - scrollRange * progress.coerceAtMost(1f)).toInt()
        )
    }

    companion object {
        /**
         * Full header height in px (100dp), used when progress is 0.
         */
        val expandedWidth: Int = DensityUtils.dpToPxInt(100)

        // 滚动范围的距离
        val scrollRange: Int = DensityUtils.dpToPxInt(45)
    }
}
