// Stand-in for Aliyun face verification's network callback (com.dtf.face), which no registry
// serves.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String message);
}
