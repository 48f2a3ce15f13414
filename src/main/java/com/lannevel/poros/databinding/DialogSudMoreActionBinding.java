/*
 * Binds the dialog_sud_more_action layout: a ConstraintLayout root holding two TextViews, close_tv
 * and modify_room_name_tv. bind looks up both text views by id and then stores the root itself
 * twice. One copy goes in the private field that getRoot returns, and the other in a public field.
 * Each inflate method builds the tree from the layout and returns bind's result.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSudMoreActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final TextView modifyRoomNameTv;

    /**
     * Not found by id. bind fills it with the cast root view, so it is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    private DialogSudMoreActionBinding(@NonNull ConstraintLayout rootView_,
            @NonNull TextView closeTv, @NonNull TextView modifyRoomNameTv,
            @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.closeTv = closeTv;
        this.modifyRoomNameTv = modifyRoomNameTv;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogSudMoreActionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // close_tv is checked before modify_room_name_tv. With both absent, only close_tv appears
        // in the exception message.
        missingId: {
            id = R.id.close_tv;
            TextView closeTv = ViewBindings.findChildViewById(rootView, id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.modify_room_name_tv;
            TextView modifyRoomNameTv = ViewBindings.findChildViewById(rootView, id);
            if (modifyRoomNameTv == null) {
                break missingId;
            }

            // The parameter named rootView is the method argument, not the field. This local and
            // the first constructor argument are therefore the same cast object.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // Arguments map by position, so the constructor's rootView_ receives the cast
            // parameter and its rootView receives the local rootView_. These are the same object.
            return new DialogSudMoreActionBinding((ConstraintLayout) rootView, closeTv,
                    modifyRoomNameTv, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSudMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSudMoreActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. When attachToParent is true, the root is added by hand
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sud_more_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
