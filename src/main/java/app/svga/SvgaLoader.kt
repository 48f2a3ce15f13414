/*
 * Loads an SVGA file from disk into an SVGAImageView and reports failures as short reasons:
 * resource_unavailable, read_failed, invalid_data or parse_failed. Before decoding it runs the
 * memory guard's size check, which only reports and does not stop the load. It snapshots the
 * view's release count and compares it in the parse callback, so a result that arrives after the
 * view was released is cleared instead of shown.
 */
package app.svga

import android.content.Context
import app.cloud.log.Reporter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream

object SvgaLoader {
    /**
     * Runs once, when the object is first used, before any load.
     */
    init {
        SVGASoundManager.init()
    }
    
    fun loadSvga(
        context: Context,
        svgaImageView: SVGAImageView,
        dataPath: String,
        onSuccess: ((SVGAImageView, SVGAVideoEntity) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        val svgaFile = File(dataPath)
        if (!svgaFile.exists()) {
            onFailure?.invoke("resource_unavailable")
            val methodName = "OpenLuckyTigerDialog loadSvgaFromFileWithError svgaFile not exist"
            Reporter.log(methodName)
            return
        }
        
        // 预解析：文件太小
        val isInvalid = svgaFile.length() < 4L
        SvgaMemoryGuard.guardOversizedFile(svgaFile, "libsprite#loadSvgaFromFileWithError")
        
        val fis = try {
            FileInputStream(svgaFile)
        } catch (e: Exception) {
            onFailure?.invoke("read_failed")
            val methodName = "OpenLuckyTigerDialog loadSvgaFromFileWithError read failed: $e"
            Reporter.log(methodName)
            return
        }
        
        SVGAParser.shareParser().init(context)
        
        val snapViewCount = SvgaMemoryGuard.getViewCount(svgaImageView)
        
        SVGAParser.shareParser().decodeFromInputStream(
            fis,
            dataPath,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // SvgaMemoryGuard raises the count on each release, so a changed count means
                    // the view was released during decoding; the entity is cleared and neither
                    // onSuccess nor setVideoItem runs.
                    if (SvgaMemoryGuard.getViewCount(svgaImageView) != snapViewCount) {
                        // 异步回调发生时 SVGAImageView 已经被回收 COUNT 已经发生变化
                        videoItem.clear()
                        return
                    }
                    // 动画加载成功
                    if (onSuccess != null) {
                        // With a success callback the caller decides how to show the entity;
                        // otherwise it is set on the view and stepped to frame 0.
                        onSuccess.invoke(svgaImageView, videoItem)
                    } else {
                        svgaImageView.setVideoItem(videoItem)
                        svgaImageView.stepToFrame(0, true)
                    }
                }
                
                override fun onError() {
                    // isInvalid was set from the file length before decoding: a 2-byte file yields
                    // invalid_data, a corrupt 50 KB file parse_failed.
                    val reason = if (isInvalid) "invalid_data" else "parse_failed"
                    onFailure?.invoke(reason)
                }
            },
            true
        )
    }
    
}
