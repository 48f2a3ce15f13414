package com.lannevel.porostwo.business.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.utils.loadWithPlaceholder

/**
 * The festival activity entrances of the main screen and the voice room: one icon per activity,
 * a tap opens it through ActivityInfoManager.
 */
class ActivityIconListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setData(list: List<ActivityInfo?>) {
        removeAllViews()
        val size = (44 * resources.displayMetrics.density).toInt()
        list.filterNotNull().forEach { info ->
            val icon = ImageView(context)
            icon.loadWithPlaceholder(info.icon)
            icon.setOnClickListener { ActivityInfoManager.onActivityClick(info, null) }
            addView(icon, LayoutParams(size, size))
        }
    }
}
