/*
 * Gives typed access to a layout whose root view is itself a TextView, so the holder's root and
 * its one public view are the same object. Both inflate overloads end in bind, which is also the
 * entry point for a view that was inflated elsewhere.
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
 * 文字消息
 */
public final class FamilyItemChatroomTxtMsgBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView messageContent;

    private FamilyItemChatroomTxtMsgBinding(@NonNull TextView rootView, @NonNull TextView messageContent) {
        this.rootView = rootView;
        this.messageContent = messageContent;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemChatroomTxtMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemChatroomTxtMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // adding the view. The view is added below only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.family_item_chatroom_txt_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemChatroomTxtMsgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView messageContent = (TextView) rootView;

        return new FamilyItemChatroomTxtMsgBinding((TextView) rootView, messageContent);
    }
}
