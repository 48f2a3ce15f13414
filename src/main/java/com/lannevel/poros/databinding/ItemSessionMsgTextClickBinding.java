/*
 * Binds the item_session_msg_text_click layout: a FrameLayout root with an action text view, a
 * description text view and a divider view. The layout and the divider id come from the imported R
 * class, while the two text ids are numeric. Both inflate overloads pass their result to bind,
 * which returns a binding only when all three children exist.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ItemSessionMsgTextClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewLine;

  private ItemSessionMsgTextClickBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView tvDesc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvDesc = tvDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgTextClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgTextClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent. The parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_session_msg_text_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgTextClickBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order action, description, divider. The first one that is missing
    // stops the rest, and its id is the one carried past the block.
    missingId: {
      id = 2131362205;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = 2131367561;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSessionMsgTextClickBinding((FrameLayout) rootView, btnAction, tvDesc,
          viewLine);
    }
    // Reached only through a break. The resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
