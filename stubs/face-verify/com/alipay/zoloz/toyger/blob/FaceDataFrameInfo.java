// Stand-in for the Aliyun face verification SDK's frame info cache (com.alipay.zoloz), which no
// registry serves: the cached verify info the recorder hands on.
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static String info_cache = "";
    public static String info_cache_bak = "";
}
