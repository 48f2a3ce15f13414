/*
 * Wraps layout family_item_chatroom_join_msg, whose root is a single TextView. bind checks the
 * view for null and exposes that same object as both rootView and contentTv, with no child
 * lookups.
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

public final class FamilyItemChatroomJoinMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentTv;

  private FamilyItemChatroomJoinMsgBinding(@NonNull TextView rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomJoinMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomJoinMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below attaches and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_join_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomJoinMsgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentTv is the root itself, so a root that is not a TextView throws ClassCastException
    // here.
    TextView contentTv = (TextView) rootView;

    return new FamilyItemChatroomJoinMsgBinding((TextView) rootView, contentTv);
  }
}
