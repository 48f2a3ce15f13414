/*
 * Binds the lottery address entry dialog, whose root is a LinearLayout holding three EditText
 * inputs, a close image and two text views. inflate builds the tree and hands it to bind. bind
 * resolves all six children by id before constructing the immutable binding, and throws a
 * NullPointerException named after the first child it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogEditLotteryAddressBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView commitBt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView textTipCp;

  private DialogEditLotteryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull ImageView closeBt, @NonNull TextView commitBt,
      @NonNull EditText nameEt, @NonNull EditText phoneEt, @NonNull TextView textTipCp) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.closeBt = closeBt;
    this.commitBt = commitBt;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.textTipCp = textTipCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLotteryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLotteryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. attachToRoot is
    // false, and attachment happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_lottery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLotteryAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path. A break leaves id pointing
    // at the missing view, such as phone_et when address_et, close_bt, commit_bt and name_et were
    // all found.
    missingId: {
      id = R.id.address_et;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.commit_bt;
      TextView commitBt = ViewBindings.findChildViewById(rootView, id);
      if (commitBt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.text_tip_cp;
      TextView textTipCp = ViewBindings.findChildViewById(rootView, id);
      if (textTipCp == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new DialogEditLotteryAddressBinding((LinearLayout) rootView, addressEt, closeBt,
          commitBt, nameEt, phoneEt, textTipCp);
    }
    // Turns the numeric id into a readable name such as com.lannevel.poros:id/phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
