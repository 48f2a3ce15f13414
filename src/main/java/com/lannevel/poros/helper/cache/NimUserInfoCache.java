/*
 * Caches IM user profiles by account in one process-wide instance, filled from the SDK's local
 * store, from server fetches and from pushed updates. requestUserInfo merges concurrent requests
 * for the same account. The first call registers a callback list and starts one fetch, later calls
 * only append to that list, and the result goes to every waiting callback before the list is
 * dropped. After observeUserInfoUpdates(true), pushed profiles overwrite cache entries and their
 * accounts are posted to a shared RoomViewModel. getCachedUserInfo only reads the map and never
 * starts a fetch.
 */
package com.lannevel.poros.helper.cache;

import android.text.TextUtils;

import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.utils.StringUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.media.utils.RoomViewModel;

public class NimUserInfoCache {

    /**
     * Account-to-profile cache; as a ConcurrentHashMap it accepts no null keys or values.
     */
    private Map<String, NimUserInfo> userInfoMap = new ConcurrentHashMap<>();
    /**
     * Accounts with a fetch in flight, mapped to the callbacks waiting on it; a key being present
     * is what marks the fetch as running.
     */
    private Map<String, List<RequestCallback<NimUserInfo>>> pendingCallbacks = new ConcurrentHashMap<>();

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class InstanceHolder {
        static final NimUserInfoCache instance = new NimUserInfoCache();
    }

    public static NimUserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * An empty or null account returns at once without calling back; a null callback still starts
     * or joins a fetch.
     */
    public void requestUserInfo(final String account, final RequestCallback<NimUserInfo> callback) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // 如果正在请求该用户信息，添加回调等待请求结果
        if (pendingCallbacks.containsKey(account)) {
            if (callback != null) {
                pendingCallbacks.get(account).add(callback);
            }
            return;
        }
        // 初次请求该用户信息
        List<RequestCallback<NimUserInfo>> pendingCallbackList = new ArrayList<>();
        if (callback != null) {
            pendingCallbackList.add(callback);
        }
        // Registering before the fetch starts is what makes later calls for this account join it
        // instead of fetching again.
        pendingCallbacks.put(account, pendingCallbackList);

        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        NIMClient.getService(UserService.class)
                .fetchUserInfo(accounts)
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        // On exception every waiter gets onException and the entry is removed, so
                        // the next request fetches anew.
                        if (exception != null) {
                            List<RequestCallback<NimUserInfo>> waiting = pendingCallbacks.remove(account);
                            if (waiting != null) {
                                for (RequestCallback<NimUserInfo> cb : waiting) {
                                    cb.onException(exception);
                                }
                            }
                            return;
                        }
                        boolean ok = pendingCallbacks.get(account).size() > 0;
                        NimUserInfo user = null;
                        // Only the first element is read, since exactly one account was requested.
                        if (code == ResponseCode.RES_SUCCESS && result != null && !result.isEmpty()) {
                            user = result.get(0);
                            if (StringUtils.isNotEqual(user.getAccount(), account)) {
                                userInfoMap.put(account, user);
                            }
                        }
                        if (ok) {
                            // 回调所有的等待者
                            for (RequestCallback<NimUserInfo> cb : pendingCallbacks.get(account)) {
                                // With a success code but an empty result, waiters get
                                // onSuccess(null); any other code goes to onFailed with that code.
                                if (code == ResponseCode.RES_SUCCESS) {
                                    cb.onSuccess(user);
                                } else {
                                    cb.onFailed(code);
                                }
                            }
                        }
                        // 清空当前account的等待回调列表
                        pendingCallbacks.remove(account);
                    }
                });
    }

    /**
     * Loads every profile the SDK holds locally, with isUpdate false so no update is posted.
     */
    public void loadAllUserInfos() {
        List<NimUserInfo> list = NIMClient.getService(UserService.class).getAllUserInfo();
        cacheUserInfos(list, false);
    }

    /**
     * Entries replace older ones for the same account; only when isUpdate is true is the account
     * list posted to the RoomViewModel with postValue.
     */
    private void cacheUserInfos(List<NimUserInfo> list, boolean isUpdate) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (NimUserInfo u : list) {
            userInfoMap.put(u.getAccount(), u);
        }
        List<String> accounts = extractAccounts(list);
        if (isUpdate && accounts != null && !accounts.isEmpty()) {
            PorosApplication.instance.getViewModel(RoomViewModel.class).getUserInfoUpdatedData().postValue(accounts);
        }
    }

    /**
     * Returns null for a null or empty list, otherwise the accounts in list order.
     */
    private List<String> extractAccounts(List<NimUserInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<String> accounts = new ArrayList<>(list.size());
        for (NimUserInfo u : list) {
            accounts.add(u.getAccount());
        }
        return accounts;
    }

    public NimUserInfo getCachedUserInfo(String account) {
        if (TextUtils.isEmpty(account) || userInfoMap == null) {
            return null;
        }
        return userInfoMap.get(account);
    }

    /**
     * true subscribes and false unsubscribes; the same observer field is passed both times, so
     * unregistering matches the earlier registration.
     */
    public void observeUserInfoUpdates(boolean register) {
        NIMClient.getService(UserServiceObserve.class)
                .observeUserInfoUpdate(userInfoObserver, register);
    }

    /**
     * Pushed profiles are cached as updates, which also posts their accounts; null or empty lists
     * are ignored.
     */
    private Observer<List<NimUserInfo>> userInfoObserver = userInfos -> {
        if (userInfos != null && !userInfos.isEmpty()) {
            cacheUserInfos(userInfos, true);
        }
    };

}
