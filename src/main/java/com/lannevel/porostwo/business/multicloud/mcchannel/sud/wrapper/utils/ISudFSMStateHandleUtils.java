/*
 * Reports success to an SUD state handle: it builds a response with code 0 and message "success",
 * serializes it with the shared Gson from SudJsonUtils, and passes the JSON string to the handle's
 * success callback.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils;

import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.MGStateResponse;

import tech.renlefen.gip.core.ISudFSMStateHandle;

public class ISudFSMStateHandleUtils {

    public static void handleSuccess(ISudFSMStateHandle iSudFSMStateHandle){
        String jsonData;
        MGStateResponse status = new MGStateResponse();
        status.ret_code = 0;
        status.ret_msg = "success";
        jsonData = SudJsonUtils.toJson(status);
        iSudFSMStateHandle.success(jsonData);
    }
}
