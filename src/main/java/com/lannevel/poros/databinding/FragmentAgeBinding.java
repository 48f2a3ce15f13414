/*
 * Binds the fragment_age layout's views to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds three required children by resource id and builds
 * the binding, or throws naming the first child it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.WheelView;
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentAgeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llChooseAge;
    @NonNull
    public final JQTextView next;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WheelView rvChooseAge;

    private FragmentAgeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llChooseAge, @NonNull JQTextView next, @NonNull WheelView rvChooseAge) {
        this.rootView = rootView;
        this.llChooseAge = llChooseAge;
        this.next = next;
        this.rvChooseAge = rvChooseAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so here the parent serves only for layout params.
        // Passing attachToParent as true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgeBinding bind(@NonNull View rootView) {
        // id is set to each lookup's resource before its check, so the message below names the
        // first missing view. If iv_card_bg resolves but knownTv does not, the message names
        // knownTv.
        int id = R.id.iv_card_bg;
        LinearLayout llChooseAge = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.iv_card_bg);
        if (llChooseAge != null) {
            id = R.id.knownTv;
            JQTextView next = (JQTextView) ViewBindings.findChildViewById(rootView, R.id.knownTv);
            if (next != null) {
                WheelView rvChooseAge = (WheelView) ViewBindings.findChildViewById(rootView, 2131365356);
                if (rvChooseAge != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type fails here
                    // with ClassCastException.
                    return new FragmentAgeBinding((ConstraintLayout) rootView, llChooseAge, next, rvChooseAge);
                }
                // For the last lookup, id is set only after the miss, which gives the same message
                // as setting it first.
                id = 2131365356;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
