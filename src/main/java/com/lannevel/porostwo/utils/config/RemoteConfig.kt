package com.lannevel.porostwo.utils.config

import androidx.annotation.Keep
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class RemoteConfig : BaseBean() {

    @o000OO_2("test_config")
    var testConfigList: List<TestConfig>? = null

    @o000OO_2("direct_config")
    var directConfigList: List<DirectConfig>? = null

    @o000OO_2("webview_http_dns_hosts")
    var webViewHttpDnsHosts:  List<String>? = null

    @o000OO_2("is_webview_use_http_dns")
    var isWebViewUseHttpDns: Boolean = false
    /**
     * Kept from shrinking because fields without a key annotation, such as name and desc, are
     * matched by their property names. Renaming one changes the key it reads.
     */
    @Keep
    class SubTestConfig {

        var name: String = ""
        var desc: String? = null

        @o000OO_2("from_bucket")
        var fromBucket: Int? = null

        @o000OO_2("to_bucket")
        var toBucket: Int? = null
    }

    @Keep
    class TestConfig {

        @o000OO_2("group_list")
        var subTestList: List<SubTestConfig>? = null
        var name: String = ""
        var desc: String? = null
        @o000OO_2("in_use")
        var inUse: Boolean? = true
        @o000OO_2("start_version")
        var startVersion: String? = null
        @o000OO_2("end_version")
        var endVersion: String? = null
        @o000OO_2("total_bucket")
        var totalBucket :Int? = 100
        @o000OO_2("target_family_list")
        var targetFamilyList: List<String>? = null
        @o000OO_2("target_union_list")
        var targetUnionList: List<String>? = null
    }
    @Keep
    class DirectConfig {
        var name: String = ""
        var desc: String? = null
        var value: String? = null
        @o000OO_2("in_use")
        var inUse: Boolean? = true

        @o000OO_2("start_version")
        var startVersion: String? = null

        @o000OO_2("end_version")
        var endVersion: String? = null

        @o000OO_2("auto_repeat_type")
        var autoRepeatType: String? = AutoRepeatType.Once.title

        @o000OO_2("auto_repeat_interval")
        var autoRepeatInterval: Long? = null

        @o000OO_2("target_family_list")
        var targetFamilyList: List<String>? = null

        @o000OO_2("target_user_list")var targetUserList: List<String>? =  null
        @o000OO_2("target_union_list")var targetUnionList: List<String>? =  null

        // Resolved once from autoRepeatType; the delegate is kept out of serialization
        @delegate:Transient
        val autoRepeatTypeEnum: AutoRepeatType? by lazy {
            // Stays null when autoRepeatType matches no title. The match is exact and
            // case-sensitive, so "Once" or "ONCE" also gives null.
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
