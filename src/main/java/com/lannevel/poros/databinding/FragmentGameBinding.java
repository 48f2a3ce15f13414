/*
 * Binds the fragment_game layout's RecyclerView and TextView to typed fields. inflate inflates the
 * layout and passes the root to bind, which finds both required children by resource id or throws
 * naming the first one missing.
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

public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    public final RecyclerView gameRv;
    @NonNull
    public final TextView next;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameRv, @NonNull TextView next) {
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
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params but not attached to. Attachment
        // happens below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the thrown message names the failing one. A missing
        // RecyclerView reports its own id; a found RecyclerView with no knownTv reports knownTv.
        int id = 2131363123;
        RecyclerView gameRv = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363123);
        if (gameRv != null) {
            id = R.id.knownTv;
            TextView next = (TextView) ViewBindings.findChildViewById(rootView, R.id.knownTv);
            if (next != null) {
                // The cast assumes a ConstraintLayout root; any other root type fails with
                // ClassCastException.
                return new FragmentGameBinding((ConstraintLayout) rootView, gameRv, next);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
