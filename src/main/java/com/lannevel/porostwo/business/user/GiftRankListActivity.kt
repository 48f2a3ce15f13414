/*
 * Shows a gift ranking screen for the user whose id arrives in the "targetId" extra. onCreate sets
 * up the views, subscribes renderRankInfo to the view model's giftRankLiveData, and only then asks
 * the view model to fetch the ranking. renderRankInfo fills the header with the guard user or a
 * placeholder, passes the rank list to RankAdapter, and shows the viewer's own rank row only when
 * the viewer is not the target. Each RankAdapter row holds a nested five-column GiftIconAdapter
 * grid of at most five gift icons.
 */
package com.lannevel.porostwo.business.user

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAngelGuardBinding
import com.lannevel.poros.databinding.ItemGiftRankBinding
import com.lannevel.poros.databinding.ItemGiftRankGiftIconBinding
import com.lannevel.poros.ui.dialog.GuardRuleDialog
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftRankInfo
import com.lannevel.porostwo.bean.GuardUserInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.viewmodel.UserInfoSettingViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils as GenderUtils
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon
import com.lannevel.porostwo.utils.loadUserAvatar
import com.lannevel.porostwo.widgets.setClickListener

import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegate

@Router(path = "/poros/gift_list_activity")
class GiftRankListActivity : BaseActivity<ActivityAngelGuardBinding>() {

    /**
     * Read from the launching intent's extras under "targetId"; it is the user whose ranking is
     * fetched, and it is compared with the signed-in id to choose between the owner layout and the
     * visitor layout.
     */
    var targetId: String? by extraDelegate("targetId")

    /**
     * Read from extras under "giftRankPath"; the shown code uses it only as the "path" tracking
     * value.
     */
    var giftRankPath: String? by extraDelegate("giftRankPath")

    private var ruleDialog: GuardRuleDialog? = null

    /**
     * Created on first use; this single instance receives every new rank list through setData.
     */
    private val rankAdapter by lazyNone { RankAdapter() }

    private val userInfoViewModel by lazyNone {
        getActivityViewModel(
            UserInfoSettingViewModel::class.java
        )
    }

    /**
     * Builds the tracking map from both extras and the current time in milliseconds; the !!
     * assertions require both extras to be non-null whenever tracking runs.
     */
    override fun getTrackParams(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["female_guest_id"] = targetId!!
        map["event_time"] = System.currentTimeMillis().toString()
        map["path"] = giftRankPath!!
        return map
    }

    override fun getPageId(): String {
        return "gift_rank_list_page"
    }


    override fun needTransparent() = true

    /**
     * initView runs first so the adapter and dialog exist, then bindEvents registers the observer
     * before loadData starts the fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindEvents()
        loadData()
    }

    private fun initView() {
        // Gives the title layout a top margin equal to the status bar height, so it sits below the
        // status bar on this transparent page.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleLayout)
        ruleDialog = GuardRuleDialog(this)
        // Assigning flags replaces every paint flag with underline alone, which clears
        // anti-aliasing; the next line turns it back on.
        mBinding.help.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.help.paint.isAntiAlias = true
        mBinding.giftRankRv.layoutManager = LinearLayoutManager(this)
        mBinding.giftRankRv.adapter = rankAdapter
        // The first label is used when targetId equals the signed-in id; any other id, including a
        // null targetId, gets the second label.
        mBinding.tvDec.text =
            if (targetId == AccountUtil.getUserIdOrEmpty()) "我的守护" else "TA的守护"
    }

    /**
     * When targetId is null nothing is fetched, so the page keeps its initial layout.
     */
    private fun loadData() {
        targetId?.let {
            userInfoViewModel.fetchGiftRank(it)
        }
    }

    private fun bindEvents() {
        // The observer is bound to this activity's lifecycle, so renderRankInfo runs only while
        // the activity is active.
        userInfoViewModel.giftRankLiveData.observe(this, ::renderRankInfo)
        mBinding.help.setClickListener {
            ruleDialog?.show()
        }
        mBinding.ivBack.setClickListener {
            finish()
        }
    }

    /**
     * A null info hides only the own-rank views and leaves the header and list as they were.
     */
    private fun renderRankInfo(info: GiftRankInfo?) {
        if (info != null) {
            val giftGuard: GuardUserInfo? = info.guard_info
            val rank_list = info.rank_list
            val selfRankInfo: GuardUserInfo? = info.self_rank_info
            mBinding.name.isVisible = true
            // The guard counts as present only if it has a nick name; otherwise the no-avatar
            // image and placeholder name are shown and headBorder is hidden.
            if (giftGuard?.nick_name != null) {
                mBinding.noHeadIv.isVisible = false
                mBinding.headBorder.isVisible = true
                mBinding.headIv.loadAvatar(giftGuard.avatar_url)
                mBinding.name.text = giftGuard.nick_name
            } else {
                mBinding.noHeadIv.isVisible = true
                mBinding.headBorder.isVisible = false
                mBinding.name.text = "虚位以待"
            }

            // A null or empty list shows the empty view; otherwise the adapter's contents are
            // replaced and the list is shown.
            if (rank_list.isNullOrEmpty()) {
                mBinding.giftRankRv.isVisible = false
                mBinding.empty.isVisible = true
            } else {
                rankAdapter.setData(rank_list)
                mBinding.giftRankRv.isVisible = true
                mBinding.empty.isVisible = false
            }

            // The own-rank row is shown only to visitors; if self_rank_info is null the row
            // becomes visible but its views keep whatever they held before.
            if (AccountUtil.getUserIdOrEmpty() == targetId) {
                mBinding.myRankList.isVisible = false
                mBinding.vRankList.isVisible = false
            } else {
                mBinding.myRankList.isVisible = true
                mBinding.vRankList.isVisible = true
                selfRankInfo?.let { rank ->
                    if (rank.rank > 9) {
                        mBinding.userRankNum.text = "${rank.rank}"
                    } else {
                        mBinding.userRankNum.text = "0${rank.rank}"
                    }
                    // Rank 0 reveals tempNoCount; INVISIBLE rather than GONE keeps its space in
                    // the layout for the other ranks.
                    if (rank.rank == 0) {
                        mBinding.tempNoCount.visibility = View.VISIBLE
                    } else {
                        mBinding.tempNoCount.visibility = View.INVISIBLE
                    }

                    mBinding.rankUserName.text = rank.nick_name
                    mBinding.rankUserAvatar.loadUserAvatar(rank.avatar_url)
                    mBinding.coinCount.text = rank.coins
                    // This gender icon comes from the signed-in user's own profile, not from rank;
                    // gender 1 picks the male icon and any other non-zero value the female icon.
                    if (AccountUtil.getUserInfo()?.gender == 0) { //未设置性别不展示
                        mBinding.genderTagIv.isVisible = false
                    } else {
                        mBinding.genderTagIv.isVisible = true
                        mBinding.genderTagIv.setImageResource(
                            if (AccountUtil.getUserInfo()?.gender == 1) {
                                R.mipmap.ic_gender_male

                            } else R.mipmap.ic_gender_female
                        )
                    }
                }
            }
        } else {
            mBinding.myRankList.isVisible = false
            mBinding.vRankList.isVisible = false
        }

    }

    /**
     * Inner so rows can read the activity's targetId and use the activity as a Context.
     */
    inner class RankAdapter : RecyclerView.Adapter<ViewHolder>() {

        private val items = ArrayList<GuardUserInfo>()

        /**
         * Copies the elements into its own list and redraws every row, so later changes to the
         * caller's list do not reach the adapter.
         */
        fun setData(data: List<GuardUserInfo>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The click listener is set again on every bind, replacing the one left on a recycled
         * holder; a tap opens a profile only on the owner's own page and only for a non-empty
         * user_id.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is RankViewHolder -> {
                    holder.bind(items[position], position)
                    holder.binding.ll.setClickListener {
                        val targetId = items[position].user_id
                        if (this@GiftRankListActivity.targetId == AccountUtil.getUserIdOrEmpty()) { //是自己才能去到看详情
                            if (!targetId.isNullOrEmpty())
                                AppRouter.routeToUserProfile(targetId)
                        }
                    }
                }
            }
        }

        /**
         * There is a single row type, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return RankViewHolder(parent.context)
        }

        inner class RankViewHolder(
            private val context: Context,
            view: View = ItemGiftRankBinding.inflate(LayoutInflater.from(context)).root
        ) :
            ViewHolder(view) {

            val binding: ItemGiftRankBinding = ItemGiftRankBinding.bind(view)

            init {
                // The row is inflated without a parent, so its layout params are set here: full
                // width, with the height taken from SizeUtils.dp2px(81f).
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(81f))

                // On ACTION_UP, a tap on the gift grid is passed to the row's click listener
                // through performClick; returning false leaves the event to the grid itself.
                binding.giftRv.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        binding.ll.performClick()
                    }
                    false
                }

            }

            fun bind(
                giftRank: GuardUserInfo,
                i: Int
            ) {
                // Positions 0 to 2 show a medal image; other positions hide it and show the text i
                // + 1, so position 4 shows "5".
                binding.rankIv.isVisible = i in 0..2
                binding.rankIv.setImageResource(
                    when (i) {
                        0 -> R.mipmap.icon_rank_one
                        1 -> R.mipmap.icon_rank_two
                        else -> R.mipmap.icon_rank_three
                    }
                )
                binding.rankTv.isVisible = !binding.rankIv.isVisible
                binding.rankTv.text = "${i + 1}"
                binding.headIv.loadAvatar(giftRank.avatar_url)
                binding.name.text = giftRank.nick_name
                binding.award.text = "${giftRank.coins}金币"
                // A new layout manager and GiftIconAdapter are made on each bind; the list is cut
                // to its first five entries to fill one five-column row. For example, 7 gifts show
                // gifts 0 to 4, and a null gift_list leaves the grid empty.
                binding.giftRv.layoutManager =
                    GridLayoutManager(this@GiftRankListActivity, 5)
                binding.giftRv.adapter =
                    GiftIconAdapter().apply {
                        giftRank.gift_list?.let { setUrls(if (it.size > 5) it.subList(0, 5) else it) }
                    }
                // Gender 0 hides the icon; other values go to GenderUtils.genderIconRes as a
                // string.
                if (giftRank.gender == 0) { //未设置性别不展示
                    binding.genderTagIv.isVisible = false
                } else {
                    binding.genderTagIv.isVisible = true
                    binding.genderTagIv.setImageResource(GenderUtils.genderIconRes(giftRank.gender.toString()))
                }
            }
        }

        /**
         * Holds one row's gift icon URLs; setUrls replaces them the same way RankAdapter.setData
         * replaces rows.
         */
        inner class GiftIconAdapter : RecyclerView.Adapter<ViewHolder>() {
            private val urls = ArrayList<String>()

            fun setUrls(data: List<String>) {
                urls.clear()
                urls.addAll(data)
                notifyDataSetChanged()
            }

            override fun getItemCount() = urls.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                when (holder) {
                    is GiftIconViewHolder -> {
                        holder.bindUrl(urls[position])
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return GiftIconViewHolder(parent.context)
            }

            inner class GiftIconViewHolder(
                private val context: Context,
                view: View = ItemGiftRankGiftIconBinding.inflate(LayoutInflater.from(context)).root
            ) :
                ViewHolder(view) {
                private val binding: ItemGiftRankGiftIconBinding

                init {
                    binding = ItemGiftRankGiftIconBinding.bind(view)
                    // Each icon fills its grid cell in both directions.
                    binding.root.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            // The end margin, from SizeUtils.dp2px(8f), spaces the icons apart
                            // within the grid.
                            this.marginEnd = SizeUtils.dp2px(8f)
                        }
                }

                fun bindUrl(url: String) {
                    binding.giftIv.loadIcon(url)
                }
            }

        }

    }

}
