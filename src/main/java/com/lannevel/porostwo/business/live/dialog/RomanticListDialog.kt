/*
 * Shows a centered popup that lists the items of a RomanticListInfo attachment, with an HTML
 * description, a close button and a button that opens the full romantic list. The companion's show
 * returns early when UserFlagStore reports the page as already shown for the attachment's cp user
 * id. Otherwise it waits and then opens the dialog over the current top activity. Each time the
 * dialog is shown, onShowing connects the RecyclerView to a mix adapter that renders every item
 * with RomanticListItemView, and reports an exposure event.
 */
package com.lannevel.porostwo.business.live.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.base.ext.validContext
import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import analytics.EventReporter
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.im.kit.custom.RomanticListInfo
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRomanticListBinding
import com.lannevel.poros.databinding.ItemRomanticListBinding
import com.lannevel.poros.entity.RomanticDetail
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.runAfterDelay
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.base.ext.dpToPxInt

class RomanticListDialog(
    context: Context,
    private val attachment: RomanticListInfo
) : BaseBindingDialog<DialogRomanticListBinding>(context) {

    /**
     * Holds the rows shown in rvContent; onShowing fills it from the attachment's list.
     */
    private val adapter = BaseMixAdapter<RomanticListInfo.Item>()

    init {
        // Registering the view class lets the adapter build a RomanticListItemView for each Item.
        adapter.registerViewClass(RomanticListItemView::class)
    }


    override fun onPreInit() {
        // With outside taps and back press both disabled, the popup closes only through tvIKnow or
        // tvGoToFinish.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_romantic_list
    }

    override fun onShowing() {
        super.onShowing()
        val info = attachment ?: return
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration3(
                1,
                dpToPxInt(8)
            )
        )
        // Rows are laid out in a single vertical list.
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        adapter.setData(info.list)
        binding.tvDesc.text = HtmlUtils.toSpanned(info.contentHtml)
        binding.tvIKnow.setDebouncedClick {
            dismiss()
        }
        // The dialog is dismissed before routing. When the attachment has no romanticDetail, this
        // button only closes the popup.
        binding.tvGoToFinish.setDebouncedClick {
            dismiss()
            val romanticDetail = info.romanticDetail
            if (romanticDetail != null) {
                val entrance = romanticDetail.entrance
                val cpTag = romanticDetail.cpTag
                val cpUserId = romanticDetail.cpUserId
                val cpUserRole = romanticDetail.cpUserRole
                val userRole = romanticDetail.userRole
                // The list type comes from the logged-in user's own info, not from the attachment,
                // and falls back to 0 when that info or its detail is null.
                val romanticListType = AccountUtil.getUserInfo()?.romanticDetail?.romanticListType ?: 0
                // Builds a fresh RomanticDetail from the attachment's fields plus the user's list
                // type, and routes with the source "pop_window".
                val romanticDetail = RomanticDetail(
                    entrance,
                    cpTag = cpTag,
                    cpUserId = cpUserId,
                    cpUserRole = cpUserRole,
                    userRole = userRole,
                    romanticListType = romanticListType
                )
                AppRouter.openRomanticList(
                    romanticDetail,
                    "pop_window"
                )
            }
        }
        // The exposure is reported on every onShowing, and cp_id is null when the attachment has
        // no romanticDetail.
        HashMap<String, String?>().also { params ->
            val romanticDetail = info.romanticDetail//可能为空
            params.put("cp_id", romanticDetail?.cpUserId)
            EventReporter.reportEventWithParams("all_romantic_list_pop_exposure", params)
        }
    }


    class RomanticListItemView : FrameLayout, ItemViewBinder<RomanticListInfo.Item> {
        val binding: ItemRomanticListBinding

        constructor(context: Context) : this(context, null)

        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            binding = ItemRomanticListBinding.inflate(layoutInflater, this, true)
        }

        /**
         * Fills the four views of one row; the icon is loaded as a rounded image.
         */
        override fun setData(data: RomanticListInfo.Item) {
            binding.ivIcon.loadRoundedImage(data.icon)
            binding.tvDesc.text = data.content
            binding.tvName.text = data.title
            binding.tvPoint.text = data.value
        }
    }

    companion object {
        private fun RomanticListInfo.showPopup() {
            // Returns without showing anything when no valid top activity is available.
            val activity: Activity = ActivityUtils.getTopActivity().validContext() ?: return
            RomanticListDialog(activity, this).showPopupWindow()
        }

        fun show(attachment: RomanticListInfo) {
            if (UserFlagStore.hasShowRomanticListPage(
                    attachment.romanticDetail?.cpUserId ?: ""
                )
            ) {
                return
            }
            // delayMillis is treated as seconds, so a value of 3 waits 3 × 1000 = 3000 ms before
            // showing on the main thread. This method does not record that the popup was shown.
            runAfterDelay(attachment.delayMillis * 1000L, onMainThread = true) { attachment.showPopup() }
        }
    }
}
