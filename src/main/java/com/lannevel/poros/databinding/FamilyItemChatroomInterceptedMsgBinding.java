/*
 * Wraps layout family_item_chatroom_intercepted_msg, whose root is a single TextView. bind does no
 * child lookups: it checks the view for null and stores the same object as both rootView and
 * content.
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

public final class FamilyItemChatroomInterceptedMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private FamilyItemChatroomInterceptedMsgBinding(@NonNull TextView rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomInterceptedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomInterceptedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below attaches and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_intercepted_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomInterceptedMsgBinding bind(@NonNull View rootView) {
    // Throws with the message rootView rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so a root of any other type throws ClassCastException
    // here.
    TextView content = (TextView) rootView;

    return new FamilyItemChatroomInterceptedMsgBinding((TextView) rootView, content);
  }
}
