/*
 * Binds the R.layout.dialog_data_card_list view tree: a title plus three numbered slots, each a
 * ConstraintLayout with an image, a name text and a num text. The inflate overloads load the
 * layout detached, optionally add it to a parent, then hand the root to bind. bind fetches all
 * thirteen children in a fixed order and constructs the binding only when each is present;
 * otherwise it throws naming the first missing ID. Nothing links the slots but the digit suffix,
 * so callers index them by choosing the matching field names.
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

public final class DialogDataCardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cl1 to cl3 line up with the ivCard, tvCardName and tvCardNum fields of the same digit; code
     * filling slot 2 must use only the fields ending in 2, since no array or list ties them
     * together.
     */
    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ImageView ivCard1;

    @NonNull
    public final ImageView ivCard2;

    @NonNull
    public final ImageView ivCard3;

    @NonNull
    public final TextView tvCardName1;

    @NonNull
    public final TextView tvCardName2;

    @NonNull
    public final TextView tvCardName3;

    @NonNull
    public final TextView tvCardNum1;

    @NonNull
    public final TextView tvCardNum2;

    @NonNull
    public final TextView tvCardNum3;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind; it stores the views bind already found without
     * checking them again.
     */
    private DialogDataCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
            @NonNull ConstraintLayout cl3, @NonNull ImageView ivCard1, @NonNull ImageView ivCard2,
            @NonNull ImageView ivCard3, @NonNull TextView tvCardName1,
            @NonNull TextView tvCardName2, @NonNull TextView tvCardName3,
            @NonNull TextView tvCardNum1, @NonNull TextView tvCardNum2,
            @NonNull TextView tvCardNum3, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.ivCard1 = ivCard1;
        this.ivCard2 = ivCard2;
        this.ivCard3 = ivCard3;
        this.tvCardName1 = tvCardName1;
        this.tvCardName2 = tvCardName2;
        this.tvCardName3 = tvCardName3;
        this.tvCardNum1 = tvCardNum1;
        this.tvCardNum2 = tvCardNum2;
        this.tvCardNum3 = tvCardNum3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDataCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the returned
        // root has no layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDataCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root and not the parent;
        // adding to the parent is done separately just below when requested.
        View root = inflater.inflate(R.layout.dialog_data_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDataCardListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.cl_1;
            // Checks run containers first, then images, names, nums and the title, so with cl_3
            // and tv_title both missing the error reports cl_3.
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl_3;
            ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
            if (cl3 == null) {
                break missingId;
            }

            id = R.id.iv_card_1;
            ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard1 == null) {
                break missingId;
            }

            id = R.id.iv_card_2;
            ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard2 == null) {
                break missingId;
            }

            id = R.id.iv_card_3;
            ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard3 == null) {
                break missingId;
            }

            id = R.id.tv_card_name_1;
            TextView tvCardName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName1 == null) {
                break missingId;
            }

            id = R.id.tv_card_name_2;
            TextView tvCardName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName2 == null) {
                break missingId;
            }

            id = R.id.tv_card_name_3;
            TextView tvCardName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName3 == null) {
                break missingId;
            }

            id = R.id.tv_card_num_1;
            TextView tvCardNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum1 == null) {
                break missingId;
            }

            id = R.id.tv_card_num_2;
            TextView tvCardNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum2 == null) {
                break missingId;
            }

            id = R.id.tv_card_num_3;
            TextView tvCardNum3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view, so no field is null; the cast
            // throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogDataCardListBinding((ConstraintLayout) rootView, cl1, cl2, cl3, ivCard1,
                    ivCard2, ivCard3, tvCardName1, tvCardName2, tvCardName3, tvCardNum1,
                    tvCardNum2, tvCardNum3, tvTitle);
        }
        // Only a break out of the labelled block gets here, and id then holds the lookup that
        // failed; getResourceName converts it to the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
