/*
 * Shows a centered dialog with tabs that explain CP tasks. Tapping a tab in llTitleContainer shows
 * the matching child of flPageContainer, and an optional sprite title and description fill the
 * about-tiger section. onViewCreated binds the views, wires each tab by its index and then calls
 * selectTab(initIndex). selectTab keeps selectedIndex, the tabs' selected state and the pages'
 * visibility in step, so tab i always pairs with page i.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneTaskIntroBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone

/**
 * CP任务说明弹窗
 */
class CPTaskIntroDialog(context: Context,
                        private val initIndex: Int = 0,
                        private val spriteTitle: String? = null,
                        private val spriteDesc: String? = null) : BaseDialog(context) {

    /**
     * Set in onViewCreated. selectTab reads it, so selectTab must not run before the view is
     * created.
     */
    private lateinit var binding: DialogCpZoneTaskIntroBinding
    /**
     * Starts at -1 so that the first selectTab call, even for index 0, passes the equality check
     * and applies the tab and page states.
     */
    private var selectedIndex = -1

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_task_intro)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        with(DialogCpZoneTaskIntroBinding.bind(contentView)) {
            binding = this
            tvConfirm.setDebouncedClick(::onCloseClicked)
            // The silver item shows only when user info exists and reports silver. Null user info
            // hides it.
            taskView.silverItem.isVisible = AccountUtil.getUserInfo()?.isSilver() == true
            with(llTitleContainer) {
                for (i in 0 until childCount) {
                    // Each lambda captures its own loop index, so tapping the third child selects
                    // page 2.
                    getChildAt(i).setDebouncedClick { onTabClicked(i, it) }
                }
            }
            with(llAboutTigerRoot) {
                tvAboutTigerTitle.text = spriteTitle
                tvAboutTigerContent.text = spriteDesc
                // A null or empty text hides only its own view and leaves the other one visible.
                if (spriteTitle.isNullOrEmpty()) setGone(tvAboutTigerTitle)
                if (spriteDesc.isNullOrEmpty()) setGone(tvAboutTigerContent)
            }
        }
        selectTab(initIndex)
    }


    private fun onCloseClicked(v: TextView) {
        dismiss()
    }

    private fun onTabClicked(i: Int, view: View) {
        selectTab(i)
    }

    private fun selectTab(i: Int) {
        // Tapping the current tab again does nothing.
        if (i == selectedIndex) return
        selectedIndex = i
        with(binding) {
            with(llTitleContainer) {
                for (i in 0 until childCount) {
                    // Exactly one tab is marked selected. An index outside the child range selects
                    // no tab and hides every page.
                    getChildAt(i).isSelected = i == selectedIndex
                }
            }
            with(flPageContainer) {
                for (i in 0 until childCount) {
                    setVisibleOrGone(getChildAt(i), i == selectedIndex)
                }
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        TaskIntroTracker.trackShow()
    }

    object TaskIntroTracker {
        fun trackShow() {
            LinkedHashMap<String, String>().apply {
                this["user_id"] = AccountUtil.getUserIdOrEmpty()
                this["event_time"] = System.currentTimeMillis().toString()
            }
        }
    }
}
