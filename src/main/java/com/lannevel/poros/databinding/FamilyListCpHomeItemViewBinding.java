/*
 * Binds a ConstraintLayout-rooted layout to six child views, two image views and four text views,
 * looked up by id beneath the root. Both inflate overloads end in bind, which walks the ids in a
 * fixed order. bind returns a holder when every child is found and otherwise throws, naming the
 * first id that had no match.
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

public final class FamilyListCpHomeItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView boyIconView;

    @NonNull
    public final TextView boyNickName;

    @NonNull
    public final TextView cpHomeTextView;

    @NonNull
    public final ImageView girlIconView;

    @NonNull
    public final TextView girlNickName;

    @NonNull
    public final TextView tvNumber;

    private FamilyListCpHomeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boyIconView,
                                            @NonNull TextView boyNickName, @NonNull TextView cpHomeTextView,
                                            @NonNull ImageView girlIconView, @NonNull TextView girlNickName,
                                            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.boyIconView = boyIconView;
        this.boyNickName = boyNickName;
        this.cpHomeTextView = cpHomeTextView;
        this.girlIconView = girlIconView;
        this.girlNickName = girlNickName;
        this.tvNumber = tvNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyListCpHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating without a parent: the root gets no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyListCpHomeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Using parent only for layout params, then calling addView on request, keeps the inflated
        // root as the value passed to bind. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.family_list_cp_home_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyListCpHomeItemViewBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read only after a failure, so it always names
        // the lookup that returned null.
        int id;
        missingId: {
            // Five of the six ids are numeric literals; only tvNumber uses a named constant. With
            // boyIconView, boyNickName and cpHomeTextView present but the fourth id unmatched, the
            // chain stops with id set to that fourth literal and the last two views go unsearched.
            id = 2131362180;
            ImageView boyIconView = ViewBindings.findChildViewById(rootView, 2131362180);
            if (boyIconView != null) {
                id = 2131362182;
                TextView boyNickName = ViewBindings.findChildViewById(rootView, 2131362182);
                if (boyNickName != null) {
                    id = 2131362730;
                    TextView cpHomeTextView = ViewBindings.findChildViewById(rootView, 2131362730);
                    if (cpHomeTextView != null) {
                        id = 2131363447;
                        ImageView girlIconView = ViewBindings.findChildViewById(rootView, 2131363447);
                        if (girlIconView != null) {
                            id = 2131363449;
                            TextView girlNickName = ViewBindings.findChildViewById(rootView, 2131363449);
                            if (girlNickName != null) {
                                id = R.id.tv_number;
                                TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
                                if (tvNumber != null) {
                                    // All six children were found. The root is cast to
                                    // ConstraintLayout, which throws ClassCastException for
                                    // another root type.
                                    return new FamilyListCpHomeItemViewBinding((ConstraintLayout) rootView, boyIconView,
                                            boyNickName, cpHomeTextView, girlIconView, girlNickName, tvNumber);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // After a failed lookup, the stored id is resolved to its resource name for the message.
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
