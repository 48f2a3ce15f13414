/*
 * Maps a remote configuration JSON payload onto Kotlin objects through Gson's @SerializedName
 * keys. The root holds bucketed test configs with their sub-groups, direct string values with
 * repeat rules, and webview HTTP DNS settings. The nested classes only carry data; the one piece
 * of logic turns the repeat-type string into an enum on demand.
 */
package com.lannevel.porostwo.utils.config

import androidx.annotation.Keep
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so a payload that lacks a key leaves that list null rather than empty.
 */
class RemoteConfig : BaseBean() {

    @SerializedName("test_config")
    var testConfigList: List<TestConfig>? = null

    @SerializedName("direct_config")
    var directConfigList: List<DirectConfig>? = null

    @SerializedName("webview_http_dns_hosts")
    var webViewHttpDnsHosts:  List<String>? = null

    @SerializedName("is_webview_use_http_dns")
    var isWebViewUseHttpDns: Boolean = false
    @Keep
    class SubTestConfig {

        var name: String = ""
        var desc: String? = null

        @SerializedName("from_bucket")
        var fromBucket: Int? = null

        @SerializedName("to_bucket")
        var toBucket: Int? = null
    }

    @Keep
    class TestConfig {

        @SerializedName("group_list")
        var subTestList: List<SubTestConfig>? = null
        var name: String = ""
        var desc: String? = null
        @SerializedName("in_use")
        var inUse: Boolean? = true
        @SerializedName("start_version")
        var startVersion: String? = null
        @SerializedName("end_version")
        var endVersion: String? = null
        @SerializedName("total_bucket")
        var totalBucket :Int? = 100
        @SerializedName("target_family_list")
        var targetFamilyList: List<String>? = null
        @SerializedName("target_union_list")
        var targetUnionList: List<String>? = null
    }
    @Keep
    class DirectConfig {
        var name: String = ""
        var desc: String? = null
        var value: String? = null
        @SerializedName("in_use")
        var inUse: Boolean? = true

        @SerializedName("start_version")
        var startVersion: String? = null

        @SerializedName("end_version")
        var endVersion: String? = null

        @SerializedName("auto_repeat_type")
        var autoRepeatType: String? = AutoRepeatType.Once.title

        @SerializedName("auto_repeat_interval")
        var autoRepeatInterval: Long? = null

        @SerializedName("target_family_list")
        var targetFamilyList: List<String>? = null

        @SerializedName("target_user_list")var targetUserList: List<String>? =  null
        @SerializedName("target_union_list")var targetUnionList: List<String>? =  null

        // Resolved once from autoRepeatType; the delegate is kept out of serialization
        @delegate:Transient
        val autoRepeatTypeEnum: AutoRepeatType? by lazy {
            // Matches the title exactly: "interval" gives Interval, while "Interval" or an unknown
            // value gives null. The result is cached on first read, so later changes to
            // autoRepeatType are not picked up.
            var result:  AutoRepeatType? = null
            val values =  AutoRepeatType.values()
            for(item in values){
                if(item.title ==   autoRepeatType){
                    result = item
                    break
                }
            }
            result
        }
    }

    enum class AutoRepeatType(val title : String) {
        Once("once"),
        Always("always"),
        Interval("interval")
    }
}
