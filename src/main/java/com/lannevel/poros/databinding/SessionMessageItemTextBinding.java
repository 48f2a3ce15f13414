/*
 * Binds the session_message_item_text layout to three typed fields: the content text, the root
 * container and the bonus label. inflate creates the view tree and passes its root to bind. bind
 * finds the two required text children in order and throws a NullPointerException naming the first
 * one that is missing. The container field is simply the root, cast to ConstraintLayout.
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

public final class SessionMessageItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView tvQuickMatchBonus;

  private SessionMessageItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageItemContent,
      @NonNull ConstraintLayout nimMessageItemTextContainer,
      @NonNull TextView tvQuickMatchBonus) {
    this.rootView = rootView;
    this.messageItemContent = messageItemContent;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.tvQuickMatchBonus = tvQuickMatchBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. Any
    // attaching is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.session_message_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionMessageItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the failing id for the
    // message after the block.
    missingId: {
      id = 2131365327;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child. A root of any other type fails this cast
      // with ClassCastException.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.tv_quick_match_bonus;
      TextView tvQuickMatchBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatchBonus == null) {
        break missingId;
      }

      return new SessionMessageItemTextBinding((ConstraintLayout) rootView, messageItemContent,
          nimMessageItemTextContainer, tvQuickMatchBonus);
    }
    // getResourceName turns the integer id into a readable resource name, so the exception
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
