/*
 * Loads sprite templates from the server and pre-downloads their animation files. fetchTemplates
 * sends a request built with bodyWithToken, and on success its observer stores the list in
 * spriteTemplates, then walks a separate copy to start one download per template and animation
 * type. Failures of the fetch or of any download are reported through ReportLogger.
 * spriteTemplates stays null until a fetch succeeds, which RoomEventManager.register checks before
 * fetching again.
 */
package app.sprite

import android.util.Log
import app.download2.SpriteDownloader
import app.http.ApiClient
import app.report.ReportLogger
import app.tiger.UrlConfig
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.base.http.utils.bodyWithToken
import com.lannevel.libsprite.bean.SpriteTemplateBean
import com.lannevel.libsprite.provider.SpriteAnim
import observer.ListObjectObserver

object SpriteCacheUtil {

    /**
     * Null until the first successful fetch, and findTemplate returns null while it is.
     */
    var spriteTemplates: MutableList<SpriteTemplateBean>? = null

    private fun cacheSprites(sprites: MutableList<SpriteTemplateBean>) {
        // Templates lacking spriteId or ossAnimateVersion are skipped. For example, with 3
        // templates, one of them lacking spriteId, and K SpriteAnim values, 2×K downloads start.
        sprites.forEach { template ->
            val spriteId = template.spriteId ?: return@forEach
            val ossAnimateVersion = template.ossAnimateVersion ?: return@forEach

            SpriteAnim.values().forEach { animType ->
                // OSS 中 Sprite 资源路径
                val url = "${template.ossPath}/${animType.fileName()}"
                val animFullPath = animType.animFullPath(spriteId, ossAnimateVersion)
                SpriteDownloader.downloadSprite(
                    url,
                    animFullPath
                ) { success, errorMsg, animVersion ->
                    onCacheResult(
                        spriteId,
                        ossAnimateVersion,
                        url,
                        animFullPath,
                        success,
                        errorMsg,
                        animVersion
                    )
                }
            }
        }
    }

    private fun onCacheResult(
        spriteId: String?, animVersion: String?,
        url: String, filePath: String,
        success: Boolean, errorMsg: String?, version: String?
    ) {
        // Only failures are reported, and the report carries the template's version rather than
        // the one the downloader passes back.
        if (!success) {
            ReportLogger.report(
                "cacheAnimResourceFailed: spriteId=" + spriteId
                        + " version=" + animVersion
                        + " url=" + url
                        + " filePath=" + filePath
            )
        }
    }

    fun findTemplate(spriteId: String?): SpriteTemplateBean? {
        // Matches with ==, so a null spriteId finds the first template whose spriteId is also
        // null.
        return spriteTemplates?.firstOrNull { spriteId == it.spriteId }
    }

    /**
     * 从服务器获取数据源
     */
    fun fetchTemplates() {
        ApiClient.request(UrlConfig.elvesUrl).bodyWithToken().subscribe(SpriteConfigCallback())
    }


     class SpriteConfigCallback : ListObjectObserver<SpriteTemplateBean>() {
        override fun onFailure(
            result: List<SpriteTemplateBean>?,
            code: Int,
            msg: String
        ) {
            Log.d("dev", "failed: code=$code msg=$msg")
            val stringBuilder = "SpriteCacheUtil getConfig failed: code=$code msg=$msg"
            ReportLogger.report(stringBuilder)
        }

        override fun onSuccess(result: List<SpriteTemplateBean>, msg: String) {
            Log.d("dev", "SpriteConfig success: ${GsonUtils.toJson(result)}")
            Log.d("dev", "SpriteConfig success: testFont: ${(result.firstOrNull()?.fontConfig?.sprite_text10_co1_small_medium)?.textSize} ${(result.firstOrNull()?.fontConfig?.sprite_text10_co1_small_medium)?.textColor} ${(result.firstOrNull()?.fontConfig?.sprite_text10_co1_small_medium)?.isBold}")

            // The stored list and the iterated list are separate copies, so later edits to
            // spriteTemplates do not disturb the download loop.
            spriteTemplates = result.toMutableList()
            cacheSprites(result.toMutableList())
        }
    }
}
