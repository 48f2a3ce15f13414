/*
 * Shows the intimacy ranking between the two users of a chat session. On creation it asks the
 * shared view model to fetch the rank detail for sessionId, then observes that view model's live
 * data and redraws the page from each detail it emits. Each emitted detail is also kept in
 * rankDetail so the about button can pass the level list to a dialog later. bindDetail fills in
 * the avatars, badges, descriptions and recent score list. When at least six levels are
 * configured, it also fills the six level slots and a progress bar whose value comes from
 * computeProgress.
 */
package com.lannevel.porostwo.business.intimate

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityKeepIntimateBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CronyRankDetail
import com.lannevel.porostwo.bean.IntimateLevelItem
import com.lannevel.porostwo.business.intimate.dialog.KeepIntimateDialog
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.loadWithPlaceholder as load
import com.lannevel.porostwo.utils.loadCircleImage as loadRound
import com.lannevel.porostwo.utils.NumberUtils.parseIntOrZero
import com.lannevel.porostwo.widgets.setClickListener
import app.assistant.FamilyChatViewModel
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/keep_intimate")
class KeepIntimateActivity : BaseActivity<ActivityKeepIntimateBinding>() {
    override fun getPageId(): String = "p_keep_intimate"
    override fun needTransparent(): Boolean = true
    /**
     * Bound to the "session_id" extra with an empty-string default, and onCreate passes it to the
     * fetch as is.
     */
    var sessionId: String by extraDelegateWithDefault("session_id", "")
    private val viewModel by lazyNone { getActivityViewModel(FamilyChatViewModel::class.java) }

    /**
     * Holds the last detail delivered by the live data, so click handlers outside bindDetail can
     * reach it.
     */
    private var rankDetail: CronyRankDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before observeDetail registers its observer, and the result still
        // arrives because LiveData delivers its latest value once the new observer becomes active.
        viewModel.fetchCronyRank(sessionId)
        initView()
        bindListeners()
        observeDetail()
    }

    // Maps the current score onto the level segments, as a percentage (0..100).
    private fun computeProgress(cur: Int, levels: ArrayList<IntimateLevelItem>): Int {
        var sum = 0
        // Scores of 99 or less give 0 without looking at the levels.
        if (cur <= 99) {
            return sum
        }

        var low = 0
        var high = 0
        var lowScore = 0
        // Finds the segment from levels[i] to levels[i+1] that holds cur. The bounds are
        // inclusive, so a score on a boundary matches two segments and the later one wins. With 0,
        // 100, 300, a cur of 300 ends with low = 2, which gives (2 + 0), the same value as (1 +
        // 1).
        for (i in levels.indices) {
            if (i + 1 < levels.size) {
                if (cur >= parseIntOrZero(levels[i].intimacy_score) && cur <= parseIntOrZero(
                        levels[i + 1].intimacy_score
                    )
                ) {
                    high = parseIntOrZero(levels[i + 1].intimacy_score)
                    lowScore = parseIntOrZero(levels[i].intimacy_score)
                    low = i
                }
            }
        }

        // The whole-segment count plus cur's position within its segment, spread over
        // size - 1 segments. Example with six levels scored 0, 100, 300…: cur = 150 gives low = 1,
        // segment 100..300, so (1 + 0.25) * 100 / 5 = 25.
        sum = ((low + (cur - lowScore).toFloat() / (high - lowScore)) * 100 / (levels.size - 1)).toInt()

        // A score at or above the last level's score fills the bar completely, overriding the
        // segment formula.
        if (cur >= parseIntOrZero(levels[levels.size - 1].intimacy_score)) {
            sum = 100
        }
        return sum
    }

    private fun bindListeners() {
        mBinding.apply {
            // Seven columns for the score list that bindDetail fills.
            rvValues.setGridLayoutManager(7)
            tvAboutInimate.setClickListener {
                val keepIntimateDialog = KeepIntimateDialog(this@KeepIntimateActivity)
                // Reads the detail stored by the observer, so a tap before the first emission
                // hands the dialog null.
                keepIntimateDialog.levelItems = rankDetail?.info?.rank_conf
                keepIntimateDialog.showPopupWindow()
            }
            ivBack.setClickListener {
                finish()
            }
        }
    }

    private fun bindDetail(detail: CronyRankDetail?) {
        // The first entry becomes the headline value, and the grid gets a copy of the rest; the
        // detail's own list is left intact.
        val scores = detail?.info?.latest_scores
        val last = scores?.firstOrNull()
        mBinding.apply {
            tvValue.text = last?.score
            tvDate.text = last?.date
            rvValues.setData(scores?.let { ArrayList(it.drop(1)) })
            ivRightAvatar.loadRound(detail?.info?.user_info?.avatar_url, borderColor = -1)
            ivLeftAvatar.loadRound(detail?.info?.target_user_info?.avatar_url, borderColor = -1)
            ivIntimateTag.load(detail?.info?.crony_rank_info?.rank_icon)
            // INVISIBLE rather than GONE keeps both badges' space in the layout when there is no
            // rank name.
            tvLeftLevel.visibility =
                if (!detail?.info?.crony_rank_info?.rank_name.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            tvRightLevel.visibility =
                if (!detail?.info?.crony_rank_info?.rank_name.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE

            // When no bitmap comes back for the rank tag, both badges keep the background and text
            // they already had from an earlier emission or from the layout.
            val tagBitmap = RelationBadgeHelper.getTagBitmap(detail?.info?.crony_rank_info?.rank_tag)
            if (tagBitmap != null) {
                tvLeftLevel.background = BitmapDrawable(tagBitmap)
                tvRightLevel.background = BitmapDrawable(tagBitmap)
                // The left badge adds relation_name_mine and the right adds relation_name_other,
                // while the avatars above put user_info on the right and target_user_info on the
                // left.
                tvLeftLevel.text =
                    "${detail?.info?.crony_rank_info?.rank_name}${detail?.info?.crony_rank_info?.relation_name_mine}"
                tvRightLevel.text =
                    "${detail?.info?.crony_rank_info?.rank_name}${detail?.info?.crony_rank_info?.relation_name_other}"
            }

            tvAutoDismissTitle.text = detail?.info?.desc?.auto_dissolve_title
            tvIntimateDesc.text = detail?.info?.desc?.auto_dissolve_desc
            tvLevelDesc.text = detail?.info?.desc?.level_desc

            val levels: ArrayList<IntimateLevelItem>? = detail?.info?.rank_conf
            // Only the first six levels fill the fixed slots. With fewer than six, the whole block
            // is skipped, including the progress and recent-value text, and those views stay as
            // they were. computeProgress still spreads over the whole list, so with eight levels
            // each segment takes 100/7 of the bar.
            if (detail != null && levels != null && levels.size >= 6) {
                tvLevelName1.text = levels[0].name
                tvLevelScore1.text = levels[0].intimacy_score
                tvLevelName1.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[0].level_tag))
                ivXunzhang1.load(levels[0].level_icon)

                tvLevelName2.text = levels[1].name
                tvLevelScore2.text = levels[1].intimacy_score
                tvLevelName2.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[1].level_tag))
                ivXunzhang2.load(levels[1].level_icon)

                tvLevelName3.text = levels[2].name
                tvLevelScore3.text = levels[2].intimacy_score
                tvLevelName3.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[2].level_tag))
                ivXunzhang3.load(levels[2].level_icon)

                tvLevelName4.text = levels[3].name
                tvLevelScore4.text = levels[3].intimacy_score
                tvLevelName4.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[3].level_tag))
                ivXunzhang4.load(levels[3].level_icon)

                tvLevelName5.text = levels[4].name
                tvLevelScore5.text = levels[4].intimacy_score
                tvLevelName5.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[4].level_tag))
                ivXunzhang5.load(levels[4].level_icon)

                tvLevelName6.text = levels[5].name
                tvLevelScore6.text = levels[5].intimacy_score
                tvLevelName6.background = BitmapDrawable(RelationBadgeHelper.getTagBitmap(levels[5].level_tag))
                ivXunzhang6.load(levels[5].level_icon)

                val progress = computeProgress(detail?.info?.cur_score!!, levels)
                this.progress.setProgress(progress)
                // Builds the label followed by cur/need, with only the current score coloured,
                // because SpanUtils applies a style setter to the span appended just before it.
                SpanUtils.with(tvRecentValue)
                    .append("近七天亲密值： ")
                    .append(detail?.info?.cur_score.toString())
                    .setForegroundColor(Color.parseColor("#FF70A4"))
                    .append("/")
                    .append(detail?.info?.need_score.toString())
                    .create()
            }
        }
    }

    private fun observeDetail() {
        // Tied to this activity's lifecycle, so emissions arrive only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.getCronyRankLiveData().observe(this) {
            this@KeepIntimateActivity.rankDetail = it
            bindDetail(it)
        }
    }

    private fun initView() {
        // The page draws transparently behind the status bar, so the back button and title are
        // pushed down by the status bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
    }
}
