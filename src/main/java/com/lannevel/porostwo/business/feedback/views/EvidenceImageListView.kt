/*
 * Shows the feedback evidence images in a four-column grid with a trailing add tile, and drives
 * picking and uploading new images. All state lives in the shared RtcFeedbackViewModel. The image
 * list in submitContent fills the grid, and a post to rtcProblemIdData from the add tile opens a
 * camera or gallery chooser. Results in uploadImageData are appended back into submitContent,
 * which redraws the grid. Picked media come in through handleSelectedMedia, which shows a loading
 * indicator that onUploadResult later hides.
 */
package com.lannevel.porostwo.business.feedback.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter2.BaseMixAdapter
import app.media.utils.AppUtils.isContextAlive
import app.media.utils.AppUtils.getViewModel as obtainViewModelStrong
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.business.feedback.RtcFeedbackViewModel
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.showLoading
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.base.ext.dp
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class EvidenceImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Shared by the camera and gallery pickers so both open and close with the same animations.
     */
    private val animationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(
            R.anim.picture_anim_up_in,
            R.anim.picture_anim_down_out
        )
    }

    private val adapter = ImageAdapter()

    /**
     * May be null, in which case every view-model step below is skipped.
     */
    private val mRtcFeedbackViewModel: RtcFeedbackViewModel? by lazy { context.obtainViewModelStrong(RtcFeedbackViewModel::class.java) }

    init {
        setupList()
        observeViewModel()
    }

    private fun setupList() {
        // Four columns, matching the span count given to the spacing decoration below.
        layoutManager = WrapContentGridLayoutManager(context, 4)
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
        super.setAdapter(adapter)
        addItemDecoration(GridSpacingItemDecoration3(4, 8.dp, 8.dp))
        // Seeds the add tile so an empty form still offers a way to add images.
        adapter.addData(AddImageView.AddImageData)
    }

    private fun observeViewModel() {
        // The activity is the lifecycle owner of all three observers. With any other context none
        // are attached, and the grid keeps only the seeded add tile.
        val activity = context as? BaseActivity<*> ?: return
        mRtcFeedbackViewModel?.submitContent?.observe(activity) { updateImageList(it) }
        mRtcFeedbackViewModel?.uploadImageData?.observe(activity) { onUploadResult(activity, it) }
        // Posted when the add tile is clicked
        mRtcFeedbackViewModel?.rtcProblemIdData?.observe(activity) { updateAddButton() }
    }

    private fun updateImageList(model: RtcFeedbackViewModel.FeedbackSubmitContent) {
        // Six or more images cap the display at six and hide the tile. For example, 8 images show
        // 6 with no tile, while 3 images show 3 plus the tile.
        val hasMoreThanLimit = model.imgList.size >= MAX_IMAGE_COUNT
        val displayList = if (hasMoreThanLimit) {
            model.imgList.subList(0, MAX_IMAGE_COUNT).map { EvidenceImageView.ImageInfo(it) }
        } else {
            model.imgList.map { EvidenceImageView.ImageInfo(it) }
        }
        adapter.setData(displayList)
        // Runs after setData so the add tile is appended after the images.
        adapter.setAddButtonVisible(!hasMoreThanLimit)
    }

    private fun onUploadResult(activity: BaseActivity<*>, result: UploadImage) {
        // Ends the loading indicator that handleSelectedMedia showed before uploading.
        activity.hideLoading()
        if (result.successful()) {
            mRtcFeedbackViewModel?.submitContent?.apply {
                // Appends in place, then reposts the same value so the submitContent observer
                // redraws the grid. A null image list or null URL list adds nothing.
                value?.imgList?.addAll(result.imageUrlList ?: emptyList())
                postValue(value)
            }
        } else {
            ToastUtils.showShort("上传图片失败，请重试")
        }
    }

    private fun updateAddButton() {
        // A missing list counts as 0, leaving all six slots free.
        val currentCount = mRtcFeedbackViewModel?.submitContent?.value?.imgList?.size ?: 0
        val remainingSlots = MAX_IMAGE_COUNT - currentCount

        // At full capacity a tap only warns and hides the tile instead of opening the chooser.
        if (remainingSlots <= 0) {
            ToastUtils.showShort("已达到可上传数量上限")
            adapter.setAddButtonVisible(false)
            return
        }

        val activity = context as? Activity
        if (isContextAlive(activity)) {
            // Permission requests need a FragmentActivity. If the context is not one, the camera
            // and gallery options do nothing.
            val fragmentActivity = activity as? FragmentActivity
            QuickPopupBuilder.with(activity)
                .contentView(R.layout.custom_choose_photo)
                .config(QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(Color.parseColor("#9c000000"))
                    .withClick(R.id.TextViewCamera, {
                        fragmentActivity?.let { host ->
                            PermissionHelper.requestRtcPermissions(host) {
                                if (it) {
                                    // The camera returns a single photo and allows cropping.
                                    PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .isEnableCrop(true)
                                        .isAndroidQTransform(true)
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .setPictureWindowAnimationStyle(animationStyle)
                                        .forResult(CAMERA_REQUEST_CODE)
                                } else {
                                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
                                }
                            }
                        }
                    }, true)
                    .withClick(R.id.TextViewGallery, {
                        fragmentActivity?.let { host ->
                            PermissionHelper.requestStoragePermissions(host) {
                                if (it) {
                                    // Gallery selection is capped at the free slots, so 4 existing
                                    // images allow 2 more.
                                    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(remainingSlots)
                                        .isAndroidQTransform(true)
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .maxVideoSelectNum(0)
                                        .setPictureWindowAnimationStyle(animationStyle)
                                        .forResult(GALLERY_REQUEST_CODE)
                                } else {
                                    ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
                                }
                            }
                        }
                    }, true)
                    .withClick(R.id.TextViewCancel, {}, true))
            .build().showPopupWindow()
        }

    }

    /**
     * Reads the picker's chosen media from the Intent. It drops oversized files, picks a path per
     * SDK level, removes null or empty paths, then uploads the rest in one call.
     */
    fun handleSelectedMedia(data: Intent?) {
        PictureSelector.obtainMultipleResult(data)
            .filter { media ->
                // Skip files larger than 50 MB
                if (media.size > 0 && (media.size / 1024 / 1024) > 50) {
                    ToastUtils.showShort("您选择的文件过大，请重新选择哦~")
                    return@filter false
                }
                true
            }
            .mapNotNull { media ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // Above Android 9 the transformed path is used, matching
                    // isAndroidQTransform(true) in both picker calls.
                    media.androidQToPath
                } else {
                    media.path
                }
            }
            .filter { it.isNotEmpty() }
            .let { paths ->
                if (paths.isNotEmpty()) {
                    (context as? Activity).showLoading(false)
                    mRtcFeedbackViewModel?.uploadImages(paths)
                }
            }
    }

    class ImageAdapter : BaseMixAdapter<Any>() {
        init {
            registerViewClass(AddImageView::class)
            registerViewClass(EvidenceImageView::class)
        }

        fun setAddButtonVisible(visible: Boolean) {
            // Removing before re-adding keeps at most one add tile, and always at the end.
            dataList.removeAll { it is AddImageView.AddImageData }
            if (visible) dataList.add(AddImageView.AddImageData)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val MAX_IMAGE_COUNT = 6
        /**
         * Distinct codes tag camera results apart from gallery results.
         */
        private const val CAMERA_REQUEST_CODE = 909
        private const val GALLERY_REQUEST_CODE = 188

    }
}
