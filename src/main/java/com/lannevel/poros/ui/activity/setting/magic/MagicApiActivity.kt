/*
 * Lets the user choose which backend environment the app uses. The choices are seven built-in
 * entries merged with entries saved earlier or added by hand. magicList is shared by reference
 * with the adapter and is saved as JSON under "magics_new". The chosen type and SDK keys reach
 * MMKV only when the restart dialog is raised. Confirming that dialog clears cached config and the
 * session, schedules a relaunch and ends the process.
 */
package com.lannevel.poros.ui.activity.setting.magic

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.UrlConfig
import app.utils.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.google.gson.reflect.TypeToken
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MagicApiActivityBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import kotlin.system.exitProcess
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Router(path = "/poros/magicApi")
open class MagicApiActivity : BaseActivity<MagicApiActivityBinding>() {

    private lateinit var mAdapter: MagicAdapter
    /**
     * This is the same list instance MagicAdapter reads, so each change here needs
     * notifyDataSetChanged before it shows.
     */
    private val magicList = arrayListOf<MagicBeanNew>()

    override fun getPageId(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadMagics()
    }

    private fun initViews() {
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        getDrawable(R.drawable.shape_divider_29)?.let { divider.setDrawable(it) }

        mAdapter = MagicAdapter(this, magicList, ::itemClick)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(divider)
        mAdapter.notifyDataSetChanged()

        mBinding.tvSave.setClickListener { showRestartDialog() }
        mBinding.btnAdd.setClickListener {
            NewAddressDialog(this, ::add).showPopupWindow()
        }
        mBinding.tvResetApi.setClickListener { resetApi() }
    }

    /**
     * 加载魔盒配置
     */
    private fun loadMagics() {
        // Stored entries come first and the defaults are appended, then distinct() keeps the first
        // of each equal title/imTest/type triple. Example: stored [custom X, A线/a-test] plus the
        // seven defaults gives eight rows: X, A线, then the other six defaults.
        getDefaultApi { remoteData ->
            val storedMagics = MagicStorageHolder.storage.readMagics()
            storedMagics.addAll(remoteData)
            magicList.addAll(storedMagics.distinct())
            mAdapter.notifyDataSetChanged()

            // 设置选中项
            magicList.forEach { item ->
                item.selected = item.type == UrlConfig.getDefaultDomain()
            }

            MagicStorageHolder.storage.saveMagics(magicList)
        }
    }

    private fun resetApi() {
        // Replaces the list with the defaults only, all unselected, and overwrites the domain and
        // SDK keys with empty values. Because nothing is selected, the saveSelectedConfig call
        // inside showRestartDialog writes nothing over them.
        getDefaultApi { remoteData ->
            magicList.clear()
            magicList.addAll(remoteData)
            mAdapter.notifyDataSetChanged()
            MagicStorageHolder.storage.saveMagics(magicList)

            MmkvUtil.encode("APP_NIM_APP_KEY", "")
            MmkvUtil.encode("APP_TX_SDK_APP_ID", 0)
            MmkvUtil.encode("APP_AGORA_APP_KEY", "")
            MmkvUtil.encode("DOMAIN", "")

            showRestartDialog()
        }
    }

    private fun saveSelectedConfig() {
        // Each selected entry writes DOMAIN, so if several were selected the last one in list
        // order wins.
        for (i in magicList.indices) {
            if (magicList[i].selected) {
                MmkvUtil.encode("DOMAIN", magicList[i].type)
                if (magicList[i].imTest) {
                    MmkvUtil.encode("APP_NIM_APP_KEY", "NIM_APP_KEY_PLACEHOLDER")
                    MmkvUtil.encode("APP_TX_SDK_APP_ID", 0)
                    MmkvUtil.encode("APP_AGORA_APP_KEY", "AGORA_APP_KEY_PLACEHOLDER")
                } else {
                    MmkvUtil.encode("APP_NIM_APP_KEY", "NIM_APP_KEY_PLACEHOLDER")
                    MmkvUtil.encode("APP_TX_SDK_APP_ID", 0)
                    MmkvUtil.encode("APP_AGORA_APP_KEY", "AGORA_APP_KEY_PLACEHOLDER")
                }
            }
        }
    }

    private fun showRestartDialog() {
        // This runs before the dialog appears, so the choice is already stored even if the user
        // cancels.
        saveSelectedConfig()

        CommonDialog.Builder(this).apply {
            setCancelVisible(true)
            setTitle("重启提示")
            setDesc("重启后操作生效，App将自动重启，如果没有重启，请手动操作")
            setCancelText("取消")
            setConfirmText("确认")
            setConfirmCallback {
                AppConfigManager.clearBaseConfigCache()
                AccountUtil.clearUserSession()
                val packageName = packageName
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                intent?.apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

                    val restartIntent = PendingIntent.getActivity(
                        applicationContext, 0, intent,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // The launcher activity is scheduled 200 ms from now and exitProcess then ends
                    // this process, so the app restarts with the new settings. If there is no
                    // launch intent, the process still exits with nothing scheduled.
                    mgr[AlarmManager.RTC, System.currentTimeMillis() + 200] = restartIntent
                }
                exitProcess(0)
            }
        }.create().showPopupWindow()
    }

    /**
     * Makes the tapped row the only selected one. The change stays in memory until
     * showRestartDialog writes DOMAIN.
     */
    private fun itemClick(position: Int) {
        magicList.forEachIndexed { index, item ->
            item.selected = index == position
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun add(mbn: MagicBeanNew) {
        // A new entry is rejected when its type matches any existing one, whatever its title.
        // Otherwise it goes to the top as the only selected entry and the list is saved.
        for (o in magicList) {
            if (o.type == mbn.type) {
                ToastUtils.showShort("类型已存在, 请直接使用", 17)
                return
            }
        }
        magicList.forEach { it.selected = false }
        mbn.selected = true
        magicList.add(0, mbn)
        mAdapter.notifyDataSetChanged()
        MagicStorageHolder.storage.saveMagics(magicList)
    }

    private fun getDefaultApi(onResult: (ArrayList<MagicBeanNew>) -> Unit) {
        // A new scope is created per call, and callers receive the defaults in a later main-thread
        // dispatch.
        MainScope().launch {
            val magics = arrayListOf<MagicBeanNew>()
            magics.addAll(getDefaultMagics())
            onResult(magics)
        }
    }

    /**
     * Returns a fresh list on each call, with selected false throughout.
     */
    private fun getDefaultMagics(): ArrayList<MagicBeanNew> {
        val magics = arrayListOf<MagicBeanNew>()
        magics.add(MagicBeanNew("公共", true, "common-test"))
        magics.add(MagicBeanNew("A线", true, "a-test"))
        magics.add(MagicBeanNew("B线", true, "b-test"))
        magics.add(MagicBeanNew("C线", true, "c-test"))
        magics.add(MagicBeanNew("D线", true, "d-test"))
        magics.add(MagicBeanNew("T线", true, "t-test"))
        magics.add(MagicBeanNew("正式环境", false, "online"))
        return magics
    }

    /**
     * 魔盒数据存储单例
     */
    private object MagicStorageHolder {
        val storage = MagicStorage()

        class MagicStorage {

            // Parses the JSON saved under "magics_new" and falls back to a new empty list when
            // parsing yields null. The result is mutable, so loadMagics can append to it.
            fun readMagics(): ArrayList<MagicBeanNew> {
                val jsonType = object : TypeToken<ArrayList<MagicBeanNew>>() {}
                val magicStr = MmkvUtil.decodeString("magics_new", "")
                return GsonUtils.fromJsonType(magicStr, jsonType) ?: arrayListOf()
            }

            fun saveMagics(list: List<MagicBeanNew>) {
                MmkvUtil.encode("magics_new", GsonUtils.toJson(list))
            }
        }
    }
}
