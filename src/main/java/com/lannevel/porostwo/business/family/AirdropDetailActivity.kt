/*
 * Shows one airdrop's details. The airdropId extra is passed to FamilyViewModel to load the
 * detail, and each emitted AirDropDetail fills in the sender avatar, the title, the received count
 * and the recipient list. The close icon finishes the page.
 */
package com.lannevel.porostwo.business.family

import com.lannevel.porostwo.business.family.adapter.AirDropDetailAdapter as AirDropRcvAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAirdropDetailBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AirDropDetail
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

/**
 * description: 空投详情
 */
@Router(path = "/poros/airdrop")
class AirdropDetailActivity : BaseActivity<ActivityAirdropDetailBinding>() {

  var airdropId by extraDelegateWithDefault("airdropId", "")
  private val viewModel by lazyNone { getActivityViewModel(FamilyViewModel::class.java) }

  private val rcvAdapter by lazyNone {
    AirDropRcvAdapter()
  }

  override fun getPageId() = "b_airdrop_detail"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The load is requested before the observer is attached. LiveData still hands its latest value
    // to the observer once the activity is started, so the result is not lost.
    viewModel.loadAirDropDetail(airdropId)
    initView()
    observeDetail()
    bindCloseButton()
  }

  private fun initView() {
    // A vertical list whose rows come from rcvAdapter; showDetail fills it in later.
    mBinding.rvRcvs.layoutManager = LinearLayoutManager(this)
    mBinding.rvRcvs.adapter = rcvAdapter
  }

  private fun observeDetail() {
    viewModel.getAirDropDetailLive().observe(this) {
      showDetail(it)
    }
  }

  private fun bindCloseButton() {
    mBinding.ivClose.setDebouncedClick {
      finish()
    }
  }

  /**
   * This runs on every emission, so replaceData swaps the whole recipient list rather than
   * appending to it.
   */
  private fun showDetail(detail: AirDropDetail) {
    mBinding.ivHead.loadAdaptive(detail.send_avatar)
    mBinding.tvTitle.text = detail.title
    mBinding.tvRcvCnt.text = "已领取${detail.has_rcv_count} 个".trim()
    rcvAdapter.replaceData(detail.rcv_list)
  }

  override fun needTransparent(): Boolean {
    return true
  }
}
