/*
 * Wraps the item_tiger_room_member layout so callers reach its head image and the tv_only_cp text
 * as typed fields instead of repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which end in bind, or pass an already inflated view straight to bind.
 * bind resolves each child once, and the binding then holds those references for its lifetime.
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

public final class ItemTigerRoomMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvOnlyCp;

    private ItemTigerRoomMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
            @NonNull TextView tvOnlyCp) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvOnlyCp = tvOnlyCp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTigerRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTigerRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attachment is
        // left to the explicit addView below, so passing true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_tiger_room_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTigerRoomMemberBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the
        // first view not found; with iv_head present but tv_only_cp absent, the message ends in
        // id/tv_only_cp.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_only_cp;
            TextView tvOnlyCp = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyCp == null) {
                break missingId;
            }

            return new ItemTigerRoomMemberBinding((ConstraintLayout) rootView, ivHead, tvOnlyCp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
