/*
 * Copies the request's golden type, room id and room type onto the GoldenTigerInfo response and
 * posts it to the view model's golden-tiger stream. Failures also toast the server message.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GoldenTigerInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType

class GoldenTigerObserver(
    private val goldenType: GoldenType,
    private val recId: String,
    private val launchRoomId: String,
    private val launchRoomType: Int?,
    private val viewModel: FamilyViewModel,
) : ObjectObserver<GoldenTigerInfo>() {

    /**
     * Posts before toasting. Unlike success, recId is left as the response parsed it.
     */
    override fun failed(result: GoldenTigerInfo) {
        result.goldenType = goldenType
        result.launch_room_id = launchRoomId
        // launchRoomType may be null and is copied as is.
        result.launch_room_type = launchRoomType
        viewModel.getGoldenTigerLive().postValue(result)
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: GoldenTigerInfo) {
        result.goldenType = goldenType
        result.recId = recId
        result.launch_room_id = launchRoomId
        result.launch_room_type = launchRoomType
        viewModel.getGoldenTigerLive().postValue(result)
    }
}
