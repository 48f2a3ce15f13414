/*
 * Fetches the CP win records through an authenticated request and publishes them to recordList as
 * one flat list, in which each calendar day's records follow a date header item. loadRecords
 * starts the request. On success, buildDateList groups the records and posts the result; on
 * failure, an empty list is posted, so observers receive a value either way.
 */
package com.lannevel.porostwo.business.cp.lottery

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.CpWinLanvaNorEntity
import com.lannevel.porostwo.business.cp.lottery.model.CpWinLanvaNorBean
import com.lannevel.porostwo.business.cp.lottery.model.ItemDateModel
import com.lannevel.porostwo.utils.TimeFormatter
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import java.text.SimpleDateFormat
import java.util.Locale

class CpWinLanvaNorViewModel : ViewModel() {

    /**
     * Holds ItemDateModel headers mixed with record beans, so whoever renders it must check each
     * element's type.
     */
    val recordList by lazyNone { MutableLiveData2<List<BaseBean>>() }

    /**
     * Used to read back the yyyy-MM-dd group keys when building the header text.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 加载中奖记录
     */
    fun loadRecords() {
        RequestBuilder.create(ApiHolder.api.getCpWinLanvaNor())
            .postWithToken()
            .subscribe(object : HttpObserver<CpWinLanvaNorEntity>() {
                override fun success(result: CpWinLanvaNorEntity) {
                    buildDateList(result.recList)
                }

                override fun failed(result: CpWinLanvaNorEntity) {
                    recordList.postValue(arrayListOf())
                }
            })
    }

    /**
     * 构建日期+数据的格式
     */
    private fun buildDateList(list: List<CpWinLanvaNorBean>?) {
        val totalList = arrayListOf<BaseBean>()
        if (!list.isNullOrEmpty()) {
            // 用创建时间做日期区分
            val dateGroupMap = linkedMapOf<String, ArrayList<CpWinLanvaNorBean>>()
            //本地数据分组处理
            list.forEach {
                // createTime is in seconds and is multiplied by 1000 for milliseconds, so 86400
                // becomes 86400000; the formatted day string is the group key, and records sharing
                // it land in one list.
                var groupList =
                    dateGroupMap[TimeFormatter.formatTime(it.createTime.toLong() * 1000L, "yyyy-MM-dd")]
                if (groupList == null) {
                    groupList = arrayListOf()
                    dateGroupMap[TimeFormatter.formatTime(it.createTime.toLong() * 1000L, "yyyy-MM-dd")] =
                        groupList
                }
                groupList.add(it)
            }
            //组装并给出日期显示
            dateGroupMap.entries.forEach {
                val displayDateStr = TimeFormatter.parseTime(it.key, dateFormat)
                totalList.add(ItemDateModel(displayDateStr))
                totalList.addAll(it.value)
            }
        }
        // Posted even for a null or empty list, which replaces any earlier value with an empty
        // list.
        recordList.postValue(totalList)
    }
}
