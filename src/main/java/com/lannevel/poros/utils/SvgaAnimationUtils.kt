/*
 * Loads SVGA animations into an SVGAImageView through the shared SVGAParser and reports an
 * animation-exposure event for animations loaded from files. loadSvga picks a branch by path:
 * paths containing the app's package name go to loadSvgaFromFile, and all others go through
 * loadSvgaAutoPlay to loadSvgaFromAssets. Each loader calls init(context) on the shared parser
 * before decoding and hands the result to a completion object. The two file completions call back
 * into logAnimExpose once decoding succeeds. loadSvgaFromFileWithError follows the same file path
 * but also reports failures to the caller.
 */
package com.lannevel.poros.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.lannevel.base.ext.logLazyAndReport
import com.lannevel.porostwo.takeIfTrue
import com.lannevel.porostwo.utils.AnimTracker
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.FileUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import logging.ZmLog
import java.io.File

object SvgaAnimationUtils {
    /**
     * Runs once, on first access to the object, so the sound manager is set up before any loader
     * decodes.
     */
    init {
        SVGASoundManager.init()
    }
    /**
     * Does nothing for a null or missing file. For a file named data.json, the id is its parent
     * folder's name and the type is lottie. Otherwise the id is the base name and the type is the
     * extension, so /x/gift_01.svga gives id gift_01 and type svga.
     */
    fun logAnimExpose(file: File?, source: String? = "") {
        (file?.exists()).takeIfTrue()?.let {
            logLazyAndReport { "animExpose, file: ${file?.absolutePath}" }
            var animId: String? = null
            val animType: String
            if (file!!.name == "data.json") {
                // lottie
                animType = "lottie"
                animId = file.parentFile?.name
            } else {
                animId = file.nameWithoutExtension
                animType = file.extension
            }
            // A file with no extension, such as /x/gift, gives a blank type and is not tracked. A
            // data.json with no parent folder gives a null id and is also skipped.
            if (!animId.isNullOrEmpty() && animType.isNotBlank()) {
                AnimTracker.trackAnimExpose(animScene = source.orEmpty(), animType = animType, animName = animId)
            }
        }
    }

    /**
     * Returns silently when CommunityUtil.getLocalFilePath gives null for the path.
     */
    fun logAnimExposeByPath(path: String?, source: String? = "") {
        val filePath = CommunityUtil.getLocalFilePath(path) ?: return
        logAnimExpose(File(filePath), source)
    }

    /**
     * source is used only on the file branch. The asset branch always loops and reports no
     * exposure.
     */
    fun loadSvga(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        source: String? = "",
        callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)? = null
    ) {
        // paths inside the app's own storage are read as files, everything else from assets
        if (dataPath.contains(AppUtils.getAppPackageName())) {
            loadSvgaFromFile(
                context = context,
                svgaImageView = svgaImageView,
                dataPath = dataPath,
                source = source,
                callback = callback
            )
        } else {
            loadSvgaAutoPlay(
                context = context,
                svgaImageView = svgaImageView,
                dataPath = dataPath,
                callback = callback
            )
        }
    }

    /**
     * Fixes loop to true, so callers of this entry cannot turn looping off.
     */
    fun loadSvgaAutoPlay(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)? = null
    ) {
        loadSvgaFromAssets(
            context = context,
            svgaImageView = svgaImageView,
            dataPath = dataPath,
            loop = true,
            callback = callback
        )
    }

    /**
     * An OutOfMemoryError thrown while decoding is logged rather than rethrown. In that case the
     * callback never runs and the view is left unchanged.
     */
    fun loadSvgaFromAssets(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        loop: Boolean = true,
        callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)? = null
    ) {
        // init must come before decoding so the shared parser has a context to read assets or
        // files with.
        SVGAParser.shareParser().init(context)
        val parser = SVGAParser.shareParser()
        try {
            parser.decodeFromAssets(dataPath, SvgaPlayCallback(callback, svgaImageView, loop))
        } catch (e: OutOfMemoryError) {
            ZmLog.log("SVGAParser OutOfMemory loadSvgaFromAssets, gift is $dataPath\uff0c ex ${e.message}")
        }
    }

    /**
     * A missing file is logged before returning. A null stream from FileUtil.openInputStream
     * returns without logging. On success, SvgaFileLoadCallback both shows the animation and logs
     * exposure with source.
     */
    fun loadSvgaFromFile(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        source: String? = "",
        callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)? = null
    ) {
        val svgaFile = File(dataPath)
        if (!svgaFile.exists()) {
            ZmLog.log("loadSvgaFromFile onError, dataPath: $dataPath" + ", not exist")
            return
        }
        val inputStream = FileUtil.openInputStream(svgaFile, "loadSvgaFromFile") ?: return
        SVGAParser.shareParser().init(context)
        val parser = SVGAParser.shareParser()
        try {
            parser.decodeFromInputStream(inputStream, dataPath, SvgaFileLoadCallback(
                callback, svgaImageView, svgaFile, source, dataPath
            ), true)
        } catch (e: OutOfMemoryError) {
            ZmLog.log("SVGAParser OutOfMemory loadSvgaFromFile, gift is ${svgaFile.name}\uff0c ex ${e.message}")
        }
    }

    /**
     * Calls onFail when the file is missing, when decoding throws OutOfMemoryError, and, through
     * SvgaFileErrorCallback, when the parser reports an error.
     */
    fun loadSvgaFromFileWithError(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        val svgaFile = File(dataPath)
        if (!svgaFile.exists()) {
            onFail?.invoke()
            ZmLog.log("OpenLuckyTigerDialog loadSvgaFromFileWithError svgaFile not exist")
            return
        }
        val inputStream = FileUtil.openInputStream(svgaFile, "loadSvgaFromFileWithError")
            ?: return
        SVGAParser.shareParser().init(context)
        val parser = SVGAParser.shareParser()
        try {
            parser.decodeFromInputStream(inputStream, dataPath, SvgaFileErrorCallback(
                callback, svgaImageView, svgaFile, onFail
            ), true)
        } catch (e: OutOfMemoryError) {
            // onFail is called before logging, so the caller's fallback runs even if logging
            // throws.
            onFail?.invoke()
            ZmLog.log("SVGAParser OutOfMemory loadSvgaFromFile, gift is ${svgaFile.name}\uff0c ex ${e.message}")
        }
    }

}
