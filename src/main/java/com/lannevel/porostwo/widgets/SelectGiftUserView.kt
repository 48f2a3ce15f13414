/*
 * Shows family members as rows of avatar and nickname, and tapping a row stores that member in
 * FamilyMemberManager.currentMember and then hides the whole view. The layout is inflated into
 * this FrameLayout at construction, then init attaches a vertical LinearLayoutManager and the
 * adapter to the RecyclerView. Each row reads currentMember when it is bound, so the selected
 * member's row gets its own background.
 */
package com.lannevel.porostwo.widgets

import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.databinding.GiftUserItemBinding
import com.lannevel.poros.databinding.GiftUserSelectViewBinding
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import app.family2.FamilyMemberManager

class SelectGiftUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Property initializers and the init block run in declaration order, so the binding and
     * adapter already exist when setupRecyclerView runs; attachToParent true makes the inflated
     * root a child of this view.
     */
    val mBinging: GiftUserSelectViewBinding = GiftUserSelectViewBinding.inflate(getLayoutInflater(), this@SelectGiftUserView, true)

    /**
     * Callers reach the adapter through this property; only the instance present at construction
     * is attached to the RecyclerView, so assigning a new adapter later does not reach the list.
     */
    var adapter: FamilyMemberAdapter = FamilyMemberAdapter()

    init {
        setupRecyclerView()
    }

    class FamilyMemberAdapter : BaseMixAdapter<FamilyMemberBean>() {
        init {
            registerViewClass(GiftUserItemView::class)
        }
    }

    class GiftUserItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
        ItemViewBinder<FamilyMemberBean> {

        val binding = GiftUserItemBinding.inflate(getLayoutInflater(), this@GiftUserItemView, true)

        override fun setData(data: FamilyMemberBean) {
            binding.userIcon.loadCroppedRounded(data.avatar_url)
            binding.userNameTv.text = data.nick_name

            // The row whose user_id matches the current member gets one background color and every
            // other row another; with no current member the background is left unchanged.
            FamilyMemberManager.currentMember?.let { currentMember ->
                if (currentMember.user_id == data.user_id) {
                    binding.root.setBackgroundColor(Color.parseColor("#19ffffff"))
                } else {
                    binding.root.setBackgroundColor(Color.parseColor("#00ffffff"))
                }
            }

        }
    }


    fun setupRecyclerView() {
        mBinging.rvAllUser.layoutManager = LinearLayoutManager(context)
        mBinging.rvAllUser.adapter = adapter
        // The global current member is written before hiding, so any row bound afterwards shows
        // the new selection.
        adapter.setClickListener(object : BaseMixAdapter.OnItemClickListener<FamilyMemberBean> {
            override fun onItemClick(position: Int, data: FamilyMemberBean) {
                FamilyMemberManager.currentMember = data
                hide()
            }
        })
    }

    fun hide() {
        visibility = GONE
    }

}
