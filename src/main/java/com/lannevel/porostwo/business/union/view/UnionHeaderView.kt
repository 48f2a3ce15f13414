/*
 * Binds union detail data to a header with two entries, notice and honor. Each entry shows a
 * new-message dot and opens a dialog on click. The notice dot compares the hall's notice_id with
 * the last id stored in MmkvUtil under UNION_NOTICE_READ_KEY, while the honor dot reads newPkCnt
 * on the bound bean and clears it.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.livedata.orDefault as intOrDefault
import app.union.list.UnionListTracker
import com.lannevel.poros.databinding.ItemUnionHeaderBinding
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.family.dialog.FamilyUnionRankDialog
import com.lannevel.porostwo.business.family.dialog.NoticeDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.inflateViewBinding
import com.lannevel.porostwo.utils.setDebouncedClick

class UnionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionDetailInfoBean> {

    private val binding = inflateViewBinding(
        context,
        ItemUnionHeaderBinding::class.java,
        this,
    ) as ItemUnionHeaderBinding

    override fun setData(data: UnionDetailInfoBean) {
        val hallInfo = data.hall_info
        val noticeId = hallInfo?.notice_id?.toIntOrNull()
        // The dot shows only when notice_id parses to an int other than -1 and 0 and differs from
        // the stored id, which reads as 0 when none is stored. For example, id 12 with a stored 0
        // shows the dot; once a click stores 12, later binds keep it hidden.
        binding.unionNotice.showNewMsgIndicator(
            (noticeId != null && noticeId != -1 && noticeId != 0) &&
                    MmkvUtil.decodeInt(UNION_NOTICE_READ_KEY, 0) != noticeId
        )
        setDebouncedClick(binding.unionNotice) { view ->
            NoticeDialog(context, hallInfo?.family_id).showPopupWindow()
            view.showNewMsgIndicator(false)
            UnionListTracker.reportListClick("union_notice")
            MmkvUtil.encode(UNION_NOTICE_READ_KEY, hallInfo?.notice_id?.toIntOrNull().intOrDefault())
        }
        val newPkCnt = data.newPkCnt
        binding.unionHonor.showNewMsgIndicator((newPkCnt ?: 0) > 0)
        setDebouncedClick(binding.unionHonor) { view ->
            FamilyUnionRankDialog(context).showPopupWindow()
            view.showNewMsgIndicator(false)
            // Zeroing the count on the bean keeps the dot hidden if this same bean is bound again.
            data.newPkCnt = 0
            UnionListTracker.reportListClick("union_honor_list")
        }
    }

    companion object {

        private const val UNION_NOTICE_READ_KEY = "UNION_NEW_NOTICE_READ_KEY"
    }
}
