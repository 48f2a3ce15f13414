/*
 * Binds a ConstraintLayout-rooted layout to three text views found by id beneath the root. The
 * inflate overloads create the view, attach it only when asked, and call bind. bind either returns
 * a holder with all three views or throws, naming the first one it could not find.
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

public final class FamilyItemNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    private FamilyItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailTv,
                                    @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.detailTv = detailTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent supplies layout params only; attachment is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.family_item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemNoticeBinding bind(@NonNull View rootView) {
        // All three ids are numeric literals, and id records the current one so that a missing
        // detailTv, timeTv or titleTv is reported by its resource name. For instance, if detailTv
        // exists and timeTv does not, the message names the second literal and titleTv is never
        // searched.
        int id;
        missingId: {
            id = 2131362852;
            TextView detailTv = ViewBindings.findChildViewById(rootView, 2131362852);
            if (detailTv != null) {
                id = 2131367232;
                TextView timeTv = ViewBindings.findChildViewById(rootView, 2131367232);
                if (timeTv != null) {
                    id = 2131367285;
                    TextView titleTv = ViewBindings.findChildViewById(rootView, 2131367285);
                    if (titleTv != null) {
                        // The cast fails with ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new FamilyItemNoticeBinding((ConstraintLayout) rootView, detailTv, timeTv, titleTv);
                    }
                }
            }
            break missingId;
        }
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
