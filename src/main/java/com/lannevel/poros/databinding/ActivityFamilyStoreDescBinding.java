/*
 * Binds seven views of one layout to final fields under a ConstraintLayout root: two ImageViews,
 * four TextViews and a nested ConstraintLayout. inflate builds the tree and delegates to bind,
 * while bind can also take a tree inflated elsewhere. Lookups run one at a time in field order and
 * stop at the first view not found, which is reported by its resource name in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind calls the private constructor, and only after all seven lookups succeed.
 */
public final class ActivityFamilyStoreDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    /**
     * headLayout is found among the root's descendants, so it is a different object from the root
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final TextView tip1;

    @NonNull
    public final TextView tip2;

    private ActivityFamilyStoreDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                           @NonNull ImageView bg, @NonNull TextView content1,
                                           @NonNull TextView content2, @NonNull ConstraintLayout headLayout,
                                           @NonNull TextView tip1, @NonNull TextView tip2) {
        this.rootView = rootView;
        this.back = back;
        this.bg = bg;
        this.content1 = content1;
        this.content2 = content2;
        this.headLayout = headLayout;
        this.tip1 = tip1;
        this.tip2 = tip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent and no attachment, so the root gets no layout params from
     * a container; the caller has to add it somewhere or set it as content.
     */
    @NonNull
    public static ActivityFamilyStoreDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyStoreDescBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the parent supply layout params for the root, while
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_family_store_desc, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyStoreDescBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A miss at any step jumps past the return with id still set to the failed lookup; for
        // example, if back, bg and content1 are found but the fourth lookup returns null, id holds
        // the fourth ID and the message names content2's resource.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = 2131362062;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = 2131362652;
            // findChildViewById casts its result to the declared type, so a view with this ID that
            // is not a TextView throws ClassCastException on assignment instead of breaking out.
            TextView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = 2131362653;
            TextView content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = 2131363598;
            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = 2131367242;
            TextView tip1 = ViewBindings.findChildViewById(rootView, id);
            if (tip1 == null) {
                break missingId;
            }

            id = 2131367243;
            TextView tip2 = ViewBindings.findChildViewById(rootView, id);
            if (tip2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; anything else fails with
            // ClassCastException, not with the NullPointerException below.
            return new ActivityFamilyStoreDescBinding((ConstraintLayout) rootView, back, bg, content1,
                    content2, headLayout, tip1, tip2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
