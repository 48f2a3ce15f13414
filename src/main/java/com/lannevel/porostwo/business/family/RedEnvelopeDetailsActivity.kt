/*
 * Shows the details of one red envelope, identified by the mPacketId intent extra. The page is
 * transparent and closes through a debounced close button. onCreate registers the details observer
 * before asking RedEnvelopeDetailsViewModel to load the packet. Each emission fills the header
 * from the sender avatar, title and packet_desc. It also rebuilds the recipient list from
 * rcv_list.
 */
package com.lannevel.porostwo.business.family

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.family.adapter.RedEnvelopeDetailsAdapter
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityRedEnvelopeDetailsBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.viewmodel.RedEnvelopeDetailsViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/red_envelope_details")
class RedEnvelopeDetailsActivity : BaseActivity<ActivityRedEnvelopeDetailsBinding>() {

    /**
     * Defaults to "" when the extra is absent, and that value is passed as-is to loadRedEnvelope.
     */
    var mPacketId by extraDelegateWithDefault("mPacketId", "")

    private val viewModel by lazyNone { getActivityViewModel(RedEnvelopeDetailsViewModel::class.java) }

    override fun getPageId(): String {
        return "b_red_envelope_details"
    }

    /**
     * Answers true to BaseActivity's transparency hook for this page.
     */
    override fun needTransparent() = true

    private fun initView() {
        setDebouncedClick(mBinding.ivClose) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeDetails()
        // Called after the observer is attached, so the loaded details reach the views.
        viewModel.loadRedEnvelope(mPacketId)
    }

    private fun observeDetails() {
        viewModel.detailsLiveData.observe(this) {
            // The avatar is loaded through loadAdaptive, and the nickname view shows the title
            // field.
            mBinding.ivReAvatar.loadAvatar(it.send_avatar)
            mBinding.tvReNickname.text = it.title
            mBinding.tvReMessage.text = it.packet_desc

            // The layout manager and adapter are recreated on every emission, so the list always
            // reflects the latest rcv_list.
            mBinding.rvReDetails.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding.rvReDetails.adapter = RedEnvelopeDetailsAdapter(it.rcv_list)
        }
    }
}
