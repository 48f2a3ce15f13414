/*
 * Shows captured API request records read from log files on disk, and offers a floating shortcut
 * button that opens this screen from elsewhere in the app. loadData starts a worker thread that
 * picks the newest record files. The adapter parses each file and merges its records into the list
 * on the UI thread. The adapter keeps every parsed record plus a subset filtered by URL path;
 * tapping a row fills a detail panel, and a long press copies its curl command. The companion
 * object owns the float, and the preference key logger_float_open links the float's shown state,
 * the switch on this screen and the restore in init.
 */
package com.lannevel.poros.ui.activity.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityNetworkDebugBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.SpaceItemDecoration
import com.lannevel.porostwo.widgets.setClickListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import app.glide.GlideApp
import app.utils.AppContextHolder
import logging.ApiLogger
import logging.LoggerConfig
import anim.FloatLifecycleListener
import com.lzf.easyfloat.interfaces.FloatCallbacks
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import kotlin.concurrent.thread

class NetworkDebugActivity : BaseActivity<ActivityNetworkDebugBinding>() {

    /**
     * RecordAdapter is an inner class, so it is built lazily from this activity instance on first
     * use rather than during construction.
     */
    private val adapterDelegate = lazy { createAdapter(this) }

    private val adapter: RecordAdapter by adapterDelegate

    private val binding: ActivityNetworkDebugBinding
        get() = mBinding

    companion object DebugHelper {

        /**
         * Builds and shows the floating button tagged DEBUG_NETWORK. The float is filtered out
         * while NetworkDebugActivity itself is on top, and it can be dragged and snaps to a
         * horizontal edge when released.
         */
        fun show(context: Context) {
            EasyFloat
                .with(context)
                .registerCallback { configureCallback(this) }
                .setLayout(R.layout.view_net_debug_float) { floatView -> bindFloatView(context, floatView) }
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("DEBUG_NETWORK")
                .setDragEnable(true)
                .hasEditText(false)
                .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
                .setMatchParent(false, false)
                .setAnimator(FloatLifecycleListener())
                .setDisplayHeight { ctx -> getStatusBarHeight(ctx) }
                .setFilter(NetworkDebugActivity::class.java)
                .show()
        }

        fun hide(context: Context) {
        }

        /** At start the debug float comes back if it was left open. */
        fun init(context: Context) {
            // Nothing is shown unless a previous createResult stored true under logger_float_open.
            if (MmkvUtil.decodeBool("logger_float_open", false)) show(context)
        }

        private fun configureCallback(registerCallback: FloatCallbacks.Builder) {
            // createResult reports whether the float was actually created, so a failed creation
            // stores false and init will not bring it back.
            registerCallback.createResult { show, tag, view ->
                saveFloatState(show, tag, view)
            }
        }

        private fun bindFloatView(context: Context, floatView: View) {
            val img = floatView.findViewById<ImageView>(R.id.iv_logo)

            // Uses the application context so the image request is not tied to the caller, and
            // uses the same drawable for placeholder and error so the button never shows empty.
            GlideApp.withContext(AppContextHolder.getContext())
                .load(R.drawable.logger_fq_icon)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .placeholder(R.drawable.logger_fq_icon)
                .error(R.drawable.logger_fq_icon)
                .into(img)
            img.setClickListener {
                openDebugPage(context, it)
            }
        }

        private fun openDebugPage(context: Context, it: View) {
            // 打开抓包页面
            val intent = Intent(context, NetworkDebugActivity::class.java)
            // NEW_TASK is needed because the context may be a non-Activity one, such as the
            // application base context passed from onFloatSwitchChanged.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private fun saveFloatState(show: Boolean, tag: String?, view: View?) {
            // 保存状态
            MmkvUtil.encode("logger_float_open", show)
        }

        private fun getStatusBarHeight(ctx: Context): Int {
            return DisplayUtils.getStatusBarHeight(ctx)
        }
    }

    private fun onFloatSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The application base context is used so the float is not bound to this activity,
            // which the float's filter hides anyway.
            show(PorosApplication.instance.baseContext)
        } else {
            // This tag must match the one passed to setTag in show(), or the float is not
            // dismissed.
            EasyFloat.dismiss("DEBUG_NETWORK")
            // The flag is cleared here directly, because dismissing does not pass through the
            // createResult callback.
            MmkvUtil.encode("logger_float_open", false)
        }
    }

    private fun onCloseResponseClick(it: View) {
        binding.layoutResponseInNetworkDebug.visibility = View.GONE
    }

    private fun onCopyResponseClick(it: View) {
        copyResponse()
    }

    private fun onDeleteClick(it: View) {
        // The list is emptied at once and the files are deleted on a worker thread; deleteLogFiles
        // later hides the loading state on the UI thread.
        adapter.clearRecords()
        showLoading(false)
        thread { deleteLogFiles(this) }
    }

    private fun initView() {
        binding.recyclerViewInNetworkDebug.layoutManager = LinearLayoutManager(this@NetworkDebugActivity)
        binding.recyclerViewInNetworkDebug.adapter = adapter
        binding.recyclerViewInNetworkDebug.addItemDecoration(SpaceItemDecoration(20))
        // The stored state is applied before the listener is attached, so this assignment does not
        // trigger show or dismiss.
        binding.switchFloat.isChecked = MmkvUtil.decodeBool("logger_float_open", false)
        binding.switchFloat.setOnCheckedChangeListener { button, isChecked ->
            onFloatSwitchChanged(button, isChecked)
        }
        binding.btnCloseResponse.setClickListener {
            onCloseResponseClick(it)
        }
        binding.btnCopyResponse.setClickListener {
            onCopyResponseClick(it)
        }
        binding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                applyFilter(query)
                // Returning false leaves SearchView's default handling in place; filtering also
                // runs on every text change, not only on submit.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                applyFilter(newText)
                return false
            }
        })

        binding.layoutHeader.endTextView.setClickListener {
            onDeleteClick(it)
        }

        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // If the directory does not exist, no thread starts and the list stays empty.
        val baseDir = File(PathUtils.getInternalAppFilesPath() + "/api_logger")
        val files = ArrayList<File>()
        if (baseDir.isDirectory) {
            thread {
                scanLogFiles(baseDir, files,this)
            }
        }
    }

    private fun scanLogFiles(baseDir: File, files: ArrayList<File>,activity:NetworkDebugActivity) {
        val arrays = baseDir.listFiles()!!
        // Sorts newest first by last-modified time, so the loop keeps the 15 most recent files
        // whose names start with apiRecord and skips directories and other files.
        arrays.sortWith(Comparator { o1, o2 ->
            val date1 = o1.lastModified()
            val date2 = o2.lastModified()
            date2.compareTo(date1)
        })

        for (f in arrays) {
            if (!f.isFile) {
                continue
            }
            val name = f.name
            if (name.startsWith("apiRecord")) {
                files.add(f)
            }
            if (files.size == 15) {
                break
            }
        }
        // Reverses to oldest first because loadRecordsFrom inserts each file's records at the
        // front. For files A (oldest), B and C (newest), A is inserted, then B before it, then C
        // before both, so C's records end up on top.
        files.reverse()
        for (file in files) {
            // Parsing and file reading happen here on the worker thread; only the list update is
            // posted to the UI thread.
            activity.adapter.loadRecordsFrom(file)
        }
        // The list is notified on the UI thread as each parsed file's records are added, and once
        // more after all files are parsed on the worker thread.
        activity.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    private fun deleteLogFiles(activity:NetworkDebugActivity) {
        // Deletes the contents of the directory reported by ApiLogger, not the directory itself;
        // the returned flag picks which toast appears.
        val dir = ApiLogger.getDirPath(activity)
        val success = FileUtils.deleteAllInDir(dir)
        activity.runOnUiThread  {
            ToastUtils.showShort(if (success) "删除成功" else "删除失败");
            // logsCleared is set whether or not deletion succeeded.
            LoggerConfig.logsCleared = true;
            hideLoading();
        }
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

        /**
         * allRecords holds every parsed record, newest first. visibleRecords is the displayed
         * subset, rebuilt from allRecords when the filter changes or new records arrive.
         */
        private val allRecords = LinkedList<RecordItem>()
        private val visibleRecords = LinkedList<RecordItem>()
        private var filterKey = ""

        /**
         * Reads one file line by line on the calling thread. addFirst reverses the file order, so
         * the last line written comes first.
         */
        fun loadRecordsFrom(childFile: File) {
            val parsed = LinkedList<RecordItem>()
            try {
                val fileInputStream = FileInputStream(childFile.absolutePath)
                val inputStreamReader = InputStreamReader(fileInputStream)
                val bufferedReader = BufferedReader(inputStreamReader)

                var line = bufferedReader.readLine()
                while (line != null) {
                    // A line ending in " init" becomes a marker record whose url and response are
                    // the whole line, with empty time, method and curl.
                    if (line.endsWith(" init")) {
                        parsed.addFirst(RecordItem("", "", line, "", line))
                    } else {
                        // The pattern is a regex for the literal separator |-|. Three fields are
                        // url, curl and response; five fields add time and method in front; any
                        // other count drops the line.
                        val strings = TextUtils.split(line, "\\|-\\|")
                        if (strings.size == 3) {
                            parsed.addFirst(
                                RecordItem(
                                    "老数据未记录",
                                    "老数据未记录",
                                    strings[0],
                                    strings[1],
                                    formatJson(strings[2]),
                                ),
                            )
                        } else if (strings.size == 5) {
                            parsed.addFirst(
                                RecordItem(
                                    strings[0],
                                    strings[1],
                                    strings[2],
                                    strings[3],
                                    formatJson(strings[4]),
                                ),
                            )
                        }
                    }
                    line = bufferedReader.readLine()
                }
                bufferedReader.close()
            } catch (e: IOException) {
                // On a read error, the records parsed before it are still published below.
                e.printStackTrace()
            }

            // The list changes and notifications happen on the UI thread. Re-running the current
            // filter keeps visibleRecords consistent with the enlarged allRecords.
            runOnUiThread {
                allRecords.addAll(0, parsed)
                // 初始化visibleRecords
                filter(filterKey)
            }
        }

        fun filter(key: String) {
            val targetItemList = mutableListOf<RecordItem>()
            for (item in allRecords) {
                // The match is case-sensitive and checks the URL path only. For key "list", the
                // path /v1/list matches, but text in the host or query does not.
                if (item.getPath2().contains(key)) {
                    targetItemList.add(item)
                }
            }
            visibleRecords.clear()
            filterKey = key
            visibleRecords.addAll(targetItemList)
            notifyDataSetChanged()
        }

        fun clearRecords() {
            visibleRecords.clear()
            allRecords.clear()
            notifyDataSetChanged()
            // filterKey is reset, but the text in the search box stays as typed.
            filterKey = ""
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val timeView = holder.itemView.findViewById<TextView>(R.id.item_time)
            val methodView = holder.itemView.findViewById<TextView>(R.id.item_method)
            val hostView = holder.itemView.findViewById<TextView>(R.id.item_host)
            val contentView = holder.itemView.findViewById<TextView>(R.id.text_content)
            val codeView = holder.itemView.findViewById<TextView>(R.id.item_code)
            val envView = holder.itemView.findViewById<TextView>(R.id.item_env)

            val item = visibleRecords[position]
            val originText = "接口：${item.getPath2()}"
            if (filterKey.isNotEmpty()) {
                // i is never -1 here, because visibleRecords holds only items whose path contains
                // filterKey. Only the first occurrence is highlighted.
                val i = originText.indexOf(filterKey)
                val spannableString = SpannableString(originText)
                val highlightColor = Color.parseColor("#ee3b3b")
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    i,
                    i + filterKey.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                contentView.text = spannableString
            } else {
                contentView.text = originText
            }
            timeView.text = "时间：${item.getTime()}"
            methodView.text = "方法：${item.getMethod()}"
            hostView.text = "域名：${item.getHost2()}"
            envView.text = "环境：${item.getEnv()}"
            val code = item.getCode()
            codeView.text = "code：$code"

            // Rows whose code is the string 0 are grey. Any other value, including the raw
            // response when no code field exists, turns the row pink.
            val textColor = Color.parseColor(if (code == "0") "#A1A4B2" else "#FF4081")
            timeView.setTextColor(textColor)
            methodView.setTextColor(textColor)
            hostView.setTextColor(textColor)
            codeView.setTextColor(textColor)

            // 设置item点击事件
            holder.itemView.setClickListener {
                // Listeners are set again on every bind, so a recycled row always refers to the
                // item now bound to it.
                onItemClick(this@NetworkDebugActivity, item, it)
            }

            // 设置item长按事件
            holder.itemView.isLongClickable = true
            // onItemLongClick returns true to consume the long press, so the click listener does
            // not also fire.
            holder.itemView.setOnLongClickListener {
                onItemLongClick(this@NetworkDebugActivity, item, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false)
            return RecordViewHolder(view)
        }

        override fun getItemCount(): Int {
            return visibleRecords.size
        }

        fun resetFilter() {
            visibleRecords.clear()
            visibleRecords.addAll(allRecords)
            filterKey = ""
            notifyDataSetChanged()
        }

        inner class RecordItem(
            private val time: String,
            private val method: String,
            private val url: String,
            private val curlCmd: String,
            private val response: String,
        ) {
            fun getPath2(): String {
                val baseUrl = getBaseUrl();
                return Uri.parse(baseUrl).path ?: "未获取到api"
            }

            fun getEnv(): String {
                // Reads the full stored url including its query string, which getBaseUrl strips.
                return Uri.parse(url).getQueryParameter("x-env-flow") ?: "未获取到"
            }

            fun getTime(): String = time
            fun getMethod(): String = method
            fun getBaseUrl(): String {
                val parts = url.split(ApiLogger.SEPARATOR);
                return (if (parts.size >= 2) parts[1] else url).split("?")[0];
            }

            fun getRequestParams(): String =
                try {
                    // For POST, the body is taken from the curl command: the text after
                    // --data-binary, cut before --compressed and trimmed, with its first and last
                    // characters removed before pretty printing. For example, '{"a":1}' becomes
                    // {"a":1}. A body shorter than two characters makes substring throw, which
                    // yields the exception text.
                    if (method.trim().uppercase(Locale.getDefault()) == "POST") {
                        val parts = curlCmd.split(" --data-binary ")
                        if (parts.size > 1) {
                            val json = parts[1].split("--compressed")[0].trim();
                            formatJson(json.substring(1, json.length - 1))
                        } else {
                            "解析失败"
                        }
                    } else {
                        // Other methods show the query string up to the first channel_name, with &
                        // turned into spaces, so a=1&b=2&channel_name=x becomes "a=1 b=2 ".
                        val parts = url.split("?");
                        val params = if (parts.size > 1) parts[1] else "";
                        Log.e("getParams", "GET params " + params)
                        params.split("channel_name")[0].replace("&", " ");
                    }
                } catch (e: Exception) {
                    "解析异常"
                }

            /**
             * Lists each distinct query parameter name with its first value, one per line. The
             * detail panel shows this text under the header label.
             */
            fun getQueryParams(): String {
                val uri = Uri.parse(url)
                val result = StringBuilder()
                uri.queryParameterNames.forEach {
                    result.append(it).append(": ").append(uri.getQueryParameter(it)).append("\n")
                }
                return result.toString()
            }

            fun getCurlCmd(): String = curlCmd
            fun getHost2(): String = Uri.parse(getBaseUrl()).host ?: "未获取到域名"
            fun getResponse(): String = response

            /**
             * Returns the string form of the code field when the response parses as a JSON object
             * that has one. Otherwise the whole response is returned, including when it is empty
             * or not JSON.
             */
            fun getCode(): String {
                try {
                    if (response.isNotEmpty()) {
                        val json = JSONObject(response)
                        return if (json.has("code")) {
                            json.getString("code");
                        } else {
                            response;
                        }
                    } else {
                        return response;
                    }
                } catch (t: Throwable) {

                }
                return response;
            }
        }

        private fun onItemLongClick(activity: NetworkDebugActivity, item: RecordAdapter.RecordItem, view: View) :Boolean{
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            // Copies the stored curl command, not the response, so the request can be replayed.
            val clip = ClipData.newPlainText("poros", item.getCurlCmd())
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("已将结果复制到剪贴板");
            return true;
        }

        private fun onItemClick(activity: NetworkDebugActivity, item: RecordAdapter.RecordItem, v: View) {
            // Fills and shows the detail panel; the back button and the close button hide it
            // again.
            activity.binding.layoutResponseInNetworkDebug.visibility = View.VISIBLE
            activity.binding.textResponseInNetworkDebug.text = item.getResponse()
            activity.binding.textHeaders.text = "Header参数：" + item.getQueryParams()
            activity.binding.textUrl.text = "请求接口：" + item.getBaseUrl()
            activity.binding.textParams.text = "请求参数：" + item.getRequestParams()
        }
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getPageId(): String {
        return "network_debug"
    }

    override fun onBackPressed() {
        // Back first closes an open detail panel and only leaves the screen when the panel is
        // already hidden.
        if (binding.layoutResponseInNetworkDebug.visibility == View.VISIBLE) {
            binding.layoutResponseInNetworkDebug.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun applyFilter(filterKey: String?) {
        // An empty or cleared query shows every record and removes the highlight.
        if (filterKey.isNullOrEmpty()) {
            adapter.resetFilter()
        } else {
            adapter.filter(filterKey)
        }
    }

    fun copyResponse() {
        // Copies whatever text the detail panel currently shows for the response.
        val view = binding.textResponseInNetworkDebug
        // 将textView中的文字复制到剪贴板
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("TeamUp", view.text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("已将结果复制到剪贴板")
    }

    fun closeResponse(view: View) {
        binding.layoutResponseInNetworkDebug.visibility = View.GONE
    }

    private fun createAdapter(activity: NetworkDebugActivity): RecordAdapter {
        return activity.RecordAdapter()
    }

    /**
     * Only JSON objects are pretty-printed. Arrays, primitives or invalid text make parsing or
     * getAsJsonObject throw, and the input is then returned unchanged and untrimmed.
     */
    private fun formatJson(str: String): String {
        return try {
            val formatJson: JsonObject = JsonParser.parseString(str.trim()).getAsJsonObject();
            GsonBuilder().setPrettyPrinting().create().toJson(formatJson);
        } catch (e: Exception) {
            str
        }
    }
}
