// Stand-in for Aliyun face verification's callback (com.alipay.face), which no registry serves.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
