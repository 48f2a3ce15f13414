/*
 * Wraps a LinearLayout-rooted layout with two EditText fields, a JQButton and a CustomHeader, all
 * required. The inflate overloads inflate the layout and hand the root to bind. bind finds each
 * child by id and builds the binding only when all four are present, otherwise it throws an
 * exception naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityUnBindRealNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JQButton btnNext;

    @NonNull
    public final EditText etIdNo;

    @NonNull
    public final EditText etName;

    @NonNull
    public final CustomHeader header;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees that none of
     * these arguments is null.
     */
    private ActivityUnBindRealNameBinding(@NonNull LinearLayout rootView, @NonNull JQButton btnNext,
            @NonNull EditText etIdNo, @NonNull EditText etName, @NonNull CustomHeader header) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etIdNo = etIdNo;
        this.etName = etName;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnBindRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnBindRealNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_un_bind_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnBindRealNameBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        // Lookup order is btnNext, etIdNo, etName, header. If etIdNo and header are both missing,
        // the exception names etIdNo's id, because the block exits at the first null.
        missingId: {
            id = 2131362256;
            JQButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = 2131362972;
            EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
            if (etIdNo == null) {
                break missingId;
            }

            id = 2131362977;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = 2131363608;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a LinearLayout, even
            // if all children were found.
            return new ActivityUnBindRealNameBinding((LinearLayout) rootView, btnNext, etIdNo,
                    etName, header);
        }
        // Runs only after a break. The message carries the resource name that getResourceName
        // resolves from the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
