/*
 * Binds the dialog_sud_mic_user layout: a ConstraintLayout root holding a background View, an
 * inner ConstraintLayout, a RecyclerView and a Space. inflate creates the tree and hands it to
 * bind. bind resolves the four children by id in field order and returns the binding only if every
 * one is found. The constructor is private and called only after every check passes, so each
 * public field of an instance is non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSudMicUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    /**
     * A separate ConstraintLayout found by id. It is not the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Space space;

    private DialogSudMicUserBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull ConstraintLayout contentView, @NonNull RecyclerView rv, @NonNull Space space) {
        this.rootView = rootView;
        this.bg = bg;
        this.contentView = contentView;
        this.rv = rv;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSudMicUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup exits this block with id naming that view. A full match returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content_view;
            // The lookup result is cast to ConstraintLayout on assignment. A view with this id of
            // another class throws ClassCastException instead of reaching the missing-view
            // message.
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.space;
            // Space comes from androidx.legacy.widget, so the layout must use that class for this
            // id or this assignment fails with a ClassCastException.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            return new DialogSudMicUserBinding((ConstraintLayout) rootView, bg, contentView, rv,
                    space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSudMicUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no layout params until a container
        // assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSudMicUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. addView below attaches the root when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sud_mic_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
