/*
 * Gives typed access to a CustomHeader, a TextView, a RecyclerView and a plain View named
 * spaceLine under a ConstraintLayout root. inflate builds the view tree and passes it to bind, and
 * bind also accepts a tree built elsewhere. bind fetches the four children in order, stops at the
 * first one not found and throws with that view's resource name, so a returned binding always has
 * all four fields set.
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
 * Holds no state beyond the root and four view references, all fixed at construction.
 */
public final class ActivityFamilyVoiceChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final TextView headerTv;

    @NonNull
    public final RecyclerView listView;

    /**
     * spaceLine is typed only as View, so its lookup succeeds for any view class as long as the ID
     * matches.
     */
    @NonNull
    public final View spaceLine;

    private ActivityFamilyVoiceChannelBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CustomHeader header, @NonNull TextView headerTv,
                                              @NonNull RecyclerView listView, @NonNull View spaceLine) {
        this.rootView = rootView;
        this.header = header;
        this.headerTv = headerTv;
        this.listView = listView;
        this.spaceLine = spaceLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyVoiceChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout params from the layout are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyVoiceChannelBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root even though attaching is
        // deferred to the check below.
        View root = inflater.inflate(R.layout.activity_family_voice_channel, parent, false);
        if (attachToParent) {
            // Reaching this line with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyVoiceChannelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups stop at the first null; for example, if header and headerTv are found but the
        // list is missing, id equals R.id.list_view and the exception names that view.
        missingId: {
            id = 2131363608;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131363614;
            // The result is cast to TextView on assignment, so a view of another class under this
            // ID throws ClassCastException.
            TextView headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.space_line;
            View spaceLine = ViewBindings.findChildViewById(rootView, id);
            if (spaceLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityFamilyVoiceChannelBinding((ConstraintLayout) rootView, header, headerTv,
                    listView, spaceLine);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
