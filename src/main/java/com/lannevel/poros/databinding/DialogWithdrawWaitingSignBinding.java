/*
 * Binds the single cancel text view of the dialog_withdraw_waiting_sign layout under a
 * LinearLayout root. Both inflate overloads delegate to bind, which requires that one child and
 * throws a NullPointerException naming its id when it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogWithdrawWaitingSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelSign;

  private DialogWithdrawWaitingSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelSign) {
    this.rootView = rootView;
    this.tvCancelSign = tvCancelSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawWaitingSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawWaitingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It receives the view through
    // addView only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_waiting_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawWaitingSignBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only hold R.id.tv_cancel_sign when the block is left by break.
    missingId: {
      id = R.id.tv_cancel_sign;
      TextView tvCancelSign = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSign == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogWithdrawWaitingSignBinding((LinearLayout) rootView, tvCancelSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
