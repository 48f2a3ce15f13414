// Stand-in for the Aliyun face verification SDK's result callback (com.dtf.face), which no registry serves.
package com.dtf.face.api;

public interface IDTRetCallback {
    void onZimFinish(String code, String message);
}
