/*
 * Binds a ConstraintLayout-rooted layout with a JQTextView, an EditText, an image and two text
 * views into one object of final references. Callers go through inflate, which inflates the layout
 * and passes the root to bind, or call bind directly on a tree from that layout. bind finds the
 * five ids in a fixed order and throws on the first that is missing.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class ActivityInviteAtRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JQTextView finish;

    @NonNull
    public final TextView guideStepTipTv;

    @NonNull
    public final ImageView imgInvite;

    @NonNull
    public final EditText inviteCodeEt;

    @NonNull
    public final TextView inviteTitleTv;

    /**
     * Private: bind is its only caller, so each reference passed in has been found and is
     * non-null.
     */
    private ActivityInviteAtRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull JQTextView finish, @NonNull TextView guideStepTipTv,
            @NonNull ImageView imgInvite, @NonNull EditText inviteCodeEt,
            @NonNull TextView inviteTitleTv) {
        this.rootView = rootView;
        this.finish = finish;
        this.guideStepTipTv = guideStepTipTv;
        this.imgInvite = imgInvite;
        this.inviteCodeEt = inviteCodeEt;
        this.inviteTitleTv = inviteTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteAtRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteAtRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent; attachment is left false so the root is returned,
        // then added below when requested.
        View root = inflater.inflate(R.layout.activity_invite_at_register, parent, false);
        // A null parent with attachToParent true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteAtRegisterBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so the error path can name the view that failed.
        int id;
        missingId: {
            id = R.id.finish;
            // The generic lookup casts to JQTextView at this assignment; a view of another type
            // under this id throws ClassCastException rather than reaching the null check.
            JQTextView finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.guide_step_tip_tv;
            TextView guideStepTipTv = ViewBindings.findChildViewById(rootView, id);
            if (guideStepTipTv == null) {
                break missingId;
            }

            id = R.id.img_invite;
            ImageView imgInvite = ViewBindings.findChildViewById(rootView, id);
            if (imgInvite == null) {
                break missingId;
            }

            id = R.id.invite_code_et;
            EditText inviteCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeEt == null) {
                break missingId;
            }

            id = R.id.invite_title_tv;
            TextView inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (inviteTitleTv == null) {
                break missingId;
            }

            return new ActivityInviteAtRegisterBinding((ConstraintLayout) rootView, finish,
                    guideStepTipTv, imgInvite, inviteCodeEt, inviteTitleTv);
        }
        // If finish and invite_code_et are both absent, the search stops at finish, the first in
        // order, and only it is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
