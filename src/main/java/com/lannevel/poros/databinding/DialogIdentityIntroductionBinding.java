/*
 * Holds typed references to the eight child views of the dialog_identity_introduction layout and
 * its ConstraintLayout root. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up every child by ID before it constructs anything. bind can also be called
 * directly on a tree inflated elsewhere. All fields are final and set once in the private
 * constructor, so a binding refers to one fixed view tree for its whole life.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class DialogIdentityIntroductionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is not drawn itself; changing its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroupCancel;

  @NonNull
  public final TextView tvGroupConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogIdentityIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBtn, @NonNull ScrollView layoutContent, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvGroupCancel,
      @NonNull TextView tvGroupConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupBtn = groupBtn;
    this.layoutContent = layoutContent;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGroupCancel = tvGroupCancel;
    this.tvGroupConfirm = tvGroupConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false, so parent only supplies layout parameters for the root, and
   * attaching is done afterwards by addView. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static DialogIdentityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_identity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this labelled block
    // leaves id naming the first missing view in the listed order. For example, if groupBtn is
    // found but layoutContent is not, id equals R.id.layout_content when control reaches the
    // throw.
    missingId: {
      id = 2131363501;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131368216;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131368272;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131368473;
      TextView tvGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCancel == null) {
        break missingId;
      }

      id = 2131368474;
      TextView tvGroupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even when every child was found.
      return new DialogIdentityIntroductionBinding((ConstraintLayout) rootView, groupBtn,
          layoutContent, line, tvCancel, tvContent, tvGroupCancel, tvGroupConfirm, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
