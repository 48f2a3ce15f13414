/*
 * Renders a horizontal row of sign-in reward days. Each item is styled by whether its date is
 * today, earlier or later, and by whether its reward has been claimed. The base list supplies the
 * binding, the data and the bind callback. This class hides the empty-state views and sets a
 * horizontal layout manager. On each bind it sizes the item to a seventh of the list width and
 * picks the colors, background, label and icon. Both date checks parse the item's yyyy-MM-dd
 * string.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setHeight
import com.lannevel.base.ext.setWidth
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSupplySignInBinding
import com.lannevel.porostwo.bean.SignInAwardItemBean
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description 签到列表
 */
class SupplySignInListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleRecyclerView<SignInAwardItemBean, ItemSupplySignInBinding>(context, attrs, defStyleAttr) {

    // Parsed with a ParsePosition below, so a malformed or empty string yields null instead of
    // throwing.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    init {
        mBinding.emptyIcon.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        mBinding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    // True for any parseable day before now, which includes today itself because the parsed time
    // is that day's midnight; that is why onBindItem tests isToday first. Unparseable input counts
    // as not past.
    private fun isPast(dateStr: String): Boolean {
        val date = dateFormat.parse(dateStr, ParsePosition(0)) ?: return false
        val today = Calendar.getInstance().time
        return date.before(today)
    }

    // Compares the calendar year and day of year of now with those of the parsed date, so the hour
    // of day plays no part; unparseable input gives false.
    private fun isToday(dateStr: String): Boolean {
        val date = dateFormat.parse(dateStr, ParsePosition(0)) ?: return false
        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val todayByStr = Calendar.getInstance().apply {
            time = date
        }
        return today.get(Calendar.YEAR) == todayByStr.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == todayByStr.get(Calendar.DAY_OF_YEAR)
    }

    override fun onBindItem(
        itemViewBinding: ItemSupplySignInBinding, data: SignInAwardItemBean, position: Int
    ) {
        // Posted so the size is set after layout, when the list width is known; for example, a
        // width of 700px gives items 100px wide.
        itemViewBinding.root.post {
            setItemSize(itemViewBinding, this)
        }
        itemViewBinding.tvTop.text = data.taskAward //奖励
        itemViewBinding.tvBottom.text = data.taskName //第几天
        // Connector lines are hidden on the outer sides of the first and last items.
        itemViewBinding.viewLineLeft.visibility = if (position != 0) VISIBLE else GONE

        itemViewBinding.viewLineRight.visibility = if (position != mData.size - 1) VISIBLE else GONE

        // A null date becomes empty, fails both checks and falls through to the upcoming-day
        // style.
        val taskDate = data.taskDate ?: ""
        if (isToday(taskDate)) {
            itemViewBinding.layoutTop.setBackgroundResource(R.drawable.task_red_background)
            itemViewBinding.tvTop.setTextColor(Color.parseColor("#FF466A"))
            itemViewBinding.tvBottom.setTextColor(Color.parseColor("#FF466A"))
            // Status 1 is shown as claimed; any other value counts as not yet claimed.
            if (data.taskStatus == 1) {
                itemViewBinding.tvBottom.text = "已领取"
                itemViewBinding.ivPoint.setImageResource(R.mipmap.rect_sign_in_today_received)
            } else {
                itemViewBinding.tvBottom.text = data.taskName
                itemViewBinding.ivPoint.setImageResource(R.mipmap.rect_sign_in_today)
            }
        } else if (isPast(taskDate)) {
            if (data.taskStatus == 1) {
                itemViewBinding.layoutTop.setBackgroundResource(R.drawable.task_red_background_past)
                itemViewBinding.tvTop.setTextColor(Color.parseColor("#FF466A"))
                itemViewBinding.tvBottom.setTextColor(Color.parseColor("#FF466A"))
                itemViewBinding.tvBottom.text = "已领取"
                itemViewBinding.ivPoint.setImageResource(R.mipmap.rect_sign_in_today_received)
            } else {
                itemViewBinding.layoutTop.setBackgroundResource(R.drawable.task_bg_white)
                itemViewBinding.tvTop.setTextColor(Color.parseColor("#161823"))
                itemViewBinding.tvBottom.setTextColor(Color.parseColor("#8A8B91"))
                itemViewBinding.tvBottom.text = "未领取"
                itemViewBinding.ivPoint.setImageResource(R.mipmap.rect_sign_in_future)
            }
        } else {
            // Reached for days after today and for dates that don't parse. Every branch sets the
            // background, both text colors, the bottom text and the icon, so recycled item views
            // carry no stale look.
            itemViewBinding.layoutTop.setBackgroundResource(R.drawable.task_bg_white)
            itemViewBinding.tvTop.setTextColor(Color.parseColor("#161823"))
            itemViewBinding.tvBottom.setTextColor(Color.parseColor("#8A8B91"))
            itemViewBinding.tvBottom.text = data.taskName
            itemViewBinding.ivPoint.setImageResource(R.mipmap.rect_sign_in)
        }
    }

    companion object {
        /**
         * Reads the list's current width, so it needs a laid-out list; before layout the width is
         * 0 and items get 0 width.
         */
        private fun setItemSize(binding: ItemSupplySignInBinding, view: SupplySignInListView) {
            val w = view.mBinding.listView.width / 7
            setWidth(binding.root, w)
            setHeight(binding.root, dpToPxInt(80))
        }
    }
}
