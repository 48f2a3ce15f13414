/*
 * Holds typed references to the views of a layout with a ConstraintLayout root containing two
 * LinearLayouts, one EditText and several text and image views. inflate builds the tree and passes
 * its root to bind. bind checks twelve children in a fixed order and stops at the first missing
 * one, throwing with its resource name. Otherwise it builds a binding whose fields are all final
 * and non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ActivityCancelAccoutVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llInputVerifyLayout;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are offered through it;
   * verifyEdit is the one field typed as EditText.
   */
  @NonNull
  public final TextView phoneEdit;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToVerify;

  @NonNull
  public final EditText verifyEdit;

  private ActivityCancelAccoutVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhone, @NonNull ImageView ivVerifyCode,
      @NonNull View line, @NonNull LinearLayout llInputLayout,
      @NonNull LinearLayout llInputVerifyLayout, @NonNull TextView phoneEdit,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvToVerify, @NonNull EditText verifyEdit) {
    // Only bind reaches this constructor, after all twelve views were found, so no field is ever
    // null.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.ivVerifyCode = ivVerifyCode;
    this.line = line;
    this.llInputLayout = llInputLayout;
    this.llInputVerifyLayout = llInputVerifyLayout;
    this.phoneEdit = phoneEdit;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvToVerify = tvToVerify;
    this.verifyEdit = verifyEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set to true would return the parent, while
    // bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.activity_cancel_accout_verify, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so requesting attachment requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccoutVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress; for example, if ivBack is found but
    // ivPhone is not, the block exits with ivPhone's id and ivVerifyCode onward are never
    // searched.
    missingId: {
      id = 2131363935;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131364149;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivVerifyCode;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llInputLayout;
      LinearLayout llInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.llInputVerifyLayout;
      LinearLayout llInputVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputVerifyLayout == null) {
        break missingId;
      }

      id = 2131365703;
      // The found view only has to be a TextView or a subclass of it, so an EditText under this id
      // would also bind.
      TextView phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = 2131367268;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131368002;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131368051;
      TextView tvToVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvToVerify == null) {
        break missingId;
      }

      id = 2131369144;
      EditText verifyEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyEdit == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityCancelAccoutVerifyBinding((ConstraintLayout) rootView, ivBack, ivPhone,
          ivVerifyCode, line, llInputLayout, llInputVerifyLayout, phoneEdit, titleBar, tvSubmit,
          tvTitle, tvToVerify, verifyEdit);
    }
    // The id left in place by the break is turned into its resource name for the message, so the
    // exception points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
