/*
 * Holds the two views of the dialog_invite_code_edit layout, an EditText and a TextView, under a
 * LinearLayout root. inflate creates the tree and bind looks up both children, returning the
 * binding or throwing if either is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogInviteCodeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final TextView okBt;

  private DialogInviteCodeEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inviteCodeEt, @NonNull TextView okBt) {
    this.rootView = rootView;
    this.inviteCodeEt = inviteCodeEt;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation. When attachToParent is true it must be
   * non-null, since the root is then added to it with addView.
   */
  @NonNull
  public static DialogInviteCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeEditBinding bind(@NonNull View rootView) {
    int id;
    // inviteCodeEt is checked first, so a layout missing both views reports the inviteCodeEt ID.
    missingId: {
      id = 2131363846;
      EditText inviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEt == null) {
        break missingId;
      }

      id = 2131365570;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the private constructor stores the two found views
      // as they are.
      return new DialogInviteCodeEditBinding((LinearLayout) rootView, inviteCodeEt, okBt);
    }
    // The resource name, not the raw number, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
