/*
 * Decides whether the app's current top activity matches any of a caller's page keys, using a
 * key-to-list map parsed from the asset file pagersMap.json. The raw JSON is read once and kept in
 * pagersJson, but the map is rebuilt from it on every isWhitePage call. A one-entry list matches
 * when the top activity's string form contains that entry. A longer list matches only when its
 * first entry is in supportedPages, the top activity contains it, and the MainActivity's
 * currentTabType is somewhere in the list. A match stores the key in currentPage, which callers
 * can also read or overwrite.
 */
package com.lannevel.poros.utils

import app.media.utils.AppUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.main.MainActivity
import app.utils.GsonUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object PagesUtil {
    /**
     * First entries that let a page list hold more than one element; matchPage rejects any other
     * multi-entry list.
     */
    private val supportedPages = arrayOf("MainActivity")
    /**
     * An empty value means not loaded yet, so an empty asset file is re-read on every call.
     */
    private var pagersJson = ""
    /**
     * Key of the most recent match; a failed check leaves it unchanged.
     */
    private var currentPage = ""

    /**
     * Keys are tried in the given order and the first match wins, so order decides which key ends
     * up in currentPage; an empty list or empty map returns false.
     */
    fun isWhitePage(whitePages: List<String>): Boolean {
        if (whitePages.isEmpty()) {
            return false
        }
        val pagersMap = loadPagerMap()
        if (pagersMap.isEmpty()) {
            return false
        }

        whitePages.forEach {
            if (pagersMap.containsKey(it)) {
                if (!pagersMap[it].isNullOrEmpty()) {
                    // An Activity's default string form includes its class name, which lets the
                    // plain contains check below match on class name.
                    val topActivity = AppUtils.getTopActivity().toString()
                    val result = matchPage(it, pagersMap[it]?.size ?: 0, pagersMap[it], topActivity)
                    if (result) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun matchPage(page: String, size: Int, pages: List<String>?, topPageModel: String): Boolean {
        if (size == 1) {
            if (pages?.get(0)?.let { topPageModel.contains(it) } == true) {
                currentPage = page
                return true
            }
        } else if (size > 1) {
            // Example: ["MainActivity","tabA"] passes here, then needs currentTabType "tabA";
            // ["OtherActivity","x"] always fails.
            if (supportedPages.contains(pages?.get(0)) && pages != null) {
                if (pages[0]?.let { topPageModel.contains(it) } == true && matchMainActivity(
                        page,
                        pages[0],
                        pages
                    )
                ) {
                    return true
                }
            }

        }
        return false
    }

    /**
     * 若是其他类型的MainActivity, 需要添加事件类型
     */
    private fun matchMainActivity(page: String, supportedPage: String, pages: List<String>): Boolean {
        // pages still includes "MainActivity" itself, so a tab type equal to it would also match.
        if (supportedPage == "MainActivity") {
            if (pages.contains((AppUtils.getTopActivity() as MainActivity).currentTabType)) {
                currentPage = page
                return true
            }
        }
        return false
    }

    class PagerMapBean(var key: String? = "", var value: List<String>? = ArrayList()) : BaseBean()


    class PagerMapTypeToken : TypeToken<MutableList<PagerMapBean>?>()


    /**
     * Null keys are skipped, and with duplicate keys the later entry wins.
     */
    private fun loadPagerMap(): HashMap<String, List<String>?> {
        if (pagersJson.isEmpty()) {
            loadPagerJson()
        }
        val map = HashMap<String, List<String>?>()
        val list = GsonUtils.fromJsonType<MutableList<PagerMapBean>>(pagersJson, PagerMapTypeToken())
        list?.forEach {
            if (it.key != null) {
                map[it.key!!] = it.value
            }
        }
        return map
    }

    /**
     * Lines are joined with no separator, which is harmless for JSON; use closes the reader when
     * the loop ends.
     */
    private fun loadPagerJson() {
        val open = PorosApplication.context.assets.open("pagersMap.json")
        pagersJson = ""
        val reader = BufferedReader(InputStreamReader(open))
        reader.use {
            do {
                val line = it.readLine()
                if (line == null) {
                    open.close()
                    break
                }
                pagersJson += line
            } while (true)
        }
    }


    /**
     * Gives the tab type for MainActivity and the simple class name otherwise, with an empty
     * string when there is no top activity.
     */
    fun getTopPageName(): String {
        return if (AppUtils.getTopActivity() is MainActivity) {
            (AppUtils.getTopActivity() as? MainActivity)?.currentTabType ?: ""
        } else {
            AppUtils.getTopActivity()?.javaClass?.simpleName ?: ""
        }
    }

    fun getCurrentPage(): String {
        return currentPage
    }

    fun setCurrentPage(page: String) {
        currentPage = page
    }


}
