/*
 * Shows a horizontal strip of game proficiency icons and makes the whole card a link to the game
 * record screen. The inner CareerAdapter binds each Proficiency to two images. A debounced click
 * on the view reports an analytics event and then routes using targetUserId, so that id must be
 * set before the user taps.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import app.push.toast.SpacingItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ItemGameCareerProficiencyBinding
import com.lannevel.poros.databinding.ItemUserCenterGameCareerViewBinding
import com.lannevel.poros.entity.Proficiency
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone

class GameCareerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazyNone { ItemUserCenterGameCareerViewBinding.inflate(LayoutInflater.from(context), this, true) }
    val mBinding get() = binding
    private val adapter = CareerAdapter()
    /**
     * Read only when the view is clicked; if it was never set, the empty string is both reported
     * and passed to the router.
     */
    var targetUserId = ""

    init {
        binding.run {
            careerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds a 12dp gap between items through SpacingItemDecoration, converted to pixels for
            // the current screen density.
            careerList.addItemDecoration(
                SpacingItemDecoration(SizeUtils.dp2px(12f))
            )
            careerList.adapter = adapter
            // The event map carries the target user and a fixed "user_center" source. Navigation
            // follows the report and always asks for the "record_all" view.
            this@GameCareerView.setDebouncedClick {
                val map = HashMap<String, String>()
                map["target_user_id"] = targetUserId
                map["source"] = "user_center"
                EventReporter.reportEventWithUser("all_home_mine_page_game_career_click", map)
                AppRouter.toGameRecord(targetUserId, "record_all")
            }
        }
    }

    inner class CareerAdapter : RecyclerView.Adapter<CareerAdapter.CareerViewHolder>() {
        private var proficiencies = mutableListOf<Proficiency>()
        override fun getItemCount() = proficiencies.size
        /**
         * Rows are inflated against the parent to get layout params but are not attached, because
         * RecyclerView adds them itself.
         */
        override fun onCreateViewHolder(p: ViewGroup, type: Int): CareerViewHolder {
            return CareerViewHolder(ItemGameCareerProficiencyBinding.inflate(LayoutInflater.from(p.context), p, false))
        }

        override fun onBindViewHolder(holder: CareerViewHolder, position: Int) {
            val proficiency = proficiencies[position]
            holder.gameIconView.loadTransformed(proficiency.gameIconUrl)
            holder.gameLevelView.loadTransformed(proficiency.gameLevelIconUrl)
        }

        inner class CareerViewHolder(binding: ItemGameCareerProficiencyBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val gameIconView = binding.imgGameIcon
            val gameLevelView = binding.imgGameLevel
        }
    }
}
