/*
 * Shows a ranked list of families for one rank type and union id, loaded through
 * FamilyRankViewModel. newInstance stores the type and union id as arguments, and onViewCreated
 * reads them back. It then attaches RankAdapter, observes the view model's rank-list LiveData and
 * asks it to load. Each list the LiveData emits either replaces the fragment's rankList and
 * redraws the rows, or shows the empty view when the list is null or empty. The row holder reads
 * the fragment's rankType and numberBackgrounds, so every row of one fragment uses the same
 * styling.
 */
package com.lannevel.porostwo.business.family.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.lazyNone
import app.viewholder.BindingViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PelvoTroRecordDialogBinding
import com.lannevel.poros.databinding.FamilyRankItemViewBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyRankInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyRankViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadCoverImage

class FamilyRankListFragment :
    BaseFragment<PelvoTroRecordDialogBinding>() {
    /**
     * Stays 1 until onViewCreated reads the arguments; 1 picks the score style without a result
     * icon, and any other value picks the style with a win or lose icon.
     */
    private var rankType = 1
    private var unionId = ""

    /**
     * Resolved on first use, which is inside onViewCreated.
     */
    private val viewModel by lazyNone {
        getFragmentViewModel(
            FamilyRankViewModel::class.java
        )
    }

    /**
     * Backing list for RankAdapter; only observe_updateRankList changes it, and it always replaces
     * the whole content.
     */
    private val rankList = arrayListOf<FamilyRankInfo>()

    // Badge backgrounds for the top three ranks
    private val numberBackgrounds = arrayOf(
        R.drawable.bg_rank_1,
        R.drawable.bg_rank_2,
        R.drawable.bg_rank_3
    )

    companion object {
        // The keys "type" and "union_id" must match the ones read in onViewCreated.
        fun newInstance(type: Int , unionId : String): FamilyRankListFragment {
            val fragment = FamilyRankListFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putString("union_id", unionId)
            }
            return fragment
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt with a default never returns null, so the !! can only throw when the fragment has
        // no arguments at all.
        rankType = arguments?.getInt("type", 1)!!
        unionId = arguments?.getString("union_id").toString()

        binding.pkRecordRv.layoutManager = LinearLayoutManager(context)
        binding.pkRecordRv.adapter = RankAdapter()

        // Tied to viewLifecycleOwner, so the callback stops once this fragment's view is
        // destroyed.
        viewModel.getRankListLiveData().observe(viewLifecycleOwner, this::observe_updateRankList)

        viewModel.loadFamilyRank(unionId, rankType)
    }

    /**
     * On a null or empty list the old rankList is kept but the RecyclerView is hidden, so the
     * stale rows are not shown.
     */
    private fun observe_updateRankList(rankList: List<FamilyRankInfo>?) {
        if (rankList.isNullOrEmpty()) {
            binding.pkRecordRv.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.pkRecordRv.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE

            // The qualifier is needed because the parameter has the same name as the field.
            this@FamilyRankListFragment.rankList.clear()
            this@FamilyRankListFragment.rankList.addAll(rankList)

            (binding.pkRecordRv.adapter as RankAdapter).notifyDataSetChanged()
        }
    }

    inner class RankAdapter :
        RecyclerView.Adapter<RankAdapter.RankViewHolder>() {
        override fun onBindViewHolder(
            holder: RankViewHolder,
            position: Int
        ) {
            // Writes the row index into the bean itself, so bindData can pick the badge without
            // knowing the adapter position.
            val familyRankInfo = rankList[position]
            familyRankInfo.position = position
            holder.bindData(familyRankInfo)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RankViewHolder {
            return RankViewHolder(
                parent.context,
            )
        }

        override fun getItemCount(): Int {
            return rankList.size
        }

        inner class RankViewHolder(
            context: Context,
        ) : BindingViewHolder<FamilyRankItemViewBinding, FamilyRankInfo>(
            context,
            FamilyRankItemViewBinding::class.java
        ) {

            override fun bindData(data: FamilyRankInfo) {

                binding.avatarView.loadCoverImage(data.cover_image)

                // rankType is fixed for the fragment's life, so every row in one list takes the
                // same branch.
                if (rankType == 1) {
                    binding.resultView.visibility = View.GONE
                    binding.scoreNumView.setTextColor(0xFFFAAF19.toInt())
                    binding.scoreDescView.text = "财富值"
                } else {
                    // A null pk_win fails the == true test and shows the lose icon.
                    binding.resultView.setImageResource(if (data.pk_win == true) R.drawable.ic_family_pk_win else R.drawable.ic_family_pk_lose)
                    binding.scoreNumView.setTextColor(0xFFE65C67.toInt())
                    binding.scoreDescView.text = "PK贡献值"
                }

                // Positions 0 to 2 index numberBackgrounds and show no text; for example, position
                // 4 gets bg_rank_4 and the text "5".
                if (data.position < 3) {
                    binding.numberView.setBackgroundResource(numberBackgrounds[data.position])
                    binding.numberView.text = ""
                } else {
                    binding.numberView.setBackgroundResource(R.drawable.bg_rank_4)
                    binding.numberView.text = "${data.position + 1}"
                }

                binding.nameView.text = data.family_name
                binding.countView.text = "${data.family_cnt}"
                binding.scoreNumView.text = data.score
            }
        }
    }
}
