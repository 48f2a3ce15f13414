/*
 * Binds a dialog with a title, tip text, a cancel button and an unlock button. inflate inflates
 * the layout and calls bind, or callers pass an existing root to bind. bind looks the four text
 * views up in field order and throws naming the first one missing.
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

public final class P2pChatRestrictDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two action views are bound as TextView, so bind accepts text views at these ids.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView textTipContent;

  @NonNull
  public final TextView textTitle;

  private P2pChatRestrictDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUnlock, @NonNull TextView textTipContent,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnlock = btnUnlock;
    this.textTipContent = textTipContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pChatRestrictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pChatRestrictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; the optional attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.p2p_chat_restrict_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if btnUnlock is missing, btnCancel's lookup has already succeeded, id holds
   * btnUnlock's id, and the text lookups are never attempted.
   */
  @NonNull
  public static P2pChatRestrictDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362302;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131362351;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = 2131367192;
      TextView textTipContent = ViewBindings.findChildViewById(rootView, id);
      if (textTipContent == null) {
        break missingId;
      }

      id = 2131367195;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout here.
      return new P2pChatRestrictDialogBinding((ConstraintLayout) rootView, btnCancel, btnUnlock,
          textTipContent, textTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
