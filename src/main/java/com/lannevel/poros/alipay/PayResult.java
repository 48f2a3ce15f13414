/*
 * Parses the map returned by a payment call into its status, memo and a result body decoded from
 * JSON with Gson, and maps status codes to display messages.
 */
package com.lannevel.poros.alipay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannevel.poros.entity.BaseBean;

import java.util.Map;

public class PayResult extends BaseBean {
  private String resultStatus;
  private PayResultBody result;
  private String memo;

  /**
   * A null map leaves all three fields null. Keys other than the three known ones are ignored, and
   * the result value is parsed as JSON into PayResultBody.
   */
  public PayResult(Map<String, String> rawResult) {
    if (rawResult == null) {
      return;
    }

    for (String key : rawResult.keySet()) {
      if (TextUtils.equals(key, "resultStatus")) {
        resultStatus = rawResult.get(key);
      } else if (TextUtils.equals(key, "result")) {
        result = new Gson().fromJson(rawResult.get(key), PayResultBody.class);
      } else if (TextUtils.equals(key, "memo")) {
        memo = rawResult.get(key);
      }
    }
  }

  @Override
  public String toString() {
    return "resultStatus={" + resultStatus + "};memo={" + memo
        + "};result={" + result + "}";
  }

  /**
   * resultStatus 为“9000”则代表支付成功
   */
  public String getResultStatus() {
    return resultStatus;
  }

  public String getMemo() {
    return memo;
  }

  public PayResultBody getResult() {
    return result;
  }

  public class PayResultBody {

    /** The pay answer's response object, when the result body carries one. */
    public Detail response;

    public Detail getDetail() {
      return null;
    }

    public class Detail {}
  }

  /**
   * Each known status string returns a fixed message. Any other string falls to the default, the
   * generic other-payment-error message.
   */
  public static String getPayResultName(String resultStatus) {
    switch (resultStatus) {
      case "9000":
        return "订单支付成功";
      case "8000":
        return "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
      case "5000":
        return "重复请求";
      case "4000":
        return "订单支付失败";
      case "6004":
        return "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
      case "6001":
        return "用户中途取消";
      case "6002":
        return "网络连接出错";
      default:
        return "其它支付错误";
    }
  }
}
