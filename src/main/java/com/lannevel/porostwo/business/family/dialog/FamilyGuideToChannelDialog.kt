/*
 * Shows a bottom popup with a grid of channel games and reports analytics through ReportTracker.
 * It reports one exposure event when shown and one result event per close path: "ok", "reject",
 * "else" for a tap on fl, "back", or "auto" after 10 seconds. setFamilyId and setStoreId should be
 * called before showing, since every event carries both IDs. The main-thread handler owns the
 * auto-close timer: onShowing restarts it, and onDismiss clears it and then schedules a
 * speech-recognition task under "CP_HOME_TAG". showGames fills the grid through GameAdapter.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import app.speech.AvKitSpeechRecognitionUtil
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGuideToChannelBinding
import com.lannevel.poros.databinding.ItemGuideChannelGameBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ChannelGameBean
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.cpHomeTalkCheck
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadWithDefaults
import com.lannevel.porostwo.utils.setDebouncedClick

class FamilyGuideToChannelDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogFamilyGuideToChannelBinding
    private val adapter = GameAdapter()
    /**
     * Holds only the auto-close runnable, which is why clearing all of its callbacks is harmless.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var familyId: String? = ""
    /**
     * storeId is reported as cphome_id in every event.
     */
    private var storeId: String? = ""
    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_family_guide_to_channel)
    }

    private fun bindClicks() {
        binding.ok.setDebouncedClick {
            onOkClick(it)
        }
        binding.reject.setDebouncedClick {
            onRejectClick(it)
        }
        binding.fl.setDebouncedClick {
            onElseClick(it)
        }
    }

    fun setFamilyId(familyId: String?) {
        this.familyId = familyId
    }

    fun showGames(list: List<ChannelGameBean>) {
        if(list.isNotEmpty()){
            // The column count equals the list size, so all games share one row; for example, 3
            // games give 3 columns. An empty list leaves both the current layout manager and the
            // old items in place.
            binding.rv.layoutManager = GridLayoutManager(context, list.size)
            adapter.setGames(list)
        }


    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    private fun onOkClick(view: TextView) {
        ReportTracker.trackResult(
            familyId,
            storeId,
            "ok"
        )
        dismiss()
    }

    private fun onRejectClick(view: TextView) {
        ReportTracker.trackResult(
            familyId,
            storeId,
            "reject"
        )
        dismiss()
    }

    private fun onElseClick(v: FrameLayout) {
        ReportTracker.trackResult(
            familyId,
            storeId,
            "else"
        )
        dismiss()
    }

    /**
     * Runs from the delayed runnable posted in onShowing when the user has not acted within 10
     * seconds.
     */
    private fun onAutoClick() {
        ReportTracker.trackResult(
            familyId,
            storeId,
            "auto"
        )
        dismiss()
    }

    /**
     * Builds a fresh parameter map per event; values may be null when no ID was set.
     */
    object ReportTracker {
        fun trackExposure(family_id: String?, cphome_id: String?) {
            val params = HashMap<String, String?>()
            params["family_id"] = family_id
            params["cphome_id"] = cphome_id
            EventReporter.reportEventWithParams(
                "b_family_cp_home_guid_active_pop_exposure",
                params
            )
        }

        fun trackResult(family_id: String?, cphome_id: String?, result: String?) {
            val params = HashMap<String, String?>()
            params["family_id"] = family_id
            params["cphome_id"] = cphome_id
            params["result"] = result
            EventReporter.reportEventWithParams("b_family_cp_home_guid_active_pop_click", params)
        }
    }

    /**
     * Reports "back" before the base class decides whether to close.
     */
    override fun onBackPressed(): Boolean {
        ReportTracker.trackResult(
            familyId,
            storeId,
            "back"
        )
        return super.onBackPressed()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, the pending runnable would still fire after a manual close, report an
        // extra "auto" result and call dismiss again.
        handler.removeCallbacksAndMessages(null)
        // Runs on every dismissal, whichever close path triggered it.
        AvKitSpeechRecognitionUtil.scheduleDelayedTask("CP_HOME_TAG", FamilyGameTypeList.get().cpHomeTalkCheck)
    }

    override fun onShowing() {
        super.onShowing()
        // Cancels any timer left from an earlier showing, so only one auto-close is pending at a
        // time.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            onAutoClick()
        }, 10000)
        // Exposure is reported on each showing, using whatever IDs are set at that moment.
        ReportTracker.trackExposure(familyId ,storeId)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyGuideToChannelBinding.bind(contentView)
        bindClicks()
        binding.rv.adapter = adapter
        // A 4-column default that applies until showGames sets a grid matching the list size.
        binding.rv.layoutManager = GridLayoutManager(context, 4)
    }

    /**
     * Keeps its own copy of the game list, so later changes to the caller's list do not reach the
     * grid.
     */
    class GameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val games = arrayListOf<ChannelGameBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GameViewHolder(parent.context)
        }

        /**
         * Replaces the whole list and redraws every row; there is no per-item diffing.
         */
        fun setGames(games: List<ChannelGameBean>) {
            this.games.clear()
            this.games.addAll(games)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as GameViewHolder).bindGame(games[position])
        }

        override fun getItemCount(): Int {
            // Equivalent to games.size; an empty list yields 0 rows.
            return if (games.isNotEmpty()) games.size else 0
        }

        /**
         * By default the row is inflated without a parent, so its root gets no layout params from
         * XML. The init block sets them explicitly: full width, wrapped height.
         */
        inner class GameViewHolder(private val context: Context,view: View=ItemGuideChannelGameBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {
            private val binding: ItemGuideChannelGameBinding = ItemGuideChannelGameBinding.bind(view)
            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            fun bindGame(game: ChannelGameBean) {
                binding.icon.loadWithDefaults(game.s_team_icon)
                binding.nickName.text = game.name

            }

        }

    }

    companion object

}
