package com.lannevel.porostwo.business.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.lannevel.poros.entity.ActivityCenter
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder

/**
 * The activity entrances of the main screen and the voice room (the config's activity centres):
 * one icon per activity, a tap opens its page.
 */
class ActivityIconListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setData(list: List<ActivityCenter?>) {
        removeAllViews()
        val size = (44 * resources.displayMetrics.density).toInt()
        list.filterNotNull().forEach { item ->
            val icon = ImageView(context)
            icon.loadWithPlaceholder(item.activityIcon)
            icon.setOnClickListener { item.activityPage?.takeIf { it.isNotEmpty() }?.let { AppRouter.navigate(it) } }
            addView(icon, LayoutParams(size, size))
        }
    }
}
