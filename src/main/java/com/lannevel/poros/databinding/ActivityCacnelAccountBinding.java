/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and end in bind. bind finds every
 * required child by id in a fixed order. It either returns a fully filled binding or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding never holds a partial set of views, and getRoot hands back the tree's
 * root for the caller to show or attach.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.widgets.JQTextView;
import com.sobot.chat.R;

public final class ActivityCacnelAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView btnSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so this field is a
   * handle on those views as a set rather than a container of them.
   */
  @NonNull
  public final Group groupAccountTitle;

  @NonNull
  public final View icAccountHint;

  @NonNull
  public final View icAccountHint2;

  @NonNull
  public final TextView icAccountTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAccountText1;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityCacnelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView btnSubmit, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout checkBoxLayout, @NonNull Group groupAccountTitle,
      @NonNull View icAccountHint, @NonNull View icAccountHint2, @NonNull TextView icAccountTitle,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvAccountText1, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvTitle) {
    // Only bind calls this, and only after every lookup returned a view, which is what lets each
    // field carry @NonNull.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.checkBoxLayout = checkBoxLayout;
    this.groupAccountTitle = groupAccountTitle;
    this.icAccountHint = icAccountHint;
    this.icAccountHint2 = icAccountHint2;
    this.icAccountTitle = icAccountTitle;
    this.ivBack = ivBack;
    this.line = line;
    this.rvList = rvList;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.tvAccountText1 = tvAccountText1;
    this.tvAccountTitle = tvAccountTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacnelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not turned into
    // LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacnelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true returns the parent
    // instead of the layout root, and bind needs the root; a given parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_cacnel_account, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and parent is dereferenced here, so a caller
      // asking to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacnelAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break id still names the missing view; for
    // example, if the first two views exist but checkBoxLayout does not, the block exits with id
    // set to checkBoxLayout's id and no later view is searched.
    missingId: {
      id = 2131362345;
      // findChildViewById searches the descendants of rootView and returns null when none has that
      // id; a view of an unrelated type under the id fails with a ClassCastException at this
      // assignment.
      JQTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131362404;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = 2131362446;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = 2131363498;
      Group groupAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupAccountTitle == null) {
        break missingId;
      }

      id = 2131363665;
      View icAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (icAccountHint == null) {
        break missingId;
      }

      id = 2131363666;
      View icAccountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (icAccountHint2 == null) {
        break missingId;
      }

      id = 2131363667;
      TextView icAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (icAccountTitle == null) {
        break missingId;
      }

      id = 2131363935;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131366157;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = 2131367268;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131368143;
      TextView tvAccountText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountText1 == null) {
        break missingId;
      }

      id = 2131368144;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityCacnelAccountBinding((ConstraintLayout) rootView, btnSubmit, cbAgree,
          checkBoxLayout, groupAccountTitle, icAccountHint, icAccountHint2, icAccountTitle, ivBack,
          line, rvList, scrollLayout, titleBar, tvAccountText1, tvAccountTitle, tvTitle);
    }
    // Converts the missing id into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a NullPointerException means a layout lacking a required view is caught at
    // bind time instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
