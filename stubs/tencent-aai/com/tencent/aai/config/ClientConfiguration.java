// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: the timeouts of every client.
package com.tencent.aai.config;

public final class ClientConfiguration {
    private static int connectTimeout = 3000;
    private static int writeTimeout = 5000;

    private ClientConfiguration() {}

    public static void setAudioRecognizeConnectTimeout(int ms) { connectTimeout = ms; }

    public static void setAudioRecognizeWriteTimeout(int ms) { writeTimeout = ms; }
}
