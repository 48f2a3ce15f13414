/*
 * Shows the invite-reward details page: it requests invite info from InviteInfoViewModel and, on
 * each result, fills the header views and caches the bean in inviteInfo. The rule dialog, code
 * copy and poster share read that cache, so until a result arrives they do nothing. Below the
 * header, a MagicIndicator title bar and a ViewPager2 show three tab pages. Both are driven by the
 * same tabs list and kept in sync in both directions: pager events are forwarded to the indicator,
 * and title clicks set the pager's current item.
 */
package com.lannevel.porostwo.business.mine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityInviteFriendDetailBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.InviteInfoBean
import com.lannevel.porostwo.business.mine.dialog.InviteRuleDialog
import com.lannevel.porostwo.business.mine.dialog.PosterShareDialog
import com.lannevel.porostwo.business.mine.fragment.InviteAwardFragment
import com.lannevel.porostwo.business.mine.fragment.InviteUsersFragment
import com.lannevel.porostwo.business.mine.fragment.MineInviteFragment
import com.lannevel.porostwo.business.mine.view.InvitePagerTitleView
import com.lannevel.porostwo.business.mine.viewmodel.InviteInfoViewModel
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setPagerTouchSlopScale
import com.lannevel.porostwo.widgets.setClickListener
import app.glide.GlideApp
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.media.utils.AppUtils.copyToClipboard

/**
 * 邀请奖励详情页
 */
@Router(path = "/poros/invite_friend_detail")
class InviteFriendDetailActivity : BaseActivity<ActivityInviteFriendDetailBinding>() {

    companion object

    /**
     * Null until the first result is observed. It is replaced on every later emission and is the
     * single source for the rule, copy and poster actions.
     */
    private var inviteInfo: InviteInfoBean? = null

    /**
     * Resolved on first access, which happens inside onCreate after super.onCreate has run.
     */
    private val viewModel by lazy {
        getActivityViewModel(InviteInfoViewModel::class.java)
    }

    private class TabItem(val id: Int, val title: String)

    /**
     * List order is the page position. Each id picks the fragment, becomes the adapter's stable
     * item id and is stored as the title view tag. For example, position 1 gives id 1, which gives
     * MineInviteFragment and the title 我的邀请.
     */
    private val tabs = listOf(
        TabItem(0, "收益明细"),
        TabItem(1, "我的邀请"),
        TabItem(2, "邀请名单")
    )

    override fun getPageId(): String = "InviteFriendDetailActivity"

    override fun isLightMode(): Boolean = false
    override fun needTransparent(): Boolean = true

    /**
     * Views, clicks and the result observer are all set up before fetchInviteInfo is called, so
     * the first result finds every target ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClicks()
        observeViewModel()

        // 请求邀请详情
        viewModel.fetchInviteInfo()
    }

    private fun bindClicks() {
        mBinding.ivBack.setClickListener { finish() }
        mBinding.tvRule.setClickListener {
            // Shows nothing while info is unloaded or has no ruleText.
            inviteInfo?.ruleText?.let { ruleText ->
                InviteRuleDialog(this, ruleText).showPopupWindow()
            }
        }
        mBinding.btnInvite.setClickListener { showPosterDialog() }
        mBinding.tvCopyCode.setClickListener {
            // Copies the cached code from the bean, not whatever text tvInviteCode currently
            // shows.
            inviteInfo?.inviteCode?.let { code ->
                copyToClipboard(mBinding.tvCopyCode, code)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getResultLiveData().observe(this) { info ->
            bindInfo(info)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindInfo(info: InviteInfoBean) {
        this.inviteInfo = info
        mBinding.noticeFlipperView.setData(info.rollText)
        // pointDesc is parsed as HTML in legacy mode; a null value becomes empty text instead of
        // throwing.
        mBinding.tvScoreInfo.text = HtmlCompat.fromHtml(info.pointDesc ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        mBinding.tvInviteCode.text = info.inviteCode
        // point, advancePoint and inviteMember are put into the three counters as they are, with
        // no formatting.
        mBinding.tvNum1.text = info.point
        mBinding.tvNum2.text = info.advancePoint
        mBinding.tvNum3.text = info.inviteMember
    }

    private fun initView() {
        // Pushes the top bar down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)


        val commonNavigator = CommonNavigator(this)
        val createPageAdapter = TitleNavigatorAdapter()
        commonNavigator.adapter = createPageAdapter
        // Adjust mode stretches the three titles evenly across the bar's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        mBinding.mitTitle.navigator = commonNavigator

        // Forwards every scroll, selection and state change to the title bar so the indicator
        // follows swipes. The opposite direction is handled by the title click in
        // TitleNavigatorAdapter.
        mBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.mitTitle.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.mitTitle.onPageScrollStateChanged(state)
            }
        })


        mBinding.vpContent.adapter = InvitePagerAdapter(this)
        // A limit of 4 is above the three tabs, so all pages stay attached once created.
        mBinding.vpContent.offscreenPageLimit = 4
        mBinding.vpContent.setPagerTouchSlopScale(2f)
        // The local mipmap is shown both while the remote image loads and if it fails.
        loadImage(mBinding.ivRateInfo, "https://static.cdn.example/image/bg_invite_award_desc.webp", R.mipmap.bg_invite_award_desc)
    }

    private fun loadImage(view: ImageView, url: String, placeholder: Int) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
        // Disk caching uses Glide's AUTOMATIC strategy, and the memory cache stays enabled.
        GlideApp.with(view).load(url).placeholder(placeholder).error(placeholder).apply(options).into(view)
    }

    /**
     * Builds one title per entry in tabs, so its count always equals the pager's item count.
     */
    inner class TitleNavigatorAdapter : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val simplePagerTitleView = LinePagerIndicator(context)
            // The line indicator is transparent, so the selected tab is shown only by its title
            // colour.
            simplePagerTitleView.setColors(Color.TRANSPARENT)
            return simplePagerTitleView
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView =
                InvitePagerTitleView(context)
            simplePagerTitleView.isIncludeFontPadding = false
            simplePagerTitleView.setText(tabs[index].title)
            simplePagerTitleView.tag = tabs[index].id
            simplePagerTitleView.gravity = Gravity.CENTER

            simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD

            simplePagerTitleView.setNormalColor(Color.parseColor("#230503"))
            // The normal and selected colours are the two ends that InvitePagerTitleView switches
            // between as the selection changes.
            simplePagerTitleView.setSelectedColor(Color.parseColor("#FF2911"))

            // Setting currentItem fires onPageSelected on the pager callback, which moves the
            // indicator too.
            simplePagerTitleView.setDebouncedClick {
                mBinding.vpContent.currentItem = index
            }
            return simplePagerTitleView
        }
    }

    inner class InvitePagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            // With ids 0 to 2 the else branch is never reached; it applies only if tabs gains an
            // unmapped id.
            return when (tabs[position].id) {
                0 -> InviteAwardFragment()
                1 -> MineInviteFragment()
                2 -> InviteUsersFragment()
                else -> InviteAwardFragment()
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Ids equal their positions here (0, 1, 2), so the stable ids match what the pager would
         * derive by position.
         */
        override fun getItemId(position: Int): Long {
            return tabs[position].id.toLong()
        }
    }

    /**
     * Does nothing until the first invite info has arrived.
     */
    fun showPosterDialog() {
        inviteInfo?.let { info ->
            PosterShareDialog.show(this, info)
        }
    }

}
