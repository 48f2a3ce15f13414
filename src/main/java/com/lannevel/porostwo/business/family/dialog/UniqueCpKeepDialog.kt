/*
 * Shows a centered dialog with a CP pair's progress: two avatars, a nickname, a level icon, the
 * current score against the score needed, per-day scores and two description texts. The binding is
 * created in onViewCreated, so bindKeepInfo must run after that; it fills every view from one
 * UniqueCpHotAttachment. Day scores are parsed from a JSON array. The first entry goes to a
 * standalone score block and the rest to a RecyclerView driven by the nested ScoreDayAdapter,
 * whose holders inflate and style their own item views.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.lannevel.im.kit.custom.UniqueCpHotAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUniqueCpKeepBinding
import com.lannevel.poros.databinding.LayoutUniqueCpScoreDayBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.LatestScores
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick as debounceClick
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.widgets.setClickListener as click
import com.lannevel.base.ext.dpToPxInt

class UniqueCpKeepDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogUniqueCpKeepBinding

    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_unique_cp_keep)
    }

    fun bindKeepInfo(keep: UniqueCpHotAttachment) {
        val latestScores = parseLatestScores(keep.latestScoresJson)
        binding.ivMaleAvatar.loadAdaptivePlaceholder(keep.male_avatar_url)
        binding.ivFemaleAvatar.loadAdaptivePlaceholder(keep.female_avatar_url)
        binding.tvNickname.text = keep.female_nick_name
        binding.ivUniqueCpTag.loadPlaceholderAndCorners(keep.cp_level_icon)
        binding.tvRelationValue1.text = keep.cur_score.toString()
        // The current and needed scores are split across two views, e.g. cur_score 30 and
        // need_score 100 show as "30" and "/100".
        binding.tvRelationValue2.text = "/${keep.need_score}"

        // 第一天的分数单独展示，其余交给列表
        latestScores.firstOrNull()?.let {
            binding.includeScore.tvScore.text = it.score
            binding.includeScore.tvDate.text = it.date
            // Removing the first entry keeps it from also appearing in the list. With a single
            // score the adapter gets an empty list, and with no scores the standalone block keeps
            // its layout text.
            latestScores.removeFirstOrNull()
        }
        binding.rcvDayList.adapter = ScoreDayAdapter(latestScores)
        binding.tvMessage.text = keep.desc
        binding.tvMessageTwo.text = keep.blind_box_desc
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogUniqueCpKeepBinding.bind(contentView)
        binding.ivCpLevelAbout.click { openCpLevelPage(it) }
        binding.tvIKnown.debounceClick { dismiss() }
    }

    /**
     * Returns an empty list for a null array. The whole loop sits in one runCatching, so a failed
     * conversion ends parsing but keeps the earlier items; e.g. a bad third element leaves the
     * first two.
     */
    private fun parseLatestScores(array: JSONArray?): ArrayList<LatestScores> {
        val result = ArrayList<LatestScores>()
        array ?: return result
        runCatching {
            for (i in 0 until array.size) {
                val data = array.getObject(i, LatestScores::class.java)
                result.add(data)
            }
        }
        return result
    }

    private fun openCpLevelPage(view: View) {
        AppRouter.routeToCpLevel()
    }

    // --- 辅助 RecyclerView Adapter ---

    class ScoreDayAdapter(private val scores: List<LatestScores>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * viewType is ignored; each holder inflates a fresh item view of its own.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ScoreDayViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ScoreDayViewHolder)?.bindScore(scores[position])
        }

        override fun getItemCount(): Int = scores.size

        /**
         * The view is inflated without a parent, so it gets no layout params from XML; init
         * therefore sets a fixed 28 by 40 dp size and a 2 dp start margin.
         */
        inner class ScoreDayViewHolder(
            private val context: Context,
            view: View = LayoutUniqueCpScoreDayBinding.inflate(LayoutInflater.from(context)).root,
        ) : RecyclerView.ViewHolder(view) {
            private val binding = LayoutUniqueCpScoreDayBinding.bind(itemView)
            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(28.dpToPxInt(), 40.dpToPxInt()).apply {
                    marginStart = 2.dpToPxInt()
                }
                binding.root.setBackgroundResource(R.drawable.bg_radius_8_pink_gradient)
                // 设置 tvScore 颜色，FF70A4
                binding.tvScore.setTextColor(android.graphics.Color.parseColor("#FF70A4"))

                // 设置线颜色，F4C8DA
                binding.vLine.setBackgroundColor(android.graphics.Color.parseColor("#F4C8DA"))
            }

            fun bindScore(dayData: LatestScores) {
                binding.tvScore.text = dayData.score
                binding.tvDate.text = dayData.date
            }
        }
    }

}
