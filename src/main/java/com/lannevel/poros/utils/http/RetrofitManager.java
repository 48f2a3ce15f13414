package com.lannevel.poros.utils.http;

import com.lannevel.poros.utils.net.PendingRequest;

import app.endpoints.ApiEndpoints;
import okhttp3.RequestBody;

/** The older role pages' requests that post a JSON body they made (with the token in it). */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();

    public final Service service = new Service();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public static class Service {
        public PendingRequest deleteRole(RequestBody body) {
            return new PendingRequest(ApiEndpoints.Legacy.deleteRoleUrl(), body);
        }
    }
}
