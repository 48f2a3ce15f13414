/*
 * Wraps a LinearLayout-rooted layout that holds one JQButton and one CustomHeader. Either inflate
 * overload inflates the layout, attaches it to the parent only on request, and passes the root to
 * bind. bind returns a binding only if both children are found by id, otherwise it throws
 * NullPointerException naming the missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityUnBindRealResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JQButton btnDone;

    @NonNull
    public final CustomHeader header;

    private ActivityUnBindRealResultBinding(@NonNull LinearLayout rootView,
            @NonNull JQButton btnDone, @NonNull CustomHeader header) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnBindRealResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnBindRealResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the inflated layout's own root
        // rather than the parent. Attaching is done by the explicit addView instead.
        View root = inflater.inflate(R.layout.activity_un_bind_real_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnBindRealResultBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        // btnDone is checked before header. When both are missing, only btnDone's id reaches the
        // exception message.
        missingId: {
            id = 2131362226;
            JQButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = 2131363608;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Both lookups succeeded at this point. A root that is not a LinearLayout still fails
            // here with ClassCastException.
            return new ActivityUnBindRealResultBinding((LinearLayout) rootView, btnDone, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
