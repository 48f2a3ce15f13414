/*
 * Inflates the dialog_new_address layout and holds its root LinearLayout plus five child views in
 * one immutable object. Both inflate overloads end in bind. bind looks up each child by resource
 * ID and calls the private constructor only after all five are found, so a returned instance has
 * every field set. If the layout lacks any ID, bind throws instead of returning a partial object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkBoxIm;

  @NonNull
  public final EditText edtDomain;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView title;

  private DialogNewAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox checkBoxIm, @NonNull EditText edtDomain, @NonNull EditText edtTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBoxIm = checkBoxIm;
    this.edtDomain = edtDomain;
    this.edtTitle = edtTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects; the parent still supplies layout parameters, and attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_new_address, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // missing view; with edt_domain absent, the first two lookups pass and the message names
    // edt_domain.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_box_im;
      CheckBox checkBoxIm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIm == null) {
        break missingId;
      }

      id = R.id.edt_domain;
      EditText edtDomain = ViewBindings.findChildViewById(rootView, id);
      if (edtDomain == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogNewAddressBinding((LinearLayout) rootView, btnConfirm, checkBoxIm,
          edtDomain, edtTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
