/*
 * Callback that receives one JSON result per HttpType, a combined success JSON, or an error
 * string.
 */
package app.callback3;

import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONObject;

public interface HttpCallback {
    void onError(String error);

    void onSuccess(JSONObject info);

    void onItem(HttpType httpType, JSONObject info);
}
