/*
 * Binds the complaint form layout into one object of final typed references: a LinearLayout root
 * holding two text inputs, a CustomHeader and five text views. Callers use inflate, which inflates
 * the layout and passes the root to bind, or call bind on an existing tree from that layout. bind
 * resolves the eight ids in a fixed order. The first one not found stops the search and is
 * reported in the exception, and no binding is built.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityGiftCenterCreateComplaintBinding implements ViewBinding {
    /**
     * Returned by getRoot; held privately, so callers reach the tree's top only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final CustomHeader headTitle;

    @NonNull
    public final TextView tvEtCount;

    @NonNull
    public final TextView tvObject;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeTitle;

    /**
     * Private: only bind calls it, after every view has been found, so no field is ever null.
     */
    private ActivityGiftCenterCreateComplaintBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPhone, @NonNull EditText etReason,
            @NonNull CustomHeader headTitle, @NonNull TextView tvEtCount,
            @NonNull TextView tvObject, @NonNull TextView tvSubmit, @NonNull TextView tvType,
            @NonNull TextView tvTypeTitle) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etReason = etReason;
        this.headTitle = headTitle;
        this.tvEtCount = tvEtCount;
        this.tvObject = tvObject;
        this.tvSubmit = tvSubmit;
        this.tvType = tvType;
        this.tvTypeTitle = tvTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static ActivityGiftCenterCreateComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftCenterCreateComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve the root's layout params; attaching stays false so
        // the inflater returns the root itself, and the attach step follows.
        View root = inflater.inflate(R.layout.activity_gift_center_create_complaint, parent, false);
        // With attachToParent true, a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftCenterCreateComplaintBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path below knows which id failed.
        int id;
        missingId: {
            id = R.id.et_phone;
            // The generic lookup casts to EditText at this assignment, so a view of a different
            // type with this id throws ClassCastException instead of returning null.
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.head_title;
            CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
            if (headTitle == null) {
                break missingId;
            }

            id = R.id.tv_et_count;
            TextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEtCount == null) {
                break missingId;
            }

            id = R.id.tv_object;
            TextView tvObject = ViewBindings.findChildViewById(rootView, id);
            if (tvObject == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_title;
            TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTitle == null) {
                break missingId;
            }

            return new ActivityGiftCenterCreateComplaintBinding((LinearLayout) rootView, etPhone,
                    etReason, headTitle, tvEtCount, tvObject, tvSubmit, tvType, tvTypeTitle);
        }
        // Example: if et_reason is missing, etPhone was already found, id holds R.id.et_reason,
        // and its full resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
