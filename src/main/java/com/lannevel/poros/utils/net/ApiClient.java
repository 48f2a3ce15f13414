package com.lannevel.poros.utils.net;

import okhttp3.RequestBody;

import app.endpoints.ApiEndpoints;

/** The older screens' requests that post a JSON body they made (with the token in it). */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public final Service apiService = new Service();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static class Service {
        public PendingRequest submitAuthInfo(RequestBody body) {
            return new PendingRequest(ApiEndpoints.Companion.submitAuthInfoUrl(), body);
        }
    }
}
