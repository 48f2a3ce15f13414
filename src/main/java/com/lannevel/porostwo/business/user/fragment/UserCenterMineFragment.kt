/*
 * Shows a user's profile "mine" tab: gift-wall set and light counts, balance, charm level, gift
 * rank and a photo grid. Creating the view reads the user id and rank source from arguments,
 * starts the gift-wall and photo loads, then subscribes to their LiveData so results flow into the
 * update methods. When the viewed id matches the logged-in account, the photo section becomes a
 * manage entry; otherwise it offers an expand and collapse toggle. allPhotos, displayPhotos and
 * picsExpanded are the state shared between the photo observer and the tip click handler.
 */
package com.lannevel.porostwo.business.user.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentUserCenterMineBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.user.UserCenterTracker
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import gift.UserCenterViewModel
import gift.wall.viewmodel.GiftWallViewModel
import app.photo.PhotoAdapter

/**
 * 用户中心我的tab 包括图集,礼物墙
 */
class UserCenterMineFragment : BaseFragment<FragmentUserCenterMineBinding>() {

    // 用户id
    private var userId = "0"
    /**
     * Empty when the argument is absent; only handed on to giftRankView in setupPhotoRecycler.
     */
    private var giftRankSource = ""

    private val careerViewModel: GiftWallViewModel by lazyNone {
        getActivityViewModel2(GiftWallViewModel::class.java)
    }
    private val photoViewModel: UserCenterViewModel by lazyNone {
        getActivityViewModel2(UserCenterViewModel::class.java)
    }
    /**
     * Full photo list from the last load; displayPhotos is the subset actually given to the
     * adapter.
     */
    private val allPhotos = ArrayList<UserPhotoInfoV2.Photos>()
    private val displayPhotos: MutableList<UserPhotoInfoV2.Photos> = ArrayList()
    /**
     * True while displayPhotos holds the full list; the tip click reads it to pick the next state,
     * then flips it.
     */
    private var picsExpanded = false
    /**
     * Created lazily on first access; the preview callback reports the click with whatever userId
     * holds at that moment.
     */
    private val photoAdapter: PhotoAdapter by lazyNone {
        PhotoAdapter().apply {
            setOnPreviewListener {
                // 点击图片的埋点
                UserCenterTracker.trackPhotoClick(userId)
            }
        }
    }

    override fun getPageName(): String {
        return "p_user_center_mine"
    }

    companion object Factory {

        /**
         * @param mUserId 用户id
         */
        fun newInstance(mUserId: String, giftRankSource: String): UserCenterMineFragment {
            val fragment = UserCenterMineFragment()
            val bundle = Bundle()
            bundle.putString("mUserId", mUserId)
            bundle.putString("giftRankSource", giftRankSource)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun updateUserInfo(userInfo: UserCenterInfoV3.UserInfo) {
        // Returns early once the binding is released, so a late call after the view is destroyed
        // does not touch the views.
        if (isBindingReleased()) return
        binding.tvBalanceValue.text = userInfo.level_coins
        // The balance row is hidden when isLeader() is true and shown otherwise.
        binding.rlBalanceValue.isVisible = !userInfo.isLeader()
        binding.tvCharmValue.text = "Lv ${userInfo.user_charm}"
        binding.giftRankView.setData(userInfo.rank_info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "0" when no id was passed, and the loads below then use that value.
        userId = arguments?.getString("mUserId") ?: "0"
        giftRankSource = arguments?.getString("giftRankSource").orEmpty()
        careerViewModel.loadGiftWall(userId)
        photoViewModel.loadUserPhotos(userId)
        observeViewModels()
        initListener()
        // Runs after the arguments are parsed so giftRankView receives the real ids rather than
        // the field defaults.
        setupPhotoRecycler()
    }

    private fun initListener() {
        binding.llGiftWall.setClickListener {
            AppRouter.routeToGiftWall(userId)
        }
        binding.flGame.setClickListener {
            val data = HashMap<String, String>()
            data["target_user_id"] = userId
            data["source"] = "user_center"
            EventReporter.reportEventWithUser(
                "all_home_mine_page_game_career_click",
                data
            )
            AppRouter.routeToGameCareerRecord(userId, skipTo = "record_all")
        }
        // For the logged-in user's own profile the tip opens photo management; for others it
        // switches between the first four photos and all of them.
        binding.userPhoto.tvCenterPicTip.setDebouncedClick {
            if (AccountUtil.getUserIdOrEmpty() == userId) {
                AppRouter.routeToPhotoManage()
                return@setDebouncedClick
            }
            displayPhotos.clear()
            // Example with 10 photos: expanded shows 10, a click keeps subList(0, 4) and sets the
            // tip to check_all_pic; the next click restores all 10.
            if (picsExpanded) {
                displayPhotos.addAll(
                    if (allPhotos.size > 4) allPhotos.subList(0, 4) else allPhotos
                )
            } else {
                displayPhotos.addAll(allPhotos)
            }
            photoAdapter.setPhotos(displayPhotos)
            binding.userPhoto.tvCenterPicTip.text =
                getString(if (picsExpanded) R.string.check_all_pic else R.string.check_less_pic)
            // Flipped last because the branches above read the state from before the click.
            picsExpanded = !picsExpanded
        }

    }

    /**
     * Used for other users' profiles: an empty or null list shows the placeholder, otherwise all
     * photos are shown.
     */
    private fun updatePhotoList(v: UserPhotoInfoV2) {
        if (v.photos.isNullOrEmpty()) {
            binding.userPhoto.rvPics.visibility = View.GONE
            binding.userPhoto.tvUserPicsSeat.visibility = VISIBLE
        } else {
            binding.userPhoto.rvPics.visibility = View.VISIBLE
            binding.userPhoto.tvUserPicsSeat.visibility = GONE
            // Marks the grid as expanded only when more than four photos arrived, matching the
            // full list put into displayPhotos below.
            picsExpanded = (v.photos?.size ?: 0) > 4
            binding.userPhoto.tvCenterPicTip.text =
                if (allPhotos.size > 4) getString(R.string.check_less_pic) else getString(R.string.check_all_pic)
            binding.userPhoto.rvPics.visibility = View.VISIBLE
            allPhotos.clear()
            v.photos?.let { allPhotos.addAll(it) }
            displayPhotos.clear()
            displayPhotos.addAll(allPhotos)
            // Set from allPhotos after it has been refilled, so the tip reflects the new count:
            // with 6 photos it reads check_less_pic, with 3 check_all_pic.
            binding.userPhoto.tvCenterPicTip.text =
                if (allPhotos.size > 4) getString(R.string.check_less_pic) else getString(R.string.check_all_pic)
            photoAdapter.setPhotos(displayPhotos)
        }
    }

    /**
     * Used for the logged-in user's own profile: the tip becomes a manage entry, and an empty list
     * shows the manager hint instead of the grid.
     */
    private fun showManageView(v: UserPhotoInfoV2) {
        binding.userPhoto.tvCenterPicTip.text = "管理"
        binding.userPhoto.tvCenterPicTip.visibility = VISIBLE
        binding.userPhoto.tvUserPicsSeat.visibility = GONE
        if (v.photos.isNullOrEmpty()) {
            binding.userPhoto.rvPics.visibility = View.GONE
            binding.userPhoto.tvManagerPicTip.visibility = VISIBLE
        } else {
            binding.userPhoto.rvPics.visibility = View.VISIBLE
            binding.userPhoto.tvManagerPicTip.visibility = GONE
            allPhotos.clear()
            v.photos?.let { allPhotos.addAll(it) }
            displayPhotos.clear()
            displayPhotos.addAll(allPhotos)
            photoAdapter.setPhotos(displayPhotos)
        }
    }

    private fun setupPhotoRecycler() {
        // Four columns, so the collapsed state of at most four photos fits in one row.
        binding.userPhoto.rvPics.layoutManager = WrapContentGridLayoutManager(context, 4)
        binding.userPhoto.rvPics.isNestedScrollingEnabled = false
        binding.userPhoto.rvPics.setHasFixedSize(true)
        binding.userPhoto.rvPics.adapter = photoAdapter
        binding.userPhoto.rvPics.addItemDecoration(PhotoSpacingDecoration())
        binding.giftRankView.apply {
            this.userId = this@UserCenterMineFragment.userId
            this.giftRankSource = this@UserCenterMineFragment.giftRankSource
        }
    }

    private fun updateGiftSetCounts(bean: GiftWallGiftSetBean) {
        // SpanUtils applies setForegroundColor to the most recently appended segment, so only the
        // count text gets the highlight color, not the label.
        binding.setCountTv.text = SpanUtils.with(null)
            .append(resources.getString(R.string.user_center_set_count))
            .append("${bean.lightGiftSuitNum}/${bean.giftSuitNum}套")
            .setForegroundColor(Color.parseColor("#FFFF7C00"))
            .create()
        binding.giftLightTv.text = SpanUtils.with(null)
            .append(resources.getString(R.string.user_center_light_gift))
            .append("${bean.lightGiftNum}个")
            .setForegroundColor(Color.parseColor("#FFFF7C00"))
            .create()
    }

    /**
     * Adds an 8dp top offset above every cell and no horizontal spacing.
     */
    class PhotoSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = ScreenUtils2.dpToPx(8f)
        }

    }

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and resume with a
        // recreated view.
        careerViewModel.wallLiveData.observe(viewLifecycleOwner) {
            updateGiftSetCounts(it)
        }
        photoViewModel.userPhotoLiveData.observe(viewLifecycleOwner) {
            // The branch is chosen each time data arrives, by comparing the current account id
            // with the viewed userId.
            if (AccountUtil.getUserIdOrEmpty() == userId) {
                showManageView(it)
            } else {
                updatePhotoList(it)
            }
        }
    }
}
