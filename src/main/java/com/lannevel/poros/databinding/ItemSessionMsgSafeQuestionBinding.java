/*
 * Binds the item_session_msg_safe_question layout: a ConstraintLayout root with one text body
 * child. The root also serves as nimMessageItemTextContainer, so getRoot and that field return the
 * same object. inflate builds the view tree and hands it to bind, which can also be used on a view
 * that already exists.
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

public final class ItemSessionMsgSafeQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nimMessageItemTextBody;

  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  private ItemSessionMsgSafeQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nimMessageItemTextBody,
      @NonNull ConstraintLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgSafeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgSafeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view itself. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session_msg_safe_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgSafeQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Only the text body can be missing. In that case id keeps its value and the failure below is
    // reported by the body's resource name.
    missingId: {
      id = 2131365514;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // The container is not looked up because it is the root itself. It cannot be absent, only of
      // the wrong type, and a wrong type throws ClassCastException here.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      return new ItemSessionMsgSafeQuestionBinding((ConstraintLayout) rootView,
          nimMessageItemTextBody, nimMessageItemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
