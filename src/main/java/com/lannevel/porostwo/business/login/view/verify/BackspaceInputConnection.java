/*
 * Wraps the input connection that the soft keyboard talks to and forwards every call to the
 * wrapped target unchanged. The listener setter and the interface have no effect yet, so delete
 * presses from the keyboard travel the normal path, and the host view reacts to them with its own
 * key listener.
 */
package com.lannevel.porostwo.business.login.view.verify;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 包装软键盘的InputConnection
 */
public class BackspaceInputConnection extends InputConnectionWrapper {

    /**
     * With mutable true the target may start as null and be replaced later through setTarget; the
     * owning edit text relies on this.
     */
    public BackspaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    /**
     * 设置删除键回调（当前不做处理）
     *
     * @param backspaceListener BackspaceListener interface
     */
    public void setBackspaceListener(BackspaceListener backspaceListener) {
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return super.deleteSurroundingText(beforeLength, afterLength);
    }


    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            event.getAction();
        }
        return super.sendKeyEvent(event);
    }

    /**
     * 删除事件回调
     */
    public interface BackspaceListener {
    }
}
