package face.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * 网络请求相关回调
 */
public interface FaceVerifyNetwork {

    /**
     * Unlike the request methods below, this returns nothing, so an implementation cannot report a
     * setup failure through a return value. The request methods each return a boolean and hand
     * their result to the given APICallback.
     */
    void initNetwork(Context context, Map<String, Object> params);

    /**
     * @param callback 请求完成地callback
     */
    boolean zimInit(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * @param callback 请求完成地callback
     */
    boolean zimValidate(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 证件识别
     *
     * @param callback 请求完成地callback
     */
    boolean zimOCRIdentify(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 文件上传
     *
     * @param fileData 文件流
     * @param callback 请求完成地callback
     */
    boolean zimFileUpload(byte[] fileData, APICallback<Map<String, Object>> callback);

    /**
     * 上传日志
     *
     * @param params   参数
     * @param callback 请求完成地callback
     */
    boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 获取验证码
     */
    boolean requestSMSVerifyCode(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 验证验证码
     */
    boolean checkSMSCode(Map<String, Object> params, APICallback<Map<String, Object>> callback);
}
