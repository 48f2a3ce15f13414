/*
 * Binds the dialog_family_message_config layout, whose LinearLayout root holds three CheckBoxes.
 * inflate creates the tree and delegates to bind, which resolves the CheckBoxes in the order
 * all_msg, only_at_me, none_msg. It builds the binding only when all three are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyMessageConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allMsg;

  @NonNull
  public final CheckBox onlyAtMe;

  @NonNull
  public final CheckBox noneMsg;

  private DialogFamilyMessageConfigBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allMsg,
      @NonNull CheckBox onlyAtMe, @NonNull CheckBox noneMsg) {
    this.rootView = rootView;
    this.allMsg = allMsg;
    this.onlyAtMe = onlyAtMe;
    this.noneMsg = noneMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMessageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family_message_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMessageConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the child just tried. If all_msg and
    // only_at_me resolve but none_msg does not, the exception names none_msg.
    missingId: {
      id = R.id.all_msg;
      CheckBox allMsg = ViewBindings.findChildViewById(rootView, id);
      if (allMsg == null) {
        break missingId;
      }

      id = R.id.only_at_me;
      CheckBox onlyAtMe = ViewBindings.findChildViewById(rootView, id);
      if (onlyAtMe == null) {
        break missingId;
      }

      id = R.id.none_msg;
      CheckBox noneMsg = ViewBindings.findChildViewById(rootView, id);
      if (noneMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogFamilyMessageConfigBinding((LinearLayout) rootView, allMsg, onlyAtMe,
          noneMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
