/*
 * Loads SVGA animations into an SVGAImageView through the shared SVGAParser, either from assets or
 * from local files, and reports an exposure event for files that exist. A file load checks that
 * the file exists, runs the memory guard, opens a stream and decodes it. On completion it compares
 * the view count taken before parsing and clears the result if that count changed. Otherwise it
 * hands the item to prepareToShow or shows it from frame 0, then reports exposure. The init block
 * sets up the sound manager once, when the object is first used.
 */
package com.lannevel.poros.utils

import android.content.Context
import app.media.utils.AppUtils
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.FileUtil as FileUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import app.media.utils.AppUtils.logLazy
import com.lannevel.porostwo.takeIfTrue
import app.cloud.log.Reporter
import app.svga.SvgaMemoryGuard
import java.io.File

object SvgaLoader {

    init {
        SVGASoundManager.init()
    }

    /**
     * A Lottie data.json is named after its parent folder and typed lottie; other files use their
     * base name and extension, e.g. /x/gift.svga gives name gift and type svga.
     */
    fun exposeFile(file: File?, source: String? = "") {
        (file?.exists()).takeIfTrue()
            ?.let {
                logLazy {
                    "animExpose, file: ${file?.absolutePath}"
                }
                val mediaPath: String?
                val suffix: String
                if (file!!.name == "data.json") {
                    mediaPath = file.parentFile?.name
                    suffix = "lottie"
                } else {
                    mediaPath = file.nameWithoutExtension
                    suffix = file.extension
                }
                // A file with no extension, or a data.json with no parent folder, produces no
                // report.
                if (!mediaPath.isNullOrEmpty() && suffix.isNotBlank()) {
                    AnimEventReporter.reportAnimExposeNew(
                        animScene = source ?: "",
                        animType = suffix,
                        animName = mediaPath
                    )
                }
            }
    }

    fun exposePath(path: String?, source: String? = "") {
        // A null path or a missing file returns here without a report.
        val localPath = path?.takeIf { File(it).exists() } ?: return
        exposeFile(File(localPath), source)
    }

    fun loadSvga(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        prepareToShow: ((view: SVGAImageView, item: SVGAVideoEntity) -> Unit)? = null
    ) {
        loadSvgaFromUrl(context, svgaImageView, dataPath, true, prepareToShow)
    }

    fun loadSvgaAuto(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        pagInfo: String? = "",
        prepareToShow: ((view: SVGAImageView, item: SVGAVideoEntity) -> Unit)? = null
    ) {
        val packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName()
        // Only a path containing the package name is read as a file; any other string goes to the
        // asset loader.
        val isLocalPath = dataPath.contains(packageName)
        if (isLocalPath) {
            loadSvgaFromFile(context, svgaImageView, dataPath, pagInfo, prepareToShow)
        } else {
            loadSvga(context, svgaImageView, dataPath, prepareToShow)
        }
    }

    /**
     * prepareToShow: 准备开始展示,如果实现了这个参数,那么应该立即执行 prepareToShow?.invoke(it, videoItem)
     */
    fun loadSvgaFromUrl(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        autoPlay: Boolean = true,
        prepareToShow: ((view: SVGAImageView, item: SVGAVideoEntity) -> Unit)? = null
    ) {
        SVGAParser.shareParser().init(context)
        // dataPath is decoded as an asset name, and errors are ignored, so a failed decode leaves
        // the view unchanged.
        SVGAParser.shareParser().decodeFromAssets(dataPath, object : SVGAParser.ParseCompletion {
            // The elvis branch runs only when prepareToShow is null, because invoking the lambda
            // returns Unit, which is non-null; stepToFrame(0, autoPlay) shows the first frame and
            // starts playback only if autoPlay is true.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                //需要保证接口的正确调用, 确保现在要显示本素材
                prepareToShow?.invoke(svgaImageView, videoItem) ?: apply {
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.stepToFrame(0, autoPlay)
                }
            }

            override fun onError() {}
        })
    }

    /**
     * prepareToShow: 准备开始展示,如果实现了这个参数,那么应该立即执行 prepareToShow?.invoke(it, videoItem)
     */
    fun loadSvgaFromFile(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        pagInfo: String? = "",
        prepareToShow: ((view: SVGAImageView, item: SVGAVideoEntity) -> Unit)? = null
    ) {
        val svgaFile = File(dataPath)
        if (!svgaFile.exists()) {
            Reporter.log("loadSvgaFromFile onError, dataPath: $dataPath, not exist")
            return
        }

        SvgaMemoryGuard.guardOversizedFile(svgaFile, "loadSvgaFromFile")

        // A stream that fails to open ends the load silently, with no callback or report.
        val inputStream = FileUtils.openInputStream(svgaFile, "loadSvgaFromFile") ?: return

        SVGAParser.shareParser().init(context)
        // Captured before the asynchronous decode so onComplete can detect a change to the view
        // made while parsing ran.
        val viewCountBeforeParse = SvgaMemoryGuard.getViewCount(svgaImageView)
        // dataPath serves as the parser's cache key, and the final true tells the parser to close
        // the stream it was given.
        SVGAParser.shareParser().decodeFromInputStream(inputStream, dataPath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // 解析期间视图状态已变化，释放本次素材
                if (SvgaMemoryGuard.getViewCount(svgaImageView) != viewCountBeforeParse) {
                    videoItem.clear()
                    return
                }
                //需要保证接口的正确调用, 确保现在要显示本素材
                prepareToShow?.invoke(svgaImageView, videoItem) ?: apply {
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.stepToFrame(0, true)
                }
                // Exposure is reported whether the item went to prepareToShow or straight to the
                // view, with pagInfo as the scene.
                exposeFile(svgaFile, pagInfo)
            }

            // Decode failures are only logged, and the view keeps whatever it showed before.
            override fun onError() {
                Reporter.log("decodeFromInputStream onError, dataPath: $dataPath, exist: ${svgaFile.exists()}")
            }
        }, true)
    }

    /**
     * 加载本地 SVGA 文件，文件不存在、打开失败或解析失败时回调 onFailure。
     *
     * @param onFailure 失败时的回调，如果为空则什么都不做。
     */
    fun loadSvgaFromFileWithError(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        prepareToShow: ((view: SVGAImageView, item: SVGAVideoEntity) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // Follows the same steps as loadSvgaFromFile, except that each failure point also calls
        // onFailure and exposure is reported without a scene argument.
        val svgaFile = File(dataPath)
        if (!svgaFile.exists()) {
            onFailure?.invoke()
            Reporter.log("OpenLuckyTigerDialog loadSvgaFromFileWithError svgaFile not exist")
            return
        }

        SvgaMemoryGuard.guardOversizedFile(svgaFile, "loadSvgaFromFileWithError")

        val inputStream = FileUtils.openInputStream(svgaFile, "loadSvgaFromFileWithError") ?: run {
            onFailure?.invoke()
            Reporter.log("loadSvgaFromFileWithError open stream failed, dataPath: $dataPath")
            return
        }

        SVGAParser.shareParser().init(context)
        val viewCountBeforeParse = SvgaMemoryGuard.getViewCount(svgaImageView)
        SVGAParser.shareParser().decodeFromInputStream(inputStream, dataPath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // 解析期间视图状态已变化，释放本次素材
                if (SvgaMemoryGuard.getViewCount(svgaImageView) != viewCountBeforeParse) {
                    // A discarded item counts as neither a success nor a failure, so onFailure is
                    // not called here.
                    videoItem.clear()
                    return
                }
                //需要保证接口的正确调用, 确保现在要显示本素材
                prepareToShow?.invoke(svgaImageView, videoItem) ?: apply {
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.stepToFrame(0, true)
                }
                exposeFile(svgaFile)
            }

            override fun onError() {
                // Here a decode error reaches the caller only through onFailure and is not logged.
                onFailure?.invoke()
            }
        }, true)
    }
}
