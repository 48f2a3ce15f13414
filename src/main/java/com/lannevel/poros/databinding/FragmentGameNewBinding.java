/*
 * Binds the fragment_game_new layout's RecyclerView and JQTextView to typed fields. Both inflate
 * overloads end in bind, which resolves the two required children by resource id. bind returns a
 * complete binding, or throws naming the resource it could not resolve.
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

public final class FragmentGameNewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView gameRv;
    @NonNull
    public final JQTextView next;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this constructor, and only once both children are known to be non-null.
     */
    private FragmentGameNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameRv, @NonNull JQTextView next) {
        this.rootView = rootView;
        this.gameRv = gameRv;
        this.next = next;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater uses the parent just for layout params. The manual
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_game_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameNewBinding bind(@NonNull View rootView) {
        // Setting id ahead of each lookup makes the error name the failing view. With gameRv
        // missing it names the RecyclerView's id; with gameRv found and knownTv missing it names
        // knownTv.
        int id = 2131363123;
        RecyclerView gameRv = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363123);
        if (gameRv != null) {
            id = R.id.knownTv;
            JQTextView next = (JQTextView) ViewBindings.findChildViewById(rootView, R.id.knownTv);
            if (next != null) {
                return new FragmentGameNewBinding((ConstraintLayout) rootView, gameRv, next);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
