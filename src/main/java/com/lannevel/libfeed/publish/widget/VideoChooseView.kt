/*
 * Shows one picked local video as a rounded cover thumbnail, with a delete button and
 * tap-to-preview. setData runs validateVideo first. If the video passes, setDataReal stores it,
 * sizes the cover and calls generateCover. generateCover reuses or writes a PNG frame under
 * publishDirPath, then handleCoverPath loads it. The shared state is videoData: generateCover and
 * getCoverPath read it, so it must be assigned before they run, and reset clears it.
 */
package com.lannevel.libfeed.publish.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.CommonApp
import app.image.glide1.MediaUtil.getMediaPath
import app.report.ReportLogger
import app.utils.deleteFile
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setHeight
import com.lannevel.base.ext.setWidth
import com.lannevel.libfeed.databinding.ItemPublishVideoBinding
import com.lannevel.libfeed.detail.FeedVideoActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2

class VideoChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Uses LocalMedia equality, so assigning an equal value does not notify. Setting null from a
     * non-null value (as reset does) does notify.
     */
    var videoData: LocalMedia? = null
        set(value) {
            if (field != value) {
                field = value
                onDataChangeListener?.invoke()
            } else {
                field = value
            }
        }

    var onDataChangeListener: (() -> Unit)? = null

    private val binding = ItemPublishVideoBinding.inflate(getLayoutInflater(), this, true)
    /**
     * On failure, reset clears any earlier video, which fires the listener if one was set, and the
     * view hides before the last error message is shown.
     */
    fun setData(videoData: LocalMedia) {
        validateVideo(videoData) { isValid, errorMessage ->
            if (isValid) {
                setDataReal(videoData)
            } else {
                reset()
                setVisibility(View.GONE)
                ToastUtils.showShort(errorMessage)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setDataReal(videoData: LocalMedia) {
        setVisibility(View.VISIBLE)
        this.videoData = videoData
        //计算视频宽高
        if (videoData.height > videoData.width) {
            //竖屏 设置宽120，高160
            binding.coverView.setWidth(dpToPxInt(120))
            binding.coverView.setHeight(dpToPxInt(160))
        } else {
            //横屏 设置宽160，高120
            binding.coverView.setWidth(dpToPxInt(160))
            binding.coverView.setHeight(dpToPxInt(120))
        }
        // This must come after the assignment above, because generateCover reads this.videoData,
        // not its parameter.
        generateCover { coverPath ->
            handleCoverPath(coverPath)
        }
    }

    /**
     * An empty path from generateCover (no video, or a failed write) fails this exists check and
     * shows the toast.
     */
    private fun handleCoverPath(coverPath: String) {
        //确保coverPath 存在时候 再加载图片
        if (File(coverPath).exists()) {
            loadCoverImage(coverPath)
        } else {
            ToastUtils.showShort("获取封面图失败")
        }
    }

    private fun loadCoverImage(coverPath: String) {
        val options = RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true)
        Glide.with(context).load(coverPath)
            .apply(options)
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPxInt(12))
            )
            .into(binding.coverView)
    }

    init {
        binding.btDelete.setClickListenerGuarded {
            reset()
            setVisibility(View.GONE)
        }
        // Does nothing after reset, since videoData is then null.
        binding.coverView.setClickListenerGuarded {
            videoData?.let { FeedVideoActivity.open(getMediaPath(it)) }
        }
    }

    @SuppressLint("CheckResult")
    private fun generateCover(callback: (String) -> Unit) {
        val localMedia = videoData
        val coverPath = getCoverPath()
        if (null == localMedia) {
            callback.invoke("")
            return
        }
        // A cover already written for the same id and extension is reused without decoding.
        // Otherwise the whole publish directory is emptied first, so earlier covers are removed.
        if (File(coverPath).exists()) {
            callback.invoke(coverPath)
        } else {
            FileUtils.deleteAllInDir(publishDirPath)
            val req = Glide.with(context).asBitmap().load(getMediaPath(localMedia))
            // Decodes at the reported size, for example 1080x1920. If either dimension is 0, the
            // override is skipped and Glide picks the size.
            if (localMedia.width > 0 && localMedia.height > 0) {
                req.override(localMedia.width, localMedia.height)
            }
            req.into(object : DrawableTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition2<in Bitmap>?
                ) {
                    // 在 IO 线程写出封面文件，再回到主线程回调
                    (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO) {
                        val file = writeBitmapPng(resource, coverPath)
                        withContext(Dispatchers.Main) {
                            // A null file from a failed write becomes an empty path.
                            callback.invoke(file?.absolutePath ?: "")
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    fun reset() {
        this.videoData = null
        binding.coverView.setImageDrawable(null)
    }

    /**
     * Returns an empty string without a video or file name. For example, id 42 and "clip.mp4" give
     * ".../publish/42_mp4.png"; a name without a dot keeps the whole name as the suffix.
     */
    fun getCoverPath(): String {
        val localMedia = videoData ?: return ""
        val fileName = localMedia.fileName ?: return ""
        return ("$publishDirPath/${localMedia.id}_${fileName.substringAfterLast(".")}.png")
    }

    companion object {
        /**
         * Computed once, from the application context, when the companion is first used.
         */
        private val publishDirPath =
            "${CommonApp.appContext.getExternalFilesDir("feed")?.path}/publish"

        /**
         * 强制输出 png
         */
        private fun writeBitmapPng(bitmap: Bitmap, path: String): File? {
            val file = File(path)
            deleteFile(file)
            file.parent?.let { File(it).mkdirs() }
            return try {
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
                file
            } catch (e: Exception) {
                ReportLogger.report("VideoChooseView: saveBitmapAsPng exception: $e")
                e.printStackTrace()
                null
            }
        }

        /**
         * Every check runs and each failure overwrites errorMsg, so the last failing check's
         * message wins. For example, an 80 MB non-MP4 file reports the MP4 message.
         */
        fun validateVideo(videoData: LocalMedia, callback: (Boolean, String) -> Unit) {
            var valid = true
            var errorMsg = ""
            //文件过大
            if (videoData.size > 0 && videoData.size / 1024 / 1024 > 50) {
                valid = false
                errorMsg = "您选择的文件过大，请选择小于50M的视频~"
            }
            //文件路径不存在
            val videoPath: String = getMediaPath(videoData)
            if (TextUtils.isEmpty(videoPath)) {
                valid = false
                errorMsg = "获取视频失败，请重试~"
            }

            //文件不存在
            if (!File(videoPath).exists()) {
                valid = false
                errorMsg = "视频路径文件不存在"
            }
            //视频格式
            if (videoData.mimeType != "video/mp4") {
                valid = false
                errorMsg = "请选择MP4格式的视频~"
            }
            callback.invoke(valid, errorMsg)
        }
    }
}
