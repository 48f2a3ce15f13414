/*
 * Fetches the sprite template list from the server, keeps it in memory and downloads each
 * template's animation files into local storage. fetchSpriteConfig sends the request, and
 * SpriteConfigCallback receives the result asynchronously. On success it stores the list in
 * spriteTemplates, then starts the downloads, so findTemplate returns null until a fetch has
 * succeeded. On failure the error is reported and any earlier list stays in place.
 */
package com.lannevel.libsprite.config

import android.util.Log
import callback.ListCallback
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.base.http.utils.asResponseList
import com.lannevel.libsprite.bean.SpriteTemplateBean
import com.lannevel.libsprite.http.SpriteApi
import com.lannevel.libsprite.provider.SpriteAnim
import download.ResourceDownloader
import report.ErrorReporter
import request.RequestBuilder

object SpriteCacheUtil {


    /**
     * Each successful fetch replaces the whole list; a failed fetch leaves it unchanged.
     */
    var spriteTemplates: List<SpriteTemplateBean>? = null


    /**
     * Linear scan that returns the first match; a null spriteId matches a template whose spriteId
     * is also null.
     */
    fun findTemplate(spriteId: String?): SpriteTemplateBean? {
        val templates = spriteTemplates ?: return null
        templates.forEach { t ->
            if (spriteId == t.spriteId) {
                return t
            }
        }
        return null
    }

    /**
     * Returns at once; the response is handled later in SpriteConfigCallback.
     */
    fun fetchSpriteConfig() {
        RequestBuilder.get(SpriteApi.spriteConfigUrl())
            .asResponseList().enqueue(SpriteConfigCallback())
    }

    /**
     * Downloads every animation file of each template into its local cache path;
     * templates without a sprite id or animation version are skipped.
     */
    private fun cacheTemplates(list: List<SpriteTemplateBean>) {
        list.forEach { item ->
            val spriteId = item.spriteId ?: return@forEach
            val version = item.ossAnimateVersion ?: return@forEach
            // Starts one download for each SpriteAnim value in every template that passed the
            // checks above.
            SpriteAnim.values().forEach { anim ->
                val url = "${item.ossPath}/${anim.fileName()}"
                val path = anim.animFullPath(spriteId, version)
                ResourceDownloader.download(url, path) { success: Boolean, _: String?, _: String? ->
                    if (!success) {
                        ErrorReporter.report("cacheAnimResourceFailed: spriteId=$spriteId version=$version url=$url filePath=$path")
                    }
                }
            }
        }
    }

    private class SpriteConfigCallback : ListCallback<SpriteTemplateBean>() {

        override fun onSuccess(data: MutableList<SpriteTemplateBean>, msg: String) {
            Log.d(
                "kpl",
                "SpriteConfig success: ${GsonUtils.toJson(data)}",
            )
            // Read only for the log line below.
            val test = data.firstOrNull()?.fontConfig?.sprite_text10_co1_small_medium
            Log.d(
                "kpl",
                "SpriteConfig success: testFont: ${test?.textSize} ${test?.textColor} ${test?.isBold}",
            )

            // Stored before caching starts, so lookups can use the new list while downloads are
            // still running.
            SpriteCacheUtil.spriteTemplates = data
            SpriteCacheUtil.cacheTemplates(data)
        }

        override fun onFailure(data: MutableList<SpriteTemplateBean>?, errCode: Int, errMsg: String) {
            Log.d("kpl", "failed: code=$errCode msg=$errMsg")
            ErrorReporter.report("SpriteCacheUtil getConfig failed: code=$errCode msg=$errMsg")
        }
    }
}
