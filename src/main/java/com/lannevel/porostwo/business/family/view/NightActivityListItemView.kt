/*
 * Renders one night-activity row for a RecyclerView. setData fills the title and time range, maps
 * the record's status code to a cover image, label and gradient badge, and routes to the activity
 * detail screen when the button is tapped. The badge background is rebuilt on every bind, so a
 * recycled row never keeps a previous record's style.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemNightActivityListBinding
import com.lannevel.porostwo.bean.FamilyNightActivityRecord
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

class NightActivityListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding =
        ItemNightActivityListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposes the inflated binding read-only so callers can reach the row's child views.
     */
    val mBinding: ItemNightActivityListBinding
        get() = binding

    init {
        // The row is created in code rather than inflated into a parent, so it sets its own
        // RecyclerView params to fill the list width and wrap its content height.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    fun setData(info: FamilyNightActivityRecord) {
        updateStatus(info.status)
        binding.title.text = info.title
        binding.timeRange.text = "活动时间:" + info.period
        // The listener is replaced on each bind; a record with a null activity_id leaves the
        // button doing nothing.
        binding.itemBtn.setClickListener {
            info.activity_id?.let {
                AppRouter.routeToNightActivityDetail(it)
            }
        }
    }

    /**
     * 创建渐变背景的工具方法
     */
    private fun createGradientBackground(
        startColor: String, endColor: String,
    ): GradientDrawable {
        // With RIGHT_LEFT orientation the first color sits at the right edge and the second at the
        // left.
        return GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        ).apply {
            val cornerRadius = SizeUtils.dp2px(12f).toFloat()
            // Radii are x/y pairs per corner in the order top-left, top-right, bottom-right,
            // bottom-left, so this array rounds only the top-right and bottom-left corners by 12
            // dp.
            cornerRadii = floatArrayOf(
                0f, 0f, cornerRadius, cornerRadius, // 左上、右上
                0f, 0f, cornerRadius, cornerRadius, // 右下、左下
            )
        }
    }

    private fun updateStatus(status: Int) {
        // Status 1 and 2 share the not-started look and 3 means ongoing; every other value,
        // including unknown codes, falls to the ended style.
        when (status) {
            1, 2 -> {
                binding.coverImg.setImageResource(R.drawable.bg_activity_ongoing)
                binding.activityStatus.text = "未开始"
                binding.activityStatus.background = createGradientBackground(
                    "#FFFF8080",  // 右侧颜色
                    "#FFF54562"   // 左侧颜色
                )
            }

            3 -> {
                binding.coverImg.setImageResource(R.drawable.bg_activity_ongoing)
                binding.activityStatus.text = "进行中"
                binding.activityStatus.background = createGradientBackground(
                    "#FF51DDFD",  // 右侧颜色
                    "#FF4594FF"   // 左侧颜色
                )
            }

            else -> {
                binding.coverImg.setImageResource(R.drawable.bg_activity_end)
                binding.activityStatus.text = "已结束"
                binding.activityStatus.background = createGradientBackground(
                    "#FFA4A9B3",  // 右侧颜色
                    "#FFA4A9B3"   // 左侧颜色
                )
            }
        }
    }
}
