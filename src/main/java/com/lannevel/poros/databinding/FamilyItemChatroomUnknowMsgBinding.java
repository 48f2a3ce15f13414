/*
 * Holds a typed reference to a layout made of one TextView, which serves as both the binding's
 * root and its message view. Inflation through either inflate overload, or an existing view passed
 * to bind, reaches the same cast and constructor.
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

/**
 * 未知消息
 */
public final class FamilyItemChatroomUnknowMsgBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView messageContent;

    private FamilyItemChatroomUnknowMsgBinding(@NonNull TextView rootView, @NonNull TextView messageContent) {
        this.rootView = rootView;
        this.messageContent = messageContent;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemChatroomUnknowMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemChatroomUnknowMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The root is created against parent for its layout params but is never attached by the
        // inflater. addView below does that, and it throws if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.family_item_chatroom_unknow_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemChatroomUnknowMsgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: the root is cast directly, so any other view type throws
        // ClassCastException.
        TextView messageContent = (TextView) rootView;

        return new FamilyItemChatroomUnknowMsgBinding((TextView) rootView, messageContent);
    }
}
