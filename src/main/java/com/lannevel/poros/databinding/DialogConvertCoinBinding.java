/*
 * Binds the dialog_convert_coin layout: a close image, an EditText for a coin code, and confirm
 * and title texts under a ConstraintLayout root. Either inflate overload ends in bind, which
 * checks the four ids in order. It returns a binding only when all are found, and otherwise throws
 * a NullPointerException naming the missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogConvertCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The only editable view among these bindings. The binding holds the EditText but reads and
   * checks none of its text.
   */
  @NonNull
  public final EditText coinCode;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  private DialogConvertCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull EditText coinCode, @NonNull TextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.coinCode = coinCode;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_convert_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertCoinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin_code;
      EditText coinCode = ViewBindings.findChildViewById(rootView, id);
      if (coinCode == null) {
        break missingId;
      }

      // R.id.confirm and R.id.title are the same ids the confirm-announce binding uses. Each bind
      // searches only below its own root, so the lookups do not interfere.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // even though all four children were found.
      return new DialogConvertCoinBinding((ConstraintLayout) rootView, close, coinCode, confirm,
          title);
    }
    // Reached only through a break, so id names the first of close, coin_code, confirm and title
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
