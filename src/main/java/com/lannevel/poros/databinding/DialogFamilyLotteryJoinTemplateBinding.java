/*
 * Binds the lottery-join template dialog layout. This variant adds a nested content
 * ConstraintLayout, a close ImageView and a Space to the views of the plain lottery-join layout.
 * inflate creates the layout and forwards its root to bind. bind resolves all eight children by
 * id, in field order. It returns a binding only when every one is found and otherwise throws
 * NullPointerException naming the first id that was missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyLotteryJoinTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnView;

  /**
   * A ConstraintLayout nested inside the root and distinct from it. getRoot returns the outer
   * rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Space takes room in the layout but draws nothing. The binding still requires it under
   * space_line, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceLine;

  @NonNull
  public final TextView timeDescView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topView;

  /**
   * The constructor is private, so callers only reach it through bind after all eight lookups
   * succeed.
   */
  private DialogFamilyLotteryJoinTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnView, @NonNull ConstraintLayout clContent, @NonNull TextView descView,
      @NonNull ImageView ivClose, @NonNull Space spaceLine, @NonNull TextView timeDescView,
      @NonNull TextView titleView, @NonNull ImageView topView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.clContent = clContent;
    this.descView = descView;
    this.ivClose = ivClose;
    this.spaceLine = spaceLine;
    this.timeDescView = timeDescView;
    this.titleView = titleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyLotteryJoinTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyLotteryJoinTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Because attach is false here, the inflater
    // returns the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_family_lottery_join_template, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyLotteryJoinTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup. On a null result the break leaves id pointing at
    // the failed view for the message after the block, and lookups after it do not run.
    missingId: {
      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // The lookup type comes from the variable. A cl_content of another class throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_line;
      Space spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.time_desc_view;
      TextView timeDescView = ViewBindings.findChildViewById(rootView, id);
      if (timeDescView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; any other class throws ClassCastException
      // at this cast.
      return new DialogFamilyLotteryJoinTemplateBinding((ConstraintLayout) rootView, btnView,
          clContent, descView, ivClose, spaceLine, timeDescView, titleView, topView);
    }
    // The message carries the full resource name, so a missing close icon shows up with a name
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
