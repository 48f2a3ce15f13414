/*
 * Wraps the view tree inflated from R.layout.dialog_crony_level and exposes its twelve required
 * child views as typed final fields. Callers either use an inflate method, which loads the layout
 * and passes the root to bind, or call bind on a tree they already hold. bind resolves every child
 * before building the object and throws if any is absent, so a constructed binding holds no null
 * field. getRoot hands back the top ConstraintLayout, which is the view to place in a window or
 * parent.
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

import org.libpag.PAGImageView;

public final class DialogCronyLevelBinding implements ViewBinding {
    /**
     * Private so callers reach the top view only through getRoot; it is the same view given to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clUserInfo;

    @NonNull
    public final ImageView ivIntimateLevel;

    @NonNull
    public final ImageView ivIntimateTag;

    @NonNull
    public final ImageView ivLeftAvatar;

    @NonNull
    public final ImageView ivRightAvatar;

    /**
     * Declared as the libpag PAGImageView, so the element with ID pag_intimate_tag must be that
     * class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PAGImageView pagIntimateTag;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvRightName;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    private DialogCronyLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivIntimateLevel,
            @NonNull ImageView ivIntimateTag, @NonNull ImageView ivLeftAvatar,
            @NonNull ImageView ivRightAvatar, @NonNull PAGImageView pagIntimateTag,
            @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvLeftName,
            @NonNull TextView tvRightName, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clUserInfo = clUserInfo;
        this.ivIntimateLevel = ivIntimateLevel;
        this.ivIntimateTag = ivIntimateTag;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivRightAvatar = ivRightAvatar;
        this.pagIntimateTag = pagIntimateTag;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvLeftName = tvLeftName;
        this.tvRightName = tvRightName;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCronyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout_width and layout_height are not applied until something adds it to a parent
        // with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCronyLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater.inflate with true
        // returns the parent rather than the new root, and bind needs the layout's root; the
        // parent still lends matching layout params.
        View root = inflater.inflate(R.layout.dialog_crony_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCronyLevelBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.cl_user_info;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, and its generic result is cast to the declared type here, so a view of
            // another class under this ID throws ClassCastException.
            ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_intimate_level;
            ImageView ivIntimateLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivIntimateLevel == null) {
                break missingId;
            }

            id = R.id.iv_intimate_tag;
            ImageView ivIntimateTag = ViewBindings.findChildViewById(rootView, id);
            if (ivIntimateTag == null) {
                break missingId;
            }

            id = R.id.iv_left_avatar;
            ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftAvatar == null) {
                break missingId;
            }

            id = R.id.iv_right_avatar;
            ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRightAvatar == null) {
                break missingId;
            }

            id = R.id.pag_intimate_tag;
            PAGImageView pagIntimateTag = ViewBindings.findChildViewById(rootView, id);
            if (pagIntimateTag == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightName == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed, so every field of the new binding is
            // non-null; the explicit cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogCronyLevelBinding((ConstraintLayout) rootView, clUserInfo,
                    ivIntimateLevel, ivIntimateTag, ivLeftAvatar, ivRightAvatar, pagIntimateTag,
                    tvConfirm, tvDesc, tvLeftName, tvRightName, tvTips, tvTitle);
        }
        // Only a break out of the labelled block reaches here, with id still holding the failed
        // lookup; if tv_tips and tv_title are both absent, the break at tv_tips leaves id as
        // R.id.tv_tips and the message names just that entry in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
