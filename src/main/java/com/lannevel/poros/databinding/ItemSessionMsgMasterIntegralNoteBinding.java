/*
 * Binds the item_session_msg_master_integral_note layout, whose FrameLayout root is exposed twice:
 * as the private root returned by getRoot, and as the public nimMessageItemGameContainer field.
 * Both refer to the same object. Only one child, a TextView, is looked up, and both inflate
 * overloads end in bind.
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
import com.lannevel.poros.R;

public final class ItemSessionMsgMasterIntegralNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nimMessageItemGameContainer;

  @NonNull
  public final TextView tv;

  private ItemSessionMsgMasterIntegralNoteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nimMessageItemGameContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.nimMessageItemGameContainer = nimMessageItemGameContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgMasterIntegralNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgMasterIntegralNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_msg_master_integral_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgMasterIntegralNoteBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException here,
    // ahead of the missing-view check.
    FrameLayout nimMessageItemGameContainer = (FrameLayout) rootView;

    // There is only one lookup, so a break can leave just this one id. The message below will
    // always name the tv child.
    int id;
    missingId: {
      id = 2131367368;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSessionMsgMasterIntegralNoteBinding((FrameLayout) rootView,
          nimMessageItemGameContainer, tv);
    }
    // Reached only through the break above. The stored id becomes its resource name, so the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
