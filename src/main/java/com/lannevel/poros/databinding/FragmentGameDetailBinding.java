/*
 * Binds the fragment_game_detail layout's RecyclerView and JQTextView to typed fields. inflate
 * inflates the layout and hands its root to bind, which requires both children. If either is
 * absent, bind throws naming the first one missing instead of returning a partial binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentGameDetailBinding implements ViewBinding {
    @NonNull
    public final RecyclerView gameDetailRv;
    @NonNull
    public final JQTextView next;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only through bind, after both children were found non-null.
     */
    private FragmentGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameDetailRv, @NonNull JQTextView next) {
        this.rootView = rootView;
        this.gameDetailRv = gameDetailRv;
        this.next = next;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params with attachToRoot false. Attaching is
        // done below by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailBinding bind(@NonNull View rootView) {
        // id starts at the RecyclerView's resource and moves to knownTv once the RecyclerView is
        // found, so the message reports whichever lookup failed first.
        int id = 2131363118;
        RecyclerView gameDetailRv = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363118);
        if (gameDetailRv != null) {
            id = R.id.knownTv;
            JQTextView next = (JQTextView) ViewBindings.findChildViewById(rootView, R.id.knownTv);
            if (next != null) {
                return new FragmentGameDetailBinding((ConstraintLayout) rootView, gameDetailRv, next);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
