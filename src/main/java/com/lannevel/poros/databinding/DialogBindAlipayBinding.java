/*
 * Binds a layout whose root is a LinearLayout containing an EditText and a JQTextView, both of
 * which bind requires. Both inflate overloads end in bind, and bind either returns a fully
 * populated instance or throws naming the absent view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogBindAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final JQTextView tvAlipayConfirm;

  private DialogBindAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlipayAccount, @NonNull JQTextView tvAlipayConfirm) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.tvAlipayConfirm = tvAlipayConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAlipayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names et_alipayAccount.
      id = R.id.et_alipayAccount;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.tvAlipayConfirm;
      JQTextView tvAlipayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is some other kind of view.
      return new DialogBindAlipayBinding((LinearLayout) rootView, etAlipayAccount, tvAlipayConfirm);
    }
    // The missing id is translated to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
