// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: an error on this side.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }
}
