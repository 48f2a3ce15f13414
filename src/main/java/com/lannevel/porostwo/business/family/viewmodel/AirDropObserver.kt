/*
 * Stamps the requested airdrop id onto each OpenAirDrop response, success or failure alike, and
 * posts it to the view model's open-airdrop stream, so subscribers know which airdrop answered.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.OpenAirDrop

/**
 * 开启空投
 */
class AirDropObserver(
    private val airdropId: String,
    private val viewModel: FamilyViewModel
) : ObjectObserver<OpenAirDrop>() {

    override fun failed(result: OpenAirDrop) {
        result.airdrop_id = airdropId
        viewModel.getOpenAirDropLive().postValue(result)
    }

    override fun success(result: OpenAirDrop) {
        result.airdrop_id = airdropId
        viewModel.getOpenAirDropLive().postValue(result)
    }
}
