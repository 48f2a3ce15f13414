/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its fourteen required children as
 * final fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only after every lookup has succeeded. The binding holds
 * no state beyond these view references, and each call builds a new instance over the view tree it
 * is given.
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
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.widgets.CustomHeader;

import org.libpag.PAGImageView;

public final class ActivityTokenGiftOldBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSendInvite;

    @NonNull
    public final ImageView ivAvatarLeft;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivCenterIcon;

    /**
     * bind assigns the looked-up child to this PAGImageView type, so a child of another class
     * under this id fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final PAGImageView ivPagBgTop;

    @NonNull
    public final ImageView ivTagCp;

    @NonNull
    public final RecyclerView rvGifts;

    @NonNull
    public final CustomHeader title;

    @NonNull
    public final TextView tvBottomTip;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvLabelSelect;

    @NonNull
    public final TextView tvNameLeft;

    @NonNull
    public final TextView tvNameRight;

    /**
     * Private so that instances come only from bind, after all fourteen children have been
     * confirmed non-null.
     */
    private ActivityTokenGiftOldBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSendInvite, @NonNull ImageView ivAvatarLeft,
            @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBgTop,
            @NonNull ImageView ivCenterIcon, @NonNull PAGImageView ivPagBgTop,
            @NonNull ImageView ivTagCp, @NonNull RecyclerView rvGifts, @NonNull CustomHeader title,
            @NonNull TextView tvBottomTip, @NonNull TextView tvDays,
            @NonNull TextView tvLabelSelect, @NonNull TextView tvNameLeft,
            @NonNull TextView tvNameRight) {
        this.rootView = rootView;
        this.btnSendInvite = btnSendInvite;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.ivBgTop = ivBgTop;
        this.ivCenterIcon = ivCenterIcon;
        this.ivPagBgTop = ivPagBgTop;
        this.ivTagCp = ivTagCp;
        this.rvGifts = rvGifts;
        this.title = title;
        this.tvBottomTip = tvBottomTip;
        this.tvDays = tvDays;
        this.tvLabelSelect = tvLabelSelect;
        this.tvNameLeft = tvNameLeft;
        this.tvNameRight = tvNameRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTokenGiftOldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenGiftOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false even when a parent is given, so the inflater only uses
        // the parent to build layout params for the root. The explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_token_gift_old, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTokenGiftOldBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        // Children are checked in field order, and the first null ends the search. If both tvDays
        // and tvNameLeft are absent, only the tvDays id is reported.
        missingId: {
            id = 2131362273;
            TextView btnSendInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnSendInvite == null) {
                break missingId;
            }

            id = 2131363931;
            ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarLeft == null) {
                break missingId;
            }

            id = 2131363932;
            ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            id = 2131363944;
            ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = 2131363973;
            ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterIcon == null) {
                break missingId;
            }

            id = 2131364145;
            PAGImageView ivPagBgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivPagBgTop == null) {
                break missingId;
            }

            id = 2131364234;
            ImageView ivTagCp = ViewBindings.findChildViewById(rootView, id);
            if (ivTagCp == null) {
                break missingId;
            }

            id = 2131366153;
            RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
            if (rvGifts == null) {
                break missingId;
            }

            id = R.id.title;
            CustomHeader title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131367429;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            id = 2131367553;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = 2131367707;
            TextView tvLabelSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSelect == null) {
                break missingId;
            }

            id = 2131367790;
            TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLeft == null) {
                break missingId;
            }

            id = 2131367791;
            TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRight == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityTokenGiftOldBinding((ConstraintLayout) rootView, btnSendInvite,
                    ivAvatarLeft, ivAvatarRight, ivBgTop, ivCenterIcon, ivPagBgTop, ivTagCp,
                    rvGifts, title, tvBottomTip, tvDays, tvLabelSelect, tvNameLeft, tvNameRight);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a package:type/name string and throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
