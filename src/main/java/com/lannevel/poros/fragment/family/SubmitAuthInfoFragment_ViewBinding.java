/*
 * Looks up SubmitAuthInfoFragment's name and ID card fields in a root view and attaches click
 * listeners to the submit and cancel buttons. Both buttons call the same fragment onClick, which
 * tells them apart by view id. unbind nulls the fields, removes both listeners and drops the
 * target.
 */
package com.lannevel.poros.fragment.family;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class SubmitAuthInfoFragment_ViewBinding <T extends SubmitAuthInfoFragment> implements Unbinder {
    protected T target;

    /**
     * The button views are kept so that unbind can detach the listeners it attached.
     */
    private View submitView;
    private View cancelView;

    public SubmitAuthInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // which limits duplicate submits from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_user_name = null;
        target.et_idcard = null;

        // Removing the listeners drops the anonymous classes that hold the captured target.
        submitView.setOnClickListener(null);
        submitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
