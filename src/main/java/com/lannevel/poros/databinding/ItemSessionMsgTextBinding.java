/*
 * Binds the item_session_msg_text layout: a ConstraintLayout root holding a text body and a
 * quick-match bonus text view. The root doubles as nimMessageItemTextContainer, the same object
 * that getRoot returns. The body id matches the one used for the safe-question item. inflate
 * creates the view and bind resolves the two children, failing on the first one that is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ItemSessionMsgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nimMessageItemTextBody;

  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView tvQuickMatchBonus;

  private ItemSessionMsgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nimMessageItemTextBody,
      @NonNull ConstraintLayout nimMessageItemTextContainer, @NonNull TextView tvQuickMatchBonus) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.tvQuickMatchBonus = tvQuickMatchBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the parent only size the root. attachToParent then adds it by hand, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131365514;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // The container is the root itself. Because this cast sits between the two lookups, a root
      // of the wrong type throws ClassCastException only after the body has been found.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      // id is reassigned before this search, so a missing bonus view, not the body, is the one
      // named in the error.
      id = R.id.tv_quick_match_bonus;
      TextView tvQuickMatchBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatchBonus == null) {
        break missingId;
      }

      return new ItemSessionMsgTextBinding((ConstraintLayout) rootView, nimMessageItemTextBody,
          nimMessageItemTextContainer, tvQuickMatchBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
