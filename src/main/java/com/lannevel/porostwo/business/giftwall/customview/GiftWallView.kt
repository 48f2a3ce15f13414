/*
 * Summary card for a user's gift wall. loadGifts asks the activity-scoped GiftWallViewModel for
 * the user's gift sets, and when wallLiveData answers, showData fills in the collected-set and
 * lit-gift counts and the list. The card stays hidden while that list is null or empty, and
 * tapping it opens the full gift wall for userId.
 */
package com.lannevel.porostwo.business.giftwall.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallViewLayoutBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.adapter.GiftSetUserAdapter
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.SafeLinearLayoutManager
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.launchInLifecycleScope
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import gift.wall.viewmodel.GiftWallViewModel

class GiftWallView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding: GiftWallViewLayoutBinding =
        GiftWallViewLayoutBinding.inflate(getLayoutInflater(), this, true)

    /**
     * Needs a BaseActivity context; any other context throws on first access.
     */
    private val giftWallViewModel: GiftWallViewModel by lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(GiftWallViewModel::class.java)
    }

    private val adapter: GiftSetUserAdapter by lazyNone { GiftSetUserAdapter(context) }

    var userId: String?=null

    /**
     * Declared above init, so it is already set when observeViewModel registers it.
     */
    private val giftSetObserver = Observer<GiftWallGiftSetBean> { showData(it) }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so binding and
     * giftSetObserver exist by this point.
     */
    init {
        setupRecyclerView()
        observeViewModel()
        visibility = View.GONE
    }

    fun loadGifts(){
        // The result comes back through wallLiveData to showData, not from this call.
        giftWallViewModel.loadGiftWall(userId?:"")
    }

    fun observeViewModel() {
        // The observer is tied to the activity's lifecycle and is registered only for an
        // AppCompatActivity.
        if (context is AppCompatActivity) {
            giftWallViewModel.wallLiveData.observe((context as AppCompatActivity), giftSetObserver)
        }
    }

    private fun setupRecyclerView() {
        val lm = SafeLinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.VERTICAL
        binding.giftViewRv.layoutManager = lm
        binding.giftViewRv.adapter = adapter
        setClickListener {
            AppRouter.routeToGiftWall(userId?:"")
        }
    }

    fun showData(it:GiftWallGiftSetBean){
        binding.setCountTv.text = SpanUtils.with(null)
            .append(context.resources.getString(R.string.gift_wall_my_collect))
            .append("${it.lightGiftSuitNum}/${it.giftSuitNum}套")
            .setForegroundColor(Color.parseColor("#FFFF7C00"))
            .create()
        binding.giftLightTv.text = SpanUtils.with(null)
            .append(context.resources.getString(R.string.gift_wall_light_num))
            .append("${it.lightGiftNum}个")
            .setForegroundColor(Color.parseColor("#FFFF7C00"))
            .create()
        // submitData suspends, so it runs in a lifecycle coroutine and replaces the whole list
        // with one static page.
        if(it.giftSuitList!=null&&!it.giftSuitList.isNullOrEmpty()){
            visibility= View.VISIBLE
            launchInLifecycleScope {
                adapter.submitData(PagingData.from(it.giftSuitList!!))
            }
        }else{
            visibility= View.GONE
        }
    }

    /** Hides the wall and empties its list, until the next loadGifts answers with another user's sets. */
    fun clear() {
        visibility = View.GONE
        // Submitting empty PagingData drops the previous user's items from the adapter.
        launchInLifecycleScope {
            adapter.submitData(PagingData.empty())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates to this view once it leaves the window.
        giftWallViewModel.wallLiveData.removeObserver(giftSetObserver)
    }
}
