/*
 * Lets the user compose a feed post of text plus either images or one video, uploads any media,
 * and then publishes it. Toolbar and add buttons pass through an ActivityLauncher callback into
 * pickImage, openCamera or pickVideo, which open PictureSelector with request codes 188, 909 or
 * 919. onActivityResult sends the picked media into imageChooseView or videoChooseView. The
 * publish button runs publish, which uploads on an IO coroutine, calls publishFeed, posts to the
 * shared feed live data and finishes. Images and video are kept exclusive: each picker refuses
 * while the other kind is held, and the result handler clears whichever view it hides.
 */
package com.lannevel.libfeed.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activity.BaseBindingActivity
import app.analytics.ActivityLauncher
import app.feed.FeedViewModelProvider
import app.image.glide1.MediaUtil
import image.GlideImageEngine
import app.utils.ImeInsetsObserver
import com.lannevel.porostwo.business.router.AppRouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setHeight
import com.lannevel.libfeed.bean.FeedUploadResultBean
import com.lannevel.libfeed.databinding.ActivityPublishFeedBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 动态发布页面（Activity + ViewBinding）
 */
@Router(path = "PublishFeedActivity")
class PublishFeedActivity : BaseBindingActivity<ActivityPublishFeedBinding>() {

    /**
     * Resolved on first access; only publish reads it, from inside its IO coroutine.
     */
    private val viewModel by lazyNone {
        getActivityViewModel(FeedPublishViewModel::class.java)
    }

    companion object {
        fun navigate() {
            // The path string must match the @Router path on this class for the route to resolve.
            AppRouter.navigate("PublishFeedActivity")
        }
    }

    override fun isLightMode() = true

    override fun needTransparent() = true

    /**
     * Only RESULT_OK results are handled. Codes 188 and 909 show the image grid, and any other
     * code shows the video view. The hidden view is emptied, so picking images after a video (or
     * the reverse) drops the earlier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            mBinding.imageChooseView.visibility =
                if (requestCode == 909 || requestCode == 188) View.VISIBLE else View.GONE
            mBinding.videoChooseView.visibility =
                if (mBinding.imageChooseView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            if (mBinding.imageChooseView.visibility != View.VISIBLE) {
                mBinding.imageChooseView.clearImages()
            }
            if (mBinding.videoChooseView.visibility != View.VISIBLE) {
                mBinding.videoChooseView.reset()
            }

            // 图片选择
            if (requestCode == 188 || requestCode == 909) {
                // Both 188 (gallery) and 909 (camera) results are read the same way, as a list of
                // LocalMedia.
                val list = PictureSelector.obtainMultipleResult(data)
                val imgList = ArrayList<String>()
                // Each item is checked on its own. An oversized item shows a toast and is skipped,
                // while the rest are still added.
                list.forEach { media ->
                    if (media.size > 0 && media.size / 1024 / 1024 > 50) {
                        ToastUtils.showShort("您选择的文件过大，请重新选择哦~")
                    } else {
                        var path = media.path
                        // On API levels above 28, the transformed androidQToPath is used instead
                        // of path; pickImage and openCamera request it with
                        // isAndroidQTransform(true).
                        if (Build.VERSION.SDK_INT > 28) {
                            path = media.androidQToPath
                        }
                        // Items with a null or empty path are dropped rather than added.
                        if (!TextUtils.isEmpty(path)) imgList.add(path!!)
                        if (imgList.size > 0) {
                            mBinding.imageChooseView.addImages(imgList)
                        }
                    }
                }
            } else if (requestCode == 919) {
                // 视频选择
                PictureSelector.obtainMultipleResult(data).firstOrNull()?.let { media ->
                    mBinding.videoChooseView.setData(media)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // needTransparent returns true, so the top bar is pushed below the status bar by its
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.topLayout)
        // initView calls updateCounter before bindListeners attaches the TextWatcher, so the
        // counter and button alpha start correct for an empty field.
        initView()
        bindListeners()
    }

    override fun onPause() {
        super.onPause()
        // Collapses the keyboard spacer before a picker or another screen covers this one.
        clearFocusAndHideKeyboard()
    }

    private fun clearFocusAndHideKeyboard() {
        // Focus is cleared first so the IME observer's isFocused check stops resizing bottomSpace
        // while the keyboard closes.
        mBinding.editContent.clearFocus()
        KeyboardUtils.hideSoftInput(this)
        setHeight(mBinding.bottomSpace, 0)
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        // 点击空白处隐藏键盘
        mBinding.root.setClickListenerGuarded {
            KeyboardUtils.hideSoftInput(this)
        }

        // 监听键盘高度变化，将底部占位空间设置为键盘高度
        ImeInsetsObserver.observeImeInsets(mBinding.editContent) { imeHeight ->
            // 输入框 聚焦时候 才 设置 bottomSpace高度为 键盘高度
            if (mBinding.editContent.isFocused) {
                // With focus elsewhere, keyboard height changes leave the spacer as it is, so only
                // the content field lifts the bottom toolbar.
                setHeight(mBinding.bottomSpace, imeHeight)
            }
        }

        // 返回按钮
        mBinding.btBack.setClickListenerGuarded { finish() }

        // 发布按钮
        mBinding.btPublish.setClickListenerGuarded {
            // The button is only dimmed, never disabled, when there is no content, so this check
            // is what blocks an empty publish.
            if (hasContent()) publish()
        }

        // 图片添加按钮回调
        mBinding.imageChooseView.onAddButtonClickListener = {
            ActivityLauncher.launchLogin(this) { isLogin ->
                if (isLogin) pickImage() else ToastUtils.showShort("所需权限未正常打开！")
            }
        }

        // 底部工具栏：相机
        mBinding.btCamera.setClickListenerGuarded {
            // The camera goes through launchVerify, while the gallery buttons use launchLogin. A
            // false callback shows a toast saying the required permission is not enabled.
            ActivityLauncher.launchVerify(this) { isLogin ->
                if (isLogin) openCamera() else ToastUtils.showShort("所需权限未正常打开！")
            }
        }

        // 底部工具栏：图片
        mBinding.btPhoto.setClickListenerGuarded {
            ActivityLauncher.launchLogin(this) { isLogin ->
                if (isLogin) pickImage() else ToastUtils.showShort("所需权限未正常打开！")
            }
        }

        // 底部工具栏：视频
        mBinding.btVideo.setClickListenerGuarded {
            ActivityLauncher.launchLogin(this) { isLogin ->
                if (isLogin) pickVideo() else ToastUtils.showShort("所需权限未正常打开！")
            }
        }

        // 输入框字数统计
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every edit refreshes the counter, which also re-evaluates the publish button's
            // alpha.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { updateCounter() }
            override fun afterTextChanged(s: Editable) {}
        })

        // 视频数据变化监听
        mBinding.videoChooseView.onDataChangeListener = {
            updatePublishButton()
        }

        // 图片数据变化监听
        mBinding.imageChooseView.onDataChangeListener = {
            updatePublishButton()
        }
    }

    // region 辅助方法

    private fun hasContent(): Boolean {
        val text = mBinding.editContent.text.toString()
        // Text is not trimmed, so whitespace alone counts as content.
        return text.isNotEmpty() ||
                mBinding.videoChooseView.videoData != null ||
                mBinding.imageChooseView.getPathList().isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter() {
        val len = mBinding.editContent.text.length
        // Shows the current length against 500, for example "12/500". This method only displays
        // the figure and does not cap input.
        mBinding.tvNum.text = "$len/500"
        updatePublishButton()
    }

    private fun updatePublishButton() {
        val hasContent = hasContent()
        // 1.0 when there is text, a video or at least one image, and 0.35 otherwise.
        mBinding.btPublish.alpha = if (hasContent) 1.0f else 0.35f
    }

    // endregion

    // region 选择图片/视频
    private fun pickImage() {
        // A chosen video blocks images; the user must remove it first.
        if (mBinding.videoChooseView.videoData != null) {
            ToastUtils.showShort("已选择视频，无法选择图片")
            return
        }
        // The remaining slots become the picker's maxSelectNum. For example, if 3 slots remain, at
        // most 3 images can be picked; at 0, a toast is shown instead.
        val maxSize = mBinding.imageChooseView.getRemainingCount()
        if (maxSize <= 0) {
            mBinding.imageChooseView.showMaxSelectionToast()
            return
        }

        // Request code 188 is what onActivityResult treats as a gallery image result.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSize)
            .isAndroidQTransform(true)
            .isEnableCrop(true)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(188)
    }

    private fun pickVideo() {
        // Any selected image blocks video, and only one video is allowed.
        if (mBinding.imageChooseView.getPathList().isNotEmpty()) {
            ToastUtils.showShort("已选择图片，无法选择视频")
            return
        }
        if (mBinding.videoChooseView.videoData != null) {
            ToastUtils.showShort("最多选择1个视频")
            return
        }

        // Opens a single-video gallery without a camera entry, limited to MP4 files of at most 60
        // seconds and 20 MB. Code 919 routes the result to videoChooseView.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(1)
            .isCamera(false)
            .isAndroidQTransform(true)
            .videoMaxSecond(60)
            .queryMaxFileSize(20f) // 20MB
            .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(919)
    }
    // endregion

    // region 发布
    private fun publish() {
        // The keyboard is hidden and the loading dialog shown before the content is read.
        clearFocusAndHideKeyboard()
        showLoading(false)
        val content = mBinding.editContent.text.toString()

        // 图片
        val imgPathList: List<String> = mBinding.imageChooseView.getPathList()

        // 视频
        val videoData: LocalMedia? = mBinding.videoChooseView.videoData
        val videoCoverPath = mBinding.videoChooseView.getCoverPath()

        // 有文本或资源才进行发布
        if (content.isEmpty() && imgPathList.isEmpty() && videoData == null) {
            return
        }

        // 确定数据类型
        val dataType = when {
            videoData != null -> 1   // 视频
            imgPathList.isNotEmpty() -> 2 // 图片
            else -> 0                // 文本
        }

        // Runs on IO inside lifecycleScope, so the work is cancelled if the activity is destroyed.
        // UI calls switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // 资源上传结果
            var uploadResultModel: FeedUploadResultBean? = null

            if (dataType == 1) {
                val coverPathFile = File(videoCoverPath)
                // A video post needs an existing cover file. Without one, loading is hidden and
                // nothing is uploaded or published.
                if (!coverPathFile.exists()) {
                    ToastUtils.showShort("获取视频封面图失败，请重新选择视频")
                    // 隐藏加载框
                    withContext(Dispatchers.Main) {
                        hideLoading()
                    }
                    return@launch
                }
                // videoData is non-null here because dataType 1 is chosen only when videoData !=
                // null.
                uploadResultModel = viewModel.uploadVideoSync(
                    videoData!!,
                    MediaUtil.getMediaPath(videoData),
                    videoCoverPath
                )
            } else if (dataType == 2) {
                // 上传图片
                uploadResultModel = viewModel.uploadImageListSync(imgPathList)
            }

            // A text-only post leaves uploadResultModel null and goes straight to publishFeed. A
            // failed upload stops here with its message.
            if (uploadResultModel != null && !uploadResultModel.successful()) {
                // 隐藏加载框
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
                ToastUtils.showShort(uploadResultModel.msg)
                return@launch
            }

            // The upload result, possibly null, is passed along with the type and text so the
            // server call can reference the uploaded media.
            val resultModel =
                viewModel.publishFeed(dataType, content, uploadResultModel)
            if (!resultModel.successful()) {
                ToastUtils.showShort(resultModel.msg)
            } else {
                ToastUtils.showShort("动态已发布")
                // Posts 0 on the shared feed live data from the IO thread to tell observers a new
                // post exists.
                FeedViewModelProvider.feedViewModel.getFeedPublishLiveData.postValue(0)
                withContext(Dispatchers.Main) {
                    // finish is queued before hideLoading below, so loading is hidden on both the
                    // success and failure paths.
                    finish()
                }
            }

            // 关闭加载框
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    // endregion

    // region 打开相机
    private fun openCamera() {
        if (mBinding.videoChooseView.videoData != null) {
            ToastUtils.showShort("已选择视频，无法选择图片")
            return
        }
        val maxSize = mBinding.imageChooseView.getRemainingCount()
        if (maxSize <= 0) {
            mBinding.imageChooseView.showMaxSelectionToast()
            return
        }
        // A single camera shot with cropping, returned under code 909 and handled like gallery
        // images.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isAndroidQTransform(true)
            .isEnableCrop(true)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(909)
    }
    // endregion

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 初始化字数统计
        updateCounter()

        // 进入页面后自动弹出键盘，光标落在输入框
        mBinding.editContent.postDelayed({
            // Runs 300 ms after initView posts it. Focusing here also lets the IME observer size
            // bottomSpace once the keyboard opens.
            mBinding.editContent.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.editContent)
        }, 300)
    }

}
