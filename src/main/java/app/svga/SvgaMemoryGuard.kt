/*
 * Tracks memory pressure from SVGA animations in two ways. guardOversizedFile estimates decoded
 * size from file length and, when it nears the free heap, counts per path and reports only on
 * counts that are powers of ten. releaseView and releaseViewTree stop animations, clear their
 * entities and raise a per-view counter that loaders snapshot to tell whether a view was released
 * while work was pending.
 */
package app.svga

import android.view.View
import android.view.ViewGroup
import app.cloud.log.Reporter
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.io.invariantSeparatorsPath

object SvgaMemoryGuard {
    private val animationCounts = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Weak keys let released views be collected; every access synchronizes on the map because
     * WeakHashMap is not thread-safe.
     */
    private val viewCounts = WeakHashMap<SVGAImageView, Int>()
    
    private fun isPowerOfTen(value: Int): Boolean {
        if (value <= 0) return false
        var n = value
        // Strips trailing zeros: 100 becomes 1 and passes, 20 becomes 2 and fails.
        while (n % 10 == 0) {
            n /= 10
        }
        return n == 1
    }
    
    private fun incrementViewCount(view: SVGAImageView) {
        synchronized(viewCounts) {
            val c = viewCounts[view] ?: 0
            viewCounts[view] = c + 1
        }
    }
    
    @JvmStatic
    fun getViewCount(view: SVGAImageView?): Int {
        if (view == null) return 0
        synchronized(viewCounts) {
            return viewCounts[view] ?: 0
        }
    }
    
    @JvmStatic
    fun guardOversizedFile(svgaFile: File, from: String) {
        val fileLen = runCatching { svgaFile.length() }.getOrDefault(0L)
        // A missing or empty file, or one whose length cannot be read, is skipped.
        if (fileLen <= 0L) return
        
        val estimated = fileLen * 24L
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        val available = runtime.maxMemory() - used
        
        // Example: a 10 MB file gives an estimate of 240 MB; with 500 MB available the threshold
        // is 175 MB, so it counts as oversized.
        val oversized = estimated >= available * 0.35f
        if (!oversized) return
        
        val path = svgaFile.invariantSeparatorsPath
        val counter = animationCounts.getOrPut(path) { AtomicInteger(0) }
        val count = counter.incrementAndGet()
        // 只在第 1、10、100… 次时上报
        if (!isPowerOfTen(count)) return
        
        val fileKb = fileLen / 1024
        val estMb = estimated / (1024 * 1024)
        val availMb = available / (1024 * 1024)
        val maxMb = runtime.maxMemory() / (1024 * 1024)
        
        val params = "SvgaMemoryGuard oversized anim=$path from=$from count=$count fileKB=$fileKb estimatedMB=$estMb availableMB=$availMb maxMB=$maxMb"
        Reporter.log(params, warn = true)
    }
    
    @JvmStatic
    fun releaseView(view: SVGAImageView?) {
        if (view == null) return
        runCatching {
            view.setCallback(null)
            val drawable = view.drawable
            val entity = (drawable as? com.opensource.svgaplayer.SVGADrawable)?.videoItem
            view.stopAnimation(true)
            entity?.clear()
            // Any exception inside the block is swallowed, so the count is raised only when every
            // earlier step succeeded.
            incrementViewCount(view)
        }
    }
    
    @JvmStatic
    fun releaseViewTree(view: View?) {
        if (view == null) return
        runCatching {
            when (view) {
                is SVGAImageView -> {
                    releaseView(view)
                }
                is ViewGroup -> {
                    for (i in 0 until view.childCount) {
                        releaseViewTree(view.getChildAt(i))
                    }
                }
            }
        }
    }
    
}
