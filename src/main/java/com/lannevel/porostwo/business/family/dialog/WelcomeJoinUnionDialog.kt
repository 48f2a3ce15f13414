/*
 * A welcome dialog shows a union's icon, name and description, and passes a text channel to a
 * callback when the central content area is tapped. onViewCreated binds the views, wires the
 * clicks and starts observing the view model. Each onShowing then asks the view model for a
 * channel, and the observer stores the reply in mTextChannelBean for the content click to use.
 * Every button tap and outside release is reported under one analytics event, told apart by its
 * click position.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.lannevel.poros.databinding.DialogWelcomeJoinUnionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.TextChannelBean
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.business.family.viewmodel.UnionChannelViewModel
import com.lannevel.porostwo.utils.loadRounded as loadUrl
import com.lannevel.porostwo.widgets.setClickListener as clicks
import com.lannevel.base.ext.dp
import logging.ZmLog as BaseLogger
import analytics.reportEventWithParams as thinking_event
import analytics.EventReporter.reportEventNoParams as thinking_exp

class WelcomeJoinUnionDialog protected constructor() : BaseDialog(null as Context?) {

    private var unionId: String? = null
    private var unionInfo: UnionDiscoverInfoBean? = null
    private var channelCallback: ((textChannelBean: TextChannelBean) -> Unit)? = null
    private val viewModel: UnionChannelViewModel by lazy { UnionChannelViewModel() }

    /**
     * Holds the latest channel from the view model observer. It stays null until a reply arrives.
     */
    private var mTextChannelBean: TextChannelBean? = null

    private fun loadUnionInfo() {
        viewModel.requestTextChannel(unionId)
    }

    private fun bindClickListeners() {
        mBinding.bottomTv.clicks {
            trackClick("just_look")
            dismiss()
        }
        mBinding.contentLayout.clicks {
            trackClick("1min_tutorial")
            BaseLogger.d("WelcomeJoinUnionDialog: contentLayout click")
            // The callback runs only when both the channel and the callback are present. A tap
            // made before the request returns only logs and is otherwise dropped.
            if (mTextChannelBean != null && channelCallback != null) {
                channelCallback!!.invoke(mTextChannelBean!!)
            } else {
                BaseLogger.d("WelcomeJoinUnionDialog: mTextChannelBean is null")
            }
        }
        mBinding.btClose.clicks {
            trackClick("close")
            dismiss()
        }
    }

    /**
     * All positions share one event name. Only the click_position value, such as "close" or
     * "just_look", tells them apart.
     */
    fun trackClick(position: String) {
        val map = mutableMapOf("click_position" to position)
        thinking_event("all_tourist_mode_welcome_page_click", map)
    }

    fun observeViewModel() {
        // Observes with the dialog as lifecycle owner. Each value replaces the stored channel,
        // including null.
        viewModel.getTextChannel().observe(this) {
            setSelectedChannel(it)
        }
    }

    fun setSelectedChannel(channelBean: TextChannelBean?) {
        mTextChannelBean = channelBean
    }

    /**
     * Reports only on ACTION_UP, so one outside tap produces one "close" event rather than one per
     * down or move. The result still comes from the base class.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            trackClick("close")
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    /**
     * A new channel request is sent on every show, not once per dialog.
     */
    override fun onShowing() {
        super.onShowing()
        loadUnionInfo()
        mBinding.imageView.loadUrl(unionInfo?.icon, 12.dp())
        mBinding.title.text = "欢迎来到【${unionInfo?.name}】"
        mBinding.subTitle.text = unionInfo?.desc
        thinking_exp("all_tourist_mode_welcome_page_expose")
    }

    override fun onViewCreated(
        contentView: View,
    ) {
        super.onViewCreated(contentView)
        // mBinding is lateinit, so it must be assigned here before onShowing or any click reads
        // it, or the read throws.
        mBinding = DialogWelcomeJoinUnionBinding.bind(contentView)
        bindClickListeners()
        observeViewModel()
    }

    private lateinit var mBinding: DialogWelcomeJoinUnionBinding
}
