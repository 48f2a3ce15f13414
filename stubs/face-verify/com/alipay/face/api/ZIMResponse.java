// Stand-in for Aliyun face verification's answer (com.alipay.face), which no registry serves.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String msg;
    public String reason;

    public ZIMResponse(int code, String msg, String reason) {
        this.code = code;
        this.msg = msg;
        this.reason = reason;
    }
}
