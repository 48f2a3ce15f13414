/*
 * Edit text whose input connection is a single BackspaceInputConnection, built once with no
 * target. Each time the keyboard asks for a connection, that same wrapper is pointed at the
 * connection the framework just created.
 */
package com.lannevel.porostwo.business.login.view.verify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class PwdEditText extends androidx.appcompat.widget.AppCompatEditText {

    private BackspaceInputConnection inputConnection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }

    private void initConnection() {
        // The target is null until onCreateInputConnection runs, so the wrapper only works after
        // the keyboard has first requested a connection.
        inputConnection = new BackspaceInputConnection(null, true);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The framework builds a new connection on each call, so the wrapper is retargeted each
        // time rather than rebuilt; listener calls made earlier stay on the same object.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(BackspaceInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }
}
