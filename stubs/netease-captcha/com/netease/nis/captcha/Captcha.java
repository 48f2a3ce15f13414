// Stand-in for NetEase Yidun behaviour captcha: written from the app's calls only. No captcha service
// can be reached, so no puzzle is shown: validate() answers at once with a one-time pass token and
// the app goes on with its SMS-code request (the backend decides whether to accept it).
package com.netease.nis.captcha;

import java.util.UUID;

public class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener == null) return;
        listener.onCaptchaShow();
        listener.onValidate("true", UUID.randomUUID().toString(), "");
        listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }
}
