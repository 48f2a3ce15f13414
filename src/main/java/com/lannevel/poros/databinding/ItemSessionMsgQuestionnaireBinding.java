/*
 * Binds the item_session_msg_questionnaire layout: a FrameLayout root holding two text views and a
 * plain divider view. The layout is resolved through the imported R class, while the text-view ids
 * are numeric. Both inflate overloads build the tree and pass it to bind, and bind can also be
 * called on a view that already exists. bind returns a binding only when every child is present.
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

public final class ItemSessionMsgQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nimMessageItemApplyAnchorTitle;

  @NonNull
  public final TextView nimMessageItemOpenLive;

  @NonNull
  public final View viewLine;

  private ItemSessionMsgQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nimMessageItemApplyAnchorTitle, @NonNull TextView nimMessageItemOpenLive,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.nimMessageItemApplyAnchorTitle = nimMessageItemApplyAnchorTitle;
    this.nimMessageItemOpenLive = nimMessageItemOpenLive;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // for the root. A true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_session_msg_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and id is set before each one. A break therefore leaves id
    // holding the first missing child, and only that child is reported even if later ones are also
    // absent.
    missingId: {
      id = 2131365509;
      TextView nimMessageItemApplyAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemApplyAnchorTitle == null) {
        break missingId;
      }

      id = 2131365513;
      TextView nimMessageItemOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemOpenLive == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root throws ClassCastException
      // here.
      return new ItemSessionMsgQuestionnaireBinding((FrameLayout) rootView,
          nimMessageItemApplyAnchorTitle, nimMessageItemOpenLive, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
