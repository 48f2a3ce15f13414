/*
 * Renders an activity notice inside a FrameLayout, using the family notice item layout restyled
 * for a dressing activity. The binding is inflated and attached once at construction, and setData
 * fills it from an ActivityInfo. Tapping the notice goes through WinterDressManager with the
 * Family entrance.
 */
package com.lannevel.porostwo.business.dress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyNoticeItemViewBinding
import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.setClickListener

class ActivityInfoNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding = FamilyNoticeItemViewBinding.inflate(getLayoutInflater(), this, true)

    /**
     * A null activityInfo returns before anything is touched, so the view keeps whatever state it
     * had.
     */
    fun setData(activityInfo: ActivityInfo?) {
        activityInfo ?: return

        //ref src/main/res/layout/family_notice_item_view.xml
        binding.rootView.visibility = View.VISIBLE
        binding.rootView.setBackgroundResource(R.drawable.bg_voice_room_fashion)
        binding.noticeIconView.setImageResource(R.drawable.ic_voice_dress_loudspeaker)
        // The literal is a Long because it is larger than Int.MAX_VALUE, and toInt keeps its 32
        // ARGB bits for setTextColor.
        binding.noticeTextView.setTextColor(0xff21dacc.toInt())
        binding.noticeBtnView.setBackgroundResource(R.drawable.bg_activity_btn_view)
        binding.noticeBtnView.text = "去看看"

        with(binding.noticeTextView) {
            text = activityInfo.name
        }

        // Navigation and its exposure log run first, and setGone runs after them.
        binding.rootView.setClickListener {
            WinterDressManager.openActivity(activityInfo, WinterDressManager.Entrance.Family)
            setGone()
        }
    }

}
