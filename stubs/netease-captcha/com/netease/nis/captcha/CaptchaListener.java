// Stand-in for NetEase Yidun behaviour captcha: written from the app's calls only. No captcha service
// can be reached, so no puzzle is shown: validate() answers at once with a one-time pass token and
// the app goes on with its SMS-code request (the backend decides whether to accept it).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);

    void onCaptchaShow();

    void onCaptchaVisible();
}
