/*
 * Binds the item_common_used_msg_tag layout, whose whole tree is a single TextView. bind does no
 * child lookup; it treats the root itself as tv_msg, so getRoot and tvMsg return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemCommonUsedMsgTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMsg;

    private ItemCommonUsedMsgTagBinding(@NonNull TextView rootView, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonUsedMsgTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonUsedMsgTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_common_used_msg_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonUsedMsgTagBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with a NullPointerException named rootView, because the
        // @NonNull annotation does not stop a null argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a TextView, for example
        // if it is wrapped in a container.
        TextView tvMsg = (TextView) rootView;

        return new ItemCommonUsedMsgTagBinding((TextView) rootView, tvMsg);
    }
}
