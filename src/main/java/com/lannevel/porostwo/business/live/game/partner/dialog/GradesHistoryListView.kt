/*
 * Renders a list of past game results through the SimpleRecyclerView base, which calls onBindItem
 * for each HistoryItemBean with its ItemGradesHistoryItemBinding. Each bind fills the mode and
 * start time, picks the result icon and attaches a click handler. The click hands the item's
 * result picture URL to PictureSelector's external preview, opened on the top activity. The init
 * block adds spacing to the inner list once for each view.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils as ActivityTracker
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGradesHistoryItemBinding
import com.lannevel.porostwo.bean.HistoryItemBean
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.image.glide1.FormatUtil
import image.GlideImageEngine
import java.util.ArrayList

class GradesHistoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleRecyclerView<HistoryItemBean, ItemGradesHistoryItemBinding>(context, attrs) {
    override fun onBindItem(
        itemViewBinding: ItemGradesHistoryItemBinding,
        data: HistoryItemBean,
        viewIndex: Int
    ) {
        itemViewBinding.tvGameModel.text = data.gameMode
        itemViewBinding.tvDate.text = data.gameStartTime
        // The highlight icon shows when either rating equals the exact string "great"; a null
        // rating simply fails the comparison and leaves it hidden.
        itemViewBinding.ivGoodTable.isVisible =
            (data.targetRate == "great" || data.uploaderRate == "great")
        // A resultType of 1 picks the success drawable and 2 picks the failed one; any other
        // value, 0 included, hides the icon with gone so it takes no space.
        when (data.resultType) {
            1 -> {
                itemViewBinding.ivResult.visible()
                itemViewBinding.ivResult.setImageResource(com.lannevel.poros.R.drawable.ic_grades_result_success)
            }

            2 -> {
                itemViewBinding.ivResult.visible()
                itemViewBinding.ivResult.setImageResource(com.lannevel.poros.R.drawable.ic_grades_result_failed)
            }

            else -> {
                itemViewBinding.ivResult.gone()
            }
        }
        // The listener is set again on every bind, so a recycled row replaces the previous item's
        // handler with the current data.
        itemViewBinding.root.setClickListener { openResultPreview(data, it) }
    }

    private fun openResultPreview(item: HistoryItemBean, view: View) {
        val resultPicUrl = item.resultPicUrl
        // A null or empty URL ends here, which is also what lets the !! below hold.
        if (resultPicUrl.isNullOrEmpty()) return
        try {
            val selectList = ArrayList<LocalMedia>()
            selectList.add(
                LocalMedia.parseHttpLocalMedia(
                    item.resultPicUrl,
                    FormatUtil.getMimeType(item.resultPicUrl!!)
                )
            )
            // The preview opens at index 0 of the one-element list with downloading turned off;
            // any exception thrown while building or opening it is logged and printed instead of
            // escaping the click.
            PictureSelector
                .create(ActivityTracker.getTopActivity())
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(0, selectList)
        } catch (e: Exception) {
            LoganLogger.CommonLog.logWarn("GradesHistoryListView", "PictureSelector create error")
            e.printStackTrace()
        }
    }

    init {
        // This runs once for each view after the base constructor, so the decoration is not
        // stacked again on each bind.
        mBinding.listView.addItemDecoration(
            GridSpacingItemDecoration3(
                1,
                6.dp
            )
        )
    }
}
