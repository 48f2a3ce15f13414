/*
 * Bottom dialog that shows interest tags in a three-column grid and passes a tapped tag to
 * AppRouter.toInterestTag before closing. On view creation it subscribes to the view model's
 * interestConfigs, asks it to load them, then attaches the grid. Each emitted list replaces the
 * adapter's data, and InterestTagItemView draws every row.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ChooseInterestTagDialogBinding
import com.lannevel.poros.databinding.ItemChooseUserTagsBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.InterestConfigBeanBaseBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.viewmodel.InterestViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils

class ChooseInterestTagDialog(context: Context) :
    BaseDialog(context) {
    private val adapter = TagAdapter()
    private lateinit var mBinding: ChooseInterestTagDialogBinding
    /**
     * Source of the tag list: loadInterestConfigs fills interestConfigs, and observeTags forwards
     * that to the adapter.
     */
    private val viewModel = createViewModel(InterestViewModel::class.java)

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.choose_interest_tag_dialog)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 3) // 每行显示3个
        mBinding.rvInterest.layoutManager = layoutManager
        // 设置适配器
        mBinding.rvInterest.adapter = adapter
    }

    private fun observeTags() {
        viewModel.interestConfigs.observe(this) { configs ->
            adapter.setData(configs)
        }
    }

    private fun loadTags() {
        viewModel.loadInterestConfigs()
    }


    /**
     * The observer is registered before the load request so that the loaded list is routed to the
     * adapter. The adapter is a field built at construction, so it can already take data before
     * setupRecyclerView attaches it.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ChooseInterestTagDialogBinding.bind(contentView)
        observeTags()
        loadTags()
        setupRecyclerView()
    }

    class InterestTagItemView : FrameLayout, ItemViewBinder<InterestConfigBeanBaseBean> {

        private val binding: ItemChooseUserTagsBinding

        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
        /**
         * Both shorter constructors end here, so each view inflates the item layout and attaches
         * it to itself once.
         */
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            binding = ItemChooseUserTagsBinding.inflate(this.getLayoutInflater(), this, true)
        }

        /**
         * Every bind reapplies the layout: centred text, the item background, wrap-content label
         * width, and margins of 5dp on the sides and 8dp above and below. The cast to
         * FrameLayout.LayoutParams holds because the root was inflated into this FrameLayout.
         */
        override fun setData(data: InterestConfigBeanBaseBean) {
            binding.apply {
                tvTag.gravity = Gravity.CENTER
                binding.root.setBackgroundResource(R.drawable.interest_item_bg)
                binding.tvTag.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(
                        DimensionUtils.dpToPxInt(5),
                        DimensionUtils.dpToPxInt(8),
                        DimensionUtils.dpToPxInt(5),
                        DimensionUtils.dpToPxInt(8)
                    )
                }
                tvTag.text = data.name
            }
        }

    }

    private inner class TagAdapter : BaseMixAdapter<InterestConfigBeanBaseBean>() {
        init {
            registerViewClass(InterestTagItemView::class)
        }

        /**
         * Any tap navigates and closes the dialog; no selection state is kept.
         */
        override fun onItemClick(position: Int, data: InterestConfigBeanBaseBean) {
            AppRouter.toInterestTag(data)
            dismiss()
        }
    }
}
