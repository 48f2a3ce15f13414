/*
 * Shows a paged, pull-to-refresh list of mates whose pages come from
 * MatchingLevelViewModel.getMateList through a PageLoadWrapper. Invite taps and refresh requests
 * reach this screen as events on the app-wide view model, not as callbacks from the list itself.
 * An invite asks the view model for a match with that mate and, on success, opens the returned
 * room. The search button records this list as the match source before routing to partner
 * matching. initView must create the wrapper before the first page is requested in onCreate, and
 * page one is requested again on every onResume.
 */
package com.lannevel.porostwo.business.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPartnerListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.MateInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelViewModel
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.PageLoadWrapper
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getAppViewModel

/**
 * The route path lets the router open this screen by string instead of by class.
 */
@Router(path = "/poros/partner_list")
class PartnerListActivity : BaseActivity<ActivityPartnerListBinding>() {

    override fun getPageId(): String = "page_partner_list"
    override fun needTransparent(): Boolean = true

    private val viewModel: MatchingLevelViewModel by viewModels()

    /**
     * Stays null until initView builds it, and every load call uses ?., so any call made before
     * then does nothing.
     */
    private var pageLoadWrapper: PageLoadWrapper<MateInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListeners()
        observeViewModel()
        pageLoadWrapper?.loadFirstPageData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen comes back to the foreground.
        pageLoadWrapper?.loadFirstPageData()
    }

    private fun initListeners() {
        mBinding.ivBack.setClickListener { onBackClicked() }
        mBinding.btnSearch.setClickListener { onSearchClicked() }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onSearchClicked() {
        startPartnerMatch()
    }

    private fun observeViewModel() {
        // Both events live on the app-scoped view model, so any screen can fire them; observing
        // with this activity stops delivery once it is destroyed.
        getAppViewModel().partnerInviteEvent().observe(this) { onInviteClicked(it) }
        getAppViewModel().partnerListRefreshEvent().observe(this) { onRefresh(it) }
    }

    private fun onInviteClicked(mate: MateInfo) {
        // When this check is true, only a toast is shown and no invite request is made.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("\u5f53\u524d\u6b63\u5728\u4e0a\u9ea6\u4e2d\uff01")
            return
        }
        // The callback gets the match result, and its roomId is used to open the room with guide
        // set.
        viewModel.loadMateMatch(mate.userId) {
            ToastUtils.showShort("\u5df2\u53d1\u9001\u9080\u8bf7\uff01")
            AppRouter.navigateToRoom(
                roomId = it.roomId,
                guide = true
            )
        }
    }

    /**
     * Every posted value leads to the same reload of page one.
     */
    private fun onRefresh(tag: Int) {
        pageLoadWrapper?.loadFirstPageData()
    }

    private fun startPartnerMatch() {
        // trackValue is a shared static field, so it is set before navigating for the match screen
        // to read.
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.PARTNER_LIST_ONE_CLICK_MATCH
        AppRouter.navigateToPartnerMatch()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        // Moves the back button below the status bar, since the activity draws behind it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        mBinding.partnerListView.mBinding.emptyIcon.setImageResource(R.drawable.icon_match_empty)
        mBinding.partnerListView.mBinding.emptyText.text = ""
        // The loader receives page, limit and the current list but passes only page to
        // getMateList.
        pageLoadWrapper = PageLoadWrapper(
            mBinding.refreshLayout,
            mBinding.partnerListView,
            1
        ) { page, limit, pageList -> viewModel.getMateList(page) }
            .apply { setLifecycleOwner(this@PartnerListActivity) }
    }

    companion object {
        /**
         * postValue can be called from any thread, and every observer of this event reloads,
         * including the fragment.
         */
        fun refresh() {
            getAppViewModel().partnerListRefreshEvent().postValue(0)
        }
    }
}
