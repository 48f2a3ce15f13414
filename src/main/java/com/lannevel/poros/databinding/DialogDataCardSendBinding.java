/*
 * Binds the R.layout.dialog_data_card_send view tree to ten typed fields, including the one
 * EditText for entered content and three user-type text views. The inflate overloads load the
 * layout detached, add it to a parent only when asked, and pass the root to bind. bind looks up
 * every child in a fixed order and returns a binding only when all are found; the first absent ID
 * ends the search and is named in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogDataCardSendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btSend;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * The one EditText in this binding, so it is the field to read for text the user enters.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBottomDesc;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * tvUserType1 to tvUserType3 are three separate TextViews; the binding keeps no selection or
     * shared state among them, so any grouping lives in the caller.
     */
    @NonNull
    public final TextView tvUserType1;

    @NonNull
    public final TextView tvUserType2;

    @NonNull
    public final TextView tvUserType3;

    private DialogDataCardSendBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btSend, @NonNull ConstraintLayout clContainer,
            @NonNull EditText etContent, @NonNull ImageView ivClose,
            @NonNull TextView tvBottomDesc, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
            @NonNull TextView tvUserType1, @NonNull TextView tvUserType2,
            @NonNull TextView tvUserType3) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.clContainer = clContainer;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvBottomDesc = tvBottomDesc;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvUserType1 = tvUserType1;
        this.tvUserType2 = tvUserType2;
        this.tvUserType3 = tvUserType3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDataCardSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller receives a detached root and must
        // add it to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDataCardSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root rather than the parent, which
        // is what bind needs; the parent only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_data_card_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDataCardSendBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.bt_send;
            // bt_send is looked up first, so when it and later views are missing, the error names
            // bt_send and reports none of the others.
            TextView btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_bottom_desc;
            TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_user_type_1;
            TextView tvUserType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType1 == null) {
                break missingId;
            }

            id = R.id.tv_user_type_2;
            TextView tvUserType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType2 == null) {
                break missingId;
            }

            id = R.id.tv_user_type_3;
            TextView tvUserType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType3 == null) {
                break missingId;
            }

            // Built only after all ten lookups succeed, so every field is non-null; the cast
            // throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogDataCardSendBinding((ConstraintLayout) rootView, btSend, clContainer,
                    etContent, ivClose, tvBottomDesc, tvTitle1, tvTitle2, tvUserType1, tvUserType2,
                    tvUserType3);
        }
        // Reached only through a break, with id holding the ID that failed; getResourceName maps
        // it to its full resource name so the exception message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
