/*
 * Binds the R.layout.dialog_data_card_recv view tree to six typed fields: three ImageViews and
 * three TextViews. Inflation goes through bind, which finds each child by ID and builds the
 * binding only when all are present, throwing a NullPointerException that names the first missing
 * one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogDataCardRecvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a TextView; the binding sets no listeners, so click handling is attached by whoever
     * holds the binding.
     */
    @NonNull
    public final TextView btJoin;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNumInfo;

    @NonNull
    public final ImageView viewCoverBg;

    private DialogDataCardRecvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btJoin,
            @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull TextView tvContent,
            @NonNull TextView tvNumInfo, @NonNull ImageView viewCoverBg) {
        this.rootView = rootView;
        this.btJoin = btJoin;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.tvContent = tvContent;
        this.tvNumInfo = tvNumInfo;
        this.viewCoverBg = viewCoverBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDataCardRecvBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDataCardRecvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout's own root, which
        // bind requires; attaching is done afterwards by addView when asked.
        View root = inflater.inflate(R.layout.dialog_data_card_recv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDataCardRecvBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.bt_join;
            // bt_join is checked first, so if it and any later ID are missing, only bt_join
            // appears in the error.
            TextView btJoin = ViewBindings.findChildViewById(rootView, id);
            if (btJoin == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_num_info;
            TextView tvNumInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNumInfo == null) {
                break missingId;
            }

            id = R.id.view_cover_bg;
            ImageView viewCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCoverBg == null) {
                break missingId;
            }

            // All six lookups passed, so every field is non-null; the explicit cast needs the
            // layout root to be a ConstraintLayout.
            return new DialogDataCardRecvBinding((ConstraintLayout) rootView, btJoin, ivClose,
                    ivCover, tvContent, tvNumInfo, viewCoverBg);
        }
        // id still holds the lookup that broke out of the block, and getResourceName turns it into
        // a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
