/*
 * Shows a ranked list of users with rank badge, avatar, a name prefixed by family, a tag row and a
 * score. newInstance packs the family id, activity id and side flag into arguments, and
 * onViewCreated reads them back before anything else uses them. onViewCreated then observes the
 * view model's contributions and calls loadData, so each result it publishes replaces the
 * adapter's rows. loadData may also be called from outside, but it does nothing until the view
 * exists.
 */
package com.lannevel.porostwo.business.family.pk.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.family.adapter.UserTagAdapter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPelvoTroContribuBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.SimpleListFragment
import com.lannevel.porostwo.bean.PelvoTroContribu
import com.lannevel.porostwo.business.family.pk.dialog.PkAllianceUserInfoDialog
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import pelvotro.viewmodel.PelvoTroViewModel

class PelvoTroContributeListFragment : SimpleListFragment<ItemPelvoTroContribuBinding, PelvoTroContribu>() {

    private var familyId: String? = null
    private var activeId: String? = null  //活动id
    private var isLeft: Boolean = true
    /**
     * Guards loadData so that a call made before onViewCreated does not request data while the ids
     * are still null.
     */
    private var viewCreated: Boolean = false
    private val viewModel: PelvoTroViewModel by lazy { getViewModel(PelvoTroViewModel::class.java) }

    companion object {
        /**
         * Arguments survive fragment recreation, unlike constructor parameters, so the ids travel
         * in the Bundle and are read back in onViewCreated.
         */
        fun newInstance(familyId: String?,activeId: String?,isLeft: Boolean): PelvoTroContributeListFragment {
            val fragment = PelvoTroContributeListFragment()
            val bundle = Bundle().apply {
                putString("family_id", familyId)
                putString("active_id", activeId)
                putBoolean("is_left", isLeft)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "family_pk_contribu_list"
    }

    override fun bindItem(itemBinding: ItemPelvoTroContribuBinding, data: PelvoTroContribu, position: Int) {
        // Every branch sets both the background and the text, so a reused row keeps nothing from
        // its previous rank. For example, number 2 gets the second badge drawable and empty text,
        // while number 7 gets a transparent background and the text "7".
        when (data.number) {
            1 -> {
                itemBinding.tvRank.setBackgroundResource(R.drawable.ic_family_pk_contribu_rank_1)
                itemBinding.tvRank.text = ""
            }
            2 -> {
                itemBinding.tvRank.setBackgroundResource(R.drawable.ic_family_pk_contribu_rank_2)
                itemBinding.tvRank.text = ""
            }
            3 -> {
                itemBinding.tvRank.setBackgroundResource(R.drawable.ic_family_pk_contribu_rank_3)
                itemBinding.tvRank.text = ""
            }
            else -> {
                itemBinding.tvRank.setBackgroundColor(Color.TRANSPARENT)
                itemBinding.tvRank.text = data.number.toString()
            }
        }

        activity?.let {
            ImageLoader.loadAdaptive(
                itemBinding.ivContributeAvatar,
                data.avatar_url,
            )
        }

        itemBinding.ivContributeAvatar.setDebouncedClick {
            // The third dialog argument is passed as an empty string here.
            if (data.user_id != AccountUtil.getUserIdOrEmpty()){
                //查看用户资料，不允许查看自己
                PkAllianceUserInfoDialog.show(
                    context as AppCompatActivity,
                    data.user_id,
                    "",
                    activeId
                )
            }
        }

        // A non-empty family name is bracketed before the nickname, so family "Aurora" with nick
        // "Kai" shows "[Aurora]Kai".
        if (!data.family_name.isNullOrEmpty()){
            itemBinding.tvNickName.text = "[${data.family_name}]${data.nick_name}"
        }else{
            itemBinding.tvNickName.text = data.nick_name.toString()
        }
        // A fresh tag adapter is built on every bind from six user attributes, including rescue
        // count and overall rank.
        itemBinding.tagLayout.setAdapter(
            UserTagAdapter(
                UserTagAdapter.createTags(
                    data.gender,
                    data.age,
                    data.user_level,
                    data.user_charm,
                    data.rescue_num,
                    data.all_rank_num
                )
            )
        )

        itemBinding.tvCoin.text = data.score.toString()

    }

    fun loadData(){
        if(viewCreated){
            viewModel.loadContributions(familyId,activeId,isLeft)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        familyId = arguments?.getString("family_id")
        activeId = arguments?.getString("active_id")
        // If there are no arguments, the side flag falls back to true, matching the field's
        // default.
        isLeft = arguments?.getBoolean("is_left", true) ?: true
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.contributions.observe(viewLifecycleOwner) {
            mAdapter.updateData(it, true)
        }
        // The first load runs only after the observer is registered, so its result reaches the
        // adapter.
        loadData()
    }
}
