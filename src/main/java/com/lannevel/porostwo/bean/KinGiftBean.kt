/*
 * Holds a gift panel's data and derives display values from it: the text for the selected kin
 * type, id/text pairs for the panel, and a numeric discount.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import app.cloud.log.Reporter

data class KinGiftBean(
    var discount: String = "1",
    var gift_list: ArrayList<GiftItem>,
    private var kin_config_list: ArrayList<String>,
    private var panel_kin_list: ArrayList<Int>,
    var select_gift_id: Int = 0,
    var selected_kin_type: Int = -1,
    var rec_id: String? = null,
    @SerializedName("target_user")
    var targetUser: KinUserBean? = null

) : BaseBean() {

    //亲密度对应的文案
    fun getKinText():String{
        val num = kin_config_list.size
        // Out-of-range types, including the default -1, give an empty string.
        return if (selected_kin_type in 0 until num){
            kin_config_list[selected_kin_type]
        }else{
            ""
        }
    }

    //转换为List<KinTextBean>
    fun getKinTextList():List<KinTextBean>{
        val result = mutableListOf<KinTextBean>()
        for (i in panel_kin_list){
            // Each panel entry is both the pair's id and the index into kin_config_list.
            val kinText = kin_config_list[i]
            result.add(KinTextBean(i,kinText))
        }
        return result
    }

    /**
     * 获取折扣率
     */
    fun getDisCountNumBer():Float{
        return try {
            discount.toFloat()
        }catch (e:Exception){
            Reporter.report("KinGiftBean: StringToFloatException, discount={$discount}")
            // Unparsable discount text is reported, then treated as 1.
            1f
        }
    }

}
