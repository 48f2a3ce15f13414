/*
 * Holds typed references to a TextView, a CustomHeader and a RecyclerView under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind, and bind also accepts a tree built
 * elsewhere. bind looks the three children up in order and throws on the first one it cannot find,
 * so a returned binding has all three fields set.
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
import com.lannevel.poros.widgets.CustomHeader;

/**
 * Only bind creates instances, through the private constructor, and the references it stores are
 * final.
 */
public final class ActivityPelreMexRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final RecyclerView rv;

    private ActivityPelreMexRecordBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView emptyTv, @NonNull CustomHeader header,
                                             @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.emptyTv = emptyTv;
        this.header = header;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPelreMexRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent, so the caller is responsible for placing the root
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPelreMexRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets it provide layout params for the root, while
        // attaching is handled separately below.
        View root = inflater.inflate(R.layout.activity_pelre_mex_record, parent, false);
        if (attachToParent) {
            // Reaching this with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPelreMexRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If emptyTv and header are found but the RecyclerView is not, id keeps the third ID and
        // the exception names that view.
        missingId: {
            id = 2131362939;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = 2131363608;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131366141;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ActivityPelreMexRecordBinding((ConstraintLayout) rootView, emptyTv, header,
                    rv);
        }
        // getResourceName turns the failed ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
