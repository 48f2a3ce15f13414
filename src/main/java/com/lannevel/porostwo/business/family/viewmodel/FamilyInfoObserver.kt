/*
 * Routes a family-info response: success passes the join time to an optional callback, publishes
 * the info and refreshes family state, while failure reacts only to two codes.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyInfo

/**
 * 家族信息
 */
class FamilyInfoObserver(
    private val callback: ((Long) -> Unit)?,
    private val viewModel: FamilyViewModel,
) : ObjectObserver<FamilyInfo>() {

    override fun failed(result: FamilyInfo) {
        // Any other failure code is dropped with no toast and no post.
        if (result.code == 26001 || result.code == 26002) {
            ToastUtils.showShort(result.msg)
            viewModel.getBoolLive().postValue(true)
        }
    }

    override fun success(result: FamilyInfo) {
        callback?.invoke(result.join_timestamp)
        viewModel.getFamilyInfoLive().postValue(result)
        viewModel.refreshFamilyState()
    }
}
