/*
 * Shows a family store: a coin total and a list of goods, where each good has a button that starts
 * a lottery draw for it. onViewCreated sets up the list and the desc and record click routes, and
 * observes FamilyStoreViewModel's store-info and start-draw LiveData. It fetches store info only
 * when the family id from the arguments is not empty. Tapping a good saves it in selectedGood and
 * asks the view model to start a draw. When the draw result arrives, startLottery closes the
 * current FamilyStoreDialog and opens FamilyInitiateLotteryDialog with that good and the draw's
 * keywords. selectedGood is the only state joining the click to the LiveData callback.
 */
package com.lannevel.porostwo.business.family.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.store.FamilyStoreViewModel
import com.lannevel.base.ext.lazyNone
import app.ui.addPaddingDecoration
import app.viewholder.BindingViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentFamilyStoreCardBinding
import com.lannevel.poros.databinding.ItemFamilyStoreBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyStoreGoodBean
import com.lannevel.porostwo.bean.FamilyStoreInfo
import com.lannevel.porostwo.bean.FamilyStoreStartDraw
import com.lannevel.porostwo.business.family.dialog.FamilyInitiateLotteryDialog
import com.lannevel.porostwo.business.family.dialog.FamilyStoreDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class FamilyStoreCardFragment :
    BaseFragment<FragmentFamilyStoreCardBinding>() {

    /**
     * Set only by a good's begin button and read by startLottery; a later tap overwrites it.
     */
    private var selectedGood: FamilyStoreGoodBean? = null

    private val viewModel by lazyNone { getFragmentViewModel(FamilyStoreViewModel::class.java) }

    /**
     * Built with the fragment, before any view exists; it reads goodsList, which updateStoreInfo
     * fills.
     */
    private val adapter = StoreCardAdapter()

    private val goodsList = arrayListOf<FamilyStoreGoodBean>()

    companion object {
        // The route takes no family id, so it works even when the arguments are empty.
        private fun onDescClick(it: View) {
            AppRouter.routeToFamilyStoreDesc()
        }

        fun newInstance(familyId: String): FamilyStoreCardFragment {
            val familyStoreCardFragment = FamilyStoreCardFragment()
            val bundle = Bundle().apply {
                putString("family_id", familyId)
            }
            familyStoreCardFragment.arguments = bundle
            return familyStoreCardFragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardLayout.layoutManager = LinearLayoutManager(context)
        binding.cardLayout.adapter = adapter

        // The only non-zero spacing is 10 dp, converted to pixels for the screen density.
        binding.cardLayout.addPaddingDecoration(
            0,
            0,
            0,
            DimensionUtils.dpToPxInt(10),
        )

        binding.desc.setClickListener {
            onDescClick(it)
        }

        binding.record.setClickListener {
            onViewClick()
        }

        viewModel.storeInfoLiveData.observe(viewLifecycleOwner) {
            updateStoreInfo(it)
        }

        viewModel.startDrawLiveData.observe(viewLifecycleOwner) {
            startLottery(it)
        }

        // With an empty id nothing is fetched, so neither observer fires from here.
        if (getFamilyId().isNotEmpty()) {
            viewModel.fetchStoreInfo(getFamilyId())
        }
    }

    private fun onViewClick() {
        val familyId = getFamilyId()
        if (familyId.isNotEmpty()) {
            AppRouter.routeToFamilyStoreRecord(familyId)
        }
    }

    private fun getFamilyId(): String {
        // Missing arguments or key give "", which callers test with isNotEmpty.
        return arguments?.getString("family_id") ?: ""
    }

    /**
     * A draw result that arrives before any good was tapped is dropped.
     */
    private fun startLottery(draw: FamilyStoreStartDraw) {
        val good = selectedGood ?: return

        // The store dialog is closed before the lottery dialog opens, so the two are not shown
        // together.
        FamilyStoreDialog.dismissCurrent()

        FamilyInitiateLotteryDialog(requireContext())
            .show(getFamilyId(), good.goods_id, good.goods_num, draw.keywords)
    }

    private fun updateStoreInfo(storeInfo: FamilyStoreInfo) {
        // For example, a total_count of 12 is shown as "x 12".
        binding.coinNum.text = "x " + storeInfo.total_count

        // A null or empty goods list shows the empty group and hides the list; any other list does
        // the reverse.
        binding.emptyGroup.setVisibility( if (storeInfo.goods_list.isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.cardLayout.setVisibility(if (storeInfo.goods_list.isNullOrEmpty()) View.GONE else View.VISIBLE)

        // A null list leaves goodsList unchanged, but the list view is already hidden by the line
        // above.
        storeInfo.goods_list?.let {
            goodsList.clear()
            goodsList.addAll(it)

            adapter.notifyDataSetChanged()
        }
    }

    private inner class StoreCardAdapter :
        RecyclerView.Adapter<GoodViewHolder>() {

        override fun onBindViewHolder(
            holder: GoodViewHolder,
            position: Int
        ) {
            holder.bindData(goodsList[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GoodViewHolder {
            // Uses the fragment's context instead of parent.context; requireContext throws if the
            // fragment is detached.
            return GoodViewHolder(
                requireContext()
            )
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }
    }

    private inner class GoodViewHolder(context: Context) :
        BindingViewHolder<ItemFamilyStoreBinding, FamilyStoreGoodBean>(
            context,
            ItemFamilyStoreBinding::class.java
        ) {

        /**
         * Kept so the click listener, set once in init, acts on whichever good this recycled
         * holder shows now.
         */
        private var currentGood: FamilyStoreGoodBean? = null

        init {
            binding.begin.setClickListener {
                if (currentGood == null) {
                    return@setClickListener
                }
                // Saved before the request, so startLottery can find the good when
                // startDrawLiveData emits.
                selectedGood = currentGood

                // The !! follows the null check above, and only bindData reassigns currentGood.
                viewModel.fetchStartDraw(getFamilyId(), currentGood!!.goods_id)
            }
        }

        private fun updateBackground(goodsType: Int) {
            // goods_type 0 gets the first background and a grey description; any other value, such
            // as 1 or -1, gets the second background.
            when (goodsType) {
                0 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_family_store_good_1)
                    binding.desc.setTextColor(Color.parseColor("#FFA4A9B3"))
                }
                else -> {
                    binding.root.setBackgroundResource(R.drawable.bg_family_store_good_2)
                    binding.desc.setTextColor(Color.parseColor("#FFF9B721"))
                }
            }
        }

        /**
         * Stores the good first, so a tap on begin after this bind refers to this good.
         */
        override fun bindData(data: FamilyStoreGoodBean) {
            currentGood = data
            updateBackground(data.goods_type)
            binding.name.text = data.goods_name
            binding.num.text = "x " + data.goods_num
            binding.desc.text = data.goods_desc
        }
    }
}
