/*
 * Shows up to three of a user's photos as rounded thumbnails, and a click opens a full preview of
 * all of them. fetchUserInfo asks the activity-scoped UserCenterViewModel to load the photos. The
 * result comes back through userPhotoLiveData, which init observes, and showPhotos both fills the
 * thumbnails and stores the list that the click handler reads. The view model is looked up when
 * userInfoViewModel is first read, and that lookup requires the context to be a BaseActivity.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewUserInfoPhotoBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener as singleClick
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lannevel.base.ext.lazyNone
import gift.UserCenterViewModel
import image.GlideImageEngine

class UserInfoPhotoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, ) :
    ConstraintLayout(context, attributeSet, defStyle) {

    private val binding: ViewUserInfoPhotoBinding

    /**
     * Read through userInfoViewModel. resolveViewModelLazy casts the context to BaseActivity, so
     * any other host context fails with a ClassCastException.
     */
    private val viewModelLazy = lazyNone { resolveViewModelLazy(context) }

    /**
     * Holds the last non-empty list shown and is null until then. A later empty result leaves it
     * unchanged, so a click still previews the older list.
     */
    private var photos: List<UserPhotoInfoV2.Photos>? = null

    private val userInfoViewModel: UserCenterViewModel get() = viewModelLazy.value

    init {
        binding = ViewUserInfoPhotoBinding.inflate(layoutInflater, this)
        binding.root.setBackgroundResource(R.drawable.ic_user_photo_bg)
        setPadding(12.dpToPxInt(), 0, 12.dpToPxInt(), 0)
        observeViewModel()

        binding.root.singleClick {
            // A click does nothing before photos arrive. The preview starts at index 0 and
            // includes every stored photo, not just the three thumbnails.
            photos?.let {
                if (it.isNotEmpty()) {
                    val selectionModel = PictureSelector.create(ActivityUtils.getTopActivity())
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .isPreviewVideo(true)
                        .imageEngine(GlideImageEngine.getInstance())
                    selectionModel.openExternalPreview(0,toLocalMedia(it))
                }
            }
        }
    }

    private fun resolveViewModelLazy(context: Context): UserCenterViewModel {
        return (context as BaseActivity<*>).getActivityViewModel(UserCenterViewModel::class.java)
    }

    /**
     * Maps each photo path, in order, to a remote LocalMedia, so preview index 0 is the first
     * thumbnail.
     */
    private fun toLocalMedia(list: List<UserPhotoInfoV2.Photos>): List<LocalMedia> {
        val mLocalMediaList = ArrayList<LocalMedia>()
        list.forEachIndexed { _, photos ->
            mLocalMediaList.add(LocalMedia.parseHttpLocalMedia(photos.path, ""))
        }
        return mLocalMediaList
    }

    fun fetchUserInfo(userId: String) {
        userInfoViewModel.loadUserPhotos(userId)
    }

    fun observeViewModel() {
        // Observing needs the activity as a LifecycleOwner. With any other context nothing is
        // observed, and fetched photos never appear.
        if (context is AppCompatActivity) {
            val activity: AppCompatActivity = context as AppCompatActivity
            userInfoViewModel.userPhotoLiveData.observe(activity) {
                showPhotos(it)
            }
        }
    }

    private fun showPhotos(v: UserPhotoInfoV2) {
        // For a null or empty list the hint is shown and the method returns early. This leaves
        // photoList visibility, the thumbnails and the stored list from an earlier result
        // untouched.
        if (v.photos.isNullOrEmpty()) {
            binding.photosHint.setVisible()
            return
        }
        binding.photoList.setVisible()
        binding.photosHint.setGone()
        photos = v.photos
        // A slot is filled only when the list is long enough and that photo's path is non-null.
        // For example, two photos fill photoOne and photoTwo and leave photoThree as it was,
        // because no slot is hidden here.
        if ((v.photos?.size ?: 0) >= 1) {
            v.photos?.get(0)?.path?.let { loadPhoto(it, binding.photoOne) }
        }
        if ((v.photos?.size ?: 0) >= 2) {
            v.photos?.get(1)?.path?.let { loadPhoto(it, binding.photoTwo) }
        }
        if ((v.photos?.size ?: 0) >= 3) {
            v.photos?.get(2)?.path?.let { loadPhoto(it, binding.photoThree) }
        }
    }

    private fun loadPhoto(path: String, imageView: ImageView) {
        imageView.setVisible()
        // Crops to fill the view, then rounds the corners by 4dp.
        imageView.loadTransformedWithPlaceholderAll(
            path, 0,
            CenterCrop(), RoundedCorners(4.dpToPxInt())
        )
    }
}
