/*
 * Models the result of uploading a game result image: its id, recognized and unrecognized players,
 * beans added, a description and an integer category. The companion object groups string status
 * codes, integer CATEGORY_ codes for category, and SCENE_ string values.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class FamilyUploadImageResult(
    @SerializedName("result_id") var resultId: String, //上传结果的id
    @SerializedName("recognize_user_info_list") var recognizeUserInfoList: List<GamePlayerInfo>? = null, //识别成功后的结果，是个数组
    @SerializedName("not_recognize_user_list") var notRecognizeUserInfoList: List<GamePlayerInfo>? = null, //没有识别出来的玩家
    @SerializedName("add_bean") var addBean: Int? = 0, //本次上传添加的星豆数
    var desc: String?,
    var category: Int = 0, //取值见 CATEGORY_ 常量
) : BaseBean() {
    companion object {
        const val NO_PERSON = "no_person"
        const val ONLY_ONE_PERSON = "only_one_person"
        const val UPLOAD_REPEAT = "upload_repeat"
        const val RECOGNIZE_FAIL = "recognize_fail"
        const val PICTURE_ERR = "picture_err"
        const val TIME_ERR = "time_err"
        const val SAME_PICTURE = "same_picture" //类型：不能上传相同的图片

        const val NOT_IN_CAR_TEAM = "not_in_car_team" //识别到玩家但是玩家不在车队中
        const val NOT_FOUND_UPLOAD_USER = "not_found_upload_user" //找不到上传用户

        const val UPLOAD_IMAGE_FAIL = "upload_image_fail"
        const val UPLOAD_RECORD_FAIL = "upload_record_fail"
        const val UPLOAD_RECORD_SUCCESS = "upload_record_success"
        const val SUCCESS = "success"

        const val OTHER_ERROR = "other_error" //其他错误

        /**
         * CATEGORY_ codes run from 1 to 5, so the default category of 0 matches none of them.
         */
        const val CATEGORY_CHECK_NO_PLAYER = 1
        const val CATEGORY_CHECK_ONE_PLAYER = 2
        const val CATEGORY_UPLOAD_REPEAT = 3
        const val CATEGORY_NOT_IN_CAR_TEAM = 4
        const val CATEGORY_NOT_FOUND_UPLOAD_USER = 5

        /**
         * No field of this class holds a SCENE_ value.
         */
        const val SCENE_PLATFORM_ROOM = "platform_room"
        const val SCENE_VOICE_CHANNEL = "voice_channel"
        const val SCENE_SERVER_RECOGNIZE = "server_recognize"
        const val SCENE_APP_RECOGNIZE = "app_recognize"
    }
}
