// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), which no registry serves: the answer
// to a QQ login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
