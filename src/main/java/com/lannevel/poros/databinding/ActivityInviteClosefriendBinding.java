/*
 * Binds a ConstraintLayout-rooted layout holding a text view, a CustomHeader and a RecyclerView
 * into final typed references. inflate inflates the layout and passes its root to bind, which
 * checks the three ids in order and throws, naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityInviteClosefriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final RecyclerView inviteRv;

    /**
     * Private, so instances come only from bind once all three views are found.
     */
    private ActivityInviteClosefriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyTv, @NonNull CustomHeader header,
            @NonNull RecyclerView inviteRv) {
        this.rootView = rootView;
        this.emptyTv = emptyTv;
        this.header = header;
        this.inviteRv = inviteRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteClosefriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, giving no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteClosefriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.activity_invite_closefriend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteClosefriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_tv;
            // The generic lookup casts to TextView here, so a wrong-typed view with this id throws
            // ClassCastException instead of being treated as missing.
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.header;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.invite_rv;
            RecyclerView inviteRv = ViewBindings.findChildViewById(rootView, id);
            if (inviteRv == null) {
                break missingId;
            }

            return new ActivityInviteClosefriendBinding((ConstraintLayout) rootView, emptyTv,
                    header, inviteRv);
        }
        // For example, with empty_tv present but header absent, id holds R.id.header and the
        // message gives its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
