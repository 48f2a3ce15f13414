// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: an error the server answered.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
